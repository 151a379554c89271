package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Partial of the waiting ComposeHelpers (its paddings and providers wait there): groupedString,
 * a string resource read inside its own replace group, as the remote-desktop screen
 * (ConnectionStatusKt.DrawRemoteBitmap) reads the display mode's label.
 */
public abstract class ComposeHelpers {
    /** The runtime's composableLambda (CoroutineLauncher's), as the mail top bar's menu builds its content. */
    public static final ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return CoroutineLauncher.composableLambda(key, block, composer);
    }

    /** A string resource read inside a replace group under the caller's key (GroupHelpers.stringInGroup), as the editor's title reads its labels. */
    public static final String groupString(Composer composer, int key, int resId, Composer target, boolean value) {
        return GroupHelpers.stringInGroup(composer, key, resId, target, value);
    }

    public static final String groupedString(Composer composer, int key, int id, Composer group) {
        group.startReplaceGroup(key);
        String text = StringResources.stringResource(composer, id);
        group.endReplaceGroup();
        return text;
    }
    /** The composite key hash step of an inlined layout (Updater.set of the hash, then the node's reconcile), as the guide's pane writes it. */
    public static final void updateCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
        NodeUpdater.applyKeyHash(composer);
    }

    /** Kotlin's listOf(vararg) (a fixed-size list over the array), as the desktop screen's palette is built. */
    public static final <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** String.substring(start, end), as the guide search cuts its excerpt. */
    public static final String substring(int start, int end, String text) {
        return text.substring(start, end);
    }

    /** The composer's composite key hash (the long form the inlined layouts hash into their node). */
    public static final long compositeKeyHash(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    /** Box's measure policy (content alignment, whether the minimum constraints pass to the children), as the package's ScrollState the inlined Boxes hold. */
    public static final BoxMeasurePolicy rememberScrollState(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }

    /** As rememberScrollState, under the shrunk name (c). */
    public static final BoxMeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }

    /** ComposeUi's materializeModifier under the name the Files tab's source chips call (ComposeLambda17 tag 8). */
    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        return Broadcast.materializeModifier(composer, modifier);
    }

    /** The Files tab's source chip icon for a local shell profile (ComposeLambda17 tag 8). */
    public static final ImageVector localIcon() {
        return ProfileTypeIcons.local();
    }
}
