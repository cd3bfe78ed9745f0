package sheridan.gunscraft.render.utils;

import org.joml.Quaternionf;

public class Quaternions {
    /**
     * Euler angles in degrees, applied as rotations about x, then y, then z of the current pose
     * (the order of the old Mojang Quaternion(x, y, z, true)).
     */
    public static Quaternionf rotateDeg(float x, float y, float z) {
        return new Quaternionf().rotateXYZ((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }
}
