package unnamed;

import java.util.WeakHashMap;

/**
 * foundation-layout's per-view insets holder map (WindowInsetsHolder's, a library internal the
 * desktop screen reads before it reads the IME's insets): the views' insets holders, weakly keyed.
 */
public final class InsetsHolders {
    public static final WeakHashMap CACHE = new WeakHashMap();

    private InsetsHolders() {
    }
}
