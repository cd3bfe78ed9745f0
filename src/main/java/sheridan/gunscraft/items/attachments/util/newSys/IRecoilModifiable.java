/*
 * Hooks that take default recoil scale arrays and return replacement arrays.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

public interface IRecoilModifiable {

    float[] onComputeRecoilAniScale(float[] def);

    float[] onSetRecoilAniRandomScale(float[] def);
}
