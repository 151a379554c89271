/*
 * Composable lambda that forwards a mode and six slot values to ThemeIcons.ScaffoldLayout when
 * composition must run, and otherwise skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ScaffoldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The constructor narrows the int to a byte, so only its low eight bits survive; for example,
     * a mode of 300 is stored as 44.
     */
    public final byte mode;

    public final Function2 header;

    public final ir0 content;

    public final Function2 footer;

    public final Function2 sidebar;

    public final w25 insets;

    public final Function2 overlay;

    public ScaffoldContent(int mode, Function2 header, ir0 content, Function2 footer, Function2 sidebar, w25 insets, Function2 overlay) {
        this.mode = (byte) mode;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.sidebar = sidebar;
        this.insets = insets;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Low bits equal to 2 mean Compose saw no change, and the composer may then skip.
        boolean z = (changed & 3) != 2;
        int i = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, i)) {
            // Passes 0 as the change flags, whatever this call received.
            ThemeIcons.ScaffoldLayout(this.mode, this.header, this.content, this.footer, this.sidebar, this.insets, this.overlay, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
