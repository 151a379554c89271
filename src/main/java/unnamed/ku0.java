package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's empty-slot sentinel under its shrunk name: a is Composer.Empty. */
public final class ku0 {
    public static final Object a = Composer.Companion.getEmpty();

    private ku0() {
    }
}
