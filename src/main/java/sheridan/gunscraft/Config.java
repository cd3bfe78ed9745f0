/*
 * Static, mutable global settings for team damage, debug mode, crosshair colour and creative-mode
 * ammo.
 */
package sheridan.gunscraft;

public class Config {
    public static boolean enableTeamHurt = true;
    public static boolean isInDebug = true;
    public static String crossHairColor = "green";
    //在创造模式下子弹恒定不消耗
    public static boolean creativeModeAmmoDoNotDecrease = true;
}
