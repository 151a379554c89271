package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's effects under another name the composables call them by (see ComposerScope). */
public final class Effects {
    private Effects() {
    }

    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Composer composer, EffectBlock block, Object key) {
        launchedEffect(composer, (Function2) block, key);
    }

    /** LaunchedEffect keyed on all the keys. */
    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** LaunchedEffect keyed on two keys. */
    public static void launchedEffect2(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** The same effects under the names the desktop screen calls them by. */
    public static void launched(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launched2(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launchedAll(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    public static void disposable(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /**
     * A snapshot list's current contents as a plain list (the toolbar editor saves its rows by it):
     * the list read in the current snapshot, which later edits of the state list do not change.
     */
    public static StateListRecord stateRecordOf(SnapshotStateList list) {
        return new StateListRecord(list.toList());
    }

    /** A snapshot list's record as stateRecordOf reads it: its contents at the time of reading. */
    public static final class StateListRecord {
        public final List list;

        StateListRecord(List list) {
            this.list = list;
        }
    }
}
