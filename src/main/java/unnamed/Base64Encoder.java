package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's empty-slot sentinel (Composer.Empty), under the name the text editor's toolbar items read it by. */
public final class Base64Encoder {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Base64Encoder() {
    }
}
