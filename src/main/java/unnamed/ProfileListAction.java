package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ArrayList;

/**
 * The end of a connection row's drag (ProxyRenderer's onDragEnd): unless the list is filtered, the
 * order the drag left is kept as the manual order and written through persistOrder, as a group
 * move does; then the dragged id and the drag offset are cleared (MultiAction kind 0 set them).
 */
public final class ProfileListAction implements ValueProducer {
    public final boolean filtered;
    public final SnapshotStateList order;
    public final MutableState draggingId;
    public final ConnectionWrapper dragOffset;
    public final MutableState manualOrder;
    public final ConnectionsViewModel viewModel;
    public final ArrayList profiles;

    public ProfileListAction(boolean filtered, SnapshotStateList order, MutableState draggingId, ConnectionWrapper dragOffset,
            MutableState manualOrder, ConnectionsViewModel viewModel, ArrayList profiles) {
        this.filtered = filtered;
        this.order = order;
        this.draggingId = draggingId;
        this.dragOffset = dragOffset;
        this.manualOrder = manualOrder;
        this.viewModel = viewModel;
        this.profiles = profiles;
    }

    @Override
    public Object invoke() {
        if (!filtered) {
            manualOrder.setValue(new ArrayList(order));
            ConnectionScreenKt.persistOrder(order, viewModel, profiles);
        }
        draggingId.setValue(null);
        dragOffset.setFloatValue(0.0f);
        return UnitHolder.INSTANCE;
    }
}
