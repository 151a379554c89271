package unnamed;

import dalvik.system.BaseDexClassLoader;

/**
 * What the settings screen's sections ask of their host: whether the RDP client's options
 * (progressive upgrade, AVC) and the resolution row are offered, and whether native libraries are
 * packaged with the app.
 */
public interface EnvironmentInfo {
    boolean isEnabled();

    /**
     * Whether every named library ("libname.so") is packaged with the app: the app's class loader
     * finds it among its native libraries.
     */
    default boolean hasLibrary(String... names) {
        ClassLoader loader = EnvironmentInfo.class.getClassLoader();
        if (!(loader instanceof BaseDexClassLoader)) {
            return false;
        }
        for (String name : names) {
            String library = name.startsWith("lib") && name.endsWith(".so") ? name.substring(3, name.length() - 3) : name;
            if (((BaseDexClassLoader) loader).findLibrary(library) == null) {
                return false;
            }
        }
        return true;
    }
}
