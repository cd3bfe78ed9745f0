/*
 * Builds and memoizes client-side render types for gun effects, each bound to one texture. Every
 * getter forms a key from the texture location plus a variant suffix. On a hit it returns the
 * cached entry; otherwise it builds a quad-mode type with the same vertex format and a buffer size
 * of 256, stores it and returns it. All variants share one static map, so the suffix is what keeps
 * a muzzle flash and an overlay for the same texture from colliding.
 */
package sheridan.gunscraft.render.fx;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderTypes extends RenderType {

    /**
     * Every getter shares this map and nothing clears it, so a given key returns the same instance
     * on every later call.
     */
    private static final Map<String,RenderType> CACHE = new HashMap<>();

    public static RenderType getMuzzleFlash(ResourceLocation location){
        // Key example: a location printing as a:b becomes a:b:muzzle_flash, separate from
        // a:b:attachment_overlay for the same texture.
        final String key = location.toString() + ":muzzle_flash";
        if (CACHE.containsKey(key))return CACHE.get(key);
        // Compared with the overlay variants, this one adds a lightmap shard and passes true to
        // the last composite-state call. The registered name is identical for every texture, so
        // only the cache key tells them apart.
        RenderType type = RenderType.m_173215_("gunscraft:muzzle_flash",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,false,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,false,false))
                        .m_110671_(LightmapStateShard.f_110153_).m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110691_(true));
        CACHE.put(key,type);
        return CACHE.get(key);
    }

    public static RenderType getAttachmentOverlay(ResourceLocation location){
        final String key = location.toString() + ":attachment_overlay";
        if (CACHE.containsKey(key))return CACHE.get(key);
        // Differs from the depth variant below only by the extra m_110663_ shard; both pass false
        // to the final composite-state call.
        RenderType type = RenderType.m_173215_("gunscraft:attachment_overlay",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,false,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,false,false))
                        .m_110663_(f_110111_).m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110691_(false));
        CACHE.put(key,type);
        return CACHE.get(key);
    }

    public static RenderType getAttachmentOverlayDepth(ResourceLocation location){
        final String key = location.toString() + ":attachment_overlay_depth";
        if (CACHE.containsKey(key))return CACHE.get(key);
        // Same composite state as the attachment overlay minus its m_110663_ shard.
        RenderType type = RenderType.m_173215_("gunscraft:attachment_overlay_depth",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,false,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,false,false))
                        .m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110691_(false));
        CACHE.put(key,type);
        return type;
    }

    /**
     * Adds an explicit write mask with color writes on and depth writes off; otherwise it matches
     * the depth overlay variant.
     */
    public static RenderType getTest(ResourceLocation location){
        final String key = location.toString() + ":test";
        if (CACHE.containsKey(key))return CACHE.get(key);
        RenderType type = RenderType.m_173215_("gunscraft:test",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,false,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,false,false))
                        .m_110687_(new RenderStateShard.WriteMaskStateShard(true, false))
                        .m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110691_(false));
        CACHE.put(key,type);
        return type;
    }

    /** 只有深度 */
    public static RenderType getOnlyDepth(ResourceLocation location){
        // Uses the f_110116_ write mask and the f_110134_ shard in the slot where the overlay
        // variants use f_110139_.
        final String key = location.toString() + ":only_depth";
        if (CACHE.containsKey(key))return CACHE.get(key);
        RenderType type = RenderType.m_173215_("gunscraft:only_depth",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,false,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,false,false))
                        .m_110687_(f_110116_)
                        .m_110685_(f_110134_)
                        .m_110661_(f_110110_).m_110691_(false));
        CACHE.put(key,type);
        return type;
    }

    /**
     * Writes neither color nor depth, via WriteMaskStateShard(false, false), alongside the same
     * f_110134_ shard as getOnlyDepth.
     */
    public static RenderType getStencilCull(ResourceLocation location){
        final String key = location.toString() + ":stencil_cull";
        if (CACHE.containsKey(key))return CACHE.get(key);
        RenderType type = RenderType.m_173215_("gunscraft:stencil_cull",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,false,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,false,false))
                        .m_110687_(new RenderStateShard.WriteMaskStateShard(false, false))
                        .m_110685_(f_110134_)
                        .m_110661_(f_110110_).m_110691_(false));
        CACHE.put(key,type);
        return type;
    }

    public static RenderType getTestNoDepth(ResourceLocation location){
        final String key = location.toString() + ":test_no_depth";
        if (CACHE.containsKey(key))return CACHE.get(key);
        // The only variant that passes true as the sixth argument and asks for blur and mipmapping
        // on its texture shard. Like the muzzle flash, it ends with true.
        RenderType type = RenderType.m_173215_("gunscraft:test_no_depth",DefaultVertexFormat.f_85820_
                , VertexFormat.Mode.QUADS,256,true,true,RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173103_).m_173290_(new TextureStateShard(location,true,true))
                        .m_110687_(f_110116_)
                        .m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110691_(true));
        CACHE.put(key,type);
        return type;
    }

    /**
     * Only forwards to RenderType; subclassing it is what lets the static getters name the
     * inherited shard constants without qualification.
     */
    public RenderTypes(String nameIn, VertexFormat formatIn, VertexFormat.Mode drawModeIn, int bufferSizeIn, boolean useDelegateIn, boolean needsSortingIn, Runnable setupTaskIn, Runnable clearTaskIn) {
        super(nameIn, formatIn, drawModeIn, bufferSizeIn, useDelegateIn, needsSortingIn, setupTaskIn, clearTaskIn);
    }
}
