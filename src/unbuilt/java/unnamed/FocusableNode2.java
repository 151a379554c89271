/*
 * Reports the host View's focus semantics: focusable only while the node is attached and the view
 * holds something focusable, plus the focused descendant's bounds relative to the view.
 */
package unnamed;

import android.view.View;

public final class FocusableNode2 extends LayoutChildNode implements ViewCallback {
    @Override
    public final void dispatch(FocusConfig semantics) {
        View view = BundleFactory.requireView(this);
        semantics.setCanFocus(getNode().isAttached() && BundleFactory.requireView(this).hasFocusable());
        View findFocus = view.findFocus();
        if (findFocus != null) {
            semantics.setFocusBounds(ViewFocus.boundsOf(findFocus, view));
        }
    }
}
