/*
 * An image button that works either as a plain click button or as a drag handle. click, drag and
 * mouseUp are plain methods rather than overrides, so whoever owns the button must call them on
 * press, movement and release. In DRAG mode click only starts a drag, and the callbacks then fire
 * in start, drag, end order; in NORMAL mode click presses the button at once. The texture region
 * is kept so renderTex can draw a different texture over the same area.
 */
package sheridan.gunscraft.screen.utils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EasyButton extends ImageButton {
    public Mode mode = Mode.NORMAL;
    public boolean dragging = false;
    /**
     * With prevented set, the button still draws while inactive.
     */
    public boolean prevented = false;
    private final int xTexStart;
    private final int yTexStart;
    private final int texWidth;
    private final int texHeight;
    private OnDrag onDrag;
    private OnDragStart onDragStart;
    private OnDragEnd onDragEnd;

    public EasyButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int texWidth, int texHeight, Button.OnPress onPress) {
        super(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, texWidth, texHeight, onPress);
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.texWidth = texWidth;
        this.texHeight = texHeight;
    }

    /**
     * Makes a button whose texture is exactly its own size, at 0, 0, with no hover offset and a
     * tooltip built from tooltipKey; set its position afterwards with setPos.
     */
    public static EasyButton button(ResourceLocation texture, int width, int height, String tooltipKey, Button.OnPress onPress) {
        EasyButton button = new EasyButton(0, 0, width, height, 0, 0, 0, texture, width, height, onPress);
        button.m_257544_(Tooltip.m_257550_(Component.m_237115_(tooltipKey)));
        return button;
    }

    public EasyButton setOnDrag(OnDrag onDrag) {
        this.onDrag = onDrag;
        return this;
    }

    public EasyButton setOnDragStart(OnDragStart onDragStart) {
        this.onDragStart = onDragStart;
        return this;
    }

    public EasyButton setOnDragEnd(OnDragEnd onDragEnd) {
        this.onDragEnd = onDragEnd;
        return this;
    }

    public void setPos(int x, int y) {
        this.m_264152_(x, y);
    }

    public boolean willRender() {
        // Requires f_93624_ to be set, and then either f_93623_ or prevented.
        return this.f_93624_ && (this.f_93623_ || this.prevented);
    }

    /**
     * Returns true whenever the point is over the button, in either mode, so the caller can stop
     * passing the press on; a miss returns false and changes nothing.
     */
    public boolean click(double mouseX, double mouseY, int button) {
        if (this.m_5953_(mouseX, mouseY)) {
            if (this.mode == Mode.DRAG) {
                this.dragging = true;
                if (this.onDragStart != null) {
                    this.onDragStart.onDragStart(mouseX, mouseY, button);
                }
            } else {
                this.m_5691_();
            }
            return true;
        }
        return false;
    }

    public void drag(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Forwards moves only between a click that started a drag and the next mouseUp.
        if (this.dragging && this.onDrag != null) {
            this.onDrag.onDrag(mouseX, mouseY, button, dragX, dragY);
        }
    }

    public void mouseUp(double mouseX, double mouseY) {
        // Guards on the flag, so onDragEnd fires once per drag and a release with no drag does
        // nothing.
        if (this.dragging) {
            this.dragging = false;
            if (this.onDragEnd != null) {
                this.onDragEnd.onDragEnd(mouseX, mouseY);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (willRender()) {
            super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws the given texture over the button, using the texture region captured at construction.
     */
    public void renderTex(GuiGraphics guiGraphics, ResourceLocation texture) {
        guiGraphics.m_280163_(texture, this.m_252754_(), this.m_252907_(), this.xTexStart, this.yTexStart, this.f_93618_, this.f_93619_, this.texWidth, this.texHeight);
    }

    public enum Mode {
        NORMAL,
        DRAG
    }

    public interface OnDrag {
        void onDrag(double mouseX, double mouseY, int button, double dragX, double dragY);
    }

    public interface OnDragStart {
        void onDragStart(double mouseX, double mouseY, int button);
    }

    public interface OnDragEnd {
        void onDragEnd(double mouseX, double mouseY);
    }
}
