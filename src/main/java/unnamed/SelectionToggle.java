package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A setup item's checkbox on the desktop setup card (ProotSetupScreen): checked adds [item] to the draft's add-ons,
 * unchecked takes it out, and the draft's copy (its other fields kept) goes to the change callback.
 */
public final class SelectionToggle implements Function1 {
    public final Function1 onChange;
    public final DesktopSetupDraft draft;
    public final Set selected;
    public final SetupItem item;

    public SelectionToggle(Function1 onChange, DesktopSetupDraft draft, Set selected, SetupItem item) {
        this.onChange = onChange;
        this.draft = draft;
        this.selected = selected;
        this.item = item;
    }

    @Override
    public Object invoke(Object checked) {
        LinkedHashSet addons = new LinkedHashSet(this.selected);
        if ((Boolean) checked) {
            addons.add(this.item);
        } else {
            addons.remove(this.item);
        }
        this.onChange.invoke(DesktopSetupDraft.copy(this.draft, null, null, null, addons, 7));
        return Unit.INSTANCE;
    }
}
