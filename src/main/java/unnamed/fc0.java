package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The Updater.set step for a layout node's composite key hash under its shrunk name (x), as the inlined
 * layouts call it; it hands on to AlignmentSpec.set, the code's Updater.set.
 */
public final class fc0 {
    private fc0() {
    }

    public static void x(int compositeKeyHash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, compositeKeyHash);
    }
}
