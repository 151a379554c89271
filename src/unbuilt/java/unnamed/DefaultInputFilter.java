/*
 * A shared single instance of a VncIconsAndUtils subclass that adds no behaviour of its own.
 */
package unnamed;

public final class DefaultInputFilter extends VncIconsAndUtils {
    public static final DefaultInputFilter INSTANCE = new DefaultInputFilter();
}
