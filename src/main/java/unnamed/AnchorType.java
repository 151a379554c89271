package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Compose's traversalIndex semantics key under the name the app uses. */
public final class AnchorType {
    public static final SemanticsPropertyKey<Float> KEY = SemanticsProperties.INSTANCE.getTraversalIndex();

    private AnchorType() {}
}
