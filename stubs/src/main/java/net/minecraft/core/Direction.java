// Stand-in for Minecraft's net.minecraft.core.Direction (host stub: only what gunscraft calls).
package net.minecraft.core;

import org.joml.Vector3f;

public enum Direction {
    DOWN(0, 1, 0, -1, 0),
    UP(1, 0, 0, 1, 0),
    NORTH(2, 3, 0, 0, -1),
    SOUTH(3, 2, 0, 0, 1),
    WEST(4, 5, -1, 0, 0),
    EAST(5, 4, 1, 0, 0);

    private final int data3d;
    private final int oppositeIndex;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, int x, int y, int z) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.normal = new Vec3i(x, y, z);
    }

    /** get3DDataValue */
    public int m_122411_() {
        return data3d;
    }

    /** from3DDataValue */
    public static Direction m_122376_(int index) {
        return values()[Math.abs(index % 6)];
    }

    /** getOpposite */
    public Direction m_122424_() {
        return values()[oppositeIndex];
    }

    /** getNormal */
    public Vec3i m_122436_() {
        return normal;
    }

    /** getStepX */
    public int m_122429_() {
        return normal.m_123341_();
    }

    /** getStepY */
    public int m_122430_() {
        return normal.m_123342_();
    }

    /** getStepZ */
    public int m_122431_() {
        return normal.m_123343_();
    }

    /** step */
    public Vector3f m_253071_() {
        return new Vector3f(m_122429_(), m_122430_(), m_122431_());
    }
}
