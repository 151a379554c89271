package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;

/** The code's names for ui's SemanticsActions: ON_CLICK is OnClick. */
public final class SemanticsActionKeys {
    public static final PropertyKey ON_CLICK = new PropertyKey(SemanticsActions.INSTANCE.getOnClick(), null);

    private SemanticsActionKeys() {
    }
}
