package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * The move of a connection row's drag (ProxyRenderer's onDrag; MultiAction kind 0 starts it,
 * ProfileListAction ends it). Each call gets the vertical distance moved: unless the list is
 * filtered, it is added to the drag offset, and once the dragged row's middle lies over another
 * row of the list that is an entry of the shown order (filterCollapsedGroups over the collapsed
 * groups' ids, the dragged row kept), the dragged id moves in the order to that row's far side
 * and the offset takes back the distance the row's place moved.
 */
public final class SelectionCallback implements ResultCallback3 {
    public final boolean filtered;
    public final LazyListState listState;
    public final SnapshotStateList order;
    public final Set collapsedGroups;
    public final ConnectionProfile profile;
    public final ConnectionWrapper dragOffset;

    public SelectionCallback(boolean filtered, LazyListState listState, SnapshotStateList order, Set collapsedGroups, ConnectionProfile profile, ConnectionWrapper dragOffset) {
        this.filtered = filtered;
        this.listState = listState;
        this.order = order;
        this.collapsedGroups = collapsedGroups;
        this.profile = profile;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke(Object delta) {
        if (this.filtered) {
            return Unit.INSTANCE;
        }
        float offset = this.dragOffset.getFloatValue() + ((Number) delta).floatValue();
        this.dragOffset.setFloatValue(offset);
        String id = this.profile.id;
        List<LazyListItemInfo> items = this.listState.getLayoutInfo().getVisibleItemsInfo();
        LazyListItemInfo current = null;
        for (LazyListItemInfo item : items) {
            if (id.equals(item.getKey())) {
                current = item;
                break;
            }
        }
        if (current == null) {
            return Unit.INSTANCE;
        }
        List shown = ConnectionScreenKt.filterCollapsedGroups(this.order, this.collapsedGroups, id);
        float middle = current.getOffset() + offset + current.getSize() / 2.0F;
        LazyListItemInfo target = null;
        for (LazyListItemInfo item : items) {
            if (item != current && shown.contains(item.getKey()) && middle >= item.getOffset() && middle < item.getOffset() + item.getSize()) {
                target = item;
                break;
            }
        }
        if (target == null) {
            return Unit.INSTANCE;
        }
        boolean down = target.getIndex() > current.getIndex();
        this.order.remove(id);
        int place = this.order.indexOf(target.getKey());
        this.order.add(down ? place + 1 : place, id);
        // The dragged row now stands where the target stood: below it, its bottom at the target's
        // bottom; above it, its top at the target's top.
        int newTop = down ? target.getOffset() + target.getSize() - current.getSize() : target.getOffset();
        this.dragOffset.setFloatValue(offset - (newTop - current.getOffset()));
        return Unit.INSTANCE;
    }
}
