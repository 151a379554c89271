/*
 * Declares two scroll callbacks for implementers; the interface itself holds no logic.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int remaining, int total, int item, boolean fromEnd);

    void onScrollProgress(int itemsScrolled, int totalVisible, int totalItems, int pixelsScrolled);
}
