/*
 * Supplies one shared texturing state that enables depth testing and blending with the default
 * blend function on setup, and disables both on clear. A private helper copies a window-sized
 * region of the framebuffer into whichever 2D texture is bound.
 */
package sheridan.gunscraft.render.fx;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.opengl.GL11;

@OnlyIn(Dist.CLIENT)
public class ScopeViewTexture extends RenderStateShard.TexturingStateShard{

    /**
     * Clear turns depth test and blend off outright rather than restoring whatever state they had
     * before setup.
     */
    public static ScopeViewTexture INSTANCE = new ScopeViewTexture("scope_texture",() ->{
        RenderSystem.enableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    },() ->{
        RenderSystem.disableDepthTest();
        RenderSystem.disableBlend();
    });

    public ScopeViewTexture(String pName, Runnable pSetupState, Runnable pClearState) {
        super(pName, pSetupState, pClearState);
    }

    /** 把当前帧复制到已绑定的纹理 */
    private static void saveTexture(){
        Window window = Minecraft.m_91087_().m_91268_();
        // Copies only when both the width and height passed to glCopyTexImage2D are above zero;
        // the copy is RGB, level 0, from the lower-left origin.
        if (window.m_85441_() > 0 && window.m_85442_() > 0)
            GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, 0, 0, window.m_85441_(), window.m_85442_(), 0);
    }
}
