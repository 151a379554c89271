package unnamed;

public abstract class DefaultConfig {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ColorUtils.color(4284900966L);
        MailScreensKt.paddingDefault(3);
    }
}
