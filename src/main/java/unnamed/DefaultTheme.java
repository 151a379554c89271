/*
 * Concrete theme that adds nothing of its own and inherits everything from ThemeBase.
 */
package unnamed;

public final class DefaultTheme extends ThemeBase {
}
