package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * The layout manager UiUtils's orientation helpers measure against; UiUtils also reaches
 * Compose's state factories under this name.
 */
public class ListLayoutManager {
    public static MutableState mutableStateOf(Object value) {
        return MutableStates.mutableStateOf(value);
    }

    /** rememberUpdatedState, whose state is a mutable one. */
    public static MutableState rememberUpdated(Object value, Composer composer) {
        return (MutableState) MutableStates.rememberUpdated(value, composer);
    }
}
