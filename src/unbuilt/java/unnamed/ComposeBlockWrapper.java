/*
 * Restart lambda that recomposes one of four render functions, picked by kind. It passes the
 * captured arguments, the composer it receives and the captured change flags with the lowest bit
 * set. The generic fields content, block and state are cast per kind on every invoke, so an
 * instance whose field types do not fit its kind fails with ClassCastException only when invoked.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes one of four composables, chosen by kind, with the
// captured arguments and the adjusted change flags.
public final class ComposeBlockWrapper implements Function2 {

    public final byte kind;

    // Generic storage: the interpretation of these fields depends on kind.
    public final Object content;
    public final Callable2 block;
    public final Object state;
    public final boolean enabled;
    public final boolean flag;
    public final int count;
    public final byte mode;

    /**
     * General constructor: content is a Modifier, which fits kinds 0, 2 and the default, where
     * content is cast to Modifier.
     */
    public ComposeBlockWrapper(boolean enabled, Callable2 block,
                               Modifier content, boolean flag,
                               Object state, int count, int mode, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.block = block;
        this.content = content;
        this.flag = flag;
        this.state = state;
        this.count = count;
        // mode is narrowed to a byte: 0 to 127 pass unchanged, while 200 would be stored and
        // passed on as -56.
        this.mode = (byte) mode;
    }

    /**
     * Kind-1 constructor: content is a text String and state holds the display name, matching the
     * casts in case 1.
     */
    public ComposeBlockWrapper(String content, boolean enabled,
                               Function1 block, String displayName,
                               boolean secondaryEnabled, int count, int mode) {
        this.kind = 1;
        this.content = content;
        this.enabled = enabled;
        this.block = block;
        this.state = displayName;
        this.flag = secondaryEnabled;
        this.count = count;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Function1 fn = (Function1) this.block;
                Modifier mod = (Modifier) this.content;
                ViewModelItem s = (ViewModelItem) this.state;
                Composer c = (Composer) composer;
                // Sets bit 0 before the flags go to adjustFlags, so a captured count of 6 becomes
                // 7; the changed argument given to invoke is not read.
                int key = AnimationDefaults.adjustFlags(count | 1);
                Broadcast.render(enabled, fn, mod, flag, s, c, key, mode);
                break;
            }
            case 1: {
                String t = (String) this.content;
                Function1 fn = (Function1) this.block;
                String name = (String) this.state;
                Composer c = (Composer) composer;
                int key = AnimationDefaults.adjustFlags(count | 1);
                ConnectionFormKt.render(
                        t, enabled, fn, name, flag, c, key, mode);
                break;
            }
            case 2: {
                // Only this kind reads block as a ValueProducer; kinds 0, 1 and the default cast
                // it to Function1.
                ValueProducer fn = (ValueProducer) this.block;
                Modifier mod = (Modifier) this.content;
                ListItemState s = (ListItemState) this.state;
                Composer c = (Composer) composer;
                int key = AnimationDefaults.adjustFlags(count | 1);
                ThemeIcons.render(
                        enabled, fn, mod, flag, s, c, key, mode);
                break;
            }
            // Covers kind 3 and every value not listed above.
            default: {
                Function1 fn = (Function1) this.block;
                Modifier mod = (Modifier) this.content;
                SettingsData s = (SettingsData) this.state;
                Composer composer2 = (Composer) composer;
                int key = AnimationDefaults.adjustFlags(count | 1);
                SettingsHelper.render(enabled, fn, mod, flag, s, composer2, key, mode);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
