/*
 * A Compose content lambda that renders one KeyGroup through ExtraKeys.keyGroupEntry, passing the
 * captured focus requester, four booleans and anchor view, unless the Composer says the call can
 * be skipped. Mode 0 and every other mode run the same code.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import android.view.View;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final byte mode;
    public final FocusRequester style;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final View anchorView;
    /**
     * The group rendered on every call; unlike ComposableRenderer, this class takes only a
     * KeyGroup.
     */
    public final KeyGroup model;

    /**
     * z is stored as enabled and z2 as visible, and invoke passes enabled first, so the booleans
     * reach keyGroupEntry in the order the constructor received them.
     */
    public ContentRenderer(KeyGroup keyGroup, FocusRequester styleViewModel, boolean z, boolean z2, boolean z3, boolean z4, View view, byte b) {
        this.mode = b;
        this.model = keyGroup;
        this.style = styleViewModel;
        this.enabled = z;
        this.visible = z2;
        this.selected = z3;
        this.expanded = z4;
        this.anchorView = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        // Both casts happen before the switch, so an argument of the wrong type throws in any
        // mode.
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;

        switch (mode) {
            case 0: {
                // Low two bits equal to 2, as with changed 2 or 6, mark the call as skippable.
                // shouldExecute makes the final choice, together with bit 0.
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    // Passes 0 as the changed flags rather than forwarding any stored value, so
                    // keyGroupEntry always starts from no recorded changes.
                    ExtraKeys.keyGroupEntry(this.model, this.style, this.enabled, this.visible, this.selected, this.expanded, this.anchorView, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    ExtraKeys.keyGroupEntry(this.model, this.style, this.enabled, this.visible, this.selected, this.expanded, this.anchorView, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
