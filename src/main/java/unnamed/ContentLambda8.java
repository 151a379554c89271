package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Partial: kind 24, the preset menu field's trailing icon (ScreenContent2): material3's drop-down
 * arrow, turned while the menu's state is open. The waiting ContentLambda8.java (the file details
 * panel's content) joins this one when it comes in.
 */
public final class ContentLambda8 implements Function2 {
    public final MutableState expanded;
    public final byte kind;

    public ContentLambda8(MutableState expanded, byte kind) {
        if (kind != 24) {
            throw new IllegalStateException("ContentLambda8 kind " + kind + " is not in the build");
        }
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            DropdownArrowIcon.instance.drawDropdownArrow(((Boolean) this.expanded.getValue()).booleanValue(), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
