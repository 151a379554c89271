package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * The code's name for building kotlin.coroutines contexts.
 */
public final class CoroutineContexts {

    private CoroutineContexts() {
    }

    /** The context with no elements. */
    public static CoroutineContext emptyContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** A new supervisor job to build a long-lived scope's context on (kotlinx's SupervisorJob()). */
    public static CompletableJob newEmptyBuilder() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** first + second: second's elements replace first's elements of the same key. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** The owner's default view-model factory (viewModel()'s default), under the name the connections screen calls. */
    public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner) {
        return TextCodec.defaultFactory(owner);
    }

    /** The owner's default creation extras, under the name the connections screen calls. */
    public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return TextCodec.defaultExtras(owner);
    }

    /** The settings screen's custom keyboard row icon (Filled.Tune); no file holds its path: a placeholder. */
    public static ImageVector getFilledTuneIcon() {
        return SettingsScreenIcons.named("Tune");
    }
}
