package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose semantics keys under the names the app uses. */
public final class PropertyKeys {
    /** The stateDescription key. */
    public static final SemanticsPropertyKey<String> LABEL = SemanticsProperties.INSTANCE.getStateDescription();

    private PropertyKeys() {}
}
