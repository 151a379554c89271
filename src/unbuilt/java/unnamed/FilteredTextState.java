/*
 * Adds a mutable TextFilter and a long inputSize to VncIconsAndUtils.
 */
package unnamed;

public final class FilteredTextState extends VncIconsAndUtils {
    public TextFilter filter;
    public long inputSize;
}
