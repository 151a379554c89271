package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;

/** The code's name for ui's SemanticsActions; b is OnClick. */
public final class ap6 {
    public static final PropertyKey b = new PropertyKey(SemanticsActions.INSTANCE.getOnClick(), null);

    private ap6() {
    }
}
