package sheridan.gunscraft.render.utils;

import org.joml.Quaternionf;

public class Quaternions {
    // degrees, about x, then y, then z (as the old Quaternion(x, y, z, true))
    public static Quaternionf rotateDeg(float x, float y, float z) {
        return new Quaternionf().rotateXYZ((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }
}
