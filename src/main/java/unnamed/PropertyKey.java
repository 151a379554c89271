package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function1;

/** A semantics property key under the name the window dump reads it by. */
public final class PropertyKey extends SemanticsKey {
    public PropertyKey(SemanticsPropertyKey key, Function1 view) {
        super(key, view);
    }
}
