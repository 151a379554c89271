package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import android.content.ClipboardManager;
import android.view.View;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;
import java.util.Collection;
import kotlin.Unit;
import org.talrelix.terminal.SelectionController;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ConnectionScreenKt.IntRange;

/**
 * Main's part of the toolbar class ExtraKeys (the rest waits in src/unbuilt): its key constants,
 * the navigation-block rules, the key-value text and escape rules, and sendChar, which every toolbar
 * character key goes through.
 */
public abstract class ExtraKeys {
    /**
     * The toolbar's row entry under the name ExtraKeys gives it: a key (KeyItemEntry) or a custom key
     * (ComposeContent), both ListItems. Nested, since the package's KeyEntry is an SSH key entry.
     */
    public static class KeyEntry {
    }

    /**
     * A text alignment as the toolbar's labels build it: compose-ui's TextAlign value (3 is Center);
     * Texts.text takes it. Nested, since the package's TextAlignment is a settings choice.
     */
    public static final class TextAlignment {
        /**
         * Kept exactly as passed; TextLabel builds one for every label it draws and hands it to
         * Texts.text.
         */
        public final int value;

        /**
         * No validation: any int is accepted and passed on as it is.
         */
        public TextAlignment(int value) {
            this.value = value;
        }
    }

    /**
     * The toolbar's composition locals under the name ExtraKeys builds them with: the app's
     * CompositionKey of that constructor form (kind 0, a static local).
     */
    public static class CompositionLocal extends CompositionKey {
        /**
         * Null for factory-backed locals; when set, both overrides below send reads and provides
         * to this library local instead of the app's own key.
         */
        private final ProvidableCompositionLocal target;

        /**
         * Used by all four toolbar locals in the static block; defaultFactory supplies the value a
         * read gets when no provider sits above it.
         */
        public CompositionLocal(Function0 defaultFactory, byte kind) {
            super(defaultFactory, kind);
            // A null target is what sends both overrides back to CompositionKey's behaviour.
            this.target = null;
        }

        /**
         * One of the library's locals under this name (CompositionLocals.DENSITY is compose-ui's
         * LocalDensity): read, it is the library local's current value; provided, it provides the
         * library local itself, so library composables inside see the value too.
         */
        public CompositionLocal(ProvidableCompositionLocal target) {
            // The factory returning null is never used, because getDefaultValueHolder$runtime is
            // overridden to consult target whenever it is set.
            super(() -> null, (byte) 0);
            this.target = target;
        }

        /**
         * For a wrapped local the default is computed at each read rather than stored, so a read
         * with no provider of this wrapper still yields whatever the library local currently
         * holds.
         */
        @Override
        public ValueHolder getDefaultValueHolder$runtime() {
            if (target == null) {
                // Factory-backed locals keep CompositionKey's own default holder.
                return super.getDefaultValueHolder$runtime();
            }
            // getCurrentValue runs in the reading composable's scope, so it sees the nearest
            // provider of target, not a value captured when the holder was built.
            return new ComputedValueHolder(scope -> ((CompositionLocalAccessorScope) scope).getCurrentValue(target));
        }

        /**
         * Called when this local is provided; the result decides which composition key actually
         * receives the value.
         */
        @Override
        public ProvidedValue defaultProvidedValue$runtime(Object value) {
            // For a wrapped local the value is provided on the library local itself, so the
            // wrapper and the library's own readers resolve to the same provider; ExtraKeysBar's
            // scaled density takes this path.
            return target == null ? super.defaultProvidedValue$runtime(value) : target.provides(value);
        }
    }

    /**
     * A single ESC byte (27); sendChar builds the same byte inline for its Alt prefix rather than
     * reading this array.
     */
    public static final byte[] ESCAPE_KEY = {27};
    /**
     * One horizontal-tab byte, ASCII 9.
     */
    public static final byte[] TAB_KEY = {9};
    /**
     * Carriage return (13), not line feed (10).
     */
    public static final byte[] ENTER_KEY = {13};
    /**
     * Assigned in the static block: ESC followed by '[' and 'Z', encoded with
     * TextCharsets.DEFAULT.
     */
    public static final byte[] BACK_TAB_KEY;
    /**
     * The eight arrow, Home, End, PgUp and PgDn items; navigationRange, splitAroundNavigation,
     * KeyRows and SplitKeyPanel test KeyItemEntry keys against it, and every other entry counts as
     * an ordinary key.
     */
    public static final Set navigationKeys;
    /**
     * Top line of SplitKeyPanel's navigation block, paired by index with arrowPageKeys: Home over
     * Left, Up over Down, End over Right, PgUp over PgDn, which puts Up directly above Down.
     */
    public static final KeyItem[] homeEndKeys;
    /**
     * Bottom line of that block; it must keep the same length and order as homeEndKeys, because
     * SplitKeyPanel walks both arrays with one index bounded by homeEndKeys.length.
     */
    public static final KeyItem[] arrowPageKeys;
    /**
     * NavKeyCell applies this as the cell width (44); the height there is fixed at 32.
     */
    public static final float KEY_HEIGHT;
    /**
     * Carries the CompositionLocalsHolder that ExtraKeysBar builds on each composition;
     * TrailingButton, SecondTrailingButton, ItemKey, KeyView and SplitKeyPanel read it.
     */
    public static final CompositionLocal LocalExtraKeysState;
    /**
     * Holds a KeyWidth whose width KeyButton, ItemKey's keyboard key and DraggableKeyCell use as a
     * minimum width through widthIn.
     */
    public static final CompositionLocal LocalKeyWidth;
    /**
     * Boolean read by KeyButton and by ItemKey's keyboard key. When true, keys fill the available
     * width instead of taking the minimum key width; KeyGrid provides true for its cells.
     */
    public static final CompositionLocal LocalCompactMode;
    /**
     * Holds the ModifierPair of Ctrl and Alt highlight flags; ItemKey's Ctrl and Alt keys pass
     * them to ToggleKeyButton, which draws them as KeyButton's border.
     */
    public static final CompositionLocal LocalModifierState;

    static {
        // The single charset used for BACK_TAB_KEY and, in sendChar, for characters sent without a
        // control mapping.
        Charset charset = TextCharsets.DEFAULT;
        BACK_TAB_KEY = "\u001b[Z".getBytes(charset);
        "\u001b[H".getBytes(charset);
        "\u001b[F".getBytes(charset);
        "\u001b[5~".getBytes(charset);
        "\u001b[6~".getBytes(charset);
        // Becomes homeEndKeys; it is filled only after the eight locals below are assigned.
        KeyItem[] leftColumn = new KeyItem[4];
        // Holds all navigation items and serves here only to build the navigationKeys set.
        KeyItem[] allNavigation = new KeyItem[8];
        // Each chained assignment stores the item in allNavigation and keeps a local, so the two
        // grid lines can reuse the same references.
        KeyItem up = allNavigation[0] = KeyItem.ARROW_UP;
        KeyItem down = allNavigation[1] = KeyItem.ARROW_DOWN;
        KeyItem left = allNavigation[2] = KeyItem.ARROW_LEFT;
        KeyItem right = allNavigation[3] = KeyItem.ARROW_RIGHT;
        KeyItem home = allNavigation[4] = KeyItem.HOME;
        KeyItem end = allNavigation[5] = KeyItem.END;
        KeyItem pageUp = allNavigation[6] = KeyItem.PGUP;
        KeyItem pageDown = allNavigation[7] = KeyItem.PGDN;
        // The top line runs Home, Up, End, PgUp; its order matches arrowPageKeys position by
        // position.
        leftColumn[0] = home;
        leftColumn[1] = up;
        leftColumn[2] = end;
        leftColumn[3] = pageUp;
        // A set because callers only ask about membership; the array's order plays no part here.
        navigationKeys = ArrayUtils.toSet(allNavigation);
        homeEndKeys = leftColumn;
        // Left, Down, Right, PgDn: index i pairs with leftColumn[i] above it.
        arrowPageKeys = new KeyItem[]{left, down, right, pageDown};
        KEY_HEIGHT = 44.0F;
        // Each local gets its own default factory, so a read with no provider above returns that
        // factory's value.
        DefaultValueLambda stateDefault = new DefaultValueLambda((byte) 27);
        LocalExtraKeysState = new CompositionLocal(stateDefault, (byte) 0);
        DefaultValueLambda widthDefault = new DefaultValueLambda((byte) 28);
        LocalKeyWidth = new CompositionLocal(widthDefault, (byte) 0);
        DefaultValueLambda compactDefault = new DefaultValueLambda((byte) 29);
        LocalCompactMode = new CompositionLocal(compactDefault, (byte) 0);
        NoArgLambda modifierDefault = new NoArgLambda((byte) 0);
        LocalModifierState = new CompositionLocal(modifierDefault, (byte) 0);
    }

