package unnamed;

/**
 * The remote desktop's scale mode setting; DEFAULT holds the preference's default, "auto" (the
 * canvas reads the live mode from the settings flow).
 */
public final class ZoomConfig {
    public static final ZoomConfig DEFAULT = new ZoomConfig("auto");

    public final String mode;

    public ZoomConfig(String mode) {
        this.mode = mode;
    }
}
