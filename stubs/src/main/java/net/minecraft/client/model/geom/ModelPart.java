// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (host stub: only what gunscraft calls).
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

// Stand-in: a part's rotation and its children; vanilla geometry (cubes) is not baked by the stand-in.
public final class ModelPart {
    // xRot, yRot
    public float f_104203_;
    public float f_104204_;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    // getChild
    public ModelPart m_171324_(String name) {
        ModelPart part = this.children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }
}
