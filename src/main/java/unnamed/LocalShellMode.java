package unnamed;

/**
 * Backend of a local shell profile, named by connection_profiles.localShellMode.
 */
public enum LocalShellMode {
    ANDROID_SHELL,
    PROOT,
    SHIZUKU
}
