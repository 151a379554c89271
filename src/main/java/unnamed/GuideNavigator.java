package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Moves the user guide to another page (or an anchor on the same page): the page shown before is
 * pushed on the back stack, the search closes and the scroll request count goes up so the page's
 * effect scrolls to the anchor's heading (or to the top).
 */
public final class GuideNavigator {
    private GuideNavigator() {
    }

    public static void navigate(SnapshotStateList stack, MutableState selectedKey, MutableState pendingAnchor, MutableState isSearching, MutableState scrollRequests, String pagePath, String anchor) {
        Object current = selectedKey.getValue();
        if (current != null && !current.equals(pagePath)) {
            stack.add(current);
        }
        selectedKey.setValue(pagePath);
        pendingAnchor.setValue(anchor);
        isSearching.setValue(Boolean.FALSE);
        scrollRequests.setValue(((Number) scrollRequests.getValue()).intValue() + 1);
    }
}
