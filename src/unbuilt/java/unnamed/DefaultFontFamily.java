/*
 * Font family whose text form is the fixed name of the default family.
 */
package unnamed;

public final class DefaultFontFamily extends BaseFontFamily {

    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
