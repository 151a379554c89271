/*
 * Composes one of four key-row layouts from the captured settings each time Compose calls invoke
 * with a composer and a change mask. When visible is set, it hands the rows to a single KeyRows
 * call with a remembered toggle action and a remembered footer action. Otherwise it picks, in this
 * order, an expanded box with an optional trailing slot, a selectable keyboard, an aligned
 * keyboard bar, or a box with one KeyRow per non-empty row. Every branch opens its own replace
 * group under a distinct key and closes it before returning, so the composer's group structure
 * stays balanced whichever branch runs.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.view.View;

import java.util.List;

import org.talrelix.terminal.SelectionController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda2 implements Function2 {
    public final boolean visible;
    public final ConfigHolder2 items;
    public final Function1 header;
    public final Function1 title;
    /**
     * Passed on untouched to KeyRows in the visible branch; nothing here calls it.
     */
    public final ValueProducer onClose;
    /**
     * A null onDismiss makes the visible branch non-dismissible; the other branches pass it, null
     * or not, to each key-row call.
     */
    public final ValueProducer onDismiss;
    public final StateEvent sheetValue;
    public final DetailEvent shape;
    public final Function1 footer;
    public final boolean expanded;
    public final SelectionController selectionController;
    public final boolean selectable;
    public final FocusRequester colors;
    public final boolean enabled;
    public final boolean showDivider;
    public final boolean bordered;
    public final boolean rounded;
    public final View anchorView;
    public final boolean animated;
    public final ListEvent alignment;
    /**
     * expandedState, offsetState, widthState and heightState reach only the remembered toggle and
     * footer actions, which capture whichever instances exist when those actions are built or
     * rebuilt.
     */
    public final MutableState expandedState;
    public final MutableState offsetState;
    public final MutableState widthState;
    public final MutableState heightState;
    /**
     * Called inside the expanded box after the rows; when it is null, that slot is left as an
     * empty group.
     */
    public final Function2 trailingLambda;

    public ComposeContentLambda2(boolean visible, ConfigHolder2 items, Function1 header, Function1 title, ValueProducer onClose, ValueProducer onDismiss, StateEvent sheetValue, DetailEvent shape, Function1 footer, boolean expanded, SelectionController selectionController, boolean selectable, FocusRequester colors, boolean enabled, boolean showDivider, boolean bordered, boolean rounded, View anchorView, boolean animated, ListEvent alignment, MutableState expandedState, MutableState offsetState, MutableState widthState, MutableState heightState, Function2 trailingLambda) {
        this.visible = visible;
        this.items = items;
        this.header = header;
        this.title = title;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.sheetValue = sheetValue;
        this.shape = shape;
        this.footer = footer;
        this.expanded = expanded;
        this.selectionController = selectionController;
        this.selectable = selectable;
        this.colors = colors;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.bordered = bordered;
        this.rounded = rounded;
        this.anchorView = anchorView;
        this.animated = animated;
        this.alignment = alignment;
        this.expandedState = expandedState;
        this.offsetState = offsetState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.trailingLambda = trailingLambda;
    }

    /** The same body with the surface's trailing content as Kotlin's Function2 (SelectionOverlayContent hands it on so). */
    public ComposeContentLambda2(boolean visible, ConfigHolder2 items, Function1 header, Function1 title, ValueProducer onClose, ValueProducer onDismiss, StateEvent sheetValue, DetailEvent shape, Function1 footer, boolean expanded, SelectionController selectionController, boolean selectable, FocusRequester colors, boolean enabled, boolean showDivider, boolean bordered, boolean rounded, View anchorView, boolean animated, ListEvent alignment, MutableState expandedState, MutableState offsetState, MutableState widthState, MutableState heightState, kotlin.jvm.functions.Function2 trailingLambda) {
        // A null Kotlin lambda stays null, so invoke skips the trailing slot; otherwise the method
        // reference adapts it to this package's Function2.
        this(visible, items, header, title, onClose, onDismiss, sheetValue, shape, footer, expanded, selectionController, selectable, colors, enabled, showDivider, bordered, rounded, anchorView, animated, alignment, expandedState, offsetState, widthState, heightState, trailingLambda == null ? null : (Function2) trailingLambda::invoke);
    }

    /**
     * Runs the body only when the composer agrees; otherwise it skips to the group's end so the
     * earlier output is reused, and it returns Unit either way.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeKey modifierKey = ComposeKeys.modifierKey;
        ComposeKey hashKey = ComposeKeys.layoutAlignStretch;
        ComposeKey densityKey = ComposeKeys.layoutAlignCenter;
        ComposeKey layoutKey = ComposeKeys.layoutAlignEnd;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        HorizontalBias horizontalBias = ComposeKeys.startAlignLarge;
        VerticalArrangement arrangement = LayoutDefaults.defaultArrangement;
        // Starts true and is cleared only in the visible branch.
        boolean dismissible = true;
        // Only the pattern 2 in the low two bits lets shouldExecute skip: changed 6 gives 6 & 3 =
        // 2, so skipping is possible, while changed 5 gives 1 and the body runs.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(shouldRun, flags)) {
            boolean visible = this.visible;
            ConfigHolder2 items = this.items;
            ValueProducer onDismiss = this.onDismiss;
            StateEvent sheetValue = this.sheetValue;
            if (visible) {
                impl.startReplaceGroup(-353881947);
                Function1 title = this.title;
                // The toggle is rebuilt only when title changes or the slot holds nothing yet;
                // otherwise the remembered instance, with the expandedState it first captured, is
                // reused.
                boolean titleChanged = impl.changed(title);
                Object rememberedToggle = impl.rememberedValue();
                MutableState expandedState = this.expandedState;
                Object emptyMarker = Composables.EMPTY;
                if (titleChanged || rememberedToggle == emptyMarker) {
                    rememberedToggle = new SettingsUpdateAction(title, expandedState, (byte) 10);
                    impl.updateRememberedValue(rememberedToggle);
                }
                ValueProducer toggleAction = (ValueProducer) rememberedToggle;
                // With no dismiss handler, or with a sheet that is already HIDDEN, KeyRows
                // receives dismissible false.
                if (onDismiss == null || sheetValue == StateEvent.HIDDEN) {
                    dismissible = false;
                }
                Function1 footer = this.footer;
                boolean footerChanged = impl.changed(footer);
                Object rememberedFooter = impl.rememberedValue();
                // Keyed on footer alone, so a new offsetState, widthState or heightState instance
                // does not rebuild this action.
                if (footerChanged || rememberedFooter == emptyMarker) {
                    TaskContinuation2 footerAction = new TaskContinuation2(footer, expandedState, offsetState, widthState, heightState, (byte) 5);
                    impl.updateRememberedValue(footerAction);
                    rememberedFooter = footerAction;
                }
                Function1 footerLambda = (Function1) rememberedFooter;
                ExtraKeys.KeyRows(items, header, toggleAction, onClose, dismissible, shape, footerLambda, impl, 0);
                impl.endReplaceGroup();
            } else {
                Companion companion = Companion.INSTANCE;
                boolean expanded = this.expanded;
                FocusRequester colors = this.colors;
                boolean enabled = this.enabled;
                boolean showDivider = this.showDivider;
                boolean bordered = this.bordered;
                boolean rounded = this.rounded;
                View anchorView = this.anchorView;
                boolean animated = this.animated;
                Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
                // The box layout needs both conditions; expanded without a controller falls
                // through to the selectable and plain branches.
                if (expanded && selectionController != null) {
                    impl.startReplaceGroup(-352979165);
                    BoxLayout boxLayout = BoxFactory.measurePolicy(arrangement, horizontalBias, impl, 0);
                    // The composite key hash is folded from long to int with Long.hashCode and is
                    // set on the node together with the layout, the locals and the modifier below.
                    int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();
                    Modifier modifier = CloseUtils.defaultModifier(impl, companion);
                    ComposeTheme.DEFAULT.getClass();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the emit calls below update it.
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    // These setters apply to the node opened just above, so they must stay between
                    // startNode and the child content.
                    ComposeSetter.emitValue(impl, layoutKey, boxLayout);
                    ComposeSetter.emitValue(impl, densityKey, compositionContext);
                    ComposeSetter.emitValue(impl, hashKey, hashCode);
                    ComposeSetter.emitUnit(impl);
                    ComposeSetter.emitValue(impl, modifierKey, modifier);
                    // With fewer than two rows nothing is drawn here, but an empty group under its
                    // own key still holds the slot; one row, for example, gives only that empty
                    // group.
                    if (items.rows.size() >= 2) {
                        impl.startReplaceGroup(-1292036117);
                        // Here the whole row list goes to a single KeyRow call, unlike the plain
                        // branch, which calls KeyRow once per row.
                        ExtraKeys.KeyRow(items.getRows(), colors, enabled, showDivider, bordered, rounded, anchorView, onDismiss, animated, sheetValue, impl, 0, 0);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-1291430687);
                        impl.endReplaceGroup();
                    }
                    Function2 trailing = trailingLambda;
                    // Both paths open a group under different keys and share the endReplaceGroup
                    // below.
                    if (trailing == null) {
                        impl.startReplaceGroup(-1291391752);
                    } else {
                        impl.startReplaceGroup(-595847127);
                        trailing.invoke(impl, 0);
                    }
                    impl.endReplaceGroup();
                    // endNode closes the box before the outer group ends, and these two calls must
                    // stay in this order.
                    impl.endNode();
                    impl.endReplaceGroup();
                } else if (selectable) {
                    impl.startReplaceGroup(-352174529);
                    ExtraKeys.keyboardRows(items, colors, enabled, showDivider, bordered, rounded, anchorView, onDismiss, animated, sheetValue, impl, 0);
                    impl.endReplaceGroup();
                } else {
                    // The bar replaces the box only for two or more rows with ALIGNED alignment:
                    // three ALIGNED rows give KeyboardBar, while a single ALIGNED row still gets
                    // the box.
                    if (items.rows.size() >= 2) {
                        ListEvent aligned = ListEvent.ALIGNED;
                        if (alignment == aligned) {
                            impl.startReplaceGroup(-351403962);
                            ExtraKeys.KeyboardBar(items, colors, enabled, showDivider, bordered, rounded, anchorView, onDismiss, animated, sheetValue, impl, 0);
                            impl.endReplaceGroup();
                            // Returns early after closing its own group, so the box code below
                            // never runs for the bar.
                            return Unit.INSTANCE;
                        }
                    }
                    impl.startReplaceGroup(-350859509);
                    BoxLayout boxLayout = BoxFactory.measurePolicy(arrangement, horizontalBias, impl, 0);
                    int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();
                    Modifier modifier = CloseUtils.defaultModifier(impl, companion);
                    ComposeTheme.DEFAULT.getClass();
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    ComposeSetter.emitValue(impl, layoutKey, boxLayout);
                    ComposeSetter.emitValue(impl, densityKey, compositionContext);
                    ComposeSetter.emitValue(impl, hashKey, hashCode);
                    ComposeSetter.emitUnit(impl);
                    ComposeSetter.emitValue(impl, modifierKey, modifier);
                    impl.startReplaceGroup(928649506);
                    // Each row gets its own group, a KeyRow when it is non-empty and an empty
                    // group when it is empty, so rows [[a,b],[],[c]] give two KeyRow calls and one
                    // empty group.
                    for (List row : (List<List>) items.rows) {
                        if (!row.isEmpty()) {
                            impl.startReplaceGroup(-1276558264);
                            ExtraKeys.KeyRow(row, colors, enabled, showDivider, bordered, rounded, anchorView, onDismiss, animated, sheetValue, impl, 0, 0);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-1275919199);
                            impl.endReplaceGroup();
                        }
                    }
                    impl.endReplaceGroup();
                    impl.endNode();
                    impl.endReplaceGroup();
                }
            }
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
