// Stand-in for Minecraft's net.minecraft.world.level.block.Block (host stub: only what gunscraft calls).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultBlockState = new BlockState(this);
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    /** asItem: the registered BlockItem for this block, if any */
    @Override
    public Item m_5456_() {
        // This stub looks the item up by the block's registry name, so it returns any item of that
        // name; Minecraft maps each block to its own BlockItem instead.
        if (item == null) {
            ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
            item = key == null ? null : ForgeRegistries.ITEMS.getValue(key);
        }
        return item == null ? net.minecraft.world.item.Items.f_41852_ : item;
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
