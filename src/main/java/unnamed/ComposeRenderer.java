package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the restart lambda of NetworkUtils.StatusMessage (a label with a switch), the form the
 * five-argument constructor builds. The first commit's whole ComposeRenderer, whose other
 * constructors pick other composables (its own kind 4 is the selection toolbar, not this form),
 * waits in src/unbuilt; its kinds join this one when they come in.
 */
public final class ComposeRenderer implements Function2 {
    public final byte kind;
    public final Object holder;
    public final Object text;
    public final Object extra;
    public final Object family;
    public final Object detail;
    public final boolean expanded;
    /** The caller's changed bits, which the restarted StatusMessage gets back. */
    private final int changed;

    /** StatusMessage's restart: its label, switch state and change callback. */
    public ComposeRenderer(String label, boolean checked, Function1 onCheckedChange, int changed, byte kind) {
        this.kind = kind;
        this.holder = null;
        this.text = label;
        this.expanded = checked;
        this.family = onCheckedChange;
        this.extra = null;
        this.detail = null;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        NetworkUtils.StatusMessage((String) text, expanded, (Function1) family, (Composer) p1,
                ComposerEmptySlot.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
