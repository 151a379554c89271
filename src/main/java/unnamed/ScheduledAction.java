/*
 * Replays a composable call. When invoked with a Composer, it calls
 * HavenShellUtils.renderColoredText again with the captured delay, text style and callback, and
 * returns the unit value.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScheduledAction implements Function2 {
    public final long $delayMillis;
    public final Function2 $onVisible;
    public final short $$changed;
    public final TextStyle $target;

    public ScheduledAction(long j, TextStyle fontFamily2, Function2 desktopToolHandler, int i) {
        this.$delayMillis = j;
        this.$target = fontFamily2;
        this.$onVisible = desktopToolHandler;
        // The changed flags are stored as a short, so only their low 16 bits are kept.
        this.$$changed = (short) i;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        // Sets the low bit of the stored flags before passing them through adjustChangedFlags.
        int iG = AnimationDefaults.adjustChangedFlags(this.$$changed | 1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        long j = this.$delayMillis;
        TextStyle fontFamily2 = this.$target;
        Function2 desktopToolHandler = this.$onVisible;
        HavenShellUtils.renderColoredText(j, fontFamily2, desktopToolHandler, composer, iG);
        return UnitHolder.INSTANCE;
    }
}
