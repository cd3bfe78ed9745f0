// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (host stub: only what gunscraft calls).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    /** getAsInt */
    public abstract int m_7047_();

    /** getAsByte */
    public byte m_7063_() {
        return (byte) m_7047_();
    }

    /** getAsFloat */
    public abstract float m_7057_();

    /** getAsNumber */
    public abstract Number m_8103_();

    @Override
    public String toString() {
        return String.valueOf(m_8103_());
    }
}