    /**
     * Composes the layout editor for config.rows. It copies each row into a remembered
     * SnapshotStateList. It then draws either a plain column with one EditableKeyRow per row or,
     * when a second row exists and either of the first two rows holds navigation keys, a scrolling
     * arrangement of leading sections, the navigation block, trailing sections and side buttons.
     * The copy, the save and dialog lambdas and the width maps live in the slot table, so the
     * order of remember calls must not change. side must be non-null once the split arrangement is
     * taken, because its ordinal is read there without a check.
     */
    public static final void KeyRows(ConfigHolder2 config, Function1 onRowsChange, ValueProducer onDismiss, ValueProducer onRestore,
            boolean selected, DetailEvent side, Function1 onDialogEvent, Composer composer, int changed) {
        // Layout constants read once and reused by every node the branches below emit.
        VerticalAlignment alignTop = UiConstants.TOP;
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocalMap = UiConstants.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        Arrangement.Horizontal arrangeStart = Arrangements.HORIZONTAL_START;
        VerticalAlignment alignCenter = UiConstants.CENTER_VERTICALLY;
        BiasAlignment.Horizontal alignStart = UiConstants.START;
        VerticalArrangement arrangeTop = Arrangements.VERTICAL_TOP;
        Composer comp = (Composer) composer;
        // Opens the restart group. Every exit, including the two early returns, must close it with
        // endRestartGroup and register a restart lambda.
        comp.startRestartGroup(-1519646685);
        // Each parameter owns a three-bit slot in which 2 means unchanged and 4 means changed.
        // config sits at bits 1-3 (2 or 4), onRowsChange at 4-6 (16 or 32), onDismiss at 7-9,
        // onRestore at 10-12, selected at 13-15 and side at 16-18. side is compared by ordinal,
        // with -1 for null, so a null side does not throw here.
        int partialDirty = changed | (comp.changedInstance(config) ? 4 : 2) | (comp.changedInstance(onRowsChange) ? 32 : 16)
                | (comp.changedInstance(onDismiss) ? 256 : 128) | (comp.changedInstance(onRestore) ? 2048 : 1024)
                | (comp.changed(selected) ? 16384 : 8192)
                | (comp.changed(side == null ? -1 : side.ordinal()) ? 131072 : 65536);
        // onDialogEvent fills the seventh slot, bits 19-21: 524288 when unchanged, 1048576 when
        // changed.
        int dirty = partialDirty | (comp.changedInstance(onDialogEvent) ? 1048576 : 524288);
        ScopeUpdateScope scope;
        KeyRowsRestartLambda restart;
        // The mask 0x92493 keeps bit 0 and the 'unchanged' bit of each of the seven slots, and the
        // result equals 599186 only when every slot reports unchanged and bit 0 is clear. If
        // selected alone flips, its slot holds 16384 instead of 8192, so the masked value loses
        // 8192 and the body runs.
        if (comp.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            // comp.changed compares by equals, so an equal config keeps the user's unsaved
            // reordering, while a config with different rows discards it and copies afresh.
            boolean configChanged = comp.changed(config);
            // Remembered slots are read strictly in call order, so every rememberedValue site
            // below must run in the same sequence on each pass; otherwise values would be read by
            // the wrong site.
            Object rowsValue = comp.rememberedValue();
            // Composables.Empty marks a slot that has never been written, which is how each
            // remember site knows to create its value.
            Object empty = Composables.Empty;
            if (configChanged || rowsValue == empty) {
                Iterable sourceRows = config.rows;
                // Presized with the row count, or 10 when config.rows is not a Collection.
                ArrayList editableRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sourceRows, 10));
                rowsValue = editableRows;
                // Each row becomes its own SnapshotStateList so drag moves change observable
                // state. The outer list is a plain ArrayList, so this editor never adds or removes
                // whole rows.
                for (List sourceRow : (Iterable<List>) sourceRows) {
                    SnapshotStateList stateRow = new SnapshotStateList();
                    stateRow.addAll(sourceRow);
                    editableRows.add(stateRow);
                }
                comp.updateRememberedValue(rowsValue);
            }
            List rows = (List) rowsValue;
            int rowsChangeBits = dirty & 0x70;
            // The save lambda captures onRowsChange, the rows copy and onDismiss, so a change in
            // any of them forces a new one. The non-short-circuit | makes changedInstance run
            // every time, because each such call occupies a slot of its own.
            boolean saveKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows);
            int dismissBits = dirty & 0x380;
            // 256 in bits 7-9 means onDismiss changed since the previous pass.
            boolean backKeyChanged = saveKeyChanged | dismissBits == 256;
            Object backValue = comp.rememberedValue();
            if (backKeyChanged || backValue == empty) {
                // Rebuilt only under the conditions above; otherwise the instance from an earlier
                // pass is reused, which keeps its identity stable for backHandler.
                backValue = new SaveRowsLambda(onRowsChange, rows, onDismiss, (byte) 1);
                comp.updateRememberedValue(backValue);
            }
            // The remembered lambda goes to UiHelpers.backHandler on every pass, before the check
            // for an empty rows list.
            UiHelpers.backHandler(false, (ValueProducer) backValue, comp, 0, 1);
            Object dialogValue = comp.rememberedValue();
            if (dialogValue == empty) {
                // Whether the add-key dialog is showing. The flag is remembered once and never
                // replaced, so the lambdas that capture it need no change check for it.
                dialogValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(dialogValue);
            }
            MutableState dialogShown = (MutableState) dialogValue;
            int dialogEventBits = dirty & 0x380000;
            // Only onDialogEvent's slot decides whether the opener is rebuilt; 1048576 in bits
            // 19-21 means that callback changed.
            int openKeyChanged = dialogEventBits == 1048576 ? 1 : 0;
            Object openValue = comp.rememberedValue();
            if (openKeyChanged != 0 || openValue == empty) {
                openValue = new DialogToggleLambda(onDialogEvent, dialogShown, (byte) 14);
                comp.updateRememberedValue(openValue);
            }
            // Later passed to ActionButtons as its first action in every side arrangement that
            // shows them.
            ValueProducer openDialog = (ValueProducer) openValue;
            // AddKeyDialog lives inside this replace group only while the flag is true. When it
            // closes, its remembered label and value fields are forgotten, so the next opening
            // starts empty.
            if ((Boolean) dialogShown.getValue()) {
                comp.startReplaceGroup(1457018389);
                int closeKeyChanged = dialogEventBits == 1048576 ? 1 : 0;
                Object closeValue = comp.rememberedValue();
                if (closeKeyChanged != 0 || closeValue == empty) {
                    closeValue = new DialogToggleLambda(onDialogEvent, dialogShown, (byte) 15);
                    comp.updateRememberedValue(closeValue);
                }
                ValueProducer closeDialog = (ValueProducer) closeValue;
                // Rebuilt when onDialogEvent or the rows copy changes, since the lambda holds both
                // along with the dialog flag.
                boolean addKeyChanged = dialogEventBits == 1048576 | comp.changedInstance(rows);
                Object addValue = comp.rememberedValue();
                if (addKeyChanged || addValue == empty) {
                    addValue = new AddKeyLambda(onDialogEvent, rows, dialogShown);
                    comp.updateRememberedValue(addValue);
                }
                // AddKeyDialog takes its changed mask first and the composer second; 0 leaves
                // every slot for it to compare itself.
                AddKeyDialog(0, comp, closeDialog, (Function1) addValue);
                comp.endReplaceGroup();
            } else {
                // An empty group with a different key keeps the hidden branch's slot layout
                // distinct from the shown one.
                comp.startReplaceGroup(1457489279);
                comp.endReplaceGroup();
            }
            // getOrNull returns null for an empty rows list. No rows are then drawn (the back
            // handler and any open dialog are already composed), but the restart group is still
            // closed and a restart registered before returning.
            SnapshotStateList firstRow = (SnapshotStateList) ListUtils.getOrNull(0, rows);
            if (firstRow == null) {
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new KeyRowsRestartLambda(config, onRowsChange, onDismiss, onRestore, selected, side,
                            onDialogEvent, changed, (byte) 1);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            // May be null when config has a single row; the condition below sends that case to the
            // plain column.
            SnapshotStateList secondRow = (SnapshotStateList) ListUtils.getOrNull(1, rows);
            // Null when the first row has no navigation key; otherwise the span from its first to
            // its last navigation key.
            IntProgression firstNav = navigationRange(firstRow);
            IntProgression secondNav = secondRow != null ? navigationRange(secondRow) : null;
            // Pixel widths shared by both rows' leading sections and keyed by column number, so
            // keys standing in the same column can take the same minimum width. A new map replaces
            // it whenever config stops being equal.
            boolean leadingWidthsChanged = comp.changed(config);
            Object leadingWidthsValue = comp.rememberedValue();
            if (leadingWidthsChanged || leadingWidthsValue == empty) {
                leadingWidthsValue = new SnapshotStateMap();
                comp.updateRememberedValue(leadingWidthsValue);
            }
            SnapshotStateMap leadingWidths = (SnapshotStateMap) leadingWidthsValue;
            // A separate map for the trailing sections, because their column numbers also start at
            // 0; sharing one map would make trailing column 0 take leading column 0's width.
            boolean trailingWidthsChanged = comp.changed(config);
            Object trailingWidthsValue = comp.rememberedValue();
            if (trailingWidthsChanged || trailingWidthsValue == empty) {
                trailingWidthsValue = new SnapshotStateMap();
                comp.updateRememberedValue(trailingWidthsValue);
            }
            SnapshotStateMap trailingWidths = (SnapshotStateMap) trailingWidthsValue;
            // The empty Modifier that every chain below starts from.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiNodeFactory nodeFactory = NodeConstructors.CONSTRUCTOR;
            // Plain column when neither of the first two rows has navigation keys or only one row
            // exists. For example, rows [[Esc, Tab], [Up, Down]] take the split path, while [[Up,
            // Down]] alone stays plain.
            if (firstNav == null && secondNav == null || secondRow == null) {
                comp.startReplaceGroup(1458264000);
                // A vertical column node holding one horizontal node per row; it is created when
                // inserting and reused on later passes.
                MeasurePolicy column = ColumnLayout.columnMeasurePolicy(arrangeTop, alignStart, comp, 0);
                int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
                CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materializeModifier(comp, modifier);
                comp.startReusableNode();
                if (comp.getInserting()) {
                    comp.createNode(nodeFactory);
                } else {
                    comp.useNode();
                }
                Updater.set(comp, setMeasurePolicy, column);
                Updater.set(comp, setLocalMap, localMap);
                NodeUpdates.setCompositeKeyHash(hashCode, comp, setKeyHash, comp);
                Updater.set(comp, setModifier, materialized);
                // A group around the row loop, so the number of rows can change between passes
                // without shifting the slots after it.
                comp.startReplaceGroup(-476801673);
                Iterator iterator = rows.iterator();
                // index counts rows; the overflow check below fires only if it wraps past
                // Integer.MAX_VALUE into negative values.
                int index = 0;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ListBuilders.throwIndexOverflow();
                        throw null;
                    }
                    SnapshotStateList row = (SnapshotStateList) element;
                    // Each row is a vertically centered horizontal node; 48 is the changed mask
                    // passed to rowMeasurePolicy.
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(arrangeStart, alignCenter, comp, 48);
                    int rowHash = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = comp.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierUtils.materializeModifier(comp, modifier);
                    comp.startReusableNode();
                    if (comp.getInserting()) {
                        comp.createNode(nodeFactory);
                    } else {
                        comp.useNode();
                    }
                    Updater.set(comp, setMeasurePolicy, rowPolicy);
                    Updater.set(comp, setLocalMap, rowLocals);
                    NodeUpdates.setCompositeKeyHash(rowHash, comp, setKeyHash, comp);
                    Updater.set(comp, setModifier, rowModifier);
                    // Only row 0 gets the 32-sized icon button before its keys; other rows compose
                    // an empty group with a different key in its place.
                    if (index == 0) {
                        comp.startReplaceGroup(719979177);
                        // The row-edit lambda captures onRowsChange, the rows copy and onDismiss;
                        // a change to any of them rebuilds it.
                        boolean editKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256;
                        Object editValue = comp.rememberedValue();
                        if (editKeyChanged || editValue == empty) {
                            editValue = new RowEditLambda(onRowsChange, rows, onDismiss, (byte) 0);
                            comp.updateRememberedValue(editValue);
                        }
                        IconButtons.iconButton((ValueProducer) (FunctionRef) editValue, SizeModifiers.size(modifier, 32.0F), false,
                                null, null, ComposableSingletons.ROW_ACTION_ICON, comp, 1572912, 60);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(720461599);
                        comp.endReplaceGroup();
                    }
                    // Uses the whole-row range 0 until row.size(). defaults 124 (4+8+16+32+64)
                    // leaves onMoveToLeading, onMoveToTrailing, onTransfer, modifier and
                    // columnWidths at their defaults, so plain rows neither move keys across
                    // sections nor share widths.
                    EditableKeyRow(row, ThemeUtils.until(0, row.size()), null, null, null, null, null, comp, 0, 124);
                    // Closes this row's node before moving to the next entry.
                    comp.endNode();
                    index = nextIndex;
                }
                comp.endReplaceGroup();
                // Closes the column node; the replace group, then the restart group, close after
                // it in reverse order of opening.
                comp.endNode();
                comp.endReplaceGroup();
                // Early return for the plain layout, with restart kind 2, so later invalidations
                // re-run KeyRows with the same arguments.
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new KeyRowsRestartLambda(config, onRowsChange, onDismiss, onRestore, selected, side,
                            onDialogEvent, changed, (byte) 2);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            // An empty group marking the split branch, keeping its slots apart from the plain
            // layout's group.
            comp.startReplaceGroup(1459308607);
            comp.endReplaceGroup();
            // The whole split arrangement scrolls sideways and gets horizontal padding of 4.
            Modifier scrolling = PaddingModifiers.paddingSymmetric(
                    UiHelpers.horizontalScroll(modifier, UiHelpers.rememberScrollState(comp), false), 4.0F, 0.0F, 2);
            // Outer top-aligned row holding, in order, the leading node, the navigation block, the
            // trailing column and the trailing-side buttons.
            RowMeasurePolicy outerRow = RowLayout.rowMeasurePolicy(arrangeStart, alignTop, comp, 0);
            int outerHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = comp.getCurrentCompositionLocalMap();
            Modifier outerModifier = ModifierUtils.materializeModifier(comp, scrolling);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, outerRow);
            Updater.set(comp, setLocalMap, outerLocals);
            NodeUpdates.setCompositeKeyHash(outerHash, comp, setKeyHash, comp);
            Updater.set(comp, setModifier, outerModifier);
            // Leading node: the side buttons that belong before the keys, followed by the leading
            // column.
            RowMeasurePolicy leadingRow = RowLayout.rowMeasurePolicy(arrangeStart, alignTop, comp, 48);
            int leadingHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap leadingLocals = comp.getCurrentCompositionLocalMap();
            Modifier leadingModifier = ModifierUtils.materializeModifier(comp, modifier);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, leadingRow);
            Updater.set(comp, setLocalMap, leadingLocals);
            NodeUpdates.setCompositeKeyHash(leadingHash, comp, setKeyHash, comp);
            Updater.set(comp, setModifier, leadingModifier);
            // side picks where the toggle slot and action buttons go. Ordinal 0 puts the toggle
            // slot here and the action buttons at the far end, 1 puts both here, and 2 puts both
            // at the far end; any other ordinal throws.
            int sideOrdinal = side.ordinal();
            if (sideOrdinal != 0) {
                if (sideOrdinal != 1) {
                    if (sideOrdinal != 2) {
                        throw GroupUtils.noWhenBranch(comp, 101881628, false);
                    }
                    // Ordinal 2: nothing on the leading side; its buttons are drawn after the
                    // trailing column.
                    comp.startReplaceGroup(-1135975131);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(-1136399645);
                    // Rebuilt when onRowsChange, the rows copy or onDismiss changes; the kind byte
                    // (2) differs from the other side arrangements.
                    boolean editKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256;
                    Object editValue = comp.rememberedValue();
                    if (editKeyChanged || editValue == empty) {
                        editValue = new RowEditLambda(onRowsChange, rows, onDismiss, (byte) 2);
                        comp.updateRememberedValue(editValue);
                    }
                    // dirty >> 12 & 0xe moves selected's slot from bits 13-15 down to bits 1-3,
                    // ToggleSlot's first slot, so ToggleSlot reuses the answer: unchanged 8192
                    // becomes 2 and changed 16384 becomes 4.
                    ToggleSlot(selected, (ValueProducer) (FunctionRef) editValue, comp, dirty >> 12 & 0xe);
                    // Also rebuilt when onRestore's slot reads 2048 (changed), since this lambda
                    // carries onRestore too.
                    boolean restoreKeyChanged = (dirty & 0x1c00) == 2048
                            | (rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256);
                    Object restoreValue = comp.rememberedValue();
                    List keptRows;
                    if (!restoreKeyChanged && restoreValue != empty) {
                        keptRows = rows;
                    } else {
                        RowActionLambda rowAction = new RowActionLambda(onRestore, onRowsChange, keptRows = rows,
                                onDismiss, (byte) 2);
                        comp.updateRememberedValue(rowAction);
                        restoreValue = rowAction;
                    }
                    // 384 sets both low bits of ActionButtons' modifier slot (bits 7-8), so its
                    // (changed & 0x180) == 0 test fails and it does not compare the padded
                    // modifier itself.
                    ActionButtons(openDialog, (ValueProducer) restoreValue,
                            PaddingModifiers.paddingSides(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), comp, 384, 0);
                    // defaults 1 lets VerticalSeparator start from the empty Modifier.
                    VerticalSeparator(null, comp, 0, 1);
                    comp.endReplaceGroup();
                    rows = keptRows;
                }
            } else {
                // Ordinal 0: only the toggle slot and a separator go here; the action buttons come
                // at the far end.
                comp.startReplaceGroup(-1136585273);
                boolean editKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256;
                Object editValue = comp.rememberedValue();
                if (editKeyChanged || editValue == empty) {
                    editValue = new RowEditLambda(onRowsChange, rows, onDismiss, (byte) 1);
                    comp.updateRememberedValue(editValue);
                }
                // Same slot forwarding as in the ordinal 1 branch: selected's slot is shifted into
                // ToggleSlot's first slot.
                ToggleSlot(selected, (ValueProducer) (FunctionRef) editValue, comp, dirty >> 12 & 0xe);
                VerticalSeparator(null, comp, 0, 1);
                comp.endReplaceGroup();
            }
            // Both section columns size their height to the largest intrinsic height of their
            // content.
            IntrinsicSize maxSize = IntrinsicSize.Max;
            Modifier leadingColumnSize = IntrinsicModifiers.heightIntrinsic(modifier, maxSize);
            MeasurePolicy leadingColumn = ColumnLayout.columnMeasurePolicy(arrangeTop, alignStart, comp, 0);
            int leadingColumnHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap leadingColumnLocals = comp.getCurrentCompositionLocalMap();
            Modifier leadingColumnModifier = ModifierUtils.materializeModifier(comp, leadingColumnSize);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, leadingColumn);
            Updater.set(comp, setLocalMap, leadingColumnLocals);
            NodeUpdates.setCompositeKeyHash(leadingColumnHash, comp, setKeyHash, comp);
            Updater.set(comp, setModifier, leadingColumnModifier);
            // Leading keys are those before the first navigation key, or the whole row when it has
            // none. For example, [Esc, Up, Down, Tab] gives 0 until 1, which is just Esc.
            IntRange firstLeading = ThemeUtils.until(0, firstNav != null ? firstNav.first : firstRow.size());
            Function1 firstLeadingMove;
            // A move callback exists only when the row has a navigation block; without one,
            // onMoveToLeading stays null for this section.
            if (firstNav != null) {
                comp.startReplaceGroup(705746682);
                boolean rowChanged = comp.changed(firstRow);
                Object moveValue = comp.rememberedValue();
                if (rowChanged || moveValue == empty) {
                    moveValue = new RowRangeLambda(firstRow, (byte) 3);
                    comp.updateRememberedValue(moveValue);
                }
                firstLeadingMove = (Function1) moveValue;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(705786392);
                comp.endReplaceGroup();
                firstLeadingMove = null;
            }
            comp.startReplaceGroup(705856236);
            // Transfer from the first row to the second; rebuilt when either row's state list no
            // longer equals the remembered one.
            boolean transferKeyChanged = comp.changed(firstRow) | comp.changed(secondRow);
            Object transferValue = comp.rememberedValue();
            if (transferKeyChanged || transferValue == empty) {
                transferValue = new RowTransferLambda(firstRow, secondRow, (byte) 0);
                comp.updateRememberedValue(transferValue);
            }
            Function1 firstLeadingTransfer = (Function1) transferValue;
            comp.endReplaceGroup();
            // 196608 sets both low bits of the modifier slot (bits 16-17), so EditableKeyRow skips
            // comparing the fillMaxWidth modifier. defaults 8 leaves onMoveToTrailing null in a
            // leading section.
            EditableKeyRow(firstRow, firstLeading, firstLeadingMove, null, firstLeadingTransfer,
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), leadingWidths, comp, 196608, 8);
            comp.startReplaceGroup(706151325);
            // secondRow is non-null here, because a null second row was sent to the plain column
            // earlier.
            IntRange secondLeading = ThemeUtils.until(0, secondNav != null ? secondNav.first : secondRow.size());
            Function1 secondLeadingMove;
            if (secondNav != null) {
                comp.startReplaceGroup(706338906);
                boolean rowChanged = comp.changed(secondRow);
                Object moveValue = comp.rememberedValue();
                if (rowChanged || moveValue == empty) {
                    moveValue = new RowRangeLambda(secondRow, (byte) 0);
                    comp.updateRememberedValue(moveValue);
                }
                secondLeadingMove = (Function1) moveValue;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(706378616);
                comp.endReplaceGroup();
                secondLeadingMove = null;
            }
            boolean secondTransferChanged = comp.changed(secondRow) | comp.changed(firstRow);
            Object secondTransferValue = comp.rememberedValue();
            if (secondTransferChanged || secondTransferValue == empty) {
                // Transfer in the other direction, second row to first, with its own kind byte.
                secondTransferValue = new RowTransferLambda(secondRow, firstRow, (byte) 1);
                comp.updateRememberedValue(secondTransferValue);
            }
            // Both leading sections share leadingWidths, which is what lines their columns up.
            EditableKeyRow(secondRow, secondLeading, secondLeadingMove, null, (Function1) secondTransferValue,
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), leadingWidths, comp, 196608, 8);
            comp.endReplaceGroup();
            // Closes the leading column, then the leading node.
            comp.endNode();
            comp.endNode();
            // Collects which navigation items occur anywhere in the rows; presentNav decides which
            // cells the navigation block shows.
            ArrayList allKeys = CollectionUtils.flatten(rows);
            ArrayList itemEntries = new ArrayList<>();
            for (Object entry : allKeys) {
                if (entry instanceof KeyItemEntry) {
                    itemEntries.add(entry);
                }
            }
            ArrayList navEntries = new ArrayList<>();
            for (Object entry : itemEntries) {
                KeyItemEntry itemEntry = (KeyItemEntry) entry;
                // Only built-in key entries can be navigation keys, and custom entries were
                // filtered out just above.
                if (navigationKeys.contains(itemEntry.key)) {
                    navEntries.add(entry);
                }
            }
            ArrayList navItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(navEntries, 10));
            for (KeyItemEntry itemEntry : (ArrayList<KeyItemEntry>) navEntries) {
                navItems.add(itemEntry.key);
            }
            Set presentNav = ListUtils.toSet(navItems);
            // Border of width 1 in the outline color at 30% alpha, with corners rounded by 12.
            Modifier navBorder = BorderModifiers.border(modifier, 1.0F,
                    ColorUtils.withAlpha(ColorScheme4.of(comp, ColorKey.LOCAL).outline, 0.3F), Shapes.rounded(12.0F));
            MeasurePolicy navColumn = ColumnLayout.columnMeasurePolicy(arrangeTop, alignStart, comp, 0);
            int navHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap navLocals = comp.getCurrentCompositionLocalMap();
            Modifier navModifier = ModifierUtils.materializeModifier(comp, navBorder);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, navColumn);
            Updater.set(comp, setLocalMap, navLocals);
            NodeUpdates.setCompositeKeyHash(navHash, comp, setKeyHash, comp);
            Updater.set(comp, setModifier, navModifier);
            // The navigation block's two lines, kinds 0 and 1 of NavKeyGridLambda, each given
            // presentNav; 48 is NavKeyColumn's changed mask.
            NavKeyColumn(null, ComposableLambdas.remember(-2039174688, new NavKeyGridLambda(presentNav, (byte) 0), comp), comp, 48);
            NavKeyColumn(null, ComposableLambdas.remember(1403293769, new NavKeyGridLambda(presentNav, (byte) 1), comp), comp, 48);
            comp.endNode();
            // Trailing keys start just after the last navigation key. With no navigation block the
            // start is row.size(), so the trailing range is empty.
            int firstTrailingStart = firstNav != null ? firstNav.last + 1 : firstRow.size();
            int secondTrailingStart = secondNav != null ? secondNav.last + 1 : secondRow.size();
            Modifier trailingColumnSize = IntrinsicModifiers.heightIntrinsic(modifier, maxSize);
            MeasurePolicy trailingColumn = ColumnLayout.columnMeasurePolicy(arrangeTop, alignStart, comp, 0);
            int trailingColumnHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap trailingColumnLocals = comp.getCurrentCompositionLocalMap();
            Modifier trailingColumnModifier = ModifierUtils.materializeModifier(comp, trailingColumnSize);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, trailingColumn);
            Updater.set(comp, setLocalMap, trailingColumnLocals);
            NodeUpdates.setCompositeKeyHash(trailingColumnHash, comp, setKeyHash, comp);
            Updater.set(comp, setModifier, trailingColumnModifier);
            // Empty when the navigation block reaches the row's end. For example, [Esc, Up, Down]
            // gives 3 until 3, and EditableKeyRow then draws only a spacer.
            IntRange firstTrailing = ThemeUtils.until(firstTrailingStart, firstRow.size());
            Function1 firstTrailingMove;
            // The trailing section gets its move callback only when the row has navigation keys,
            // as the leading one does.
            if (firstNav != null) {
                comp.startReplaceGroup(1431324750);
                boolean rowChanged = comp.changed(firstRow);
                Object moveValue = comp.rememberedValue();
                if (rowChanged || moveValue == empty) {
                    moveValue = new RowRangeLambda(firstRow, (byte) 1);
                    comp.updateRememberedValue(moveValue);
                }
                firstTrailingMove = (Function1) moveValue;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(1431363499);
                comp.endReplaceGroup();
                firstTrailingMove = null;
            }
            comp.startReplaceGroup(1431429158);
            boolean trailingTransferChanged = comp.changed(firstRow) | comp.changed(secondRow);
            Object trailingTransferValue = comp.rememberedValue();
            if (trailingTransferChanged || trailingTransferValue == empty) {
                trailingTransferValue = new RowTransferLambda(firstRow, secondRow, (byte) 2);
                comp.updateRememberedValue(trailingTransferValue);
            }
            Function1 firstTrailingTransfer = (Function1) trailingTransferValue;
            comp.endReplaceGroup();
            // defaults 4 leaves onMoveToLeading null here; the trailing section moves through
            // onMoveToTrailing instead.
            EditableKeyRow(firstRow, firstTrailing, null, firstTrailingMove, firstTrailingTransfer,
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), trailingWidths, comp, 196608, 4);
            comp.startReplaceGroup(1431701090);
            IntRange secondTrailing = ThemeUtils.until(secondTrailingStart, secondRow.size());
            Function1 secondTrailingMove;
            if (secondNav != null) {
                comp.startReplaceGroup(1431867374);
                boolean rowChanged = comp.changed(secondRow);
                Object moveValue = comp.rememberedValue();
                if (rowChanged || moveValue == empty) {
                    moveValue = new RowRangeLambda(secondRow, (byte) 2);
                    comp.updateRememberedValue(moveValue);
                }
                secondTrailingMove = (Function1) moveValue;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(1431906123);
                comp.endReplaceGroup();
                secondTrailingMove = null;
            }
            boolean secondTrailingTransferChanged = comp.changed(secondRow) | comp.changed(firstRow);
            Object secondTrailingTransferValue = comp.rememberedValue();
            if (secondTrailingTransferChanged || secondTrailingTransferValue == empty) {
                secondTrailingTransferValue = new RowTransferLambda(secondRow, firstRow, (byte) 3);
                comp.updateRememberedValue(secondTrailingTransferValue);
            }
            // The trailing sections of both rows share trailingWidths.
            EditableKeyRow(secondRow, secondTrailing, null, secondTrailingMove, (Function1) secondTrailingTransferValue,
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), trailingWidths, comp, 196608, 4);
            comp.endReplaceGroup();
            comp.endNode();
            // Second half of the side arrangement. Ordinal 0 adds a separator and the action
            // buttons, ordinal 2 adds a separator and a row with the toggle slot and action
            // buttons, and ordinal 1 adds nothing.
            int trailingSideOrdinal = side.ordinal();
            if (trailingSideOrdinal != 0) {
                if (trailingSideOrdinal != 1) {
                    if (trailingSideOrdinal != 2) {
                        throw GroupUtils.noWhenBranch(comp, 1930548051, false);
                    }
                    comp.startReplaceGroup(-282046021);
                    VerticalAlignment separatorAlign;
                    // The separator is centered vertically within the outer top-aligned row.
                    VerticalSeparator(new AlignModifier(separatorAlign = alignCenter), comp, 0, 0);
                    Modifier buttonsPadding = PaddingModifiers.paddingSides(new AlignModifier(separatorAlign), 4.0F, 0.0F,
                            0.0F, 0.0F, 14);
                    RowMeasurePolicy buttonsRow = RowLayout.rowMeasurePolicy(arrangeStart, alignTop, comp, 48);
                    int buttonsHash = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap buttonsLocals = comp.getCurrentCompositionLocalMap();
                    Modifier buttonsModifier = ModifierUtils.materializeModifier(comp, buttonsPadding);
                    comp.startReusableNode();
                    if (comp.getInserting()) {
                        comp.createNode(nodeFactory);
                    } else {
                        comp.useNode();
                    }
                    Updater.set(comp, setMeasurePolicy, buttonsRow);
                    Updater.set(comp, setLocalMap, buttonsLocals);
                    NodeUpdates.setCompositeKeyHash(buttonsHash, comp, setKeyHash, comp);
                    Updater.set(comp, setModifier, buttonsModifier);
                    // Kind 3 for the trailing-side toggle slot; rebuilt on the same three captured
                    // values as the other row-edit lambdas.
                    boolean editKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256;
                    Object editValue = comp.rememberedValue();
                    if (editKeyChanged || editValue == empty) {
                        editValue = new RowEditLambda(onRowsChange, rows, onDismiss, (byte) 3);
                        comp.updateRememberedValue(editValue);
                    }
                    ToggleSlot(selected, (ValueProducer) (FunctionRef) editValue, comp, dirty >> 12 & 0xe);
                    // Rebuilt when the row callbacks or onRestore change, since this restore
                    // action carries all four.
                    boolean restoreKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256
                            | (dirty & 0x1c00) == 2048;
                    Object restoreValue = comp.rememberedValue();
                    if (restoreKeyChanged || restoreValue == empty) {
                        RowActionLambda rowAction = new RowActionLambda(onRestore, onRowsChange, rows, onDismiss, (byte) 1);
                        comp.updateRememberedValue(rowAction);
                        restoreValue = rowAction;
                    }
                    // defaults 4 gives ActionButtons the empty Modifier; the padding sits on the
                    // enclosing row instead.
                    ActionButtons(openDialog, (ValueProducer) restoreValue, null, comp, 0, 4);
                    comp.endNode();
                    comp.endReplaceGroup();
                } else {
                    // Ordinal 1 already drew its buttons on the leading side.
                    comp.startReplaceGroup(-281407359);
                    comp.endReplaceGroup();
                }
            } else {
                comp.startReplaceGroup(-282511548);
                VerticalSeparator(new AlignModifier(alignCenter), comp, 0, 0);
                boolean restoreKeyChanged = rowsChangeBits == 32 | comp.changedInstance(rows) | dismissBits == 256
                        | (dirty & 0x1c00) == 2048;
                Object restoreValue = comp.rememberedValue();
                if (restoreKeyChanged || restoreValue == empty) {
                    // Kind 0 restore action for the ordinal 0 arrangement.
                    RowActionLambda rowAction = new RowActionLambda(onRestore, onRowsChange, rows, onDismiss, (byte) 0);
                    comp.updateRememberedValue(rowAction);
                    restoreValue = rowAction;
                }
                // Changed mask 0 leaves ActionButtons to compare all three arguments itself.
                ActionButtons(openDialog, (ValueProducer) restoreValue,
                        PaddingModifiers.paddingSides(new AlignModifier(alignCenter), 4.0F, 0.0F, 0.0F, 0.0F, 14), comp, 0, 0);
                comp.endReplaceGroup();
            }
            // Closes the outer scrolling row.
            comp.endNode();
        } else {
            // With nothing changed and no forced recomposition, the composer keeps the previous
            // output and slots for the whole group.
            comp.skipToGroupEnd();
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registered on the normal exit. The restart carries the caller's changed, not dirty, so
        // the re-run recomputes its own slot bits.
        restart = new KeyRowsRestartLambda(config, onRowsChange, onDismiss, onRestore, selected, side, onDialogEvent,
                changed, (byte) 0);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }


    /**
     * Moves one entry from source to target. When beforeNavigation is true and target has
     * navigation keys, the entry lands just before target's first navigation key; otherwise it is
     * appended. For example, target [Esc, Up, Down, Tab] with beforeNavigation gives insertion
     * index 1, so the result is [Esc, X, Up, Down, Tab].
     */
    public static final void moveKey(List source, List target, int index, boolean beforeNavigation) {
        // List.remove throws for an index out of range, and the cast throws ClassCastException if
        // the removed value is not a KeyEntry.
        KeyEntry entry = (KeyEntry) source.remove(index);
        // Measured after the removal, so when source and target are the same list the insertion
        // index already reflects the shorter list.
        IntProgression navigation = navigationRange(target);
        // A target without navigation keys, or beforeNavigation false, appends at target.size().
        target.add(beforeNavigation ? navigation != null ? navigation.first : target.size() : target.size(), entry);
    }

    /**
     * Turns the editor's state lists back into a ConfigHolder2, hands it to onRowsChange and then
     * calls onDismiss, so the new layout is delivered before onDismiss runs.
     */
    public static final void saveRows(Function1 onRowsChange, List rows, ValueProducer onDismiss) {
        // Presized to the row count, or 10 when rows is not a Collection.
        ArrayList savedRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rows, 10));
        // The cast throws if any row is not a SnapshotStateList; KeyRows' own copy holds only
        // those.
        for (SnapshotStateList row : (List<SnapshotStateList>) rows) {
            // Stores the list held in each row's current state record rather than the
            // SnapshotStateList object itself.
            savedRows.add(Effects.stateRecordOf(row).list);
        }
        onRowsChange.invoke(new ConfigHolder2(savedRows));
        onDismiss.invoke();
    }

    /**
     * Builds display text for a custom key value. The exact value PASTE maps to a fixed phrase.
     * Otherwise each character below space (0-31) becomes a backslash-u escape of its lowercase
     * hex, padded to four characters by StringUtils.padStart, and every other character, DEL (127)
     * included, stays as written. For example, ESC (27) first becomes the hex text 1b and is then
     * padded.
     */
    public static final String describeKeyValue(String value) {
        // String.equals: a null value throws here, and the comparison is case-sensitive.
        if (value.equals("PASTE")) {
            return "Paste clipboard";
        }
        // One part per character; the parts are joined with an empty separator at the end.
        ArrayList parts = new ArrayList<>(value.length());
        for (int i = 0; i < value.length(); i++) {
            char charAt = value.charAt(i);
            String part;
            // Only the controls 0-31 are escaped; space itself (32) is kept.
            if (charAt < ' ') {
                // Checks the radix before Integer.toString uses it.
                Radix.check(16);
                String hex = Integer.toString(charAt, 16);
                part = Strings.concat("\\u", StringUtils.padStart(4, hex));
            } else {
                part = String.valueOf(charAt);
            }
            parts.add(part);
        }
        return ListUtils.joinToString(parts, "", null, null, null, 62);
    }

    // Index range from the first to the last navigation key in the row, or null when there is none.
    public static final IntRange navigationRange(List keys) {
        // Forward pass: first counts entries until the first navigation key.
        Iterator iterator = keys.iterator();
        int first = 0;
        Set navigation;
        int last;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // navigationKeys and last are reassigned on every pass of the loop; only their values
            // after the loop matter.
            navigation = ExtraKeys.navigationKeys;
            last = -1;
            if (!hasNext) {
                // No navigation key at all: -1 leads to the null result below.
                first = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) iterator.next();
            // Only KeyItemEntry keys can match; custom entries never start or end a navigation
            // block.
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                break;
            }
            first++;
        }
        // Null rather than an empty range, so callers can tell 'no block' apart from a block at
        // index 0.
        if (first == -1) {
            return null;
        }
        // Backward pass from the end to find the last navigation key.
        ListIterator backwards = keys.listIterator(keys.size());
        while (backwards.hasPrevious()) {
            KeyEntry entry = (KeyEntry) backwards.previous();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                // After previous(), nextIndex() is the index of the element just returned; in [a,
                // Up, b, Left, c] it is 3.
                last = backwards.nextIndex();
                break;
            }
        }
        // The range spans everything between its two ends, ordinary keys in the middle included:
        // [a, Up, b, Left, c] gives 1..3, with b inside. The backward pass always finds a key once
        // the forward pass did, so last is never -1 here.
        return new IntRange(first, last, 1);
    }

    // Resolves \\, \n, \r, \t and \\uXXXX escapes; anything else is kept as written.
    public static final String unescape(String text) {
        // The builder is prepared from text; characters are appended one at a time.
        StringBuilder builder = ComposeUtils.builderFor(text);
        int i = 0;
        while (i < text.length()) {
            // next is where the scan resumes after a single character, or after a backslash that
            // starts no known escape.
            int next = i + 1;
            // A backslash as the final character cannot start an escape and is copied as it is.
            if (next < text.length() && text.charAt(i) == '\\') {
                char charAt = text.charAt(next);
                // A doubled backslash yields one backslash and skips both characters, so in
                // backslash-backslash-n the n that follows is plain text.
                if (charAt == '\\') {
                    builder.append('\\');
                    i += 2;
                    continue;
                }
                if (charAt == 'n') {
                    builder.append('\n');
                    i += 2;
                    continue;
                }
                if (charAt == 'r') {
                    builder.append('\r');
                    i += 2;
                    continue;
                }
                if (charAt == 't') {
                    builder.append('\t');
                    i += 2;
                    continue;
                }
                // Unknown escapes keep the backslash and the scan resumes at next, so the
                // following character is copied on its own pass: backslash-q stays backslash-q.
                if (charAt != 'u') {
                    builder.append(text.charAt(i));
                } else if (i + 5 < text.length()) {
                    int end = i + 6;
                    // Parses exactly those four characters as hex; for example, 001b gives 27 and
                    // 0041 gives 65 ('A').
                    Integer code = ParseUtils.toIntOrNull(16, text.substring(i + 2, end));
                    if (code != null) {
                        // Four hex digits reach at most 0xFFFF, so the char cast keeps the whole
                        // value of any well-formed code.
                        builder.append((char) code.intValue());
                        i = end;
                        continue;
                    }
                    // Unparseable digits keep the backslash and the scan resumes at next, so the u
                    // and its digits are copied as plain text.
                    builder.append(text.charAt(i));
                } else {
                    // Fewer than four characters after the u: the backslash is kept and the rest
                    // is copied as it comes.
                    builder.append(text.charAt(i));
                }
            } else {
                builder.append(text.charAt(i));
            }
            i = next;
        }
        return builder.toString();
    }

    // Sends a character, as a control code when ctrl is held and prefixed with ESC when alt is held.
    public static final void sendChar(char c, boolean ctrl, boolean alt, Function1 send) {
        byte[] bytes;
        // Ctrl maps '@' through 0x7F to their low five bits: 'c' (0x63) and 'C' (0x43) both give
        // 3, '[' (0x5B) gives 27 and '@' gives 0. Characters below '@', such as digits, are sent
        // unchanged even with Ctrl held.
        if (ctrl && '@' <= c && c < '\u0080') {
            bytes = new byte[]{(byte) (c & 0x1f)};
        } else {
            // Without a control mapping the character is encoded with TextCharsets.DEFAULT, so a
            // non-ASCII character may produce several bytes.
            bytes = String.valueOf(c).getBytes(TextCharsets.DEFAULT);
        }
        // Alt puts ESC in front of whatever bytes were chosen, so Ctrl+Alt+c sends 27 followed by
        // 3.
        if (alt) {
            send.invoke(ArrayUtils.concat(new byte[]{27}, bytes));
            return;
        }
        // send receives one array per key press in either case.
        send.invoke(bytes);
    }

    /**
     * True when mode is SHOW, when mode is AUTO and no hardware keyboard is attached, or when
     * forced or editing is set. && binds before ||, so AUTO with a hardware keyboard still shows
     * when editing is true, and any other mode shows only through forced or editing.
     */
    public static final boolean shouldShowKeys(DisplayMode mode, boolean hardwareKeyboard, boolean forced,
            boolean editing) {
        return mode == DisplayMode.SHOW || mode == DisplayMode.AUTO && !hardwareKeyboard || forced || editing;
    }


    // Splits a row into the keys before and after its navigation keys.
    public static final Pair2 splitAroundNavigation(List keys) {
        // The same forward search as navigationRange, giving the index of the first navigation key
        // or -1.
        Iterator iterator = keys.iterator();
        int first = 0;
        Set navigation;
        while (true) {
            boolean hasNext = iterator.hasNext();
            navigation = ExtraKeys.navigationKeys;
            if (!hasNext) {
                first = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) iterator.next();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                break;
            }
            first++;
        }
        // Backward search for the last navigation key; it runs even when the forward search found
        // none.
        ListIterator backwards = keys.listIterator(keys.size());
        int last;
        while (true) {
            if (!backwards.hasPrevious()) {
                last = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) backwards.previous();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                last = backwards.nextIndex();
                break;
            }
        }
        // The shared empty list used for a missing tail.
        List emptyList = EmptyList.INSTANCE;
        if (first == -1) {
            // No navigation keys: the whole row is the head and the tail is empty.
            return new Pair2(keys, emptyList);
        }
        // subList returns a view, so later structural changes to keys would invalidate it;
        // SplitKeyPanel only reads it within the same pass.
        List head = keys.subList(0, first);
        // last becomes the first index after the block, which equals size when the block ends the
        // row.
        last++;
        List tail = last < keys.size() ? keys.subList(last, keys.size()) : emptyList;
        // For example, [a, Up, b, Down, c] gives head [a] and tail [c]; b, lying between two
        // navigation keys, is in neither part.
        return new Pair2(head, tail);
    }

    /**
     * Maps six flags to a ButtonVisibility of four. overlay wins outright and keeps only first.
     * split keeps first and third, and sets the fourth result only when first is true and fourth
     * is false. Otherwise, second without third or fourth shows only the third position, and any
     * other mix keeps first and third.
     */
    public static final ButtonVisibility resolveButtonVisibility(boolean first, boolean second, boolean third,
            boolean fourth, boolean overlay, boolean split) {
        if (overlay) {
            return new ButtonVisibility(first, false, false, false);
        }
        boolean enabled = true;
        if (split) {
            // For example, split with first true and fourth false gives (true, third, false,
            // true); with fourth true the last value becomes false.
            return new ButtonVisibility(first, third, false, !first || fourth ? false : enabled);
        }
        // Checked only when neither overlay nor split is set.
        if (second && !third && !fourth) {
            return new ButtonVisibility(false, false, true, false);
        }
        return new ButtonVisibility(first, third, false, false);
    }

    /**
     * Unboxes the state's value: a non-Boolean value throws ClassCastException and a null value
     * throws NullPointerException.
     */
    public static final boolean isKeyDialogShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * The same unboxing, for the custom-keys dialog flag that ExtraKeysBar keeps.
     */
    public static final boolean isCustomKeysShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * The same unboxing, for the text-input dialog flag.
     */
    public static final boolean isTextInputShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * The same unboxing, for the pending flag; ExtraKeysBar treats any of these four flags being
     * set as a shown dialog.
     */
    public static final boolean isPendingShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Text-labelled key that passes KeyButton repeatable true, with a LabelComposable of kind 25
     * drawing the label.
     */
    public static final void LabelKeyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(824528418);
        // Unlike SymbolKeyButton and TextKeyButton, this one compares label itself, so callers may
        // pass 0 as changed.
        int dirty = (comp.changed(label) ? 4 : 2) | changed | (comp.changedInstance(onClick) ? 32 : 16);
        // 0x13 keeps bit 0, label's unchanged bit (2) and onClick's unchanged bit (16); 18 means
        // both are unchanged.
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // dirty >> 3 & 0xe moves onClick's slot into KeyButton's first slot, and 0x30c00 fills
            // KeyButton's repeatable and content slots so it does not compare them. In defaults 22
            // (2+4+16), bits 4 and 16 make active and bordered false.
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(239168538, new LabelComposable(label, (byte) 25), comp), comp,
                    dirty >> 3 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            // Restart kind 3 re-runs LabelKeyButton through textKey with the same label and click.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda10(label, onClick, changed, (byte) 3));
        }
    }

    /**
     * Key whose label is a symbol string, drawn by LabelComposable kind 23 and passed to KeyButton
     * as repeatable.
     */
    public static final void SymbolKeyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-871668520);
        // label is not compared here, so its unchanged bit must come from the caller. ItemKey
        // passes 6, which sets bit 1. With changed 0, bit 1 stays clear, the mask test below never
        // matches 18, and the button recomposes on every pass.
        int dirty = (comp.changedInstance(onClick) ? 32 : 16) | changed;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(-1209587504, new LabelComposable(label, (byte) 23), comp), comp,
                    dirty >> 3 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            // Restart kind 1 goes back through symbolKey.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda10(label, onClick, changed, (byte) 1));
        }
    }
    /**
     * Shared key surface. It keeps pressed and repeating flags, and gives a press effect the
     * pressed value and repeatable as keys. The key is 32 high and either fills the width (compact
     * mode) or takes the LocalKeyWidth minimum. It adds semantics and a pointer element built from
     * onClick and the two flags, and uses primary colors when active, secondary-container colors
     * otherwise, plus a 2-unit border when bordered. Bits 4, 8 and 16 of defaults reset active,
     * repeatable and bordered to false.
     */
    public static final void KeyButton(ValueProducer onClick, Modifier modifier, boolean active, boolean repeatable,
            boolean bordered, ComposableLambda content, Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(692458061);
        int dirtyWithClick;
        // When either bit 1 or bit 2 of changed is set, the caller already described onClick; only
        // when both are clear does KeyButton compare it.
        if ((changed & 6) == 0) {
            dirtyWithClick = (comp.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirtyWithClick = changed;
        }
        // 0x30 fills the modifier slot, so the modifier is never compared.
        int dirty = dirtyWithClick | 0x30;
        int activeDefault = defaults & 4;
        if (activeDefault != 0) {
            // A defaulted active fills its slot with 0x180 and skips the comparison; 0x1b0 is 0x30
            // plus 0x180.
            dirty = dirtyWithClick | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.changed(active) ? 256 : 128;
        }
        int repeatableDefault = defaults & 8;
        if (repeatableDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(repeatable) ? 2048 : 1024;
        }
        int borderedDefault = defaults & 0x10;
        if (borderedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(bordered) ? 16384 : 8192;
        }
        // content is compared by identity unless the caller already filled its slot, as the
        // wrappers do with 0x30000.
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changedInstance(content) ? 131072 : 65536;
        }
        Modifier currentModifier;
        // 0x12493 keeps bit 0 and the unchanged bit of the onClick, modifier, active, repeatable,
        // bordered and content slots; 74898 is the all-unchanged pattern.
        if (comp.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (activeDefault != 0) {
                active = false;
            }
            if (repeatableDefault != 0) {
                repeatable = false;
            }
            if (borderedDefault != 0) {
                bordered = false;
            }
            // pressed and repeating last as long as this key stays in composition, and are shared
            // by the effect and the pointer handler.
            Object pressedValue = comp.rememberedValue();
            Object empty = Composables.Empty;
            if (pressedValue == empty) {
                pressedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(pressedValue);
            }
            MutableState pressed = (MutableState) pressedValue;
            Object repeatingValue = comp.rememberedValue();
            if (repeatingValue == empty) {
                repeatingValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(repeatingValue);
            }
            MutableState repeating = (MutableState) repeatingValue;
            int clickBits = dirty & 0xe;
            // The effect reads onClick through this holder, so a running effect calls the newest
            // click callback without being relaunched.
            MutableState currentOnClick = SnapshotStates.rememberUpdatedState(onClick, comp);
            Boolean pressedNow = (Boolean) pressed.getValue();
            Boolean repeatableKey = repeatable;
            // Rebuilt when repeatable's slot reads 2048 (changed) or the holder object differs;
            // the effect's keys are passed separately below.
            boolean effectChanged = (dirty & 0x1c00) == 2048 | comp.changed(currentOnClick);
            Object effectValue = comp.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new PressEffectLambda(repeatable, pressed, repeating, currentOnClick, null);
                comp.updateRememberedValue(effectValue);
            }
            // pressedNow and repeatable are the effect's keys, so a change in either value starts
            // it again with the remembered lambda.
            Effects.launchedEffect2(pressedNow, repeatableKey, (Function2) effectValue, comp);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Horizontal padding of 1 and a fixed height of 32 for every key drawn here.
            Modifier sized = SizeModifiers.height(PaddingModifiers.paddingSymmetric(base, 1.0F, 0.0F, 2), 32.0F);
            Modifier widthModifier;
            // Compact mode (KeyGrid provides true) fills the cell; otherwise the key is at least
            // LocalKeyWidth wide and may grow with its label.
            if ((Boolean) comp.consume(LocalCompactMode)) {
                comp.startReplaceGroup(291872822);
                comp.endReplaceGroup();
                widthModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            } else {
                comp.startReplaceGroup(291942262);
                widthModifier = SizeModifiers.widthIn(base, ((KeyWidth) comp.consume(LocalKeyWidth)).width, 0.0F, 2);
                comp.endReplaceGroup();
            }
            Modifier combined = sized.then(widthModifier);
            // The semantics lambda captures only onClick, so it is rebuilt only when onClick's
            // slot reads 4.
            int semanticsKeyChanged = clickBits == 4 ? 1 : 0;
            Object semanticsValue = comp.rememberedValue();
            if (semanticsKeyChanged != 0 || semanticsValue == empty) {
                semanticsValue = new ClickLambda(onClick, (byte) 6);
                comp.updateRememberedValue(semanticsValue);
            }
            Modifier withSemantics = Semantics.semantics(combined, true, (Function1) semanticsValue);
            int pointerKeyChanged = clickBits != 4 ? 0 : 1;
            Object pointerValue = comp.rememberedValue();
            if (pointerKeyChanged != 0 || pointerValue == empty) {
                // Built from onClick and both flags. Like the semantics lambda it is keyed only on
                // onClick, since the flags are remembered states whose identity never changes.
                pointerValue = new TripleArgLambda(onClick, pressed, repeating);
                comp.updateRememberedValue(pointerValue);
            }
            Function1 pointerHandler = (Function1) pointerValue;
            // KeyEventElement kind 3 attaches the pointer handler after the semantics in the
            // modifier chain.
            Modifier withPointer = ModifierUtils.withElement(withSemantics, new KeyEventElement(pointerHandler, (byte) 3));
            CornerBasedShape shape = Shapes.rounded(8.0F);
            BorderStroke border;
            // bordered draws a 2-unit stroke in onPrimary; ToggleKeyButton routes its highlighted
            // flag here.
            if (bordered) {
                comp.startReplaceGroup(-267587324);
                border = ButtonHelpers.borderStroke(ColorScheme4.of(comp, ColorKey.LOCAL).onPrimary, 2.0F);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(294786480);
                comp.endReplaceGroup();
                border = null;
            }
            long containerColor;
            // active switches both container and content colors, so a latched key shows onPrimary
            // on primary.
            if (active) {
                comp.startReplaceGroup(294823836);
                containerColor = ThemeUtils.colorScheme(comp).primary;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(294886673);
                containerColor = ThemeUtils.colorScheme(comp).secondaryContainer;
                comp.endReplaceGroup();
            }
            long contentColor;
            if (active) {
                comp.startReplaceGroup(294992538);
                contentColor = ThemeUtils.colorScheme(comp).onPrimary;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(295057359);
                contentColor = ThemeUtils.colorScheme(comp).onSecondaryContainer;
                comp.endReplaceGroup();
            }
            // 12582912 sets both low bits of the content slot (bits 22-23), so Surfaces.surface
            // does not compare the remembered content lambda.
            Surfaces.surface(withPointer, shape, containerColor, contentColor, 0.0F, 0.0F, border,
                    ComposableLambdas.remember(1801580178, new ContentRestartLambda(content, (byte) 5), comp), comp,
                    12582912, 48);
            // After a full pass the restart is given the empty Modifier the chain started from.
            currentModifier = base;
        } else {
            comp.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            // Passes the original changed and defaults, so the re-run resolves its defaults again
            // from the same bits.
            scope.updateScope((kotlin.jvm.functions.Function2) new RenderLambda2(onClick, currentModifier, active, repeatable, bordered, content,
                    changed, defaults));
        }
    }

    /**
     * Centered label text: 16 sp bold when emphasized, 12 sp at normal weight otherwise.
     */
    public static final void TextLabel(String text, boolean emphasized, Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1596614297);
        int dirty = changed | (comp.changed(text) ? 4 : 2);
        // Bit 2 of defaults marks emphasized as defaulted, which makes it false.
        int emphasizedDefault = defaults & 2;
        if (emphasizedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= comp.changed(emphasized) ? 32 : 16;
        }
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (emphasizedDefault != 0) {
                emphasized = false;
            }
            // Line height equals the font size in both cases, 16 or 12 sp.
            long fontSize = emphasized ? TextUnits.sp(16) : TextUnits.sp(12);
            long lineHeight = emphasized ? TextUnits.sp(16) : TextUnits.sp(12);
            // dirty & 0xe forwards text's slot, so Texts.text can skip comparing the string again.
            Texts.text(text, null, 0L, fontSize, emphasized ? FontWeights.BOLD : null, null, 0L, null, new TextAlignment(3),
                    lineHeight, 0, false, 0, 0, null, comp, dirty & 0xe, 0, 258990);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new TextLabelRestartLambda(text, changed, defaults, emphasized));
        }
    }

    /**
     * One horizontally scrolling row of keys, each entry drawn through KeyView. The
     * keyboard-toggle button follows the TOGGLE_ANCHOR entry when the side is LEFT, or comes after
     * all keys when it is RIGHT, and the two trailing buttons always close the row. The toggle
     * appears only when onToggleKeyboard is non-null and the side is not HIDDEN; with LEFT and no
     * anchor in keys it does not appear at all.
     */
    public static final void KeyRowStrip(List keys, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard, boolean keyboardToggled,
            StateEvent toggleSide, Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(356001031);
        // The changed value 6 handed to the toggle button's content lambda.
        Integer contentChanged = 6;
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed switches the comparison of keys from equals to identity.
            dirty = (((changed & 8) == 0 ? comp.changed(keys) : comp.changedInstance(keys)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(focusState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(ctrlActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(altActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(shiftActive) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changed(keyboardShown) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.changedInstance(view) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= comp.changedInstance(onToggleKeyboard) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= comp.changed(keyboardToggled) ? 67108864 : 33554432;
        }
        int sideDefault = defaults & 0x200;
        // Bit 0x200 of defaults marks toggleSide as defaulted, which resolves to LEFT;
        // SplitKeyPanel passes null with this bit set.
        if (sideDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= comp.changed(toggleSide == null ? -1 : toggleSide.ordinal()) ? 536870912 : 268435456;
        }
        StateEvent currentSide;
        // 0x12492493 checks bit 0 and the unchanged bit of all ten slots; 306783378 is the value
        // when all ten report unchanged.
        if (comp.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            StateEvent left = StateEvent.LEFT;
            if (sideDefault != 0) {
                currentSide = left;
            } else {
                currentSide = toggleSide;
            }
            int showToggle;
            if (onToggleKeyboard != null && currentSide != StateEvent.HIDDEN) {
                showToggle = 1;
            } else {
                showToggle = 0;
            }
            // Remembered on every pass, even when the toggle will not be shown, so the slot
            // sequence stays fixed.
            ComposableLambda toggleButton = ComposableLambdas.remember(1457161290,
                    new KeyboardToggleLambda(keyboardToggled, onToggleKeyboard, (byte) 2), comp);
            // The strip scrolls sideways with its own remembered scroll state, with padding of 4
            // and 1 around it.
            Modifier scrolling = PaddingModifiers.padding(
                    UiHelpers.horizontalScroll(ModifierCompanion.INSTANCE, UiHelpers.rememberScrollState(comp), false),
                    4.0F, 1.0F);
            VerticalAlignment alignCenter = UiConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.HORIZONTAL_START, alignCenter, comp, 48);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, scrolling);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            Updater.set(comp, UiConstants.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(comp, UiConstants.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            Updater.set(comp, UiConstants.SET_COMPOSITE_KEY_HASH, keyHash);
            Updater.markUpdated(comp);
            Updater.set(comp, UiConstants.SET_MODIFIER, materialized);
            // One replace group around the loop, so a different number of entries does not disturb
            // the slots after it.
            comp.startReplaceGroup(163175560);
            for (KeyEntry entry : (List<KeyEntry>) keys) {
                // dirty & 0x3ffff0 keeps the slots of focusState through view (bits 4-21) and
                // clears slot 0, since KeyView's first parameter is the entry, not the list; the
                // remaining parameter positions line up one to one.
                KeyView(entry, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, comp, dirty & 0x3ffff0);
                if (showToggle != 0 && currentSide == left && entry instanceof KeyItemEntry
                        && ((KeyItemEntry) entry).key == KeyItem.TOGGLE_ANCHOR) {
                    comp.startReplaceGroup(763888947);
                    toggleButton.invoke(comp, contentChanged);
                    comp.endReplaceGroup();
                    continue;
                }
                comp.startReplaceGroup(763931231);
                comp.endReplaceGroup();
            }
            comp.endReplaceGroup();
            if (showToggle != 0 && currentSide == StateEvent.RIGHT) {
                comp.startReplaceGroup(764150587);
                toggleButton.invoke(comp, contentChanged);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(764185183);
                comp.endReplaceGroup();
            }
            TrailingButton(comp, 0);
            SecondTrailingButton(comp, 0);
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
            currentSide = toggleSide;
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new KeyRowRestartLambda(keys, focusState, ctrlActive, altActive, shiftActive, keyboardShown,
                    view, onToggleKeyboard, keyboardToggled, currentSide, changed, defaults));
        }
    }

    public static final void TextKeyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1653495498);
        int dirty = (comp.changedInstance(onClick) ? 32 : 16) | changed;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(-1248754114, new LabelComposable(label, (byte) 24), comp), comp,
                    dirty >> 3 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda10(label, onClick, changed, (byte) 2));
        }
    }

    public static final void ToggleKeyButton(String label, boolean active, boolean highlighted, ValueProducer onClick,
            Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1494492635);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(active) ? 32 : 16;
        }
        int highlightedDefault = defaults & 4;
        if (highlightedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.changed(highlighted) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changedInstance(onClick) ? 2048 : 1024;
        }
        if (comp.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            KeyButton(onClick, null, active, false, highlighted,
                    ComposableLambdas.remember(419530029, new LabelComposable(label, (byte) 22), comp), comp,
                    dirty >> 9 & 0xe | 0x30000 | dirty << 3 & 0x380 | dirty << 6 & 0xe000, 10);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ToggleButtonRestartLambda(label, active, highlighted, onClick, changed, defaults));
        }
    }

    // Makes a key value readable: control characters become \\uXXXX escapes.
    public static final String escapeControlChars(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < ' ' || c == 127) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static final void IconKeyButton(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1721248308);
        int dirty = changed | (comp.changed(icon) ? 4 : 2) | (comp.changed(description) ? 32 : 16)
                | (comp.changedInstance(onClick) ? 256 : 128);
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            KeyButton(onClick, null, false, false, false,
                    ComposableLambdas.remember(-655574212, new IconLabelLambda(icon, description, (byte) 3), comp), comp,
                    dirty >> 6 & 0xe | 0x30000, 30);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonRestartLambda(icon, description, onClick, changed, (byte) 1));
        }
    }

    public static final void IconNavKeyButton(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(537470059);
        int dirty = (comp.changed(icon) ? 4 : 2) | changed | (comp.changedInstance(onClick) ? 256 : 128);
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(-551381405, new IconLabelLambda(icon, description, (byte) 1), comp), comp,
                    dirty >> 6 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonRestartLambda(icon, description, onClick, changed, (byte) 0));
        }
    }

    public static final void ToggleIconKeyButton(ImageVector icon, String description, boolean active, ValueProducer onClick,
            Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-623873972);
        int dirty = (comp.changed(icon) ? 4 : 2) | changed | (comp.changed(description) ? 32 : 16)
                | (comp.changed(active) ? 256 : 128) | (comp.changedInstance(onClick) ? 2048 : 1024);
        if (comp.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            KeyButton(onClick, null, active, false, false,
                    ComposableLambdas.remember(-1070689452, new IconLabelLambda(icon, description, (byte) 0), comp), comp,
                    dirty >> 9 & 0xe | 0x30000 | dirty & 0x380, 26);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ToggleIconLambda(icon, description, active, onClick, changed));
        }
    }

    public static final void KeyLabelView(KeyLabel label, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1564966767);
        int dirty = (comp.changed(label) ? 4 : 2) | changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (label instanceof IconKeyLabel) {
                comp.startReplaceGroup(-694507057);
                IconKeyLabel iconLabel = (IconKeyLabel) label;
                IconLabel(iconLabel.icon, iconLabel.label, comp, 0);
                comp.endReplaceGroup();
            } else {
                if (!(label instanceof TextKeyLabel)) {
                    throw GroupUtils.noWhenBranch(comp, -694508135, false);
                }
                comp.startReplaceGroup(-694505223);
                TextKeyLabel textLabel = (TextKeyLabel) label;
                TextLabel(textLabel.text, textLabel.emphasized, comp, 0, 0);
                comp.endReplaceGroup();
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new RestartLambda2(label, changed, (byte) 12));
        }
    }

    public static final void IconLabel(ImageVector icon, String description, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1048413837);
        int dirty = (comp.changed(icon) ? 4 : 2) | changed | (comp.changed(description) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Icons.icon(icon, description, SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0F), 0L, comp,
                    dirty & 0xe | 0x180 | dirty & 0x70, 8);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconLabelLambda(icon, description, changed));
        }
    }


    /** IconNavKeyButton under the name ScopedAction (its restart, kind 0) calls. */
    public static final void iconNavKey(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        IconNavKeyButton(icon, description, onClick, composer, changed);
    }

    /** IconKeyButton under the name ScopedAction (its restart, other kinds) calls. */
    public static final void iconKey(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        IconKeyButton(icon, description, onClick, composer, changed);
    }

    /** SymbolKeyButton under the name ComposeLambda10 (its restart, kind 1) calls. */
    public static final void symbolKey(String label, ValueProducer onClick, Composer composer, int changed) {
        SymbolKeyButton(label, onClick, composer, changed);
    }

    /** TextKeyButton under the name ComposeLambda10 (its restart, kind 2) calls. */
    public static final void keyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        TextKeyButton(label, onClick, composer, changed);
    }

    /** LabelKeyButton under the name ComposeLambda10 (its restart, kind 3) calls. */
    public static final void textKey(String label, ValueProducer onClick, Composer composer, int changed) {
        LabelKeyButton(label, onClick, composer, changed);
    }

    /** TextLabel under the name LabelComposable (the key labels, kinds 22 to 25) calls. */
    public static final void modifierLabel(String text, boolean emphasized, Composer composer, int changed,
            int defaults) {
        TextLabel(text, emphasized, composer, changed, defaults);
    }

    /** moveKey under the name RangeSetter calls. */
    public static final void moveItem(List source, List target, int index, boolean beforeNavigation) {
        moveKey(source, target, index, beforeNavigation);
    }

    public static final void AddKeyDialog(int changed, Composer composer, ValueProducer onDismiss, Function1 onConfirm) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-795058865);
        int dirty = (comp.changedInstance(onDismiss) ? 4 : 2) | changed | (comp.changedInstance(onConfirm) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object labelValue = comp.rememberedValue();
            Object empty = Composables.Empty;
            if (labelValue == empty) {
                labelValue = SnapshotStates.mutableStateOf("");
                comp.updateRememberedValue(labelValue);
            }
            MutableState labelState = (MutableState) labelValue;
            Object valueValue = comp.rememberedValue();
            if (valueValue == empty) {
                valueValue = SnapshotStates.mutableStateOf("");
                comp.updateRememberedValue(valueValue);
            }
            MutableState valueState = (MutableState) valueValue;
            Object flagValue = comp.rememberedValue();
            if (flagValue == empty) {
                flagValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(flagValue);
            }
            MutableState flagState = (MutableState) flagValue;
            UiHelpers.alertDialog(onDismiss,
                    ComposableLambdas.remember(-170518009, new ConfirmLambda(onConfirm, valueState, labelState, (byte) 0), comp),
                    null, ComposableLambdas.remember(-503161147, new DismissLambda(onDismiss, (byte) 29), comp), null,
                    ComposableSingletons.ADD_KEY_DIALOG_TITLE,
                    ComposableLambdas.remember(1145357794, new DialogTextLambda(flagState, labelState, valueState, (byte) 22), comp),
                    null, 0L, 0L, 0L, 0L, null, comp, dirty & 0xe | 0x1b0c30, 0, 16276);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DialogRestartLambda(onDismiss, onConfirm, changed, (byte) 3));
        }
    }

    public static final void TrailingButton(Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1746750501);
        if (comp.shouldExecute(changed != 0, changed & 1)) {
            ValueProducer onClick = ((CompositionLocalsHolder) comp.consume(ExtraKeys.LocalExtraKeysState)).onTrailingButton;
            Modifier sized = SizeModifiers.height(PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 2.0F, 0.0F, 2), 32.0F);
            PaddingValues padding = new PaddingValues(10.0F, 0.0F, 10.0F, 0.0F);
            PaddingValues defaultPadding = ButtonDefaults.CONTENT_PADDING;
            ButtonHelpers.button(onClick, sized, false, null,
                    ButtonDefaults.colors(ColorScheme4.of(comp, ColorKey.LOCAL).surfaceVariant, 0L, comp, 14), null,
                    padding, ComposableSingletons.TRAILING_BUTTON_CONTENT, comp, 817889328, 364);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SimpleRestartLambda(changed, (byte) 5));
        }
    }

    public static final void SplitKeyPanel(ConfigHolder2 config, FocusRequester focusState, boolean ctrlActive,
            boolean altActive, boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard,
            boolean keyboardToggled, StateEvent toggleSide, Composer composer, int changed) {
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocalMap = UiConstants.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        BiasAlignment.Horizontal alignStart = UiConstants.START;
        VerticalArrangement arrangeTop = Arrangements.VERTICAL_TOP;
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1240318673);
        int partialDirty = changed | (comp.changedInstance(config) ? 4 : 2) | (comp.changed(focusState) ? 32 : 16)
                | (comp.changed(ctrlActive) ? 256 : 128) | (comp.changed(altActive) ? 2048 : 1024)
                | (comp.changed(shiftActive) ? 16384 : 8192) | (comp.changed(keyboardShown) ? 131072 : 65536)
                | (comp.changedInstance(view) ? 1048576 : 524288)
                | (comp.changedInstance(onToggleKeyboard) ? 8388608 : 4194304)
                | (comp.changed(keyboardToggled) ? 67108864 : 33554432);
        int secondInsert = -1;
        int dirty = partialDirty
                | (comp.changed(toggleSide == null ? -1 : toggleSide.ordinal()) ? 536870912 : 268435456);
        ScopeUpdateScope scope;
        KeyPanelRestartLambda restart;
        if (comp.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            CompositionLocalsHolder holder = (CompositionLocalsHolder) comp.consume(ExtraKeys.LocalExtraKeysState);
            Pair2 firstSplit = splitAroundNavigation(config.firstRow());
            List firstHead = (List) firstSplit.first;
            List firstTail = (List) firstSplit.second;
            Pair2 secondSplit = splitAroundNavigation(config.secondRow());
            List secondHead = (List) secondSplit.first;
            List secondTail = (List) secondSplit.second;
            ArrayList allKeys = CollectionUtils.flatten(config.rows);
            ArrayList itemEntries = new ArrayList<>();
            for (Object entry : allKeys) {
                if (entry instanceof KeyItemEntry) {
                    itemEntries.add(entry);
                }
            }
            ArrayList navEntries = new ArrayList<>();
            for (Object entry : itemEntries) {
                KeyItemEntry itemEntry = (KeyItemEntry) entry;
                if (navigationKeys.contains(itemEntry.key)) {
                    navEntries.add(entry);
                }
            }
            ArrayList navItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(navEntries, 10));
            for (KeyItemEntry itemEntry : (ArrayList<KeyItemEntry>) navEntries) {
                navItems.add(itemEntry.key);
            }
            Set presentNav = ListUtils.toSet(navItems);
            boolean noNavigation = presentNav.isEmpty();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiNodeFactory nodeFactory = NodeConstructors.CONSTRUCTOR;
            if (noNavigation) {
                comp.startReplaceGroup(-728174558);
                MeasurePolicy column = ColumnLayout.columnMeasurePolicy(arrangeTop, alignStart, comp, 0);
                int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
                CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materializeModifier(comp, modifier);
                comp.startReusableNode();
                if (comp.getInserting()) {
                    comp.createNode(nodeFactory);
                } else {
                    comp.useNode();
                }
                Updater.set(comp, setMeasurePolicy, column);
                Updater.set(comp, setLocalMap, localMap);
                Updater.set(comp, setKeyHash, hashCode);
                Updater.markUpdated(comp);
                Updater.set(comp, setModifier, materialized);
                List firstRow = config.firstRow();
                int rowDirty = dirty & 0xffffff0;
                KeyRowStrip(firstRow, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, onToggleKeyboard,
                        keyboardToggled, null, comp, rowDirty, 512);
                KeyRowStrip(config.secondRow(), focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                        onToggleKeyboard, keyboardToggled, null, comp, rowDirty, 512);
                comp.endNode();
                comp.endReplaceGroup();
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new KeyPanelRestartLambda(config, focusState, ctrlActive, altActive, shiftActive,
                            keyboardShown, view, onToggleKeyboard, keyboardToggled, toggleSide, changed, (byte) 0);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            comp.startReplaceGroup(-727850701);
            comp.endReplaceGroup();
            Modifier scrolling = PaddingModifiers.paddingSymmetric(
                    UiHelpers.horizontalScroll(modifier, UiHelpers.rememberScrollState(comp), false), 4.0F, 0.0F, 2);
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.HORIZONTAL_START, UiConstants.TOP, comp, 0);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, scrolling);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, rowPolicy);
            Updater.set(comp, setLocalMap, localMap);
            Updater.set(comp, setKeyHash, hashCode);
            Updater.markUpdated(comp);
            Updater.set(comp, setModifier, materialized);
            ComposableLambda toggleButton;
            if (onToggleKeyboard != null && toggleSide != StateEvent.HIDDEN) {
                comp.startReplaceGroup(-145996);
                toggleButton = ComposableLambdas.remember(-1844811159,
                        new KeyboardToggleLambda(keyboardToggled, onToggleKeyboard, (byte) 3), comp);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(478747);
                comp.endReplaceGroup();
                toggleButton = null;
            }
            Iterator firstIterator = firstHead.iterator();
            int firstAnchor = 0;
            while (true) {
                if (!firstIterator.hasNext()) {
                    firstAnchor = -1;
                    break;
                }
                KeyEntry entry = (KeyEntry) firstIterator.next();
                KeyItem anchor = KeyItem.TOGGLE_ANCHOR;
                if (entry instanceof KeyItemEntry && ((KeyItemEntry) entry).key == anchor) {
                    break;
                }
                firstAnchor++;
            }
            Iterator secondIterator = secondHead.iterator();
            int secondAnchor = 0;
            while (true) {
                if (!secondIterator.hasNext()) {
                    secondAnchor = -1;
                    break;
                }
                KeyEntry entry = (KeyEntry) secondIterator.next();
                KeyItem anchor = KeyItem.TOGGLE_ANCHOR;
                if (entry instanceof KeyItemEntry && ((KeyItemEntry) entry).key == anchor) {
                    break;
                }
                secondAnchor++;
            }
            StateEvent left = StateEvent.LEFT;
            int firstInsert;
            if (toggleButton != null && toggleSide == left && firstAnchor >= 0) {
                firstInsert = Math.min(firstAnchor, secondHead.size());
            } else {
                firstInsert = -1;
            }
            if (toggleButton != null && toggleSide == left && firstAnchor < 0 && secondAnchor >= 0) {
                secondInsert = Math.min(secondAnchor, firstHead.size());
            }
            int toggleAtEnd = toggleButton != null
                    && (toggleSide == StateEvent.RIGHT || toggleSide == left && firstAnchor < 0 && secondAnchor < 0) ? 1 : 0;
            ArrayList firstCellsBase = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(firstHead, 10));
            Iterator headIterator = firstHead.iterator();
            while (headIterator.hasNext()) {
                firstCellsBase.add(keyCell(focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                        (KeyEntry) headIterator.next()));
            }
            Iterable secondHeadKeys = secondHead;
            ArrayList firstCells = new ArrayList<>(firstCellsBase);
            ArrayList secondCellsBase = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(secondHeadKeys, 10));
            for (KeyEntry entry : (Iterable<KeyEntry>) secondHeadKeys) {
                secondCellsBase.add(keyCell(focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, entry));
            }
            ArrayList secondCells = new ArrayList<>(secondCellsBase);
            if (secondInsert >= 0) {
                firstCells.add(secondInsert, toggleButton);
            }
            if (firstInsert >= 0) {
                secondCells.add(firstInsert, toggleButton);
            }
            int headColumns = Math.max(firstCells.size(), secondCells.size());
            comp.startReplaceGroup(-415558906);
            for (int i = 0; i < headColumns; i++) {
                GridColumn((Function2) ListUtils.getOrNull(i, firstCells), (Function2) ListUtils.getOrNull(i, secondCells),
                        comp, 0);
            }
            comp.endReplaceGroup();
            comp.startReplaceGroup(-415549091);
            KeyItem[] topKeys = ExtraKeys.homeEndKeys;
            int length = topKeys.length;
            for (int i = 0; i < length; i++) {
                KeyItem topKey = topKeys[i];
                KeyItem bottomKey = arrowPageKeys[i];
                if (!presentNav.contains(topKey) && !presentNav.contains(bottomKey)) {
                    comp.startReplaceGroup(3164215);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(3067154);
                    ComposableLambda topCell;
                    if (!presentNav.contains(topKey)) {
                        topCell = null;
                    } else {
                        NavKeyLambda navLambda = new NavKeyLambda(topKey, shiftActive, (byte) 4);
                        topCell = new ComposableLambdaImpl(-2019200153, true, navLambda);
                    }
                    ComposableLambda bottomCell;
                    if (!presentNav.contains(bottomKey)) {
                        bottomCell = null;
                    } else {
                        NavKeyLambda navLambda = new NavKeyLambda(bottomKey, shiftActive, (byte) 4);
                        bottomCell = new ComposableLambdaImpl(-2019200153, true, navLambda);
                    }
                    GridColumn(topCell, bottomCell, comp, 0);
                    comp.endReplaceGroup();
                }
            }
            comp.endReplaceGroup();
            int tailColumns = Math.max(firstTail.size(), secondTail.size());
            comp.startReplaceGroup(-415533113);
            for (int i = 0; i < tailColumns; i++) {
                GridColumn(keyCell(focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                        (KeyEntry) ListUtils.getOrNull(i, firstTail)),
                        keyCell(focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                                (KeyEntry) ListUtils.getOrNull(i, secondTail)), comp, 0);
            }
            comp.endReplaceGroup();
            if (toggleAtEnd != 0) {
                comp.startReplaceGroup(3772528);
                GridColumn(null, toggleButton, comp, 6);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(3840759);
                comp.endReplaceGroup();
            }
            VerticalAlignment alignBottom = UiConstants.BOTTOM;
            AlignModifier bottomAligned = new AlignModifier(alignBottom);
            MeasurePolicy column = ColumnLayout.columnMeasurePolicy(arrangeTop, alignStart, comp, 0);
            int columnHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = comp.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierUtils.materializeModifier(comp, bottomAligned);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, column);
            Updater.set(comp, setLocalMap, columnLocals);
            Updater.set(comp, setKeyHash, columnHash);
            Updater.markUpdated(comp);
            Updater.set(comp, setModifier, columnModifier);
            TrailingButton(comp, 0);
            SecondTrailingButton(comp, 0);
            comp.endNode();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new KeyPanelRestartLambda(config, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                onToggleKeyboard, keyboardToggled, toggleSide, changed, (byte) 1);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }

    public static final ComposableLambda keyCell(FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, KeyEntry entry) {
        if (entry != null) {
            KeyCellContentLambda content = new KeyCellContentLambda(entry, focusState, ctrlActive, altActive, shiftActive,
                    keyboardShown, view, (byte) 1);
            return new ComposableLambdaImpl(599043481, true, content);
        }
        return null;
    }

    public static final void ItemKey(KeyItem key, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-860763364);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(key.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(focusState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(ctrlActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(altActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(shiftActive) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changed(keyboardShown) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= comp.changedInstance(view) ? 1048576 : 524288;
        }
        ScopeUpdateScope scope;
        KeyRestartLambda restart;
        if (comp.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            CompositionLocalsHolder holder = (CompositionLocalsHolder) comp.consume(ExtraKeys.LocalExtraKeysState);
            InputController input = (InputController) comp.consume(CompositionLocals.INPUT);
            int ordinal = key.ordinal();
            CompositionLocal modifierState = ExtraKeys.LocalModifierState;
            Object empty = Composables.Empty;
            switch (ordinal) {
                case 0:
                    {
                        boolean focusChanged = true;
                        comp.startReplaceGroup(-2046137287);
                        ModifierCompanion base = ModifierCompanion.INSTANCE;
                        Modifier sized = SizeModifiers.height(PaddingModifiers.paddingSymmetric(base, 1.0F, 0.0F, 2), 32.0F);
                        Modifier widthModifier;
                        if ((Boolean) comp.consume(LocalCompactMode)) {
                            comp.startReplaceGroup(-2045777129);
                            comp.endReplaceGroup();
                            widthModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                        } else {
                            comp.startReplaceGroup(-2045691817);
                            widthModifier = SizeModifiers.widthIn(base, ((KeyWidth) comp.consume(LocalKeyWidth)).width, 0.0F, 2);
                            comp.endReplaceGroup();
                        }
                        Modifier combined = sized.then(widthModifier);
                        boolean clickChanged = comp.changedInstance(view) | comp.changedInstance(holder);
                        Object clickValue = comp.rememberedValue();
                        if (clickChanged || clickValue == empty) {
                            clickValue = new ViewFocusLambda(view, holder, (byte) 0);
                            comp.updateRememberedValue(clickValue);
                        }
                        ValueProducer onClick = (ValueProducer) clickValue;
                        boolean longClickChanged = comp.changedInstance(holder) | comp.changedInstance(view)
                                | (0x70000 & dirty) == 131072 | ((dirty & 0x70) != 32 ? false : focusChanged)
                                | comp.changedInstance(input);
                        Object longClickValue = comp.rememberedValue();
                        if (longClickChanged || longClickValue == empty) {
                            KeyboardToggleClickLambda longClick = new KeyboardToggleClickLambda(holder, view, keyboardShown,
                                    focusState, input);
                            comp.updateRememberedValue(longClick);
                            longClickValue = longClick;
                        }
                        // A tap runs the keyboard toggle built above, and a long press the focus
                        // action (combinedClickable takes the long-press action first).
                        Modifier clickable = ClickModifiers.combinedClickable(combined, onClick, (ValueProducer) longClickValue, 239);
                        CornerBasedShape shape = Shapes.rounded(8.0F);
                        CompositionLocal colors = ColorKey.LOCAL;
                        Surfaces.surface(clickable, shape, ColorScheme4.of(comp, colors).secondaryContainer,
                                ColorScheme4.of(comp, colors).onSecondaryContainer, 0.0F, 0.0F, null,
                                ComposableSingletons.KEYBOARD_KEY_CONTENT, comp, 12582912, 112);
                        comp.endReplaceGroup();
                        break;
                    }
                case 1:
                    {
                        comp.startReplaceGroup(1735202608);
                        boolean holderChanged = comp.changedInstance(holder);
                        Object actionValue = comp.rememberedValue();
                        if (holderChanged || actionValue == empty) {
                            actionValue = new HolderActionLambda(holder, (byte) 0);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("Esc", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 2:
                    {
                        comp.startReplaceGroup(1735213433);
                        boolean shiftChanged = (dirty & 0xe000) == 16384;
                        boolean keyChanged = comp.changedInstance(holder) | shiftChanged;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(shiftActive, holder);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("Tab", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 3:
                    {
                        comp.startReplaceGroup(1735210577);
                        boolean holderChanged = comp.changedInstance(holder);
                        Object actionValue = comp.rememberedValue();
                        if (holderChanged || actionValue == empty) {
                            actionValue = new HolderActionLambda(holder, (byte) 1);
                            comp.updateRememberedValue(actionValue);
                        }
                        SymbolKeyButton("\u23ce", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 4:
                    {
                        comp.startReplaceGroup(1735268539);
                        boolean holderChanged = comp.changedInstance(holder);
                        Object actionValue = comp.rememberedValue();
                        if (holderChanged || actionValue == empty) {
                            actionValue = new HolderActionLambda(holder, (byte) 2);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("Paste", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 5:
                    {
                        comp.startReplaceGroup(-2040408022);
                        ImageVector icon = ButtonHelpers.openIcon();
                        String description = Resources.stringResource(comp, 2131823237);
                        boolean holderChanged = comp.changedInstance(holder);
                        Object actionValue = comp.rememberedValue();
                        if (holderChanged || actionValue == empty) {
                            actionValue = new HolderActionLambda(holder, (byte) 3);
                            comp.updateRememberedValue(actionValue);
                        }
                        IconKeyButton(icon, description, (ValueProducer) actionValue, comp, 0);
                        comp.endReplaceGroup();
                        break;
                    }
                case 6:
                    comp.startReplaceGroup(-2040847695);
                    TextKeyButton("\u2702", holder.onScissors, comp, 6);
                    comp.endReplaceGroup();
                    break;
                case 7:
                    comp.startReplaceGroup(-2040735971);
                    TextKeyButton("Sudo", holder.onSudo, comp, 6);
                    comp.endReplaceGroup();
                    break;
                case 8:
                    comp.startReplaceGroup(1735288530);
                    IconKeyButton(ModifierIcons.firstKeyIcon(), Resources.stringResource(comp, 2131823213),
                            holder.onFirstIconKey, comp, 0);
                    comp.endReplaceGroup();
                    break;
                case 9:
                    comp.startReplaceGroup(1735222333);
                    ToggleIconKeyButton(holder.toggleActive ? ToggleOnIcons.toggleOnIcon() : ToggleOffIcons.toggleOffIcon(),
                            holder.toggleActive ? GroupHelpers.stringInGroup(comp, 1735240179, 2131823223, comp, false)
                            : GroupHelpers.stringInGroup(comp, 1735243025, 2131823222, comp, false),
                            holder.toggleActive, holder.onToggle, comp, 0);
                    comp.endReplaceGroup();
                    break;
                case 10:
                    comp.startReplaceGroup(1735310765);
                    IconKeyButton(SecondKeyIcons.secondKeyIcon(), Resources.stringResource(comp, 2131823220),
                            holder.onSecondIconKey, comp, 0);
                    comp.endReplaceGroup();
                    break;
                case 11:
                    comp.startReplaceGroup(1735249452);
                    ToggleKeyButton("Raw", holder.rawMode, false, holder.onRawMode, comp, 6, 4);
                    comp.endReplaceGroup();
                    break;
                case 12:
                    comp.startReplaceGroup(1735255293);
                    ToggleKeyButton("\u4e2d", holder.imeMode, false, holder.onImeMode, comp, 6, 4);
                    comp.endReplaceGroup();
                    break;
                case 13:
                    comp.startReplaceGroup(1735317249);
                    ToggleKeyButton("Shift", shiftActive, false, holder.onShift, comp, dirty >> 9 & 0x70 | 6, 4);
                    comp.endReplaceGroup();
                    break;
                case 14:
                    comp.startReplaceGroup(1735320460);
                    ToggleKeyButton("Ctrl", ctrlActive, ((ModifierPair) comp.consume(modifierState)).ctrlHighlighted,
                            holder.onCtrl, comp, dirty >> 3 & 0x70 | 6, 0);
                    comp.endReplaceGroup();
                    break;
                case 15:
                    comp.startReplaceGroup(1735326952);
                    ToggleKeyButton("Alt", altActive, ((ModifierPair) comp.consume(modifierState)).altHighlighted,
                            holder.onAlt, comp, dirty >> 6 & 0x70 | 6, 0);
                    comp.endReplaceGroup();
                    break;
                case 16:
                    {
                        comp.startReplaceGroup(-2039067334);
                        boolean altGrActive;
                        if (ctrlActive && altActive) {
                            altGrActive = true;
                        } else {
                            altGrActive = false;
                        }
                        boolean keyChanged = comp.changed(altGrActive) | comp.changedInstance(holder)
                                | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new AltGrLambda(altGrActive, holder, ctrlActive, altActive);
                            comp.updateRememberedValue(actionValue);
                        }
                        ToggleKeyButton("AltGr", altGrActive, false, (ValueProducer) actionValue, comp, 6, 4);
                        comp.endReplaceGroup();
                        break;
                    }
                case 17:
                    comp.startReplaceGroup(1735352210);
                    if (holder.onWin != null) {
                        comp.startReplaceGroup(-2038629428);
                        ToggleKeyButton("Win", holder.winActive, false, holder.onWin, comp, 6, 4);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-2038542938);
                        comp.endReplaceGroup();
                    }
                    comp.endReplaceGroup();
                    break;
                case 18:
                    comp.startReplaceGroup(1735333567);
                    ToggleKeyButton("Swipe", holder.swipeMode, false, holder.onSwipe, comp, 6, 4);
                    comp.endReplaceGroup();
                    break;
                case 19:
                    {
                        comp.startReplaceGroup(1735359221);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 13);
                            comp.updateRememberedValue(actionValue);
                        }
                        SymbolKeyButton("\u2190", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 20:
                    {
                        comp.startReplaceGroup(1735363091);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 14);
                            comp.updateRememberedValue(actionValue);
                        }
                        SymbolKeyButton("\u2191", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 21:
                    {
                        comp.startReplaceGroup(1735366965);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 23);
                            comp.updateRememberedValue(actionValue);
                        }
                        SymbolKeyButton("\u2193", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 22:
                    {
                        comp.startReplaceGroup(1735370934);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 24);
                            comp.updateRememberedValue(actionValue);
                        }
                        SymbolKeyButton("\u2192", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 23:
                    {
                        comp.startReplaceGroup(1735374733);
                        ImageVector icon = HomeIcons.homeIcon();
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 25);
                            comp.updateRememberedValue(actionValue);
                        }
                        IconNavKeyButton(icon, "Home", (ValueProducer) actionValue, comp, 48);
                        comp.endReplaceGroup();
                        break;
                    }
                case 24:
                    {
                        comp.startReplaceGroup(1735379210);
                        ImageVector icon = ThemeUtils.endIcon();
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 26);
                            comp.updateRememberedValue(actionValue);
                        }
                        IconNavKeyButton(icon, "End", (ValueProducer) actionValue, comp, 48);
                        comp.endReplaceGroup();
                        break;
                    }
                case 25:
                    {
                        comp.startReplaceGroup(1735383604);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 27);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("PgUp", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 26:
                    {
                        comp.startReplaceGroup(1735387318);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 28);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("PgDn", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 27:
                    {
                        comp.startReplaceGroup(1735391152);
                        boolean keyChanged = (dirty & 0xe000) == 16384 | comp.changedInstance(holder);
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new InsDelLambda(holder, shiftActive, (byte) 1);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("Ins", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 28:
                    {
                        comp.startReplaceGroup(1735394800);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new InsDelLambda(holder, shiftActive, (byte) 0);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("Del", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 29:
                    {
                        comp.startReplaceGroup(1735401114);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 0);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F1", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 30:
                    {
                        comp.startReplaceGroup(1735404954);
                        boolean keyChanged = (dirty & 0xe000) == 16384 | comp.changedInstance(holder);
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 1);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F2", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 31:
                    {
                        comp.startReplaceGroup(1735408794);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 2);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F3", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 32:
                    {
                        comp.startReplaceGroup(1735412634);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 3);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F4", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 33:
                    {
                        comp.startReplaceGroup(1735416474);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 4);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F5", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 34:
                    {
                        comp.startReplaceGroup(1735420314);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 5);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F6", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 35:
                    {
                        comp.startReplaceGroup(1735424154);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 6);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F7", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 36:
                    {
                        comp.startReplaceGroup(1735427994);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 7);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F8", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 37:
                    {
                        comp.startReplaceGroup(1735431834);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 8);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F9", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 38:
                    {
                        comp.startReplaceGroup(1735435708);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 9);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F10", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 39:
                    {
                        comp.startReplaceGroup(1735439644);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 10);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F11", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                case 40:
                    {
                        comp.startReplaceGroup(1735443580);
                        boolean keyChanged = comp.changedInstance(holder) | (dirty & 0xe000) == 16384;
                        Object actionValue = comp.rememberedValue();
                        if (keyChanged || actionValue == empty) {
                            actionValue = new ShiftedKeyLambda(holder, shiftActive, (byte) 11);
                            comp.updateRememberedValue(actionValue);
                        }
                        TextKeyButton("F12", (ValueProducer) actionValue, comp, 6);
                        comp.endReplaceGroup();
                        break;
                    }
                default:
                    {
                        comp.startReplaceGroup(-2035706407);
                        Character character = key.getCharacter();
                        if (character != null) {
                            char charValue = character;
                            String label = key.label;
                            Object previous = comp.rememberedValue();
                            boolean charChanged;
                            if (previous instanceof Character && charValue == ((Character) previous).charValue()) {
                                charChanged = false;
                            } else {
                                comp.updateRememberedValue(character);
                                charChanged = true;
                            }
                            boolean keyChanged = charChanged | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                                    | comp.changedInstance(holder);
                            Object actionValue = comp.rememberedValue();
                            if (keyChanged || actionValue == empty) {
                                actionValue = new CharKeyLambda(charValue, ctrlActive, altActive, holder);
                                comp.updateRememberedValue(actionValue);
                            }
                            LabelKeyButton(label, (ValueProducer) actionValue, comp, 0);
                            comp.endReplaceGroup();
                            break;
                        }
                        comp.endReplaceGroup();
                        scope = comp.endRestartGroup();
                        if (scope != null) {
                            restart = new KeyRestartLambda(key, focusState, ctrlActive, altActive, shiftActive,
                                    keyboardShown, view, changed, (byte) 0);
                            scope.updateScope((kotlin.jvm.functions.Function2) restart);
                            return;
                        }
                        return;
                    }
            }
        } else {
            comp.skipToGroupEnd();
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new KeyRestartLambda(key, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, changed,
                (byte) 1);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }

    public static final void EditableKeyRow(List keys, IntRange range, Function1 onMoveToLeading,
            Function1 onMoveToTrailing, Function1 onTransfer, Modifier modifier, SnapshotStateMap columnWidths,
            Composer composer, int changed, int defaults) {
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocalMap = UiConstants.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        Composer comp = (Composer) composer;
        comp.startRestartGroup(2140293222);
        int dirtyWithRange = changed | (comp.changed(keys) ? 4 : 2) | (comp.changedInstance(range) ? 32 : 16);
        int leadingDefault = defaults & 4;
        int dirtyWithLeading;
        Function1 currentOnMoveToLeading;
        if (leadingDefault != 0) {
            dirtyWithLeading = dirtyWithRange | 0x180;
            currentOnMoveToLeading = onMoveToLeading;
        } else {
            currentOnMoveToLeading = onMoveToLeading;
            dirtyWithLeading = dirtyWithRange | (comp.changedInstance(onMoveToLeading) ? 256 : 128);
        }
        int trailingDefault = defaults & 8;
        int dirtyWithTrailing;
        Function1 currentOnMoveToTrailing;
        if (trailingDefault != 0) {
            dirtyWithTrailing = dirtyWithLeading | 0xc00;
            currentOnMoveToTrailing = onMoveToTrailing;
        } else {
            currentOnMoveToTrailing = onMoveToTrailing;
            dirtyWithTrailing = dirtyWithLeading | (comp.changedInstance(onMoveToTrailing) ? 2048 : 1024);
        }
        int transferDefault = defaults & 0x10;
        int dirtyWithTransfer;
        if (transferDefault != 0) {
            dirtyWithTransfer = dirtyWithTrailing | 0x6000;
        } else {
            dirtyWithTransfer = dirtyWithTrailing | (comp.changedInstance(onTransfer) ? 16384 : 8192);
        }
        int modifierDefault = defaults & 0x20;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirtyWithTransfer |= 0x30000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((changed & 0x30000) == 0) {
                dirtyWithTransfer |= comp.changed(modifier) ? 131072 : 65536;
            }
        }
        int widthsDefault = defaults & 0x40;
        int dirty;
        SnapshotStateMap currentWidths;
        if (widthsDefault != 0) {
            dirty = dirtyWithTransfer | 0x180000;
            currentWidths = columnWidths;
        } else {
            currentWidths = columnWidths;
            dirty = dirtyWithTransfer | (comp.changed(columnWidths) ? 1048576 : 524288);
        }
        ScopeUpdateScope scope;
        EditableRowRestartLambda restart;
        Function1 finalOnMoveToLeading;
        Function1 finalOnTransfer;
        if (comp.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            if (leadingDefault != 0) {
                currentOnMoveToLeading = null;
            }
            if (trailingDefault != 0) {
                currentOnMoveToTrailing = null;
            }
            Function1 currentOnTransfer;
            if (transferDefault != 0) {
                currentOnTransfer = null;
            } else {
                currentOnTransfer = onTransfer;
            }
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = base;
            }
            if (widthsDefault != 0) {
                currentWidths = null;
            }
            boolean empty = range.isEmpty();
            int first = range.first;
            if (empty) {
                comp.startReplaceGroup(-1608331260);
                Spacers.spacer(comp, SizeModifiers.height(currentModifier, 34.0F));
                comp.endReplaceGroup();
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new EditableRowRestartLambda(keys, range, currentOnMoveToLeading, currentOnMoveToTrailing,
                            currentOnTransfer, currentModifier, currentWidths, changed, defaults, (byte) 0);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            comp.startReplaceGroup(-1608215940);
            comp.endReplaceGroup();
            Object draggedValue = comp.rememberedValue();
            Object emptyMarker = Composables.Empty;
            IntState draggedIndex = (IntState) (draggedValue == emptyMarker ? ComposeUtils.rememberIntState(-1, comp) : draggedValue);
            Object offsetXValue = comp.rememberedValue();
            FloatState dragOffsetX = (FloatState) (offsetXValue == emptyMarker ? GroupUtils.rememberFloatState(0.0F, comp) : offsetXValue);
            Object offsetYValue = comp.rememberedValue();
            FloatState dragOffsetY = (FloatState) (offsetYValue == emptyMarker ? GroupUtils.rememberFloatState(0.0F, comp) : offsetYValue);
            Object startsValue = comp.rememberedValue();
            if (startsValue == emptyMarker) {
                startsValue = new SnapshotStateMap();
                comp.updateRememberedValue(startsValue);
            }
            SnapshotStateMap boundsStart = (SnapshotStateMap) startsValue;
            Object endsValue = comp.rememberedValue();
            if (endsValue == emptyMarker) {
                endsValue = new SnapshotStateMap();
                comp.updateRememberedValue(endsValue);
            }
            SnapshotStateMap boundsEnd = (SnapshotStateMap) endsValue;
            View view = (View) comp.consume(AndroidLocals.VIEW);
            Density density = (Density) comp.consume(CompositionLocals.DENSITY);
            Modifier padded = PaddingModifiers.paddingSymmetric(currentModifier, 0.0F, 1.0F, 1);
            boolean handlerChanged = comp.changedInstance(range) | comp.changedInstance(view) | (dirty & 0xe) == 4
                    | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384;
            Object handlerValue = comp.rememberedValue();
            Object handler;
            FloatState offsetX;
            IntState dragged;
            SnapshotStateMap ends;
            SnapshotStateMap starts;
            if (!handlerChanged && handlerValue != emptyMarker) {
                finalOnTransfer = currentOnTransfer;
                handler = handlerValue;
                starts = boundsStart;
                ends = boundsEnd;
                finalOnMoveToLeading = currentOnMoveToLeading;
                dragged = draggedIndex;
                offsetX = dragOffsetX;
            } else {
                Function1 trailingMove;
                handler = new DragHandler(finalOnMoveToLeading = currentOnMoveToLeading,
                        trailingMove = currentOnMoveToTrailing, finalOnTransfer = currentOnTransfer, range,
                        offsetX = dragOffsetX, dragOffsetY, dragged = draggedIndex, ends = boundsEnd,
                        starts = boundsStart, view, keys);
                currentOnMoveToTrailing = trailingMove;
                comp.updateRememberedValue(handler);
            }
            Modifier withPointer = PointerInput.pointerInput(padded, range, (PointerInputEventHandler) handler);
            VerticalAlignment alignCenter = UiConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.HORIZONTAL_START, alignCenter, comp, 48);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, withPointer);
            comp.startReusableNode();
            boolean inserting = comp.getInserting();
            UiNodeFactory nodeFactory = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Updater.set(comp, setMeasurePolicy, rowPolicy);
            Updater.set(comp, setLocalMap, localMap);
            NodeUpdates.setCompositeKeyHash(hashCode, comp, setKeyHash, comp);
            Updater.set(comp, setModifier, materialized);
            comp.startReplaceGroup(383381896);
            int last = range.last;
            if (first <= last) {
                int index = first;
                while (true) {
                    KeyEntry entry = (KeyEntry) keys.get(index);
                    int column = index - first;
                    Number columnWidth;
                    float width;
                    if (currentWidths != null && (columnWidth = (Float) currentWidths.get(column)) != null) {
                        width = columnWidth.floatValue() / density.getDensity();
                    } else {
                        width = 0.0F;
                    }
                    Modifier widthModifier = SizeModifiers.widthIn(base, width, 0.0F, 2);
                    boolean positionChanged = comp.changed(index) | (dirty & 0x380000) == 1048576 | comp.changed(column);
                    Object positionValue = comp.rememberedValue();
                    if (positionChanged || positionValue == emptyMarker) {
                        int keptIndex;
                        positionValue = new PositionLambda(starts, keptIndex = index, ends, currentWidths, column);
                        index = keptIndex;
                        comp.updateRememberedValue(positionValue);
                    }
                    Modifier placed = ModifierIcons.onPlaced(widthModifier, (Function1) positionValue);
                    Modifier dragModifier;
                    if (index == ((IntStateImpl) dragged).getIntValue()) {
                        comp.startReplaceGroup(-999286839);
                        Object offsetValue = comp.rememberedValue();
                        if (offsetValue == emptyMarker) {
                            offsetValue = new OffsetLambda(offsetX, (byte) 2);
                            comp.updateRememberedValue(offsetValue);
                        }
                        Modifier lifted = UiHelpers.offsetBy(base, (Function1) offsetValue).then(new ZIndexElement(1.0F));
                        Object layerValue = comp.rememberedValue();
                        if (layerValue == emptyMarker) {
                            layerValue = new DefaultCallback((byte) 26);
                            comp.updateRememberedValue(layerValue);
                        }
                        dragModifier = ModifierIcons.layerModifier(lifted, (Function1) layerValue);
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(383418762);
                        comp.endReplaceGroup();
                        dragModifier = base;
                    }
                    Modifier cellModifier = placed.then(dragModifier);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(UiConstants.TOP_START_ALIGN, true);
                    int cellHash = Long.hashCode(comp.getCompositeKeyHashCode());
                    CompositionLocalMap cellLocals = comp.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = ModifierUtils.materializeModifier(comp, cellModifier);
                    comp.startReusableNode();
                    if (comp.getInserting()) {
                        comp.createNode(nodeFactory);
                    } else {
                        comp.useNode();
                    }
                    Updater.set(comp, setMeasurePolicy, boxPolicy);
                    Updater.set(comp, setLocalMap, cellLocals);
                    NodeUpdates.setCompositeKeyHash(cellHash, comp, setKeyHash, comp);
                    Updater.set(comp, setModifier, cellMaterialized);
                    DraggableKeyCell(entry, comp, 0);
                    comp.endNode();
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            comp.endReplaceGroup();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
            finalOnTransfer = onTransfer;
            finalOnMoveToLeading = currentOnMoveToLeading;
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new EditableRowRestartLambda(keys, range, finalOnMoveToLeading, currentOnMoveToTrailing, finalOnTransfer,
                currentModifier, currentWidths, changed, defaults, (byte) 1);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }

    public static final void setIntState(IntState state, int value) {
        ((IntStateImpl) state).setIntValue(value);
    }

    public static final void setFloatValue(FloatState state, float value) {
        ((FloatStateImpl) state).setFloatValue(value);
    }

    public static final void updateFloatValue(FloatState state, float value) {
        ((FloatStateImpl) state).setFloatValue(value);
    }

    public static final void VerticalSeparator(Modifier modifier, Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1513198574);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (comp.changed(modifier) ? 4 : 2) | changed;
        }
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            ComposableSingletons.verticalDivider(
                    SizeModifiers.height(PaddingModifiers.paddingSymmetric(modifier, 3.0F, 0.0F, 2), 60.0F), 0.0F,
                    ColorScheme4.of(comp, ColorKey.LOCAL).outlineVariant, comp, 0, 2);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ModifierRestartLambda(modifier, changed, defaults, (byte) 1));
        }
    }

    public static final void ActionButtons(ValueProducer onFirst, ValueProducer onSecond, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(765123164);
        int dirty = (comp.changedInstance(onFirst) ? 4 : 2) | changed | (comp.changedInstance(onSecond) ? 32 : 16);
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= comp.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = base;
            }
            MeasurePolicy column = ColumnLayout.columnMeasurePolicy(
                    new SpacedArrangement(2.0F, true, new AlignmentLambda((byte) 11)), UiConstants.START, comp, 6);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, currentModifier);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            Updater.set(comp, UiConstants.SET_MEASURE_POLICY, column);
            Updater.set(comp, UiConstants.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            Updater.set(comp, UiConstants.SET_COMPOSITE_KEY_HASH, keyHash);
            Updater.markUpdated(comp);
            Updater.set(comp, UiConstants.SET_MODIFIER, materialized);
            Modifier firstSize = SizeModifiers.height(base, 32.0F);
            PaddingValues firstPadding = new PaddingValues(8.0F, 0.0F, 8.0F, 0.0F);
            PaddingValues defaultPadding = ButtonDefaults.CONTENT_PADDING;
            CompositionLocal colors = ColorKey.LOCAL;
            ButtonHelpers.button(onFirst, firstSize, false, null,
                    ButtonDefaults.colors(ColorScheme4.of(comp, colors).primaryContainer,
                            ColorScheme4.of(comp, colors).onPrimaryContainer, comp, 12), null, firstPadding,
                    ComposableSingletons.FIRST_ACTION_BUTTON_CONTENT, comp, dirty & 0xe | 0x30c00030, 364);
            Modifier secondSize = SizeModifiers.height(base, 32.0F);
            PaddingValues secondPadding = new PaddingValues(8.0F, 0.0F, 8.0F, 0.0F);
            ButtonHelpers.button(onSecond, secondSize, false, null,
                    ButtonDefaults.colors(ColorScheme4.of(comp, colors).tertiaryContainer,
                            ColorScheme4.of(comp, colors).onTertiaryContainer, comp, 12), null, secondPadding,
                    ComposableSingletons.SECOND_ACTION_BUTTON_CONTENT, comp, dirty >> 3 & 0xe | 0x30c00030, 364);
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ActionButtonsRestartLambda(onFirst, onSecond, currentModifier, changed, defaults));
        }
    }

    public static final void ToggleSlot(boolean selected, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-877496359);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changedInstance(onClick) ? 32 : 16;
        }
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            GridColumn(ComposableLambdas.remember(1633470787, new ToggleSlotLambda(onClick, (byte) 0), comp),
                    selected ? ComposableSingletons.SELECTED_INDICATOR : null, comp, 6);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new BoolRestartLambda(selected, onClick, changed, (byte) 1));
        }
    }

    public static final void KeyGrid(ConfigHolder2 config, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard, boolean keyboardToggled,
            StateEvent toggleSide, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(58181361);
        int dirty = changed | (comp.changedInstance(config) ? 4 : 2) | (comp.changed(focusState) ? 32 : 16)
                | (comp.changed(ctrlActive) ? 256 : 128) | (comp.changed(altActive) ? 2048 : 1024)
                | (comp.changed(shiftActive) ? 16384 : 8192) | (comp.changed(keyboardShown) ? 131072 : 65536)
                | (comp.changedInstance(view) ? 1048576 : 524288)
                | (comp.changedInstance(onToggleKeyboard) ? 8388608 : 4194304)
                | (comp.changed(keyboardToggled) ? 67108864 : 33554432)
                | (comp.changed(toggleSide.ordinal()) ? 536870912 : 268435456);
        ScopeUpdateScope scope;
        KeyPanelRestartLambda restart;
        if (comp.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            int showToggle = onToggleKeyboard != null && toggleSide != StateEvent.HIDDEN ? 1 : 0;
            ComposableLambda toggleButton = ComposableLambdas.remember(-1892846066,
                    new KeyboardToggleLambda(keyboardToggled, onToggleKeyboard, (byte) 4), comp);
            Iterable allRows = config.rows;
            ArrayList nonEmptyRows = new ArrayList<>();
            for (Object element : allRows) {
                Object row;
                Object kept = row = element;
                if (!((List) row).isEmpty()) {
                    nonEmptyRows.add(kept);
                }
            }
            comp.startReplaceGroup(77754397);
            ArrayList cellRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(nonEmptyRows, 10));
            Iterator iterator = nonEmptyRows.iterator();
            int rowIndex = 0;
            Integer widest;
            while (true) {
                boolean hasNext = iterator.hasNext();
                widest = null;
                if (!hasNext) {
                    break;
                }
                Object element = iterator.next();
                int nextIndex = rowIndex + 1;
                if (rowIndex < 0) {
                    ListBuilders.throwIndexOverflow();
                    throw null;
                }
                List row = (List) element;
                comp.startReplaceGroup(77755627);
                ListBuilder cells = ListBuilders.create();
                comp.startReplaceGroup(77755847);
                for (KeyEntry entry : (List<KeyEntry>) row) {
                    KeyEntry cellEntry;
                    cells.add(ComposableLambdas.remember(-631057101, new KeyCellContentLambda(cellEntry = entry, focusState,
                            ctrlActive, altActive, shiftActive, keyboardShown, view, (byte) 0), comp));
                    if (showToggle != 0 && toggleSide == StateEvent.LEFT && cellEntry instanceof KeyItemEntry
                            && ((KeyItemEntry) cellEntry).key == KeyItem.TOGGLE_ANCHOR) {
                        cells.add(toggleButton);
                    }
                }
                comp.endReplaceGroup();
                if (showToggle != 0 && toggleSide == StateEvent.RIGHT && rowIndex == 0) {
                    cells.add(toggleButton);
                }
                if (rowIndex == nonEmptyRows.size() - 1) {
                    cells.add(ComposableSingletons.TRAILING_CELL_FIRST);
                    cells.add(ComposableSingletons.TRAILING_CELL_SECOND);
                }
                ListBuilder builtCells = ListBuilders.build(cells);
                comp.endReplaceGroup();
                cellRows.add(builtCells);
                rowIndex = nextIndex;
            }
            comp.endReplaceGroup();
            Iterator sizeIterator = cellRows.iterator();
            if (sizeIterator.hasNext()) {
                widest = ((List) sizeIterator.next()).size();
                while (sizeIterator.hasNext()) {
                    Integer size = ((List) sizeIterator.next()).size();
                    if (widest.compareTo(size) < 0) {
                        widest = size;
                    }
                }
            }
            if (widest == null) {
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new KeyPanelRestartLambda(config, focusState, ctrlActive, altActive, shiftActive,
                            keyboardShown, view, onToggleKeyboard, keyboardToggled, toggleSide, changed, (byte) 2);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            int columns = widest;
            Providers.provide(LocalCompactMode.provides(Boolean.TRUE),
                    ComposableLambdas.remember(-1378149455, new GridLambda(cellRows, columns, (byte) 4), comp), comp, 56);
        } else {
            comp.skipToGroupEnd();
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new KeyPanelRestartLambda(config, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                onToggleKeyboard, keyboardToggled, toggleSide, changed, (byte) 3);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }

    public static final void GridCell(Function2 content, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-171829223);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 1.0F, 1);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(UiConstants.CENTER_ALIGN, true);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, padded);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            Updater.set(comp, UiConstants.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(comp, UiConstants.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            Updater.set(comp, UiConstants.SET_COMPOSITE_KEY_HASH, keyHash);
            Updater.markUpdated(comp);
            Updater.set(comp, UiConstants.SET_MODIFIER, materialized);
            if (content != null) {
                comp.startReplaceGroup(1519862780);
                GroupHelpers.invokeInGroup(dirty & 0xe, content, comp, false);
            } else {
                comp.startReplaceGroup(1519863279);
                Spacers.spacer(comp, SizeModifiers.size(base, 32.0F));
                comp.endReplaceGroup();
            }
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new GridLambda(content, changed, (byte) 5));
        }
    }

    public static final void GridColumn(Function2 top, Function2 bottom, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-952111354);
        int dirty = ((changed & 6) == 0 ? (comp.changedInstance(top) ? 4 : 2) | changed : changed)
                | (comp.changedInstance(bottom) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier sized = IntrinsicModifiers.heightIntrinsic(ModifierCompanion.INSTANCE, IntrinsicSize.Max);
            MeasurePolicy column = ColumnLayout.columnMeasurePolicy(Arrangements.VERTICAL_TOP, UiConstants.START, comp, 0);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, sized);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            Updater.set(comp, UiConstants.SET_MEASURE_POLICY, column);
            Updater.set(comp, UiConstants.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            Updater.set(comp, UiConstants.SET_COMPOSITE_KEY_HASH, keyHash);
            Updater.markUpdated(comp);
            Updater.set(comp, UiConstants.SET_MODIFIER, materialized);
            GridCell(top, comp, dirty & 0xe);
            GridCell(bottom, comp, dirty >> 3 & 0xe);
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new PairRestartLambda(top, bottom, changed, (byte) 1));
        }
    }

    public static final void NavKeyColumn(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(189736730);
        int dirty = changed | 6;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier padded = PaddingModifiers.paddingSymmetric(base, 0.0F, 1.0F, 1);
            VerticalAlignment alignCenter = UiConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.HORIZONTAL_START, alignCenter, comp, 48);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, padded);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            Updater.set(comp, UiConstants.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(comp, UiConstants.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            Updater.set(comp, UiConstants.SET_COMPOSITE_KEY_HASH, keyHash);
            Updater.markUpdated(comp);
            Updater.set(comp, UiConstants.SET_MODIFIER, materialized);
            ContentHelpers.invokeContent(6, content, comp, true);
            modifier = base;
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ColumnRestartLambda(modifier, content, changed, (byte) 0));
        }
    }

    public static final void ExtraKeysBar(Function1 onSendBytes, Function2 terminalContent, FocusRequester focusState,
            boolean ctrlActive, boolean altActive, boolean ctrlHighlighted, boolean altHighlighted, boolean shiftActive,
            ValueProducer onFirstAction, ValueProducer onSecondAction, boolean winActive, ValueProducer onWin, boolean bracketedPaste,
            ConfigHolder2 config, ListEvent displayMode, boolean imeEnabled, DetailEvent editorSide,
            StateEvent toggleSide, float keyWidth, float textScale, ValueProducer onThirdAction, ValueProducer onFourthAction,
            ValueProducer onToggleKeyboard, boolean selectionMode, SelectionController selectionController, boolean editing,
            String title, Function1 onTextInput, boolean overlayVisible, Function1 onCustomKeysChange,
            Function1 onConfigChange, List customKeys, Function1 onCustomKeysSave, ValueProducer onEditDone,
            Function2 extraContent, boolean extraRowEnabled, ValueProducer onExtraRow, boolean swipeEnabled, ValueProducer onSwipe,
            boolean rawEnabled, ValueProducer onRaw, boolean imeModeEnabled, ValueProducer onIme, ValueProducer onOpenSettings,
            ValueProducer onCopy, ValueProducer onOpenFolder, ValueProducer onCut, ValueProducer onSudo, Function1 onDialogVisibilityChange,
            Modifier modifier, Composer composer, int changed, int changed1, int changed2, int changed3, int changed4,
            int defaults, int defaults1) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1745163326);
        int dirtyWithInput;
        if ((changed & 6) == 0) {
            dirtyWithInput = (comp.changedInstance(onSendBytes) ? 4 : 2) | changed;
        } else {
            dirtyWithInput = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyWithInput |= comp.changedInstance(terminalContent) ? 32 : 16;
        }
        int flag128 = 128;
        int dirtyWithFocus = (changed & 0x180) == 0 ? dirtyWithInput | (comp.changed(focusState) ? 256 : 128) : dirtyWithInput;
        boolean ctrlChanged = comp.changed(ctrlActive);
        int flag1024 = 1024;
        int dirtyWithCtrl = dirtyWithFocus | (ctrlChanged ? 2048 : 1024);
        boolean altChanged = comp.changed(altActive);
        int flag16384 = 16384;
        int dirtyWithAlt = dirtyWithCtrl | (altChanged ? 16384 : 8192);
        int ctrlHighlightDefault = defaults & 0x20;
        int dirtyWithCtrlHighlight;
        if (ctrlHighlightDefault != 0) {
            dirtyWithCtrlHighlight = dirtyWithAlt | 0x30000;
        } else {
            dirtyWithCtrlHighlight = dirtyWithAlt | (comp.changed(ctrlHighlighted) ? 131072 : 65536);
        }
        int altHighlightDefault = defaults & 0x40;
        int flag524288 = 524288;
        int dirtyWithAltHighlight = altHighlightDefault != 0 ? dirtyWithCtrlHighlight | 0x180000
                : dirtyWithCtrlHighlight | (comp.changed(altHighlighted) ? 1048576 : 524288);
        boolean shiftChanged = comp.changed(shiftActive);
        int flag4194304 = 4194304;
        int dirty = dirtyWithAltHighlight | (shiftChanged ? 8388608 : 4194304);
        int flag33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= comp.changedInstance(onFirstAction) ? 67108864 : 33554432;
        }
        int flag268435456 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= comp.changedInstance(onSecondAction) ? 536870912 : 268435456;
        }
        int winActiveDefault = defaults & 0x400;
        int dirtyGroup1;
        if (winActiveDefault != 0) {
            dirtyGroup1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirtyGroup1 = changed1 | (comp.changed(winActive) ? 4 : 2);
        } else {
            dirtyGroup1 = changed1;
        }
        int onWinDefault = defaults & 0x800;
        if (onWinDefault != 0) {
            dirtyGroup1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirtyGroup1 |= comp.changedInstance(onWin) ? 32 : 16;
        }
        int bracketedPasteDefault = defaults & 0x1000;
        if (bracketedPasteDefault != 0) {
            dirtyGroup1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirtyGroup1 |= comp.changed(bracketedPaste) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyGroup1 |= comp.changedInstance(config) ? 2048 : 1024;
        }
        int noOrdinal = -1;
        if ((changed1 & 0x6000) == 0) {
            dirtyGroup1 |= comp.changed(displayMode == null ? -1 : displayMode.ordinal()) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyGroup1 |= comp.changed(imeEnabled) ? 131072 : 65536;
        }
        int editorSideDefault = defaults & 0x10000;
        if (editorSideDefault != 0) {
            dirtyGroup1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirtyGroup1 |= comp.changed(editorSide == null ? -1 : editorSide.ordinal()) ? 1048576 : 524288;
        }
        int toggleSideDefault = defaults & 0x20000;
        if (toggleSideDefault != 0) {
            dirtyGroup1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirtyGroup1 |= comp.changed(toggleSide != null ? toggleSide.ordinal() : noOrdinal) ? 8388608 : 4194304;
        }
        int keyWidthDefault = 0x40000 & defaults;
        if (keyWidthDefault != 0) {
            dirtyGroup1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirtyGroup1 |= comp.changed(keyWidth) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0 ? dirtyGroup1 | (comp.changed(textScale) ? 536870912 : 268435456)
                : dirtyGroup1;
        int dirtyGroup2;
        if ((changed2 & 6) == 0) {
            dirtyGroup2 = changed2 | (comp.changedInstance(onThirdAction) ? 4 : 2);
        } else {
            dirtyGroup2 = changed2;
        }
        int dirtyWithFourth = (changed2 & 0x30) == 0 ? dirtyGroup2 | (comp.changedInstance(onFourthAction) ? 32 : 16)
                : dirtyGroup2;
        int onToggleKeyboardDefault = defaults & 0x400000;
        int dirtyWithToggle;
        if (onToggleKeyboardDefault != 0) {
            dirtyWithToggle = dirtyWithFourth | 0x180;
        } else {
            dirtyWithToggle = dirtyWithFourth | (comp.changedInstance(onToggleKeyboard) ? 256 : 128);
        }
        int selectionModeDefault = defaults & 0x800000;
        int dirtyWithSelection;
        if (selectionModeDefault != 0) {
            dirtyWithSelection = dirtyWithToggle | 0xc00;
        } else {
            dirtyWithSelection = dirtyWithToggle | (comp.changed(selectionMode) ? 2048 : 1024);
        }
        int controllerDefault = defaults & 0x1000000;
        int dirtyWithController;
        if (controllerDefault != 0) {
            dirtyWithController = dirtyWithSelection | 0x6000;
        } else {
            dirtyWithController = dirtyWithSelection | (comp.changed(selectionController) ? 16384 : 8192);
        }
        int editingDefault = defaults & 0x2000000;
        int dirtyWithEditing;
        if (editingDefault != 0) {
            dirtyWithEditing = dirtyWithController | 0x30000;
        } else {
            dirtyWithEditing = dirtyWithController | (comp.changed(editing) ? 131072 : 65536);
        }
        if ((changed2 & 0xc00000) == 0) {
            dirtyWithEditing |= comp.changedInstance(onTextInput) ? 8388608 : 4194304;
        }
        int overlayDefault = defaults & 0x10000000;
        int dirty2;
        if (overlayDefault != 0) {
            dirty2 = dirtyWithEditing | 0x6000000;
        } else {
            dirty2 = dirtyWithEditing | (comp.changed(overlayVisible) ? 67108864 : 33554432);
        }
        int onCustomKeysChangeDefault = defaults & 0x20000000;
        if (onCustomKeysChangeDefault != 0) {
            dirty2 |= 0x30000000;
        } else if ((changed2 & 0x30000000) == 0) {
            dirty2 |= comp.changedInstance(onCustomKeysChange) ? 536870912 : 268435456;
        }
        int onConfigChangeDefault = defaults & 0x40000000;
        int dirtyGroup3;
        if (onConfigChangeDefault != 0) {
            dirtyGroup3 = changed3 | 6;
        } else if ((changed3 & 6) == 0) {
            dirtyGroup3 = changed3 | (comp.changedInstance(onConfigChange) ? 4 : 2);
        } else {
            dirtyGroup3 = changed3;
        }
        int customKeysDefault = defaults1 & 1;
        if (customKeysDefault != 0) {
            dirtyGroup3 |= 0x30;
        } else if ((changed3 & 0x30) == 0) {
            dirtyGroup3 |= ((changed3 & 0x40) == 0 ? comp.changed(customKeys) : comp.changedInstance(customKeys)) ? 32 : 16;
        }
        int onCustomKeysSaveDefault = defaults1 & 2;
        int dirtyWithSave;
        if (onCustomKeysSaveDefault != 0) {
            dirtyWithSave = dirtyGroup3 | 0x180;
        } else {
            dirtyWithSave = (changed3 & 0x180) == 0 ? dirtyGroup3 | (comp.changedInstance(onCustomKeysSave) ? 256 : 128)
                    : dirtyGroup3;
        }
        int onEditDoneDefault = defaults1 & 4;
        int dirty3;
        if (onEditDoneDefault != 0) {
            dirty3 = dirtyWithSave | 0xc00;
        } else {
            dirty3 = (changed3 & 0xc00) == 0 ? dirtyWithSave | (comp.changedInstance(onEditDone) ? 2048 : 1024)
                    : dirtyWithSave;
        }
        int extraContentDefault = defaults1 & 8;
        if (extraContentDefault != 0) {
            dirty3 |= 0x6000;
        } else if ((changed3 & 0x6000) == 0) {
            dirty3 |= comp.changedInstance(extraContent) ? 16384 : 8192;
        }
        int extraRowDefault = defaults1 & 0x10;
        if (extraRowDefault != 0) {
            dirty3 |= 0x30000;
        } else if ((changed3 & 0x30000) == 0) {
            dirty3 |= comp.changed(extraRowEnabled) ? 131072 : 65536;
        }
        int onExtraRowDefault = defaults1 & 0x20;
        if (onExtraRowDefault != 0) {
            dirty3 |= 0x180000;
        } else if ((changed3 & 0x180000) == 0) {
            dirty3 |= comp.changedInstance(onExtraRow) ? 1048576 : 524288;
        }
        int swipeDefault = defaults1 & 0x40;
        if (swipeDefault != 0) {
            dirty3 |= 0xc00000;
        } else if ((changed3 & 0xc00000) == 0) {
            dirty3 |= comp.changed(swipeEnabled) ? 8388608 : 4194304;
        }
        int onSwipeDefault = defaults1 & 0x80;
        if (onSwipeDefault != 0) {
            dirty3 |= 0x6000000;
        } else if ((changed3 & 0x6000000) == 0) {
            dirty3 |= comp.changedInstance(onSwipe) ? 67108864 : 33554432;
        }
        int rawDefault = defaults1 & 0x100;
        if (rawDefault != 0) {
            dirty3 |= 0x30000000;
        } else if ((changed3 & 0x30000000) == 0) {
            dirty3 |= comp.changed(rawEnabled) ? 536870912 : 268435456;
        }
        int onRawDefault = defaults1 & 0x200;
        int dirty4;
        if (onRawDefault != 0) {
            dirty4 = changed4 | 6;
        } else if ((changed4 & 6) == 0) {
            dirty4 = changed4 | (comp.changedInstance(onRaw) ? 4 : 2);
        } else {
            dirty4 = changed4;
        }
        int imeDefault = defaults1 & 0x400;
        if (imeDefault != 0) {
            dirty4 |= 0x30;
        } else if ((changed4 & 0x30) == 0) {
            dirty4 |= comp.changed(imeModeEnabled) ? 32 : 16;
        }
        int onImeDefault = defaults1 & 0x800;
        if (onImeDefault != 0) {
            dirty4 |= 0x180;
        } else if ((changed4 & 0x180) == 0) {
            dirty4 |= comp.changedInstance(onIme) ? 256 : flag128;
        }
        int settingsDefault = defaults1 & 0x1000;
        if (settingsDefault != 0) {
            dirty4 |= 0xc00;
        } else if ((changed4 & 0xc00) == 0) {
            dirty4 |= comp.changedInstance(onOpenSettings) ? 2048 : flag1024;
        }
        int copyDefault = defaults1 & 0x2000;
        if (copyDefault != 0) {
            dirty4 |= 0x6000;
        } else if ((changed4 & 0x6000) == 0) {
            dirty4 |= !comp.changedInstance(onCopy) ? 8192 : flag16384;
        }
        int folderDefault = defaults1 & 0x4000;
        if (folderDefault != 0) {
            dirty4 |= 0x30000;
        } else if ((changed4 & 0x30000) == 0) {
            dirty4 |= comp.changedInstance(onOpenFolder) ? 131072 : 65536;
        }
        int cutDefault = defaults1 & 0x8000;
        if (cutDefault != 0) {
            dirty4 |= 0x180000;
        } else if ((changed4 & 0x180000) == 0) {
            dirty4 |= comp.changedInstance(onCut) ? 1048576 : flag524288;
        }
        int sudoDefault = defaults1 & 0x10000;
        if (sudoDefault != 0) {
            dirty4 |= 0xc00000;
        } else if ((changed4 & 0xc00000) == 0) {
            dirty4 |= comp.changedInstance(onSudo) ? 8388608 : flag4194304;
        }
        int dialogDefault = defaults1 & 0x20000;
        if (dialogDefault != 0) {
            dirty4 |= 0x6000000;
        } else if ((changed4 & 0x6000000) == 0) {
            dirty4 |= comp.changedInstance(onDialogVisibilityChange) ? 67108864 : flag33554432;
        }
        if ((changed4 & 0x30000000) == 0) {
            dirty4 |= comp.changed(modifier) ? 536870912 : flag268435456;
        }
        ValueProducer currentOnExtraRow;
        ValueProducer currentOnRaw;
        ValueProducer currentOnIme;
        ValueProducer currentOnSettings;
        ValueProducer currentOnCopy;
        ValueProducer currentOnSudo;
        boolean currentExtraRow;
        ValueProducer currentOnToggleKeyboard;
        StateEvent currentToggleSide;
        boolean currentEditing;
        SelectionController currentController;
        Function1 currentOnCustomKeysChange;
        boolean currentSelectionMode;
        Function2 currentExtraContent;
        String currentTitle;
        List currentCustomKeys;
        Function1 currentOnCustomKeysSave;
        Function1 currentOnDialog;
        ValueProducer currentOnSwipe;
        boolean currentWinActive;
        ValueProducer currentOnCut;
        ValueProducer currentOnFolder;
        boolean currentOverlay;
        ValueProducer currentOnEditDone;
        DetailEvent currentEditorSide;
        Function1 currentOnConfigChange;
        boolean currentIme;
        boolean currentAltHighlighted;
        ValueProducer currentOnWin;
        if (comp.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12412493) != 306259090
                || (dirty3 & 0x12492493) != 306783378 || (dirty4 & 0x12492493) != 306783378, dirty & 1)) {
            comp.startDefaults();
            Object empty = Composables.Empty;
            ValueProducer resolvedOnWin;
            DetailEvent resolvedEditorSide;
            StateEvent resolvedToggleSide;
            ValueProducer resolvedOnToggleKeyboard;
            ValueProducer resolvedOnEditDone;
            Function2 resolvedExtraContent;
            ValueProducer resolvedOnExtraRow;
            ValueProducer resolvedOnSettings;
            ValueProducer resolvedOnCut;
            Function1 resolvedOnCustomKeysSave;
            Function1 resolvedOnDialog;
            Function1 resolvedOnCustomKeysChange;
            Function1 resolvedOnConfigChange;
            if ((changed & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                resolvedOnWin = onWin;
                resolvedEditorSide = editorSide;
                resolvedToggleSide = toggleSide;
                resolvedOnToggleKeyboard = onToggleKeyboard;
                currentController = selectionController;
                currentTitle = title;
                resolvedOnCustomKeysChange = onCustomKeysChange;
                resolvedOnConfigChange = onConfigChange;
                currentCustomKeys = customKeys;
                resolvedOnCustomKeysSave = onCustomKeysSave;
                resolvedOnEditDone = onEditDone;
                resolvedExtraContent = extraContent;
                resolvedOnExtraRow = onExtraRow;
                currentOnSwipe = onSwipe;
                currentOnRaw = onRaw;
                currentOnIme = onIme;
                resolvedOnSettings = onOpenSettings;
                currentOnCopy = onCopy;
                currentOnFolder = onOpenFolder;
                resolvedOnCut = onCut;
                currentOnSudo = onSudo;
                resolvedOnDialog = onDialogVisibilityChange;
            } else {
                if (ctrlHighlightDefault != 0) {
                    ctrlHighlighted = false;
                }
                altHighlighted = altHighlightDefault != 0 ? false : altHighlighted;
                winActive = winActiveDefault != 0 ? false : winActive;
                resolvedOnWin = onWinDefault != 0 ? null : onWin;
                bracketedPaste = bracketedPasteDefault != 0 ? false : bracketedPaste;
                resolvedEditorSide = editorSideDefault != 0 ? DetailEvent.LEFT : editorSide;
                resolvedToggleSide = toggleSideDefault != 0 ? StateEvent.LEFT : toggleSide;
                keyWidth = keyWidthDefault != 0 ? 0.0F : keyWidth;
                resolvedOnToggleKeyboard = onToggleKeyboardDefault != 0 ? null : onToggleKeyboard;
                selectionMode = selectionModeDefault != 0 ? false : selectionMode;
                currentController = controllerDefault != 0 ? null : selectionController;
                editing = editingDefault != 0 ? false : editing;
                currentTitle = (defaults & 0x4000000) != 0 ? null : title;
                overlayVisible = overlayDefault != 0 ? false : overlayVisible;
                if (onCustomKeysChangeDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new DefaultCallback((byte) 22);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnCustomKeysChange = (Function1) value;
                } else {
                    resolvedOnCustomKeysChange = onCustomKeysChange;
                }
                if (onConfigChangeDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new DefaultCallback((byte) 23);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnConfigChange = (Function1) value;
                } else {
                    resolvedOnConfigChange = onConfigChange;
                }
                currentCustomKeys = customKeysDefault != 0 ? EmptyList.INSTANCE : customKeys;
                if (onCustomKeysSaveDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new DefaultCallback((byte) 24);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnCustomKeysSave = (Function1) value;
                } else {
                    resolvedOnCustomKeysSave = onCustomKeysSave;
                }
                if (onEditDoneDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 8);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnEditDone = (ValueProducer) value;
                } else {
                    resolvedOnEditDone = onEditDone;
                }
                if (extraContentDefault != 0) {
                    resolvedExtraContent = null;
                } else {
                    resolvedExtraContent = extraContent;
                }
                extraRowEnabled = extraRowDefault != 0 ? false : extraRowEnabled;
                if (onExtraRowDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 1);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnExtraRow = (ValueProducer) value;
                } else {
                    resolvedOnExtraRow = onExtraRow;
                }
                if (swipeDefault != 0) {
                    swipeEnabled = false;
                }
                if (onSwipeDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 2);
                        comp.updateRememberedValue(value);
                    }
                    currentOnSwipe = (ValueProducer) value;
                } else {
                    currentOnSwipe = onSwipe;
                }
                if (rawDefault != 0) {
                    rawEnabled = false;
                }
                if (onRawDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 3);
                        comp.updateRememberedValue(value);
                    }
                    currentOnRaw = (ValueProducer) value;
                } else {
                    currentOnRaw = onRaw;
                }
                if (imeDefault != 0) {
                    imeModeEnabled = false;
                }
                if (onImeDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 4);
                        comp.updateRememberedValue(value);
                    }
                    currentOnIme = (ValueProducer) value;
                } else {
                    currentOnIme = onIme;
                }
                if (settingsDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 5);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnSettings = (ValueProducer) value;
                } else {
                    resolvedOnSettings = onOpenSettings;
                }
                if (copyDefault != 0) {
                    currentOnCopy = null;
                } else {
                    currentOnCopy = onCopy;
                }
                currentOnFolder = folderDefault != 0 ? null : onOpenFolder;
                if (cutDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 6);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnCut = (ValueProducer) value;
                } else {
                    resolvedOnCut = onCut;
                }
                if (sudoDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new NoArgLambda((byte) 7);
                        comp.updateRememberedValue(value);
                    }
                    currentOnSudo = (ValueProducer) value;
                } else {
                    currentOnSudo = onSudo;
                }
                if (dialogDefault != 0) {
                    Object value = comp.rememberedValue();
                    if (value == empty) {
                        value = new DefaultCallback((byte) 21);
                        comp.updateRememberedValue(value);
                    }
                    resolvedOnDialog = (Function1) value;
                } else {
                    resolvedOnDialog = onDialogVisibilityChange;
                }
            }
            comp.endDefaults();
            View view = (View) comp.consume(AndroidLocals.VIEW);
            InputController input = (InputController) comp.consume(CompositionLocals.INPUT);
            boolean imeVisible = (Boolean) InsetsHelpers.current(comp).ime.visible.getValue();
            Object keyDialogValue = comp.rememberedValue();
            if (keyDialogValue == empty) {
                keyDialogValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(keyDialogValue);
            }
            MutableState keyDialogState = (MutableState) keyDialogValue;
            Object customKeysValue = comp.rememberedValue();
            if (customKeysValue == empty) {
                customKeysValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(customKeysValue);
            }
            MutableState customKeysState = (MutableState) customKeysValue;
            Object textDialogValue = comp.rememberedValue();
            if (textDialogValue == empty) {
                textDialogValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(textDialogValue);
            }
            MutableState textDialogState = (MutableState) textDialogValue;
            Object textInputValue = comp.rememberedValue();
            if (textInputValue == empty) {
                textInputValue = SnapshotStates.mutableStateOf("");
                comp.updateRememberedValue(textInputValue);
            }
            MutableState textInput = (MutableState) textInputValue;
            Object pendingValue = comp.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(pendingValue);
            }
            MutableState pendingState = (MutableState) pendingValue;
            boolean anyDialog;
            if (!isKeyDialogShown(keyDialogState) && !isCustomKeysShown(customKeysState)
                    && !isTextInputShown(textDialogState) && !isPendingShown(pendingState)) {
                anyDialog = false;
            } else {
                anyDialog = true;
            }
            Boolean anyDialogKey = anyDialog;
            int dialogBits = dirty4 & 0xe000000;
            boolean visibilityChanged = dialogBits == 67108864 | comp.changed(anyDialog);
            Object visibilityValue = comp.rememberedValue();
            ClipboardManager manager;
            if (!visibilityChanged && visibilityValue != empty) {
                manager = null;
            } else {
                manager = null;
                visibilityValue = new VisibilityEffectLambda(resolvedOnDialog, anyDialog, null, (byte) 3);
                comp.updateRememberedValue(visibilityValue);
            }
            Effects.launchedEffect(comp, (Function2) visibilityValue, anyDialogKey);
            int disposeKeyChanged = dialogBits == 67108864 ? 1 : 0;
            Object disposeValue = comp.rememberedValue();
            if (disposeKeyChanged != 0 || disposeValue == empty) {
                disposeValue = new DisposeLambda(resolvedOnDialog, (byte) 4);
                comp.updateRememberedValue(disposeValue);
            }
            Function1 onDispose = (Function1) disposeValue;
            Effects.disposableEffect(Unit.INSTANCE, onDispose, comp);
            Object clipboardValue = comp.rememberedValue();
            if (clipboardValue == empty) {
                Object systemService = view.getContext().getSystemService("clipboard");
                if (systemService instanceof ClipboardManager) {
                    manager = (ClipboardManager) systemService;
                }
                comp.updateRememberedValue(manager);
                clipboardValue = manager;
            }
            ClipboardManager clipboard = (ClipboardManager) clipboardValue;
            boolean hasWin = resolvedOnWin != null;
            boolean configChanged = comp.changed(config);
            boolean layoutChanged = comp.changed(hasWin) | configChanged;
            Object layoutValue = comp.rememberedValue();
            if (layoutChanged || layoutValue == empty) {
                int winEnabled = resolvedOnWin != null ? 1 : 0;
                KeyItemEntry winEntry = new KeyItemEntry(KeyItem.WIN);
                List rows = config.rows;
                resolveConfig: {
                    if (winEnabled == 0) {
                        ArrayList filteredRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rows, 10));
                        Iterator iterator = rows.iterator();
                        while (iterator.hasNext()) {
                            Iterable row = (List) iterator.next();
                            ArrayList filtered = new ArrayList<>();
                            for (Object entry : row) {
                                if (!EqualityChecks.areEqual((KeyEntry) entry, winEntry)) {
                                    filtered.add(entry);
                                }
                            }
                            filteredRows.add(filtered);
                        }
                        if (!filteredRows.equals(rows)) {
                            layoutValue = new ConfigHolder2(filteredRows);
                        } else {
                            layoutValue = config;
                        }
                    } else {
                        checkContains: {
                            if (!rows.isEmpty()) {
                                Iterator iterator = rows.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break checkContains;
                                    }
                                } while (!((List) iterator.next()).contains(winEntry));
                                layoutValue = config;
                                break resolveConfig;
                            }
                        }
                        if (!rows.isEmpty()) {
                            int targetRow;
                            if (rows.size() >= 2) {
                                targetRow = 1;
                            } else {
                                targetRow = 0;
                            }
                            ArrayList rowKeys = ListUtils.toMutableList((Collection) rows.get(targetRow));
                            int anchorIndex = rowKeys.indexOf(new KeyItemEntry(KeyItem.WIN_ANCHOR));
                            int ctrlIndex = rowKeys.indexOf(new KeyItemEntry(KeyItem.CTRL));
                            int shiftIndex = rowKeys.indexOf(new KeyItemEntry(KeyItem.SHIFT));
                            rowKeys.add(anchorIndex >= 0 ? anchorIndex + 1
                                    : ctrlIndex >= 0 ? ctrlIndex + 1 : shiftIndex >= 0 ? shiftIndex + 1 : 0, winEntry);
                            ArrayList newRows = new ArrayList<>(rows);
                            newRows.set(targetRow, rowKeys);
                            layoutValue = new ConfigHolder2(newRows);
                        } else {
                            layoutValue = config;
                        }
                    }
                }
                comp.updateRememberedValue(layoutValue);
            }
            ConfigHolder2 layout = (ConfigHolder2) layoutValue;
            boolean layoutKeyChanged = comp.changed(layout);
            int customKeysBits = dirty3 & 0x70;
            boolean customListChanged = layoutKeyChanged
                    | (customKeysBits == 32 || (dirty3 & 0x40) != 0 && comp.changed(currentCustomKeys));
            Object customListValue = comp.rememberedValue();
            if (customListChanged || customListValue == empty) {
                Iterable layoutRows = layout.rows;
                ArrayList layoutCustom = new ArrayList<>();
                Iterator iterator = layoutRows.iterator();
                while (iterator.hasNext()) {
                    Iterable row = (List) iterator.next();
                    ArrayList custom = new ArrayList<>();
                    for (Object entry : row) {
                        if (entry instanceof ComposeContent) {
                            custom.add(entry);
                        }
                    }
                    MutableCollectionUtils.addAll(custom, layoutCustom);
                }
                customListValue = ListUtils.distinct(ListUtils.plus(currentCustomKeys, layoutCustom));
                comp.updateRememberedValue(customListValue);
            }
            List allCustomKeys = (List) customListValue;
            int customChangeKey = (dirty2 & 0x70000000) == 536870912 ? 1 : 0;
            Object customChangeValue = comp.rememberedValue();
            if (customChangeKey != 0 || customChangeValue == empty) {
                customChangeValue = new WrapLambda(resolvedOnCustomKeysChange, (byte) 21);
                comp.updateRememberedValue(customChangeValue);
            }
            ValueProducer onCustomKeysOpen = (ValueProducer) customChangeValue;
            boolean layoutInstanceChanged = comp.changedInstance(layout);
            int configChangeBits = dirty3 & 0xe;
            boolean keyListChanged = layoutInstanceChanged | configChangeBits == 4;
            Object keyListValue = comp.rememberedValue();
            if (keyListChanged || keyListValue == empty) {
                keyListValue = new KeyListLambda(layout, resolvedOnConfigChange, (byte) 20);
                comp.updateRememberedValue(keyListValue);
            }
            Function1 onKeyList = (Function1) keyListValue;
            boolean pasteChanged = (dirty1 & 0x380) == 256 | comp.changedInstance(clipboard) | (dirty & 0xe) == 4;
            Object pasteValue = comp.rememberedValue();
            if (pasteChanged || pasteValue == empty) {
                pasteValue = new ClipboardLambda(clipboard, bracketedPaste, onSendBytes, (byte) 2);
                comp.updateRememberedValue(pasteValue);
            }
            Function1 onPaste = (Function1) pasteValue;
            int saveBits = dirty3 & 0x380;
            boolean saveChanged = saveBits == 256 | comp.changedInstance(layout)
                    | (customKeysBits == 32 || (dirty3 & 0x40) != 0 && comp.changedInstance(currentCustomKeys));
            Object saveValue = comp.rememberedValue();
            if (!saveChanged && saveValue != empty) {
                currentOnCustomKeysSave = resolvedOnCustomKeysSave;
            } else {
                saveValue = new TripleArgLambda(currentOnCustomKeysSave = resolvedOnCustomKeysSave, layout,
                        currentCustomKeys, (byte) 27);
                comp.updateRememberedValue(saveValue);
            }
            Function1 onSaveCustom = (Function1) saveValue;
            boolean layoutInstanceChanged2 = comp.changedInstance(layout);
            boolean removeChanged = (customKeysBits == 32 || (dirty3 & 0x40) != 0 && comp.changedInstance(currentCustomKeys))
                    | layoutInstanceChanged2 | configChangeBits == 4 | saveBits == 256;
            Object removeValue = comp.rememberedValue();
            if (removeChanged || removeValue == empty) {
                Function1 keptSave;
                List keptCustomKeys;
                Function1 keptConfigChange;
                ConfigHolder2 keptLayout;
                removeValue = new QuadLambda(keptLayout = layout, keptCustomKeys = currentCustomKeys,
                        keptConfigChange = resolvedOnConfigChange, keptSave = currentOnCustomKeysSave, (byte) 17);
                layout = keptLayout;
                currentCustomKeys = keptCustomKeys;
                resolvedOnConfigChange = keptConfigChange;
                currentOnCustomKeysSave = keptSave;
                comp.updateRememberedValue(removeValue);
            }
            Function1 onRemoveCustom = (Function1) removeValue;
            int keyDialogKey = dialogBits == 67108864 ? 1 : 0;
            Object keyDialogOpenValue = comp.rememberedValue();
            MutableState keyDialog;
            if (keyDialogKey == 0 && keyDialogOpenValue != empty) {
                keyDialog = keyDialogState;
                currentOnDialog = resolvedOnDialog;
            } else {
                keyDialogOpenValue = new DialogToggleLambda(currentOnDialog = resolvedOnDialog, keyDialog = keyDialogState,
                        (byte) 11);
                comp.updateRememberedValue(keyDialogOpenValue);
            }
            ValueProducer openKeyDialog = (ValueProducer) keyDialogOpenValue;
            int customDialogKey = dialogBits == 67108864 ? 1 : 0;
            Object customDialogOpenValue = comp.rememberedValue();
            MutableState customKeysDialog;
            if (customDialogKey == 0 && customDialogOpenValue != empty) {
                customKeysDialog = customKeysState;
            } else {
                customDialogOpenValue = new DialogToggleLambda(currentOnDialog, customKeysDialog = customKeysState,
                        (byte) 12);
                comp.updateRememberedValue(customDialogOpenValue);
            }
            ValueProducer openCustomKeysDialog = (ValueProducer) customDialogOpenValue;
            int textDialogKey = dialogBits == 67108864 ? 1 : 0;
            Object textDialogOpenValue = comp.rememberedValue();
            MutableState textDialog;
            if (textDialogKey == 0 && textDialogOpenValue != empty) {
                textDialog = textDialogState;
            } else {
                textDialogOpenValue = new DialogToggleLambda(currentOnDialog, textDialog = textDialogState, (byte) 13);
                comp.updateRememberedValue(textDialogOpenValue);
            }
            ValueProducer openTextDialog = (ValueProducer) textDialogOpenValue;
            Function1 saveCustomAction;
            Function1 removeCustomAction;
            CompositionLocalsHolder holder = new CompositionLocalsHolder(onSendBytes, terminalContent, onThirdAction,
                    onFourthAction, onFirstAction, onSecondAction, currentWinActive = winActive,
                    currentOnWin = resolvedOnWin, bracketedPaste, clipboard, onTextInput, onCustomKeysOpen, onKeyList,
                    allCustomKeys, onPaste, saveCustomAction = onSaveCustom, removeCustomAction = onRemoveCustom,
                    currentExtraRow = extraRowEnabled, currentOnExtraRow = resolvedOnExtraRow,
                    currentIme = imeModeEnabled, currentOnIme, swipeEnabled, currentOnSwipe, rawEnabled, currentOnRaw,
                    currentOnSettings = resolvedOnSettings, currentOnCopy, currentOnFolder,
                    currentOnCut = resolvedOnCut, openKeyDialog, openCustomKeysDialog, openTextDialog, currentOnSudo);
            if (isKeyDialogShown(keyDialog)) {
                comp.startReplaceGroup(425511425);
                int closeKey = dialogBits == 67108864 ? 1 : 0;
                Object closeValue = comp.rememberedValue();
                if (closeKey != 0 || closeValue == empty) {
                    MutableState keptPending;
                    closeValue = new DialogCloseLambda(currentOnDialog, keyDialog, customKeysDialog, textDialog,
                            keptPending = pendingState, (byte) 0);
                    pendingState = keptPending;
                    comp.updateRememberedValue(closeValue);
                }
                ValueProducer closeDialog = (ValueProducer) closeValue;
                boolean confirmChanged = dialogBits == 67108864 | comp.changedInstance(holder);
                Object confirmValue = comp.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new DialogConfirmLambda(currentOnDialog, holder, keyDialog, customKeysDialog, textDialog,
                            pendingState);
                    comp.updateRememberedValue(confirmValue);
                }
                AddKeyDialog(0, comp, closeDialog, (Function1) confirmValue);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(425971744);
                comp.endReplaceGroup();
            }
            if (isCustomKeysShown(customKeysDialog)) {
                comp.startReplaceGroup(426019856);
                int closeKey = dialogBits == 67108864 ? 1 : 0;
                Object closeValue = comp.rememberedValue();
                if (closeKey != 0 || closeValue == empty) {
                    closeValue = new DialogCloseLambda(currentOnDialog, customKeysDialog, keyDialog, textDialog,
                            pendingState, (byte) 1);
                    comp.updateRememberedValue(closeValue);
                }
                ValueProducer closeDialog = (ValueProducer) closeValue;
                boolean confirmChanged = comp.changedInstance(holder) | dialogBits == 67108864;
                Object confirmValue = comp.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    CompositionLocalsHolder keptHolder;
                    confirmValue = new DialogConfirmLambda(keptHolder = holder, currentOnDialog, customKeysDialog,
                            keyDialog, textDialog, pendingState);
                    holder = keptHolder;
                    comp.updateRememberedValue(confirmValue);
                }
                CustomKeysDialog.show(allCustomKeys, closeDialog, (Function1) confirmValue, saveCustomAction,
                        removeCustomAction, comp, 0);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(426619520);
                comp.endReplaceGroup();
            }
            if (isTextInputShown(textDialog)) {
                comp.startReplaceGroup(426701732);
                int closeKey = dialogBits == 67108864 ? 1 : 0;
                Object closeValue = comp.rememberedValue();
                if (closeKey != 0 || closeValue == empty) {
                    closeValue = new DialogCloseLambda(currentOnDialog, textDialog, keyDialog, customKeysDialog,
                            pendingState, (byte) 2);
                    comp.updateRememberedValue(closeValue);
                }
                Function1 dialogCallback;
                MutableState keptInput;
                UiHelpers.alertDialog((ValueProducer) closeValue,
                        ComposableLambdas.remember(-1321960617, new TextDialogConfirmLambda(dialogCallback = currentOnDialog,
                                onSendBytes, keptInput = textInput, textDialog, keyDialog, customKeysDialog, pendingState),
                                comp),
                        null, ComposableLambdas.remember(193106521, new TextDialogDismissLambda(dialogCallback, textDialog,
                                keyDialog, customKeysDialog, pendingState, (byte) 10), comp),
                        null, ComposableSingletons.TEXT_INPUT_DIALOG_TITLE,
                        ComposableLambdas.remember(-1829260068, new TextDialogBodyLambda(keptInput, (byte) 23), comp),
                        null, 0L, 0L, 0L, 0L, null, comp, 1772592, 0, 16276);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(428296992);
                comp.endReplaceGroup();
            }
            ProvidedValue[] provided = new ProvidedValue[4];
            provided[0] = ExtraKeys.LocalExtraKeysState.provides(holder);
            KeyWidth width = new KeyWidth(keyWidth);
            provided[1] = LocalKeyWidth.provides(width);
            ModifierPair modifierPair = new ModifierPair(ctrlHighlighted, currentAltHighlighted = altHighlighted);
            provided[2] = LocalModifierState.provides(modifierPair);
            CompositionLocal densityLocal = CompositionLocals.DENSITY;
            float scaledDensity = ((Density) comp.consume(densityLocal)).getDensity() * textScale;
            float scaledFont = ((Density) comp.consume(densityLocal)).getFontScale() * textScale;
            provided[3] = densityLocal.provides(new DensityValue(scaledDensity, scaledFont));
            Providers.provideAll(provided,
                    ComposableLambdas.remember(1295494914,
                    new SelectionOverlayContent(currentOverlay = overlayVisible, modifier, view, focusState, input, layout,
                    currentOnConfigChange = resolvedOnConfigChange, currentOnCustomKeysChange = resolvedOnCustomKeysChange,
                    currentOnEditDone = resolvedOnEditDone, currentOnToggleKeyboard = resolvedOnToggleKeyboard,
                    currentToggleSide = resolvedToggleSide, currentEditorSide = resolvedEditorSide, currentOnDialog,
                    currentEditing = editing, currentController, imeEnabled, ctrlActive, altActive, shiftActive,
                    imeVisible, currentSelectionMode = selectionMode, displayMode, pendingState, keyDialog,
                    customKeysDialog, textDialog, currentExtraContent = resolvedExtraContent), comp), comp, 48);
        } else {
            comp.skipToGroupEnd();
            currentAltHighlighted = altHighlighted;
            currentWinActive = winActive;
            currentOnWin = onWin;
            currentEditorSide = editorSide;
            currentToggleSide = toggleSide;
            currentOnToggleKeyboard = onToggleKeyboard;
            currentSelectionMode = selectionMode;
            currentController = selectionController;
            currentEditing = editing;
            currentTitle = title;
            currentOverlay = overlayVisible;
            currentOnCustomKeysChange = onCustomKeysChange;
            currentOnConfigChange = onConfigChange;
            currentCustomKeys = customKeys;
            currentOnCustomKeysSave = onCustomKeysSave;
            currentOnEditDone = onEditDone;
            currentExtraContent = extraContent;
            currentExtraRow = extraRowEnabled;
            currentOnExtraRow = onExtraRow;
            currentOnSwipe = onSwipe;
            currentOnRaw = onRaw;
            currentIme = imeModeEnabled;
            currentOnIme = onIme;
            currentOnSettings = onOpenSettings;
            currentOnCopy = onCopy;
            currentOnFolder = onOpenFolder;
            currentOnCut = onCut;
            currentOnSudo = onSudo;
            currentOnDialog = onDialogVisibilityChange;
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BarRestartLambda(onSendBytes, terminalContent, focusState, ctrlActive, altActive,
                    ctrlHighlighted, currentAltHighlighted, shiftActive, onFirstAction, onSecondAction, currentWinActive,
                    currentOnWin, bracketedPaste, config, displayMode, imeEnabled, currentEditorSide, currentToggleSide,
                    keyWidth, textScale, onThirdAction, onFourthAction, currentOnToggleKeyboard, currentSelectionMode,
                    currentController, currentEditing, currentTitle, onTextInput, currentOverlay,
                    currentOnCustomKeysChange, currentOnConfigChange, currentCustomKeys, currentOnCustomKeysSave,
                    currentOnEditDone, currentExtraContent, currentExtraRow, currentOnExtraRow, swipeEnabled,
                    currentOnSwipe, rawEnabled, currentOnRaw, currentIme, currentOnIme, currentOnSettings, currentOnCopy,
                    currentOnFolder, currentOnCut, currentOnSudo, currentOnDialog, modifier, changed, changed1, changed2,
                    changed3, changed4, defaults, defaults1));
        }
    }

    /** ExtraKeysBar under the name its restart TextFieldInvokeLambda calls it by. */
    public static final void ExtraKeysPanel(Function1 onSendBytes, Function2 terminalContent, FocusRequester focusState,
            boolean ctrlActive, boolean altActive, boolean ctrlHighlighted, boolean altHighlighted, boolean shiftActive,
            ValueProducer onFirstAction, ValueProducer onSecondAction, boolean winActive, ValueProducer onWin, boolean bracketedPaste,
            ConfigHolder2 config, ListEvent displayMode, boolean imeEnabled, DetailEvent editorSide,
            StateEvent toggleSide, float keyWidth, float textScale, ValueProducer onThirdAction, ValueProducer onFourthAction,
            ValueProducer onToggleKeyboard, boolean selectionMode, SelectionController selectionController, boolean editing,
            String title, Function1 onTextInput, boolean overlayVisible, Function1 onCustomKeysChange,
            Function1 onConfigChange, List customKeys, Function1 onCustomKeysSave, ValueProducer onEditDone,
            Function2 extraContent, boolean extraRowEnabled, ValueProducer onExtraRow, boolean swipeEnabled, ValueProducer onSwipe,
            boolean rawEnabled, ValueProducer onRaw, boolean imeModeEnabled, ValueProducer onIme, ValueProducer onOpenSettings,
            ValueProducer onCopy, ValueProducer onOpenFolder, ValueProducer onCut, ValueProducer onSudo, Function1 onDialogVisibilityChange,
            Modifier modifier, Composer composer, int changed, int changed1, int changed2, int changed3, int changed4,
            int defaults, int defaults1) {
        ExtraKeysBar(onSendBytes, terminalContent, focusState, ctrlActive, altActive, ctrlHighlighted,
                altHighlighted, shiftActive, onFirstAction, onSecondAction, winActive, onWin,
                bracketedPaste, config, displayMode, imeEnabled, editorSide, toggleSide, keyWidth,
                textScale, onThirdAction, onFourthAction, onToggleKeyboard, selectionMode,
                selectionController, editing, title, onTextInput, overlayVisible, onCustomKeysChange,
                onConfigChange, customKeys, onCustomKeysSave, onEditDone, extraContent, extraRowEnabled,
                onExtraRow, swipeEnabled, onSwipe, rawEnabled, onRaw, imeModeEnabled, onIme, onOpenSettings,
                onCopy, onOpenFolder, onCut, onSudo, onDialogVisibilityChange, modifier, composer, changed,
                changed1, changed2, changed3, changed4, defaults, defaults1);
    }

    public static final void NavKeyCell(ComposableLambda content, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1712770261);
        if (comp.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier sized = SizeModifiers.height(SizeModifiers.width(ModifierCompanion.INSTANCE, KEY_HEIGHT), 32.0F);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(UiConstants.CENTER_ALIGN, false);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(comp, sized);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            Updater.set(comp, UiConstants.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(comp, UiConstants.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            Updater.set(comp, UiConstants.SET_COMPOSITE_KEY_HASH, keyHash);
            Updater.markUpdated(comp);
            Updater.set(comp, UiConstants.SET_MODIFIER, materialized);
            ContentHelpers.invokeContent(6, content, comp, true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ContentRestartLambda(content, changed, (byte) 4));
        }
    }

    public static final void KeyView(KeyEntry entry, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1673837697);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changedInstance(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(focusState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(ctrlActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(altActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(shiftActive) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changed(keyboardShown) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.changedInstance(view) ? 1048576 : 524288;
        }
        if (comp.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            CompositionLocalsHolder holder = (CompositionLocalsHolder) comp.consume(ExtraKeys.LocalExtraKeysState);
            if (entry instanceof KeyItemEntry) {
                comp.startReplaceGroup(-2054699220);
                ItemKey(((KeyItemEntry) entry).key, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view,
                        comp, dirty & 0x3ffff0);
                comp.endReplaceGroup();
            } else {
                if (!(entry instanceof ComposeContent)) {
                    throw GroupUtils.noWhenBranch(comp, -2054699444, false);
                }
                comp.startReplaceGroup(729161881);
                ComposeContent custom = (ComposeContent) entry;
                String label = custom.label;
                boolean isPaste = custom.value.equals("PASTE");
                Object empty = Composables.Empty;
                if (isPaste) {
                    comp.startReplaceGroup(729179799);
                    boolean holderChanged = comp.changedInstance(holder);
                    Object actionValue = comp.rememberedValue();
                    if (holderChanged || actionValue == empty) {
                        actionValue = new HolderActionLambda(holder, (byte) 4);
                        comp.updateRememberedValue(actionValue);
                    }
                    LabelKeyButton(label, (ValueProducer) actionValue, comp, 0);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(729707419);
                    boolean keyChanged = (dirty & 0x1c00) == 2048 | (comp.changedInstance(entry) | (dirty & 0x380) == 256)
                            | comp.changedInstance(holder);
                    Object actionValue = comp.rememberedValue();
                    if (keyChanged || actionValue == empty) {
                        actionValue = new CustomKeyLambda(entry, ctrlActive, altActive, holder);
                        comp.updateRememberedValue(actionValue);
                    }
                    LabelKeyButton(label, (ValueProducer) actionValue, comp, 0);
                    comp.endReplaceGroup();
                }
                comp.endReplaceGroup();
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new KeyRestartLambda(entry, focusState, ctrlActive, altActive, shiftActive, keyboardShown,
                    view, changed, (byte) 2));
        }
    }


    public static final void SecondTrailingButton(Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1776811760);
        if (comp.shouldExecute(changed != 0, changed & 1)) {
            CompositionLocalsHolder holder = (CompositionLocalsHolder) comp.consume(ExtraKeys.LocalExtraKeysState);
            Modifier sized = SizeModifiers.height(PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 2.0F, 0.0F, 2), 32.0F);
            PaddingValues padding = new PaddingValues(10.0F, 0.0F, 10.0F, 0.0F);
            PaddingValues defaultPadding = ButtonDefaults.CONTENT_PADDING;
            ButtonColors colors = ButtonDefaults.colors(ColorScheme4.of(comp, ColorKey.LOCAL).surfaceVariant, 0L,
                    comp, 14);
            boolean holderChanged = comp.changedInstance(holder);
            Object actionValue = comp.rememberedValue();
            if (holderChanged || actionValue == Composables.Empty) {
                actionValue = new HolderActionLambda(holder, (byte) 5);
                comp.updateRememberedValue(actionValue);
            }
            ButtonHelpers.button((ValueProducer) actionValue, sized, false, null, colors, null, padding,
                    ComposableSingletons.SECOND_TRAILING_BUTTON_CONTENT, comp, 817889328, 364);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SimpleRestartLambda(changed, (byte) 6));
        }
    }

    public static final void DraggableKeyCell(KeyEntry entry, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1632068442);
        int dirty = (comp.changedInstance(entry) ? 4 : 2) | changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier sized = SizeModifiers.widthIn(
                    SizeModifiers.height(PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 1.0F, 0.0F, 2), 32.0F),
                    ((KeyWidth) comp.consume(LocalKeyWidth)).width, 0.0F, 2);
            CornerBasedShape shape = Shapes.rounded(8.0F);
            CompositionLocal colors = ColorKey.LOCAL;
            Surfaces.surface(sized, shape, ColorScheme4.of(comp, colors).secondaryContainer,
                    ColorScheme4.of(comp, colors).onSecondaryContainer, 0.0F, 0.0F,
                    ButtonHelpers.borderStroke(ColorUtils.withAlpha(ColorScheme4.of(comp, colors).outline, 0.3F), 1.0F),
                    ComposableLambdas.remember(-171052555, new KeyCellLambda(entry), comp), comp, 12582912, 48);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new KeyCellLambda(entry, changed));
        }
    }

    public static final void NavKeyLabel(KeyItem key, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(200731131);
        int dirty = (comp.changed(key.ordinal()) ? 4 : 2) | changed;
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            boolean isArrow = ArrayUtils.toSet(new KeyItem[]{KeyItem.ARROW_LEFT, KeyItem.ARROW_UP, KeyItem.ARROW_DOWN,
                    KeyItem.ARROW_RIGHT}).contains(key);
            String label;
            switch (key.ordinal()) {
                case 19:
                    label = "\u2190";
                    break;
                case 20:
                    label = "\u2191";
                    break;
                case 21:
                    label = "\u2193";
                    break;
                case 22:
                    label = "\u2192";
                    break;
                default:
                    label = key.label;
                    break;
            }
            int ordinal = key.ordinal();
            ImageVector icon;
            if (ordinal != 0) {
                if (ordinal != 5) {
                    if (ordinal != 23) {
                        if (ordinal != 24) {
                            switch (ordinal) {
                                case 8:
                                    icon = ModifierIcons.firstKeyIcon();
                                    break;
                                case 9:
                                    icon = ToggleOffIcons.toggleOffIcon();
                                    break;
                                case 10:
                                    icon = SecondKeyIcons.secondKeyIcon();
                                    break;
                                default:
                                    icon = null;
                                    break;
                            }
                        } else {
                            icon = ThemeUtils.endIcon();
                        }
                    } else {
                        icon = HomeIcons.homeIcon();
                    }
                } else {
                    icon = ButtonHelpers.openIcon();
                }
            } else {
                icon = CustomKeysDialog.keyboardIcon();
            }
            NavKeyCell(ComposableLambdas.remember(-1367089087, new ToggleIconLambda(icon, key, isArrow, label), comp), comp, 6);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new RestartLambda2(key, changed, (byte) 13));
        }
    }
    /** The toolbar content body's name (ComposeContentLambda2) for one strip of keys, KeyRowStrip. */
    public static final void KeyRow(List keys, FocusRequester focusState, boolean ctrlActive, boolean altActive,
            boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard, boolean keyboardToggled,
            StateEvent toggleSide, Composer composer, int changed, int defaults) {
        KeyRowStrip(keys, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, onToggleKeyboard,
                keyboardToggled, toggleSide, composer, changed, defaults);
    }

    /** The toolbar content body's name (ComposeContentLambda2, ContentLambda4 kinds 0-1) for the split panel, SplitKeyPanel. */
    public static final void KeyboardBar(ConfigHolder2 config, FocusRequester focusState, boolean ctrlActive,
            boolean altActive, boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard,
            boolean keyboardToggled, StateEvent toggleSide, Composer composer, int changed) {
        SplitKeyPanel(config, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, onToggleKeyboard,
                keyboardToggled, toggleSide, composer, changed);
    }

    /** The toolbar content body's name (ComposeContentLambda2, ContentLambda4 kinds 2-3) for the key grid, KeyGrid. */
    public static final void keyboardRows(ConfigHolder2 config, FocusRequester focusState, boolean ctrlActive,
            boolean altActive, boolean shiftActive, boolean keyboardShown, View view, ValueProducer onToggleKeyboard,
            boolean keyboardToggled, StateEvent toggleSide, Composer composer, int changed) {
        KeyGrid(config, focusState, ctrlActive, altActive, shiftActive, keyboardShown, view, onToggleKeyboard,
                keyboardToggled, toggleSide, composer, changed);
    }

    /** The toolbar reorder screen's saveAndExit: the reordered items go to onSave, then onExit leaves. */
    public static void submitKeys(Function1 onSave, List items, ValueProducer onExit) {
        onSave.invoke(items);
        onExit.produce();
    }

    /** A navigation key's cell with its label (NavKeyLabel), as the navigation grid's lines call it. */
    public static final void keyIcon(KeyItem key, Composer composer, int changed) {
        NavKeyLabel(key, composer, changed);
    }

    /** A navigation cell over [content] (NavKeyCell), as the navigation grid's lines call it. */
    public static final void helperLabel(ComposableLambda content, Composer composer, int changed) {
        NavKeyCell(content, composer, changed);
    }
}
