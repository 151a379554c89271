package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The mail rule form's add buttons: kind 0 adds a new condition (subject contains, empty text) to
 * the list, kind 1 a new action (mark read).
 */
public final class ClearListAction implements ValueProducer {
    public final SnapshotStateList list;
    public final byte kind;

    public ClearListAction(SnapshotStateList list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        list.add(kind == 0 ? MailRulesScreens.newCondition() : MailRulesScreens.newAction());
        return UnitHolder.INSTANCE;
    }
}
