/*
 * Returns the mod loader that this build targets, which is fixed at the string "neoforge".
 */
package architectury_inject_versiontooltips_common_360e5e63b6354070929adc45125fdfea_7118a31343a9003f8921365fb73ad1290a7ce3d985d58932da391c5038070ef7versiontooltipscommon201262devjar;

public final class PlatformMethods {
    
    /**
     * @return The current target loader
     */
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
