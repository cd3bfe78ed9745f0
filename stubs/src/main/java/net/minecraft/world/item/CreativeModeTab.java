// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (host stub: only what gunscraft calls).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /** Forge: builder() */
    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in helper: runs the display-items generator and returns what it put in the tab, in order; as the game, a stack added twice throws. */
    public List<ItemStack> displayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Unlike Minecraft, there is no count-of-one check, and search-tab-only stacks are listed
        // and compared here too, where the game keeps them out of the tab.
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(), (stack, visibility) -> {
            if (visibility != TabVisibility.SEARCH_TAB_ONLY && items.stream().anyMatch(s -> ItemStack.m_150942_(s, stack))) {
                throw new IllegalStateException("Accidentally adding the same item stack twice to a Creative Mode Tab");
            }
            items.add(stack);
        });
        return items;
    }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        /** title (nothing shows it in the stand-in) */
        public Builder m_257941_(Component displayName) {
            return this;
        }

        /** icon (nothing shows it in the stand-in) */
        public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    /** Stand-in: carries no feature flags or lookup. */
    public static class ItemDisplayParameters {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }

    @FunctionalInterface
    public interface Output {
        /** accept(stack, visibility) */
        void m_246342_(ItemStack stack, TabVisibility visibility);

        /** accept(item) */
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
