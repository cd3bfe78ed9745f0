// Stand-in for Minecraft's net.minecraft.client.Options (host stub: only what gunscraft calls).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

// Stand-in: the default options (nothing read from options.txt).
public class Options {
    private final OptionInstance<Double> sensitivity = new OptionInstance<>("options.sensitivity", 0.5D);
    private final OptionInstance<Boolean> bobView = new OptionInstance<>("options.viewBobbing", true);
    private final OptionInstance<Integer> fov = new OptionInstance<>("options.fov", 70);
    // keyUse, keyAttack
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    // keyMappings
    public KeyMapping[] f_92059_ = new KeyMapping[]{this.f_92096_, this.f_92095_};
    /**
     * The camera type is fixed at first person in this stub, with no setter, whereas in Minecraft
     * the player can switch it.
     */
    private final CameraType cameraType = CameraType.FIRST_PERSON;

    // getCameraType
    public CameraType m_92176_() {
        return this.cameraType;
    }

    // sensitivity
    public OptionInstance<Double> m_231964_() {
        return this.sensitivity;
    }

    // bobView
    public OptionInstance<Boolean> m_231830_() {
        return this.bobView;
    }

    // fov
    public OptionInstance<Integer> m_231837_() {
        return this.fov;
    }
}
