package unnamed;

public abstract class ThemeColors {
    /**
     * Created once when the class loads and shared by all users.
     */
    public static final ColorValue accentColor;
    public static final ColorValue highlightColor;
    public static final ColorValue dangerColor;
    static {
        new ColorValue(0.2f, 0f, 0f, 1f);
        // accentColor is the only color here whose last component is not 1 (it is 0.15).
        accentColor = new ColorValue(0.3f, 0f, 0.8f, 0.15f);
        highlightColor = new ColorValue(0.05f, 0.7f, 0.1f, 1f);
        new ColorValue(0.4f, 0f, 0.2f, 1f);
        new ColorValue(0.4f, 0f, 1f, 1f);
        new ColorValue(0f, 0f, 0.2f, 1f);
        new ColorValue(0f, 0f, 1f, 1f);
        dangerColor = new ColorValue(0.2f, 0f, 0f, 1f);
        new ColorValue(0.3f, 0f, 1f, 1f);
        new ColorValue(0f, 0f, 0f, 1f);
    }
}
