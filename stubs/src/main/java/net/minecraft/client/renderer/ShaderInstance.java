// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderInstance (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

// Stand-in: no GLSL program, only the shader's name.
public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
