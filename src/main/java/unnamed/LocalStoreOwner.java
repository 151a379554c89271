package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current under the holder name the key
 * screens read it from (fd4.a); null when none is provided.
 */
public final class LocalStoreOwner {
    private LocalStoreOwner() {
    }

    public static ViewModelStoreOwner a(Composer composer) {
        return fd4.a(composer);
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return fd4.a(composer);
    }
}
