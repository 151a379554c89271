/*
 * Places a context menu at a fixed offset from an anchor: calculatePosition maps the offset from
 * the anchor's coordinates to screen space and back into the given coordinates, and
 * calculateBounds wraps that position with zero size.
 */
package unnamed;

import androidx.compose.ui.window.PopupPositionProvider;

public final class PopupPositionProvider2 implements PopupPositionProvider {
    public final PopupAnchor anchor;
    public final long offset;

    public PopupPositionProvider2(PopupAnchor popupAnchor, long j) {
        this.anchor = popupAnchor;
        this.offset = j;
    }

    @Override // unnamed.PopupPositionProvider
    public final MenuModel getMenuModel() {
        return AppUtils.createMenuModel(this.anchor);
    }

    @Override // unnamed.PopupPositionProvider
    public final long calculatePosition(LayoutCoordinates layoutCoordinates) {
        LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.anchor.anchorCoordinates.getValue();
        // A null anchor means it has not been placed yet and is reported as an illegal state.
        if (layoutCoordinates2 == null) {
            Checks.illegalState("Tried to open context menu before the anchor was placed.");
            Unreachable.fail();
            return 0L;
        }
        if (layoutCoordinates2.isAttached()) {
            return layoutCoordinates.screenToLocal_MK_Hz9U(layoutCoordinates2.localToScreen_MK_Hz9U(this.offset));
        }
        // A placed but detached anchor gives 0L instead of a mapped position.
        return 0L;
    }

    @Override // unnamed.PopupPositionProvider
    public final Event2 calculateBounds(LayoutCoordinates layoutCoordinates) {
        return CommonUtils2.boundsOf(calculatePosition(layoutCoordinates), 0L);
    }
}
