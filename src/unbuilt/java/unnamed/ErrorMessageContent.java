/*
 * Compose content lambda that shows a formatted message containing a desktop entry's name. Type 0
 * renders plain text from one string resource. Any other type renders a labelled row with the
 * default icon from a different resource. Both variants check the changed flags and skip their
 * group when Compose reports nothing to redo.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {
    public final byte type;
    public final DesktopEntry item;

    public ErrorMessageContent(DesktopEntry entry, byte type) {
        this.type = type;
        this.item = entry;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Integer) obj2).intValue();
        Object empty = UnitHolder.INSTANCE;
        DesktopEntry entry = this.item;

        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl = (Composer) composer;
                // The low two bits of changed equal 2 when the inputs are unchanged. shouldExecute
                // can then skip the work, and skipToGroupEnd keeps the composition's group
                // structure in step.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The entry name is the only format argument supplied to the resource text.
                    String message = NetworkUtils.formatString(2131821090, new Object[]{entry.name}, composerImpl);
                    TextComposable.render(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same skip logic as the first branch, but it formats a different resource and
                    // draws it beside the default icon.
                    String message = NetworkUtils.formatString(2131820728, new Object[]{entry.name}, composerImpl);
                    TextLabelComponents.render(IconVectors.defaultIcon(), message, null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        return empty;
    }
}
