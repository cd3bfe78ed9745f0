// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import java.util.function.Supplier;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

// Stand-in: the shards set the kept RenderSystem state (blend, depth, shader, texture); GL-only parts do nothing.
public abstract class RenderStateShard {
    protected final String f_110133_;
    private final Runnable setupState;
    private final Runnable clearState;

    // NO_TRANSPARENCY
    protected static final TransparencyStateShard f_110134_ = new TransparencyStateShard("no_transparency", RenderSystem::disableBlend, () -> {
    });
    // TRANSLUCENT_TRANSPARENCY
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency", () -> {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });
    protected static final ShaderStateShard RENDERTYPE_ENTITY_CUTOUT_SHADER = shader("rendertype_entity_cutout");
    protected static final ShaderStateShard RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER = shader("rendertype_entity_cutout_no_cull");
    protected static final ShaderStateShard RENDERTYPE_ENTITY_TRANSLUCENT_SHADER = shader("rendertype_entity_translucent");
    // POSITION_COLOR_TEX_LIGHTMAP_SHADER
    protected static final ShaderStateShard f_173103_ = new ShaderStateShard(GameRenderer::getPositionColorTexLightmapShader);
    // NO_CULL
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    // NO_DEPTH_TEST
    protected static final DepthTestStateShard f_110111_ = new DepthTestStateShard("always", 519);
    // DEPTH_WRITE
    protected static final WriteMaskStateShard f_110116_ = new WriteMaskStateShard(false, true);
    protected static final LightmapStateShard LIGHTMAP = new LightmapStateShard(true);
    // NO_LIGHTMAP
    protected static final LightmapStateShard f_110153_ = new LightmapStateShard(false);

    private static ShaderStateShard shader(String name) {
        ShaderInstance shader = new ShaderInstance(name);
        return new ShaderStateShard(() -> shader);
    }

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    // setupRenderState
    public void m_110185_() {
        this.setupState.run();
    }

    // clearRenderState
    public void m_110188_() {
        this.clearState.run();
    }

    @Override
    public String toString() {
        return this.f_110133_;
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class ShaderStateShard extends RenderStateShard {
        private final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> RenderSystem.setShader(shader), () -> {
            });
            this.shader = shader;
        }

        @Override
        public String toString() {
            return this.f_110133_ + "[" + this.shader.get() + "]";
        }
    }

    public static class TextureStateShard extends RenderStateShard {
        private final ResourceLocation texture;
        private final boolean blur;
        private final boolean mipmap;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            // Blur and mipmap only show in toString; vanilla also applies them as the texture's
            // filter on setup.
            super("texture", () -> RenderSystem.setShaderTexture(0, texture), () -> {
            });
            this.texture = texture;
            this.blur = blur;
            this.mipmap = mipmap;
        }

        @Override
        public String toString() {
            return this.f_110133_ + "[" + this.texture + "(blur=" + this.blur + ", mipmap=" + this.mipmap + ")]";
        }
    }

    public static class TexturingStateShard extends RenderStateShard {
        public TexturingStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class BooleanStateShard extends RenderStateShard {
        protected final boolean enabled;

        public BooleanStateShard(String name, Runnable setupState, Runnable clearState, boolean enabled) {
            super(name, setupState, clearState);
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return this.f_110133_ + "[" + this.enabled + "]";
        }
    }

    public static class CullStateShard extends BooleanStateShard {
        public CullStateShard(boolean cull) {
            // Culling is never toggled here, unlike vanilla, which disables it on setup and
            // re-enables it on clear when cull is false.
            super("cull", () -> {
            }, () -> {
            }, cull);
        }
    }

    public static class LightmapStateShard extends BooleanStateShard {
        public LightmapStateShard(boolean lightmap) {
            // The lightmap layer is never turned on or off here, unlike vanilla, which does so on
            // setup and clear.
            super("lightmap", () -> {
            }, () -> {
            }, lightmap);
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        private final String functionName;

        public DepthTestStateShard(String functionName, int depthFunc) {
            super("depth_test", () -> {
                // Only the enable flag is kept; vanilla also sets the depth function on setup and
                // resets it on clear.
                if (depthFunc != 519) {
                    RenderSystem.enableDepthTest();
                }
            }, () -> {
                if (depthFunc != 519) {
                    RenderSystem.disableDepthTest();
                }
            });
            this.functionName = functionName;
        }

        @Override
        public String toString() {
            return this.f_110133_ + "[" + this.functionName + "]";
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        private final boolean writeColor;
        private final boolean writeDepth;

        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            // No colour or depth mask is set here, unlike vanilla, which applies both on setup and
            // restores them on clear.
            super("write_mask_state", () -> {
            }, () -> {
            });
            this.writeColor = writeColor;
            this.writeDepth = writeDepth;
        }

        @Override
        public String toString() {
            return this.f_110133_ + "[writeColor=" + this.writeColor + ", writeDepth=" + this.writeDepth + "]";
        }
    }
}
