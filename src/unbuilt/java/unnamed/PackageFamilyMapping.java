package unnamed;

import sh.haven.core.local.proot.PackageFamily;

public abstract class PackageFamilyMapping {
    /**
     * Holds the PackageFamily table indexed by ordinal: APK 1, APT 2, PACMAN 3, XBPS 4.
     */
    public static final int[] $SwitchMap$unnamed$ThreeStateMode;

    static {
        int[] modeOrdinals = new int[ThreeStateMode.values().length];
        // Each store is guarded by NoSuchFieldError, so a constant missing at runtime leaves its
        // slot 0 instead of failing class initialization.
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] sideOrdinals = new int[TwoStateMode.values().length];
        try {
            sideOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sideOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Unlisted ordinals keep 0, which matches no case.
        int[] familyOrdinals = new int[PackageFamily.values().length];
        try {
            familyOrdinals[PackageFamily.APK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            familyOrdinals[PackageFamily.APT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            familyOrdinals[PackageFamily.PACMAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            familyOrdinals[PackageFamily.XBPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ThreeStateMode = familyOrdinals;
    }
}
