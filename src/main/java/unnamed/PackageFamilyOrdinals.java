/*
 * Maps each PackageFamily constant's ordinal to a fixed case number, 1 for APK through 4 for XBPS,
 * so a switch on the family can use constant labels.
 */
package unnamed;

import sh.haven.core.local.proot.PackageFamily;

public abstract class PackageFamilyOrdinals {
    public static final int[] $SwitchMap$sh$haven$core$local$proot$PackageFamily;

    static {
        int[] ordinals = new int[PackageFamily.values().length];
        // Each entry has its own try, so a constant absent at runtime leaves only its slot at 0
        // and does not stop class loading.
        try {
            ordinals[PackageFamily.APK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PackageFamily.APT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PackageFamily.PACMAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PackageFamily.XBPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sh$haven$core$local$proot$PackageFamily = ordinals;
    }
}
