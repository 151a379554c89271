package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

/** Recomposes SharedHelpers2.SelectableBlock (kind 3) with the arguments it was called with. */
public final class ComposeLambdaWrapper implements Function2 {
    public final byte kind;
    public final int changedFlags;
    public final ResolvedTextDirection layoutDirection;
    public final TextFieldSelectionManager mapState;
    public final boolean z;

    public ComposeLambdaWrapper(byte kind, int changedFlags, ResolvedTextDirection layoutDirection, TextFieldSelectionManager mapState, boolean z) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.layoutDirection = layoutDirection;
        this.mapState = mapState;
        this.z = z;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SharedHelpers2.SelectableBlock(z, layoutDirection, mapState, (Composer) composer, ComposerEmptySlot.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
