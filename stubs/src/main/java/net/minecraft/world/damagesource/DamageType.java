// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (host stub: only what gunscraft calls).
package net.minecraft.world.damagesource;

/** Stand-in: the fields of a damage_type json (message id, exhaustion; scaling/effects kept as names). */
public class DamageType {
    private final String msgId;
    private final String scaling;
    private final float exhaustion;

    public DamageType(String msgId, String scaling, float exhaustion) {
        this.msgId = msgId;
        this.scaling = scaling;
        this.exhaustion = exhaustion;
    }

    /** msgId */
    public String f_268677_() {
        return msgId;
    }

    @Override
    public String toString() {
        return "DamageType[msgId=" + msgId + ", scaling=" + scaling + ", exhaustion=" + exhaustion + "]";
    }
}
