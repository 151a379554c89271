package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.runtime.State;

/*
 * Main's part of the desktop screen's file: the list of open sessions and the state readers. The
 * screen itself (ResultItemContextMenu), its empty state and its colour palette wait in
 * src/unbuilt/java/unnamed/ResultsScreens.java on the session screens and effects it composes.
 */
public abstract class ResultsScreens {
    /** True when the key was stamped no more than 30 seconds before the clock's time. */
    public static final boolean isWithinRecentWindow(MutableState timestampsState, LongStateHolder clock, String key) {
        if (key != null) {
            // A missing key returns false. The map itself must be non-null and its values must be
            // Long, or the cast and lookup throw.
            Long timestamp = (Long) ((Map) timestampsState.getValue()).get(key);
            if (timestamp != null) {
                long stampedAt = timestamp;
                long elapsed = clock.getLong() - stampedAt;
                // The window is inclusive at both ends, 0 to 30000 ms. For example, with the clock
                // at 1,000,000, a stamp at 970,000 gives 30,000 and returns true, while a stamp at
                // 969,999 gives 30,001 and returns false. A stamp later than the clock gives a
                // negative elapsed time and also returns false.
                if (0L <= elapsed && elapsed < 30001L) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Map getMapValue(MutableState state) {
        return (Map) state.getValue();
    }

    public static final int getCountValue(MutableState state) {
        // This is an unchecked cast. A null value throws on the int conversion, and a non-Number
        // value throws ClassCastException.
        return ((Number) state.getValue()).intValue();
    }

    public static final Boolean getNullableBoolean(MutableState state) {
        // Null is passed through, meaning no override.
        return (Boolean) state.getValue();
    }

    public static final boolean getBooleanValue(MutableState state) {
        // Unboxing a null value throws NullPointerException. Use getNullableBoolean where null is
        // allowed.
        return (Boolean) state.getValue();
    }

    public static final String getSearchQuery(MutableState state) {
        return (String) state.getValue();
    }

    public static final String getSearchLabel(MutableState state) {
        return (String) state.getValue();
    }

    public static final int getIndexValue(MutableState state) {
        // Same rules as getCountValue: the value must be a non-null Number.
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Shows the results in a surface. It tracks the list, the selected index and the four
     * callbacks for skipping.
     */
    public static final void showResultsList(List results, int selectedIndex, Callback1 onSelect, Callback1 onOpen,
            Callback2 onReorder, Callback1 onClose, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1494815518);
        int dirty = changed | (impl.changed(results) ? 4 : 2) | (impl.changed(selectedIndex) ? 32 : 16)
                | (impl.changedInstance(onSelect) ? 256 : 128) | (impl.changedInstance(onOpen) ? 2048 : 1024)
                | (impl.changedInstance(onReorder) ? 16384 : 8192) | (impl.changedInstance(onClose) ? 131072 : 65536);
        // There are six parameters at bits 1–18. 0x12493 keeps bit 0 plus each slot's low bit, and
        // 74898 (0x12492) is the all-equal pattern, so the body is skipped only when every
        // argument compared equal and bit 0 is clear.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            SurfaceComposables.surface(null, null, 0L, 0L, 2.0F, 0.0F, null,
                    LambdaMemo.rememberLambda(-1601327047,
                            new ResultsListContent(results, selectedIndex, onOpen, onSelect, onClose, onReorder), impl),
                    impl, 12607488, 111);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // This seven-argument constructor takes onSelect before onOpen and onReorder before
            // onClose, unlike the six-argument call above, so each form must be kept in its own
            // order.
            scope.updateScope((kotlin.jvm.functions.Function2) new ResultsListContent(results, selectedIndex, onSelect, onOpen, onReorder, onClose, changed));
        }
    }
}
