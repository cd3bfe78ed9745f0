// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    // immediateWithBuffers
    static BufferSource m_109900_(Map<RenderType, BufferBuilder> fixedBuffers, BufferBuilder builder) {
        return new BufferSource(builder, fixedBuffers);
    }

    // getBuffer
    VertexConsumer m_6299_(RenderType renderType);

    // Batches as vanilla does (a shared builder, flushed when another render type is asked for; fixed builders flushed by
    // endBatch). Stand-in: "drawing" a batch records its render type and vertices (drawn()) instead of uploading them.
    class BufferSource implements MultiBufferSource {
        protected final BufferBuilder f_109904_;
        protected final Map<RenderType, BufferBuilder> f_109905_;
        protected Optional<RenderType> f_109906_ = Optional.empty();
        protected final Set<BufferBuilder> f_109907_ = new HashSet<>();
        private final List<Batch> drawn = new ArrayList<>();

        protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixedBuffers) {
            this.f_109904_ = builder;
            this.f_109905_ = fixedBuffers;
        }

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            Optional<RenderType> optional = renderType.asOptional();
            BufferBuilder builder = this.getBuilderRaw(renderType);
            if (!Objects.equals(this.f_109906_, optional)) {
                if (this.f_109906_.isPresent()) {
                    RenderType last = this.f_109906_.get();
                    if (!this.f_109905_.containsKey(last)) {
                        this.m_109912_(last);
                    }
                }
                if (this.f_109907_.add(builder)) {
                    builder.m_166779_(renderType.m_173186_(), renderType.m_110508_());
                }
                this.f_109906_ = optional;
            }
            return builder;
        }

        private BufferBuilder getBuilderRaw(RenderType renderType) {
            return this.f_109905_.getOrDefault(renderType, this.f_109904_);
        }

        // endBatch
        public void m_109911_() {
            this.f_109906_.ifPresent(renderType -> {
                VertexConsumer consumer = this.m_6299_(renderType);
                if (consumer == this.f_109904_) {
                    this.m_109912_(renderType);
                }
            });
            for (RenderType renderType : this.f_109905_.keySet()) {
                this.m_109912_(renderType);
            }
        }

        // endBatch(RenderType)
        public void m_109912_(RenderType renderType) {
            BufferBuilder builder = this.getBuilderRaw(renderType);
            boolean current = Objects.equals(this.f_109906_, renderType.asOptional());
            if (current || builder != this.f_109904_) {
                if (this.f_109907_.remove(builder)) {
                    BufferBuilder.RenderedBuffer rendered = builder.m_231175_();
                    renderType.m_110185_();
                    if (!rendered.vertices().isEmpty()) {
                        this.drawn.add(new Batch(renderType, rendered.vertices()));
                    }
                    renderType.m_110188_();
                    if (current) {
                        this.f_109906_ = Optional.empty();
                    }
                }
            }
        }

        /** Stand-in read-back: every non-empty batch drawn (by endBatch or a render type switch) since clearDrawn(). */
        public List<Batch> drawn() {
            return this.drawn;
        }

        /** Stand-in read-back: the vertices drawn with one render type since clearDrawn(). */
        public List<BufferBuilder.Vertex> drawn(RenderType renderType) {
            List<BufferBuilder.Vertex> vertices = new ArrayList<>();
            for (Batch batch : this.drawn) {
                if (batch.renderType() == renderType) {
                    vertices.addAll(batch.vertices());
                }
            }
            return vertices;
        }

        /** Stand-in: forget what was drawn. */
        public void clearDrawn() {
            this.drawn.clear();
        }
    }

    /** Stand-in read-back record: one drawn batch. */
    record Batch(RenderType renderType, List<BufferBuilder.Vertex> vertices) {
    }
}
