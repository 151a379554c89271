/*
 * Holds the arguments for one DividerComponent.drawTextLabel call and replays them when invoked
 * with a Composer and an Integer, returning UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SettingsUpdater implements Function2 {
    public final ImageVector store;
    public final String key;
    public final Modifier source;
    public final long timestamp;
    public final int flags;
    public final byte mode;

    public SettingsUpdater(ImageVector store, String key, Modifier source, long timestamp, int flags, int mode) {
        this.store = store;
        this.key = key;
        this.source = source;
        this.timestamp = timestamp;
        this.flags = flags;
        // The int is narrowed to a byte that keeps only its low eight bits, so 300 becomes 44.
        this.mode = (byte) mode;
    }

    @Override
    public Object invoke(Object composer, Object param2) {
        Composer currentComposer = (Composer) composer;
        ((Integer) param2).getClass();
        // Bit 0x01 is forced on in the stored flags before they become the changed mask; the
        // Integer argument is only cast and null-checked, and its value is unused.
        int $changed = AnimationDefaults.updateChangedFlags(flags | 0x01);
        DividerComponent.drawTextLabel(store, key, source, timestamp, currentComposer, $changed, mode);
        return UnitHolder.INSTANCE;
    }
}
