/*
 * Supplies the content for a button label, choosing between two layouts by kind. When kind is 0 it
 * shows the group's label as text. Any other kind shows an icon with a string: the expand icon and
 * the first string when the group is collapsed, otherwise the collapse icon and the second string.
 * Both layouts return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ButtonLabelContent implements Function2 {
    public final byte kind;
    public final ConnectionGroup group;

    public ButtonLabelContent(ConnectionGroup group, byte kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        if (this.kind == 0) {
            Composer composer = (Composer) composerArg;
            int flags = (Integer) flagsArg;
            // The body runs only when the composer reports that it must execute; otherwise the
            // previous output is kept by skipping to the group end.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                TextLabel.show(this.group.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        boolean collapsed = this.group.collapsed;
        Composer composer2 = (Composer) composerArg;
        int flags2 = (Integer) flagsArg;
        if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
            DividerComponent.iconLabel(collapsed ? ChevronIcons.expandIcon() : ArrowIcons.collapseIcon(),
                    StringResources.plain(composer2, collapsed ? 2131821120 : 2131821066), null, 0L, composer2, 0, 12);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
