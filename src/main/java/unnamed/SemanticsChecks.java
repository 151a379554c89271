package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

/** The scroll-capture walk's node test: a node that is not shown (transparent or invisible to the user) is left out with its subtree. */
public final class SemanticsChecks {
    public static boolean hasSelectableAncestor(SemanticsNodeRef node) {
        return node.node.isTransparent$ui() || node.config.configuration.contains(SemanticsProperties.INSTANCE.getInvisibleToUser());
    }

    private SemanticsChecks() {
    }
}
