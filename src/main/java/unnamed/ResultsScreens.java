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
import kotlin.jvm.functions.Function2;

/*
 * Main's part of the desktop screen's file: its colour palette, its empty state, the list of open
 * sessions and the state readers. The screen itself (ResultItemContextMenu) waits in
 * src/unbuilt/java/unnamed/ResultsScreens.java on the session screens and effects it composes.
 */
public abstract class ResultsScreens {
    /**
     * Eight fixed colours in a fixed order. The local names in the initialiser are the only labels
     * they carry, and anything indexing this list relies on that order and size.
     */
    public static final List<AvatarColor> colorPalette;

    static {
        // There are exactly eight slots, each filled once below, and the array is wrapped into the
        // list at the end.
        AvatarColor[] palette = new AvatarColor[8];
        long blue = ColorFactory.colorFromLong(4282557941L);
        palette[0] = new AvatarColor(blue);
        long green = ColorFactory.colorFromLong(4284922730L);
        palette[1] = new AvatarColor(green);
        long orange = ColorFactory.colorFromLong(4294930499L);
        palette[2] = new AvatarColor(orange);
        long purple = ColorFactory.colorFromLong(4289415100L);
        palette[3] = new AvatarColor(purple);
        long amber = ColorFactory.colorFromLong(4294953512L);
        palette[4] = new AvatarColor(amber);
        long cyan = ColorFactory.colorFromLong(4280731354L);
        palette[5] = new AvatarColor(cyan);
        long red = ColorFactory.colorFromLong(4293874512L);
        palette[6] = new AvatarColor(red);
        long brown = ColorFactory.colorFromLong(4287458915L);
        palette[7] = new AvatarColor(brown);
        colorPalette = ComposeHelpers.listOf(palette);
    }

    /**
     * Composes the centred, padded empty-results column with a title and subtitle. The only input
     * is changed, so the body runs whenever changed is nonzero, and the caller passing 0 allows a
     * skip after the first composition.
     */
    public static final void showEmptyState(Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(860354106);
        if (impl.shouldExecute(changed != 0, changed & 1)) {
            Modifier modifier = UiHelpers.padding(SizeModifiers.FILL_MAX_SIZE, 24.0F);
            BiasAlignment.Horizontal alignment = LayoutConstants.CENTER_HORIZONTALLY;
            MeasurePolicy policy = ColumnPolicies.columnPolicy(Arrangements.CENTER, alignment, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
            // A new node is created on first insertion and the existing one is reused afterwards.
            // The setters that follow then push the measure policy, locals, key hash and modifier
            // onto it.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, LayoutConstants.SET_MEASURE_POLICY, policy);
            NodeUpdater.set(impl, LayoutConstants.SET_LOCAL_MAP, localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdater.set(impl, LayoutConstants.SET_KEY_HASH, keyHashBoxed);
            NodeUpdater.updateKeyHash(impl);
            NodeUpdater.set(impl, LayoutConstants.SET_MODIFIER, materialized);
            String title = StringResources.stringResource(impl, 2131821572);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.of(impl, typographyLocal).titleStyle, impl, 0, 0, 131070);
            String subtitle = ComposeSnippets.spacedString(16.0F, 2131820685, impl, impl, EmptyModifier.INSTANCE);
            TextStyle bodyStyle = TextStyleHolder.of(impl, typographyLocal).bodyStyle;
            TextComposables.text(subtitle, null,
                    ColorValue.of(impl, ColorSchemeLocals.LOCAL_COLOR_SCHEME).subtitleColor, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 0, 0, 131066);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart scope re-runs this function with the same changed value.
            scope.updateScope((kotlin.jvm.functions.Function2) new IntArgRestarter(changed, (byte) 18));
        }
    }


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
            Function2 onReorder, Callback1 onClose, Composer composer, int changed) {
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
