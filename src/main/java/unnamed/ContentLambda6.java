/*
 * Compose content lambda that draws the held MacroPreset's description as Text, or skips the group
 * when the composer says the body need not run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContentLambda6 implements Function2 {
    public final byte type;
    public final MacroPreset state;

    public ContentLambda6(MacroPreset macroPreset, byte b) {
        this.type = b;
        this.state = macroPreset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same work, so type 0 and every other value render the same
        // description.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                Composer defaultComposer = (Composer) composer;
                // The first argument is false only when the low two bits of flags equal 2, e.g.
                // flags 6 gives 6 & 3 = 2; the lowest bit, flags & 1, is passed on as the second
                // argument.
                if (defaultComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextComposable.Text(this.state.description, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, defaultComposer, 0, 0, 262142);
                } else {
                    // When skipped, skipToGroupEnd moves past this group without calling Text.
                    defaultComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                Composer defaultComposer2 = (Composer) composer2;
                if (defaultComposer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    TextComposable.Text(this.state.description, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, defaultComposer2, 0, 0, 262142);
                } else {
                    defaultComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
