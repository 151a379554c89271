package unnamed;

/**
 * Common base of DefaultTheme; it declares nothing of its own.
 */
public abstract class ThemeBase {
}
