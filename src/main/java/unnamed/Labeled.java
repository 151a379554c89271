/*
 * Exposes an item's key string and its display label string.
 */
package unnamed;

public interface Labeled {
    String getKey();
    String getLabel();
}
