// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT = new HashMap<>();
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT_NO_CULL = new HashMap<>();
    private static final Map<ResourceLocation, RenderType> ENTITY_TRANSLUCENT = new HashMap<>();

    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;
    private final boolean affectsCrumbling;
    private final boolean sortOnUpload;
    private final Optional<RenderType> asOptional;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
        this.asOptional = Optional.of(this);
    }

    // entityCutout (one instance per texture, as vanilla memoizes it)
    public static RenderType m_110452_(ResourceLocation texture) {
        // Unlike vanilla's entity types, none of the three adds an overlay shard, so the overlay
        // state is never set up by these types.
        return ENTITY_CUTOUT.computeIfAbsent(texture, location -> m_173215_("entity_cutout", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_173292_(RENDERTYPE_ENTITY_CUTOUT_SHADER).m_173290_(new TextureStateShard(location, false, false))
                        .m_110685_(f_110134_).m_110671_(LIGHTMAP).m_110691_(true)));
    }

    // entityCutoutNoCull
    public static RenderType m_110458_(ResourceLocation texture) {
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(texture, location -> m_173215_("entity_cutout_no_cull", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_173292_(RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER).m_173290_(new TextureStateShard(location, false, false))
                        .m_110685_(f_110134_).m_110661_(f_110110_).m_110671_(LIGHTMAP).m_110691_(true)));
    }

    // entityTranslucent
    public static RenderType m_110473_(ResourceLocation texture) {
        return ENTITY_TRANSLUCENT.computeIfAbsent(texture, location -> m_173215_("entity_translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
                CompositeState.m_110628_().m_173292_(RENDERTYPE_ENTITY_TRANSLUCENT_SHADER).m_173290_(new TextureStateShard(location, false, false))
                        .m_110685_(f_110139_).m_110661_(f_110110_).m_110671_(LIGHTMAP).m_110691_(true)));
    }

    // create
    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    // format
    public VertexFormat m_110508_() {
        return this.format;
    }

    // mode
    public VertexFormat.Mode m_173186_() {
        return this.mode;
    }

    Optional<RenderType> asOptional() {
        return this.asOptional;
    }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> state.states.forEach(RenderStateShard::m_110185_),
                    () -> state.states.forEach(RenderStateShard::m_110188_));
            this.state = state;
        }

        @Override
        public String toString() {
            return "RenderType[" + this.f_110133_ + ":" + this.state + "]";
        }
    }

    public static final class CompositeState {
        final ImmutableList<RenderStateShard> states;
        private final boolean outline;

        CompositeState(ImmutableList<RenderStateShard> states, boolean outline) {
            this.states = states;
            this.outline = outline;
        }

        // builder
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return "CompositeState[" + this.states + ", outline=" + this.outline + "]";
        }

        public static class CompositeStateBuilder {
            private RenderStateShard texture;
            private RenderStateShard shader;
            private RenderStateShard transparency;
            private RenderStateShard depthTest;
            private RenderStateShard cull;
            private RenderStateShard lightmap;
            private RenderStateShard writeMask;

            // setTextureState
            public CompositeStateBuilder m_173290_(RenderStateShard texture) {
                this.texture = texture;
                return this;
            }

            // setShaderState
            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                this.shader = shader;
                return this;
            }

            // setTransparencyState
            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                this.transparency = transparency;
                return this;
            }

            // setDepthTestState
            public CompositeStateBuilder m_110663_(DepthTestStateShard depthTest) {
                this.depthTest = depthTest;
                return this;
            }

            // setCullState
            public CompositeStateBuilder m_110661_(CullStateShard cull) {
                this.cull = cull;
                return this;
            }

            // setLightmapState
            public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) {
                this.lightmap = lightmap;
                return this;
            }

            // setWriteMaskState
            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                this.writeMask = writeMask;
                return this;
            }

            // createCompositeState
            public CompositeState m_110691_(boolean outline) {
                ImmutableList.Builder<RenderStateShard> states = ImmutableList.builder();
                for (RenderStateShard shard : new RenderStateShard[]{texture, shader, transparency, depthTest, cull, lightmap, writeMask}) {
                    // Unset shards are left out here, while vanilla fills each unset slot with its
                    // default state (culling on, less-or-equal depth test, colour and depth
                    // writes, no lightmap and so on), so a type built here does not reset the
                    // state it leaves unset.
                    if (shard != null) {
                        states.add(shard);
                    }
                }
                return new CompositeState(states.build(), outline);
            }
        }
    }
}
