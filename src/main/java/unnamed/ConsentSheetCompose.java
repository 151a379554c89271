package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Compose calls of the consent sheet that its Kotlin names hand on to (Kotlin calls no composable outside one). */
public final class ConsentSheetCompose {
    private ConsentSheetCompose() {
    }

    /** collectAsState of a state flow: its value, recomposing as it changes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<Object> collect(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
