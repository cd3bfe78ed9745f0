// Stand-in for Minecraft's net.minecraft.util.Mth (host stub: only what gunscraft calls).
package net.minecraft.util;

import java.util.function.IntPredicate;

public class Mth {
    /** sin */
    public static float m_14031_(float f) {
        // Exact Math.sin here, while Minecraft reads a 65536-entry lookup table, so low-order bits
        // can differ.
        return (float) Math.sin(f);
    }

    /** cos */
    public static float m_14089_(float f) {
        // Exact Math.cos, unlike Minecraft's table lookup.
        return (float) Math.cos(f);
    }

    /** floor */
    public static int m_14107_(double d) {
        int i = (int) d;
        return d < (double) i ? i - 1 : i;
    }

    /** clamp(value, min, max) */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** lerp */
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** wrapDegrees */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    /** rotLerp */
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * m_14177_(end - start);
    }

    /** binarySearch: the first index in [min, max) where the predicate holds (max if none) */
    public static int m_14049_(int min, int max, IntPredicate isTargetBeforeOrAt) {
        int remaining = max - min;
        while (remaining > 0) {
            int half = remaining / 2;
            int middle = min + half;
            if (isTargetBeforeOrAt.test(middle)) {
                remaining = half;
            } else {
                min = middle + 1;
                remaining -= half + 1;
            }
        }
        return min;
    }
}
