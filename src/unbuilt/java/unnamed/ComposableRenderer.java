/*
 * A Function2 that renders one extra-keys entry inside Compose. invoke receives the Composer and a
 * changed-flags Integer, then forwards the captured item, focus requester, four booleans, anchor
 * view and flags to ExtraKeys. Modes 0 and 1 render a KeyItem through keyEntry, and any other mode
 * renders a KeyGroup through keyGroupEntry.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import android.view.View;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final byte mode;
    /**
     * The item to render, typed Object so that one class can carry either a KeyItem (modes 0 and
     * 1) or a KeyGroup (any other mode).
     */
    public final Object replacements;
    public final FocusRequester style;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final View anchorView;
    /**
     * The changed flags captured at construction; each forward sets bit 0 on them before passing
     * them on.
     */
    public final int flags;

    /**
     * z is stored as enabled and z2 as visible, and invoke passes enabled first, so the booleans
     * reach ExtraKeys in the order the constructor received them.
     */
    public ComposableRenderer(Object obj, FocusRequester styleViewModel, boolean z, boolean z2, boolean z3, boolean z4, View view, int i, byte b) {
        this.mode = b;
        this.replacements = obj;
        this.style = styleViewModel;
        this.enabled = z;
        this.visible = z2;
        this.selected = z3;
        this.expanded = z4;
        this.anchorView = view;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Object item = this.replacements;
        UnitHolder unit = UnitHolder.INSTANCE;
        int i = this.flags;

        switch (b) {
            case 0: {
                KeyItem keyItem = (KeyItem) item;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();

                // Bit 0 is forced on before updateChangedFlags, so stored flags of 6 become 7, and
                // 7 stays 7.
                int updatedFlags = AnimationDefaults.updateChangedFlags(i | 1);
                ExtraKeys.keyEntry(keyItem, this.style, this.enabled, this.visible, this.selected, this.expanded, this.anchorView, composer, updatedFlags);
                return unit;
            }
            // Mode 1 runs exactly the same code as mode 0.
            case 1: {
                KeyItem keyItem = (KeyItem) item;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();

                int updatedFlags = AnimationDefaults.updateChangedFlags(i | 1);
                ExtraKeys.keyEntry(keyItem, this.style, this.enabled, this.visible, this.selected, this.expanded, this.anchorView, composer, updatedFlags);
                return unit;
            }
            // Any mode other than 0 and 1 needs a KeyGroup as the item, or the cast throws
            // ClassCastException.
            default: {
                KeyGroup keyGroup = (KeyGroup) item;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();

                int updatedFlags = AnimationDefaults.updateChangedFlags(i | 1);
                ExtraKeys.keyGroupEntry(keyGroup, this.style, this.enabled, this.visible, this.selected, this.expanded, this.anchorView, composer, updatedFlags);
                return unit;
            }
        }
    }
}
