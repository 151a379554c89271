/*
 * Packs many small Compose bodies and callbacks into one two-argument function, with a kind byte
 * choosing the body and four untyped slots holding what that body captured. Most kinds take a
 * Composer and an Integer of changed flags. Some of these re-enter a named composable with
 * recomputed flags. Others emit layout nodes directly through the composer and cache their click
 * and change handlers in remembered slots. Kind 15 instead takes a pointer change and a Float drag
 * amount and hides or shows the soft keyboard, and kind 10 takes two Integers and updates
 * connection state. Each constructor decides which slot a captured value lands in, so a
 * constructor and the case that reads it back must agree on slot order.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.BiasAlignment;

/**
 * Implementing Function2 lets one class serve as a content lambda, a restart block or a gesture
 * callback. All five fields are final, so what an instance captured stays fixed for its lifetime;
 * new values mean a new instance.
 */
public final class RenderLambda3 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have explicit cases. Any other value, including
     * a negative byte, falls through to the save-button default branch.
     */
    public final byte kind;
    /**
     * The slots are typed as Object and cast back in each branch. A value of the wrong type only
     * fails, with a ClassCastException, when that kind is invoked, not when the instance is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Takes its arguments in a swapped order: the third parameter is stored in fourth and the
     * fourth parameter in third, so callers pass the Function0 third. The int parameter is not
     * stored. Case 19 reads these slots back and passes fourth before third to the key details
     * card, so the two swaps must stay in step.
     */
    public RenderLambda3(Object first, Object second, Function0 fourth, Object third, int i, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * General constructor: the slots are filled in parameter order and the caller supplies the
     * kind. Any branch can be built this way, so the argument order must match the casts in the
     * target branch.
     */
    public RenderLambda3(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Always builds kind 20. The action goes to fourth, and the modifier, content lambda and
     * measurer fill first to third, which is the order case 20 casts them in. The int parameter is
     * not stored.
     */
    public RenderLambda3(Function0 action, Modifier modifier, ContentLambda contentLambda, Measurer measurer, int i) {
        this.kind = 20;
        this.fourth = action;
        this.first = modifier;
        this.second = contentLambda;
        this.third = measurer;
    }

    /**
     * The kind comes first, the function goes to fourth, and the three objects fill first to third
     * in order. The int parameter is not stored. Case 17 casts fourth to Function0, so the
     * function passed here must also be a Function0 at run time.
     */
    public RenderLambda3(byte b, int i, LambdaFunction function, Object obj, Object obj2, Object obj3) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
    }

    /**
     * Always builds kind 24 for renderTextButton: onConfirm in first, the state in second, the
     * label in third and onDismiss in fourth, matching that method's casts.
     */
    public RenderLambda3(Function1 onConfirm, Function0 onDismiss, MutableState state, String label) {
        this.kind = 24;
        this.first = onConfirm;
        this.fourth = onDismiss;
        this.second = state;
        this.third = label;
    }

    /**
     * Always builds kind 12. The holder goes to first, onEnd to second, the item to third and
     * onStart to fourth. Case 12 puts them back in the order item, holder, start, end for the
     * slider call, so the scatter here has no effect on what the slider receives.
     */
    public RenderLambda3(ItemInfo itemInfo, StateHolder4 stateHolder, Function0 onStart, Function0 onEnd, int i) {
        this.kind = 12;
        this.third = itemInfo;
        this.first = stateHolder;
        this.fourth = onStart;
        this.second = onEnd;
    }

    /**
     * Kind 25: a column with an animated section driven by the expanded flag, then name and value
     * text fields and a hint line. Slots: expanded state, title, name state, value state. The
     * title only reaches the animated section's content lambda.
     */
    private final Object renderDetailsRow(Composer composer, int i) {
        MutableState expandedState = (MutableState) this.first;
        String title = (String) this.second;
        MutableState nameState = (MutableState) this.third;
        MutableState valueState = (MutableState) this.fourth;
        Composer composer2 = (Composer) composer;
        // When the low two bits of the changed flags equal 2, the caller reports that nothing
        // changed. shouldExecute can then return false, and skipToGroupEnd reuses the last output
        // without running the body. For example, flags 2 give false for the first argument, and
        // flags 3 or 0 give true, so the body runs.
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A column layout node is emitted. On first composition (inserting) a node is created; on
        // later passes the existing node is reused. The measure policy, composition locals, key
        // hash and modifier are then written onto it. The endNode at the end of the method closes
        // it, so start and end must stay paired.
        MeasurePolicy columnPolicy = BoxMeasurePolicy.boxLayout(ColorScheme.arrangement, ColorTokens.defaultAlignment, composer2, 0);
        int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifierMaterialize = CloseUtils.materialize(composer2, companion);
        ComposeTheme.DEFAULT.getClass();
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(LayoutNode2.CONSTRUCTOR);
        } else {
            composer2.useNode();
        }
        ComposeSetter.set(composer2, ColorTokens.setMeasurePolicy, columnPolicy);
        ComposeSetter.set(composer2, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap);
        ComposeSetter.set(composer2, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode));
        ComposeSetter.initialize(composer2);
        ComposeSetter.set(composer2, ColorTokens.setModifier, modifierMaterialize);
        // The expanded flag is read inside this body, so flipping it recomposes this body and
        // hands the new value to the visibility call.
        boolean z = ((Boolean) expandedState.getValue()).booleanValue();
        // Remembered with no key: the setter built on the first pass is reused on every later
        // pass, even if another state object later arrives in the first slot. The remembered reads
        // in this method must keep their order, because slots are matched by position.
        Object objRememberedValue = composer2.rememberedValue();
        Object empty = Composables.empty;
        if (objRememberedValue == empty) {
            objRememberedValue = new StateSetter(expandedState, (byte) 6);
            composer2.updateRememberedValue(objRememberedValue);
        }
        // The content lambda captures all four values and is kept under a fixed key, so it
        // survives recompositions. The remembered setter goes in beside it.
        ComposableHelpers.animatedVisibility(z, (Function1) objRememberedValue, null, ComposableHelpers.composableLambda(-1738505488, new DetailsLambda(expandedState, title, nameState, valueState), composer2), composer2, 3120, 4);
        // The name field's text comes from resolveLabel over the name state. The value field below
        // does the same over the value state, with 8 in place of 12.
        String strResolveLabel = (String) IconComponent.resolveLabel(companion, 12.0F, composer2, nameState);
        Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
        Object objRememberedValue2 = composer2.rememberedValue();
        if (objRememberedValue2 == empty) {
            objRememberedValue2 = new StateSetter(nameState, (byte) 7);
            composer2.updateRememberedValue(objRememberedValue2);
        }
        // Name field: full width, writes through a setter remembered once for the name state. Its
        // label and placeholder come from shared slots.
        MathUtils.textField(strResolveLabel, (Function1) objRememberedValue2, modifierFillMaxWidth, false, false, null, ViewModelScope.nameFieldLabel, ViewModelScope.nameFieldPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 14156208, 12582912, 8257336);
        String strResolveLabel2 = (String) IconComponent.resolveLabel(companion, 8.0F, composer2, valueState);
        Modifier modifierFillMaxWidth2 = SizeKt.fillMaxWidth(companion, 1.0f);
        CompositionLocalKey themeKey = ThemeAccess.LOCAL_THEME;
        // The value field uses the theme's bodyMedium merged with a monospace family. The other
        // style fields stay as passed, per the mask argument.
        TextStyle textStyleMerge = TextStyle.merge(ThemeInfo.of(composer2, themeKey).bodyMedium, 0L, 0L, null, FontFamily.monospace, 0L, 0L, null, 16777183);
        Object objRememberedValue3 = composer2.rememberedValue();
        if (objRememberedValue3 == empty) {
            objRememberedValue3 = new StateSetter(valueState, (byte) 8);
            composer2.updateRememberedValue(objRememberedValue3);
        }
        MathUtils.textField(strResolveLabel2, (Function1) objRememberedValue3, modifierFillMaxWidth2, false, false, textStyleMerge, ViewModelScope.valueFieldLabel, ViewModelScope.valueFieldPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 14156208, 12582912, 8257304);
        // The hint under the fields is drawn with bodySmall in the onSurfaceVariant color, with 4
        // of top padding.
        String stringResource = StringResources.getStringResource(composer2, R.string.connect_id_optional_hint);
        TextStyle textStyle = ThemeInfo.of(composer2, themeKey).bodySmall;
        long j = ColorValue.of(composer2, ColorKey.LOCAL_COLOR).onSurfaceVariant;
        Text.text(stringResource, PaddingFactory.paddingEachSideDefault(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 48, 0, 131064);
        // Closes the column node opened at the top of the method. The fields and texts above are
        // its children.
        composer2.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Kind 27: a column with one clickable row per entry. Each row shows the first string joined
     * with the username as a label, then a column with the second string over the third. Slots:
     * entries, screen state, selected state, username.
     */
    private final Object renderEntryList(Composer composer, int i) {
        // The four node setters are read once into locals because the loop below emits two nodes
        // per entry, and each node needs all four.
        CompositionKey setModifier = ColorTokens.setModifier;
        CompositionKey setCompositeKeyHash = ColorTokens.setCompositeKeyHash;
        CompositionKey setLocalMap = ColorTokens.setLocalMap;
        CompositionKey setMeasurePolicy = ColorTokens.setMeasurePolicy;
        Iterable entries = (List) this.first;
        ScreenState screenState = (ScreenState) this.second;
        MutableState selectedState = (MutableState) this.third;
        String username = (String) this.fourth;
        ColumnAlignment defaultAlignment = ColorTokens.defaultAlignment;
        ColumnArrangement arrangement = ColorScheme.arrangement;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MeasurePolicy columnPolicy = BoxMeasurePolicy.boxLayout(arrangement, defaultAlignment, composer2, 0);
        int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifierMaterialize = CloseUtils.materialize(composer2, companion);
        ComposeTheme.DEFAULT.getClass();
        composer2.startReusableNode();
        NodeFactory nodeFactory = LayoutNode2.CONSTRUCTOR;
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        ComposeSetter.set(composer2, setMeasurePolicy, columnPolicy);
        ComposeSetter.set(composer2, setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap);
        IconComponent.setHash(iHashCode, composer2, setCompositeKeyHash, composer2);
        ComposeSetter.set(composer2, setModifier, modifierMaterialize);
        // The fixed-key replace group wraps the loop, so rows added or removed change only this
        // group and leave the column's own slots in place.
        composer2.startReplaceGroup(792746980);
        // Entries are read as triples in list order. An empty list still emits the column, with no
        // rows. Each element must be an EntryTriple or the loop fails with a ClassCastException.
        for (EntryTriple entry : (Iterable<EntryTriple>) entries) {
            String str = (String) entry.first;
            String str2 = (String) entry.second;
            String str3 = (String) entry.third;
            ColorScheme2 startAlign = ColorTokens.startAlignSmall;
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
            // Remembered slots are matched by position, so the handler for the nth row lives in
            // that row's slot. It is rebuilt when the screen state instance changes or when that
            // row's first string changes. For example, if index 2 changes from "a" to "b", only
            // that row's handler is rebuilt. A change to the selected state alone rebuilds
            // nothing.
            boolean zChanged = composer2.changedInstance(screenState) | composer2.changed(str);
            Object objRememberedValue = composer2.rememberedValue();
            if (zChanged || objRememberedValue == Composables.empty) {
                objRememberedValue = new ActionDispatcher6(screenState, str, selectedState, (byte) 27);
                composer2.updateRememberedValue(objRememberedValue);
            }
            // The click target spans the full width and is padded by 4 and 8. The click modifier
            // sits inside the padding, so the padded area is not clickable.
            Modifier modifierPaddingHorizontalVertical = PaddingFactory.paddingHorizontalVertical(ClickableKt.clickable(modifierFillMaxWidth, false, null, null, (Function0) objRememberedValue, 15), 4.0F, 8.0F);
            MeasurePolicy layoutMeasurerRowMeasure = LayoutFactory.rowMeasure(ColorScheme.spaced, startAlign, composer2, 48);
            // Each row is its own layout node with a spaced row policy and start alignment, set up
            // the same way as the outer column.
            int iHashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = CloseUtils.materialize(composer2, modifierPaddingHorizontalVertical);
            ComposeTheme.DEFAULT.getClass();
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposeSetter.set(composer2, setMeasurePolicy, layoutMeasurerRowMeasure);
            ComposeSetter.set(composer2, setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap2);
            IconComponent.setHash(iHashCode2, composer2, setCompositeKeyHash, composer2);
            ComposeSetter.set(composer2, setModifier, modifierMaterialize2);
            // The label text joins the entry's first string with the username. It has 2 of top
            // padding and is followed by a 12-wide spacer.
            ChatExtrasKt.labelText(TextHelpers.join(str, username), null, PaddingFactory.paddingEachSideDefault(companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), false, null, composer2, 432, 56);
            Spacer.spacer(composer2, SizeKt.width(companion, 12.0F));
            // A nested column holds the second string in bodyLarge and, 2 below it, the third
            // string in bodySmall in the onSurfaceVariant color.
            MeasurePolicy columnPolicy2 = BoxMeasurePolicy.boxLayout(arrangement, defaultAlignment, composer2, 0);
            int iHashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = CloseUtils.materialize(composer2, companion);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposeSetter.set(composer2, setMeasurePolicy, columnPolicy2);
            ComposeSetter.set(composer2, setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap3);
            IconComponent.setHash(iHashCode3, composer2, setCompositeKeyHash, composer2);
            ComposeSetter.set(composer2, setModifier, modifierMaterialize3);
            CompositionLocalKey themeKey = ThemeAccess.LOCAL_THEME;
            Text.text(str2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer2, themeKey).bodyLarge, composer2, 0, 0, 131070);
            Spacer.spacer(composer2, SizeKt.height(companion, 2.0F));
            TextStyle textStyle2 = ThemeInfo.of(composer2, themeKey).bodySmall;
            Text.text(str3, null, ColorValue.of(composer2, ColorKey.LOCAL_COLOR).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 0, 0, 131066);
            // The two endNode calls close the nested column and then the row. Both must run on
            // each iteration, or the next row's nodes end up nested inside this one.
            composer2.endNode();
            composer2.endNode();
        }
        composer2.endReplaceGroup();
        // Closes the outer column after the group that held the rows.
        composer2.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Kind 22: a column holding a padded row, with label text and a 40-size icon button, followed
     * by an icon drawn with a username lambda. Slots: label text (may be null), custom label,
     * username, label state.
     */
    private final Object renderHeaderLabel(Composer composer, int i) {
        String str = (String) this.first;
        CustomLabel customLabel = (CustomLabel) this.second;
        String username = (String) this.third;
        MutableState labelState = (MutableState) this.fourth;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MeasurePolicy columnPolicy = BoxMeasurePolicy.boxLayout(ColorScheme.arrangement, ColorTokens.defaultAlignment, composer2, 0);
        int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifierMaterialize = CloseUtils.materialize(composer2, companion);
        ComposeTheme.DEFAULT.getClass();
        composer2.startReusableNode();
        NodeFactory nodeFactory = LayoutNode2.CONSTRUCTOR;
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        ComposeSetter.set(composer2, ColorTokens.setMeasurePolicy, columnPolicy);
        ComposeSetter.set(composer2, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap);
        ComposeSetter.set(composer2, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode));
        ComposeSetter.initialize(composer2);
        ComposeSetter.set(composer2, ColorTokens.setModifier, modifierMaterialize);
        // The row spans the full width with 12 of start padding and centres its children
        // vertically.
        Modifier modifierPadding = PaddingFactory.paddingEachSideDefault(SizeKt.fillMaxWidth(companion, 1.0F), 12.0F, 0.0F, 0.0F, 0.0F, 14);
        ColorScheme2 center = ColorTokens.center;
        MeasurePolicy layoutMeasurerRowMeasure = LayoutFactory.rowMeasure(ColorScheme.spaced, center, composer2, 48);
        int iHashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize2 = CloseUtils.materialize(composer2, modifierPadding);
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        ComposeSetter.set(composer2, ColorTokens.setMeasurePolicy, layoutMeasurerRowMeasure);
        ComposeSetter.set(composer2, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap2);
        IconComponent.setHash(iHashCode2, composer2, ColorTokens.setCompositeKeyHash, composer2);
        ComposeSetter.set(composer2, ColorTokens.setModifier, modifierMaterialize2);
        // A null label is shown as an empty string, so the row keeps its layout when there is no
        // label.
        String text = str == null ? "" : str;
        TextStyle textStyle = ThemeInfo.of(composer2, ThemeAccess.LOCAL_THEME).labelMedium;
        long j = ColorValue.of(composer2, ColorKey.LOCAL_COLOR).onSurfaceVariant;
        Text.text(text, new SpacerDimension(1.0F, true), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131064);
        // The button handler is rebuilt when the custom label instance or the username changes.
        // The label state is captured but is not a key, so a new state object alone keeps the old
        // handler.
        boolean zChanged = composer2.changedInstance(customLabel) | composer2.changed(username);
        Object objRememberedValue = composer2.rememberedValue();
        if (zChanged || objRememberedValue == Composables.empty) {
            objRememberedValue = new ActionDispatcher6(customLabel, username, labelState, (byte) 16);
            composer2.updateRememberedValue(objRememberedValue);
        }
        // The icon content lambda is given the label state, so its look can follow that state
        // without rebuilding the handler.
        IconButton.iconButton((Function0) objRememberedValue, SizeKt.size(companion, 40.0F), false, null, null, ComposableHelpers.composableLambda(1054771917, new IconContentLambda(labelState, (byte) 7), composer2), composer2, 1572912, 60);
        // Closes the row. The icon that follows is therefore a sibling of the row inside the
        // column, not part of the row.
        composer2.endNode();
        Helper.drawIcon(null, ComposableHelpers.composableLambda(440997964, new LabelLambda(username, (byte) 7), composer2), composer2, 48, 1);
        // Closes the column opened at the top.
        composer2.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Kind 21: shows either a selection confirmation or the normal mail scaffold. Slots: view
     * model, UI state, title string, content state.
     */
    private final Object renderMessageList(Composer composer, int i) {
        MailViewModel mailViewModel = (MailViewModel) this.first;
        StateHolder2 uiState = (MutableState) this.second;
        String str = (String) this.third;
        MutableState contentState = (MutableState) this.fourth;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The dialog is shown only while the current view is MESSAGES and at least one id is
        // selected. For example, 3 selected ids out of 10 messages give ConfirmDialog(3, 10, …).
        // Any other view, or an empty selection, gives the scaffold.
        if (((UiState) uiState.getValue()).currentView() == ViewKind.MESSAGES && !((Collection) ((UiState) uiState.getValue()).selectedIds).isEmpty()) {
            // Each branch opens a replace group with its own key. Switching branches therefore
            // discards the other branch's slots instead of reading them with the wrong shape.
            composer2.startReplaceGroup(-1070784594);
            int size = ((UiState) uiState.getValue()).selectedIds.size();
            int size2 = ((UiState) uiState.getValue()).messages.size();
            // Three method references, for clear, select-all and delete, are each remembered in
            // turn and rebuilt only when the view model instance changes. Their order must stay
            // fixed, because each one reads the next slot by position.
            boolean zChanged = composer2.changedInstance(mailViewModel);
            Object objRememberedValue = composer2.rememberedValue();
            Object empty = Composables.empty;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ValueProvider(0, mailViewModel, MailViewModel.class, "clearSelection", "clearSelection()V", 0, (byte) 12);
                composer2.updateRememberedValue(objRememberedValue);
            }
            Function0 function02 = (Function0) ((Callback) objRememberedValue);
            boolean zChanged2 = composer2.changedInstance(mailViewModel);
            Object objRememberedValue2 = composer2.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                ValueProvider valueProvider = new ValueProvider(0, mailViewModel, MailViewModel.class, "selectAllMessages", "selectAllMessages()V", 0, (byte) 13);
                composer2.updateRememberedValue(valueProvider);
                objRememberedValue2 = valueProvider;
            }
            Function0 function03 = (Function0) ((Callback) objRememberedValue2);
            boolean zChanged3 = composer2.changedInstance(mailViewModel);
            Object objRememberedValue3 = composer2.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                ValueProvider valueProvider2 = new ValueProvider(0, mailViewModel, MailViewModel.class, "deleteSelected", "deleteSelected()V", 0, (byte) 14);
                composer2.updateRememberedValue(valueProvider2);
                objRememberedValue3 = valueProvider2;
            }
            PaddingFactory.ConfirmDialog(size, size2, function02, function03, (Function0) ((Callback) objRememberedValue3), composer2, 0);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1070246279);
            // The scaffold gets three lambdas under fixed keys: a title from the view model, state
            // and title string, actions from the view model and state, and a body that also gets
            // the content state.
            ScaffoldFactory.Scaffold(ComposableHelpers.composableLambda(1705388437, new TitleContentLambda(mailViewModel, uiState, str, (byte) 29), composer2), null, ComposableHelpers.composableLambda(889341207, new ActionsLambda(mailViewModel, uiState, (byte) 6), composer2), ComposableHelpers.composableLambda(-2009803648, new BodyLambda(mailViewModel, uiState, contentState, (byte) 15), composer2), 0.0f, null, null, null, composer2, 3462, 242);
            composer2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 26: a scrollable column of shell hints. It shows an intro line, two labelled snippet
     * blocks that run a copy action when tapped, and a closing hint. Slots: clipboard manager,
     * context, the string for the first copy action, the string for the second.
     */
    private final Object renderShellIntegrationHints(Composer composer, int i) {
        ClipboardManager clipboardManager = (ClipboardManager) this.first;
        Context context = (Context) this.second;
        String str = (String) this.third;
        String str2 = (String) this.fourth;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The scroll state is remembered here and attached to the column's modifier. The column
        // scrolls when the hints are taller than the space given.
        PairedKey scrollState = ItemState.remember(composer2);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier scrollModifier = ItemState.modifierFor(companion, scrollState, true);
        MeasurePolicy columnPolicy = BoxMeasurePolicy.boxLayout(ColorScheme.arrangement, ColorTokens.defaultAlignment, composer2, 0);
        int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize = CloseUtils.materialize(composer2, scrollModifier);
        ComposeTheme.DEFAULT.getClass();
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(LayoutNode2.CONSTRUCTOR);
        } else {
            composer2.useNode();
        }
        ComposeSetter.set(composer2, ColorTokens.setMeasurePolicy, columnPolicy);
        ComposeSetter.set(composer2, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap);
        ComposeSetter.set(composer2, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode));
        ComposeSetter.initialize(composer2);
        ComposeSetter.set(composer2, ColorTokens.setModifier, modifierMaterialize);
        Text.text(StringResources.getStringResource(composer2, R.string.bookmark_shell_zsh_hint), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer2).bodyMedium, composer2, 0, 0, 131070);
        // Section label in titleSmall. Its 12 is passed to the same helper that resolves the
        // string.
        Text.text(StringConcat.stringResource(12.0F, R.string.bookmark_shell_bash_label, composer2, composer2, companion), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer2).titleSmall, composer2, 0, 0, 131070);
        TextStyle textStyle = MathUtils.typography(composer2).bodySmall;
        // Each snippet block spans the full width on a surfaceVariant background with the small
        // theme shape, padded 8 inside.
        Modifier modifierAll = PaddingFactory.paddingAll(ViewModelScope.background(SizeKt.fillMaxWidth(companion, 1.0f), MathUtils.colors(composer2).surfaceVariant, MathUtils.shapes(composer2).small), 8.0F);
        // The copy handler is rebuilt when the clipboard manager, the displayed snippet text, the
        // context or the third slot's string changes. CopySnippetAction kind 0 is given only the
        // clipboard manager, the context and that string.
        boolean zChanged = composer2.changedInstance(clipboardManager)
                | composer2.changed("# Add to ~/.bashrc  (works inside tmux too)\n__osc133() { if [ -n \"$TMUX\" ]; then printf '\\ePtmux;\\e\\e]133;%s\\a\\e\\\\' \"$1\"; else printf '\\e]133;%s\\a' \"$1\"; fi; }\nPS0='\\[$(__osc133 C)\\]'\nPS1='\\[$(__osc133 \"D;$?\")$(__osc133 A)\\]'$PS1'\\[$(__osc133 B)\\]'")
                | composer2.changedInstance(context) | composer2.changed(str);
        Object objRememberedValue = composer2.rememberedValue();
        Object empty = Composables.empty;
        if (zChanged || objRememberedValue == empty) {
            objRememberedValue = new CopySnippetAction(clipboardManager, context, str, (byte) 0);
            composer2.updateRememberedValue(objRememberedValue);
        }
        Modifier modifierClickable = ClickableKt.clickable(modifierAll, false, null, null, (Function0) objRememberedValue, 15);
        ColorFamily colorFamily = FontFamily.monospace;
        // The first snippet is drawn in monospace with the clickable block modifier, so tapping
        // anywhere in the block runs the handler.
        Text.text("# Add to ~/.bashrc  (works inside tmux too)\n__osc133() { if [ -n \"$TMUX\" ]; then printf '\\ePtmux;\\e\\e]133;%s\\a\\e\\\\' \"$1\"; else printf '\\e]133;%s\\a' \"$1\"; fi; }\nPS0='\\[$(__osc133 C)\\]'\nPS1='\\[$(__osc133 \"D;$?\")$(__osc133 A)\\]'$PS1'\\[$(__osc133 B)\\]'", modifierClickable, 0L, 0L, null, colorFamily, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 130940);
        Text.text(StringConcat.stringResource(12.0F, R.string.bookmark_shell_zsh_label, composer2, composer2, companion), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer2).titleSmall, composer2, 0, 0, 131070);
        TextStyle textStyle2 = MathUtils.typography(composer2).bodySmall;
        Modifier modifierAll2 = PaddingFactory.paddingAll(ViewModelScope.background(SizeKt.fillMaxWidth(companion, 1.0f), MathUtils.colors(composer2).surfaceVariant, MathUtils.shapes(composer2).small), 8.0F);
        // The second block repeats the pattern with its own snippet text. CopySnippetAction kind 1
        // is given the fourth slot's string instead of the third's.
        boolean zChanged2 = composer2.changedInstance(clipboardManager)
                | composer2.changed("# Add to ~/.zshrc  (works inside tmux too)\n__osc133() { if [ -n \"$TMUX\" ]; then printf '\\ePtmux;\\e\\e]133;%s\\a\\e\\\\' \"$1\"; else printf '\\e]133;%s\\a' \"$1\"; fi; }\nprecmd()  { local r=$?; __osc133 \"D;$r\"; __osc133 A }\npreexec() { __osc133 B; __osc133 C }")
                | composer2.changedInstance(context) | composer2.changed(str2);
        Object objRememberedValue2 = composer2.rememberedValue();
        if (zChanged2 || objRememberedValue2 == empty) {
            objRememberedValue2 = new CopySnippetAction(clipboardManager, context, str2, (byte) 1);
            composer2.updateRememberedValue(objRememberedValue2);
        }
        Text.text("# Add to ~/.zshrc  (works inside tmux too)\n__osc133() { if [ -n \"$TMUX\" ]; then printf '\\ePtmux;\\e\\e]133;%s\\a\\e\\\\' \"$1\"; else printf '\\e]133;%s\\a' \"$1\"; fi; }\nprecmd()  { local r=$?; __osc133 \"D;$r\"; __osc133 A }\npreexec() { __osc133 B; __osc133 C }", ClickableKt.clickable(modifierAll2, false, null, null, (Function0) objRememberedValue2, 15), 0L, 0L, null, colorFamily, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 0, 0, 130940);
        // The closing hint is drawn in bodySmall in the onSurfaceVariant color, with 8 passed to
        // the string helper.
        String stringResource = StringConcat.stringResource(8.0F, R.string.bookmark_shell_single_line_hint, composer2, composer2, companion);
        TextStyle textStyle3 = MathUtils.typography(composer2).bodySmall;
        Text.text(stringResource, null, MathUtils.colors(composer2).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle3, composer2, 0, 0, 131066);
        // Closes the scrolling column. All texts above are its direct children.
        composer2.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Kind 24: a single button whose click handler combines onConfirm, onDismiss and the state in
     * ActionDispatcher6 kind 25. Its label comes from a text lambda over the third slot.
     */
    private final Object renderTextButton(Composer composer, int i) {
        Function1 onConfirm = (Function1) this.first;
        Function0 onDismiss = (Function0) this.fourth;
        MutableState state = (MutableState) this.second;
        String label = (String) this.third;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Keyed on the two callbacks only. Replacing the state object alone keeps the handler that
        // captured the old one.
        boolean zChanged = composer2.changed(onConfirm) | composer2.changed(onDismiss);
        Object objRememberedValue = composer2.rememberedValue();
        if (zChanged || objRememberedValue == Composables.empty) {
            objRememberedValue = new ActionDispatcher6(onConfirm, onDismiss, state, (byte) 25);
            composer2.updateRememberedValue(objRememberedValue);
        }
        Scaffold.button((Function0) objRememberedValue, null, false, null, null, null, ComposableHelpers.composableLambda(-1975190699, new TextLambda(label, (byte) 18), composer2), composer2, 805306368, 510);
        return Unit.INSTANCE;
    }

    /**
     * Kind 23: a submit button for editing a target. Slots: save function, edit target, name
     * state, error state.
     */
    private final Object renderActionButton(Composer composer, int i) {
        Function3 onSave = (Function3) this.first;
        EditTarget editTarget = (EditTarget) this.second;
        StateHolder2 nameState = (MutableState) this.third;
        MutableState errorState = (MutableState) this.fourth;
        Composer composer2 = (Composer) composer;
        if (!composer2.shouldExecute((i & 3) != 2, i & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The button is enabled only while the name holds non-blank text. For example, "  "
        // disables it and "id" enables it.
        boolean z = !StringUtils.isBlankText((String) nameState.getValue());
        // The handler is rebuilt when the save function, the target or the name state object
        // changes. The error state is captured but not keyed.
        boolean zChanged = composer2.changed(onSave) | composer2.changed(editTarget) | composer2.changed(nameState);
        Object objRememberedValue = composer2.rememberedValue();
        if (zChanged || objRememberedValue == Composables.empty) {
            objRememberedValue = new ActionLambda(onSave, editTarget, errorState, nameState, (byte) 2);
            composer2.updateRememberedValue(objRememberedValue);
        }
        Scaffold.button((Function0) objRememberedValue, null, z, null, null, null, ClickableKt.submitLabel, composer2, 805306368, 506);
        return Unit.INSTANCE;
    }

    /**
     * p1 and p2 are read per kind. Most cases expect a Composer and an Integer of flags, kind 15 a
     * PointerInputChange and a Float, and kind 10 two Integers. Restart cases ignore p2 and pass
     * recomputed flags instead.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Spacing spacing = Spacing.INSTANCE;
        NodeFactory nodeFactory = LayoutNode2.CONSTRUCTOR;
        Object empty = Composables.empty;
        // Stays false. It is read only by the default branch, as the value of its skip check when
        // the flags report no change.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            // Kind 0: a square tile for a minimised item. It shows an image or the first letter of
            // the title, with a small close badge at the top end. Slots: two optional bitmaps, the
            // item, the remove callback.
            case 0: {
                Bitmap bitmap = (Bitmap) firstValue;
                Bitmap bitmap2 = (Bitmap) secondValue;
                ItemInfo itemInfo = (ItemInfo) thirdValue;
                String str = itemInfo.title;
                Function0 onRemove = (Function0) fourthValue;
                Composer composer2 = (Composer) ((Composer) p1);
                int iIntValue = ((Integer) p2).intValue();
                if (!composer2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                BiasAlignment boxCenter = ColorTokens.boxCenter;
                MeasurePolicy boxPolicy = Box.boxMeasurePolicy(boxCenter, false);
                int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = CloseUtils.materialize(composer2, companion);
                ComposeTheme.DEFAULT.getClass();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.set(composer2, ColorTokens.setMeasurePolicy, boxPolicy);
                ComposeSetter.set(composer2, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap);
                ComposeSetter.set(composer2, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode));
                ComposeSetter.initialize(composer2);
                ComposeSetter.set(composer2, ColorTokens.setModifier, modifierMaterialize);
                // The first bitmap wins. The second is used only when the first is null, and with
                // both null no image is drawn.
                Shape shape = bitmap != null ? new Shape(bitmap) : bitmap2 != null ? new Shape(bitmap2) : null;
                if (shape != null) {
                    // Image and letter branches open replace groups with distinct keys, so
                    // switching between them replaces the slots cleanly.
                    composer2.startReplaceGroup(166989088);
                    // A null title falls back to a fixed content description. The image fills the
                    // tile and is clipped with 12 corners.
                    BookmarkFactoryKt.image(shape, str == null ? "Minimized item" : str, BundleFactory.clip(SizeKt.fillMaxSize, CornerSizes.cornersOf(12.0f)), ContentScaleHolder.FIT, composer2, 24576);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(167451918);
                    // Takes the first character of the title, or a bullet when the title is null,
                    // and upper-cases it under Locale.ROOT, so the result does not depend on the
                    // device locale. For example, "shell" gives "S".
                    String upperCase = StringUtils.takeFirst(1, str == null ? "\u2022" : str).toUpperCase(Locale.ROOT);
                    TextStyle textStyle = ThemeInfo.of(composer2, ThemeAccess.LOCAL_THEME).titleLarge;
                    Text.text(upperCase, null, ColorValue.of(composer2, ColorKey.LOCAL_COLOR).onSurfaceVariant, 0L, null, null, 0L, null, TextAligns.of(3), 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 130042);
                    composer2.endReplaceGroup();
                }
                // Close badge: aligned top-end, padded 2, sized 18, with a corner size of 9 (half
                // the size), on black at 55% alpha.
                Modifier modifierBackground = ViewModelScope.background(BundleFactory.clip(SizeKt.size(PaddingFactory.paddingAll(spacing.align(companion, ColorTokens.topEnd), 2.0F), 18.0F), CornerSizes.cornersOf(9.0f)), AvatarColor.withAlpha(AvatarColor.black, 0.55f), ClickableKt.rectangleShape);
                Long l = itemInfo.id;
                // The gesture handler is rebuilt only when the remove callback changes.
                boolean zChanged = composer2.changed(onRemove);
                Object objRememberedValue = composer2.rememberedValue();
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new RemoveGestureHandler(onRemove, (byte) 1);
                    composer2.updateRememberedValue(objRememberedValue);
                }
                // The pointer input is keyed on the item id. A different id restarts the gesture
                // handler, while a change to other item fields keeps it running.
                Modifier modifierPointerInput = ImageFactory.pointerInput(modifierBackground, l, (PointerInputEventHandler) objRememberedValue);
                MeasurePolicy boxPolicy2 = Box.boxMeasurePolicy(boxCenter, false);
                int iHashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize2 = CloseUtils.materialize(composer2, modifierPointerInput);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.set(composer2, ColorTokens.setMeasurePolicy, boxPolicy2);
                ComposeSetter.set(composer2, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap2);
                IconComponent.setHash(iHashCode2, composer2, ColorTokens.setCompositeKeyHash, composer2);
                ComposeSetter.set(composer2, ColorTokens.setModifier, modifierMaterialize2);
                ImageVector closeIcon = FocusTraversalUtils.closeIcon();
                // The close icon's label is "Close " followed by the title, or by a generic phrase
                // when the title is null.
                String closeLabel = "Close ".concat(str == null ? "app window" : str);
                long j2 = AvatarColor.errorColor;
                HelpersLabel.drawTextLabel(closeIcon, closeLabel, SizeKt.size(companion, 12.0F), j2, composer2, 3456, 0);
                // Closes the badge and then the tile. The badge sits inside the tile box, drawn
                // after the image or letter, so it appears on top.
                composer2.endNode();
                composer2.endNode();
                return unit;
            }
            // Kind 1: a top-start box whose modifier handles key events through the state. It runs
            // the captured composable lambda and then renders the content slot with a dismiss
            // handler. Slots: modifier, state, composable lambda, content slot.
            case 1: {
                Modifier modifier = (Modifier) firstValue;
                MutableState state = (MutableState) secondValue;
                ComposableLambda composableLambda = (ComposableLambda) thirdValue;
                ContentSlot contentSlot = (ContentSlot) fourthValue;
                Composer composer22 = (Composer) ((Composer) p1);
                int iIntValue2 = ((Integer) p2).intValue();
                if (!composer22.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    composer22.skipToGroupEnd();
                    return unit;
                }
                // The key handler is remembered once with no key. A new state object in the second
                // slot later would not reach it.
                Object objRememberedValue2 = composer22.rememberedValue();
                if (objRememberedValue2 == empty) {
                    objRememberedValue2 = new ActionHandler(state, (byte) 2);
                    composer22.updateRememberedValue(objRememberedValue2);
                }
                Modifier modifierKeyEvents = DispatcherKey.applyModifier(modifier, (Function1) objRememberedValue2);
                MeasurePolicy boxPolicy3 = Box.boxMeasurePolicy(ColorTokens.topStart, true);
                int iHashCode3 = Long.hashCode(composer22.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap3 = composer22.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize3 = CloseUtils.materialize(composer22, modifierKeyEvents);
                ComposeTheme.DEFAULT.getClass();
                composer22.startReusableNode();
                if (composer22.getInserting()) {
                    composer22.createNode(nodeFactory);
                } else {
                    composer22.useNode();
                }
                ComposeSetter.set(composer22, ColorTokens.setMeasurePolicy, boxPolicy3);
                ComposeSetter.set(composer22, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap3);
                ComposeSetter.set(composer22, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode3));
                ComposeSetter.initialize(composer22);
                ComposeSetter.set(composer22, ColorTokens.setModifier, modifierMaterialize3);
                // The captured lambda is called with flags 0, so it does not treat its inputs as
                // unchanged and skip.
                composableLambda.invoke(composer22, 0);
                Object objRememberedValue3 = composer22.rememberedValue();
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new DismissHandler(state, (byte) 8);
                    composer22.updateRememberedValue(objRememberedValue3);
                }
                // The content slot gets a dismiss handler built once over the state, and is drawn
                // after the lambda's output inside the same box.
                contentSlot.render((Function0) objRememberedValue3, composer22, 6);
                composer22.endNode();
                return unit;
            }
            // Kind 2 re-enters the renderer with the captured values. p2 is ignored and fresh
            // flags are computed, as in the other restart cases.
            case 2: {
                String str2 = (String) firstValue;
                Modifier modifier2 = (Modifier) secondValue;
                Function0 function03 = (Function0) fourthValue;
                ChatContext chatContext = (ChatContext) thirdValue;
                RendererIdentity.render(str2, modifier2, function03, chatContext, (Composer) p1, Changed.changedFlags(49));
                return unit;
            }
            // Kind 3: a scaffold with a title lambda over the state holder and a body lambda over
            // the chat context, the holder and two states. Both lambdas are under fixed keys.
            case 3: {
                StateHolder2 stateHolder = (StateHolder2) firstValue;
                ChatContext chatContext2 = (ChatContext) secondValue;
                MutableState firstState = (MutableState) thirdValue;
                MutableState secondState = (MutableState) fourthValue;
                Composer composer23 = (Composer) ((Composer) p1);
                int iIntValue3 = ((Integer) p2).intValue();
                if (!composer23.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    composer23.skipToGroupEnd();
                    return unit;
                }
                ScaffoldFactory.Scaffold(ComposableHelpers.composableLambda(-2115997941, new TopBarTitleLambda(stateHolder, (byte) 2), composer23), null, null, ComposableHelpers.composableLambda(-1807724554, new BodyContentLambda(chatContext2, stateHolder, firstState, secondState, (byte) 2), composer23), 0.0f, null, null, null, composer23, 3078, 246);
                return unit;
            }
            // Kind 4 restart: passes the string, two lists and the delete callback back to the
            // step list.
            case 4: {
                String str3 = (String) firstValue;
                List list = (List) secondValue;
                List list2 = (List) thirdValue;
                Function1 onDeleteQuickAction = (Function1) fourthValue;
                ConnectionFormKt.renderStepList(str3, list, list2, onDeleteQuickAction, (Composer) p1, Changed.changedFlags(1));
                return unit;
            }
            // Kind 5: editor for a knock sequence, with an optional delay field and test button.
            // Slots: sequence state, delay state, test callback (may be null), host state.
            case 5: {
                MutableState sequenceState = (MutableState) firstValue;
                MutableState delayState = (MutableState) secondValue;
                Function4 onTest = (Function4) thirdValue;
                MutableState hostState = (MutableState) fourthValue;
                Composer composer24 = (Composer) ((Composer) p1);
                int iIntValue4 = ((Integer) p2).intValue();
                if (!composer24.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    composer24.skipToGroupEnd();
                    return unit;
                }
                String str4 = (String) sequenceState.getValue();
                // The delay text becomes an int when it parses and 100 otherwise. For example,
                // "250" gives 250, and "" or "x" gives 100.
                Integer numParseOrNull = IntParser.parseOrNull((String) delayState.getValue());
                // A parse failure's message becomes the field's error text and sets isError. A
                // null message means the sequence parsed.
                Throwable error = ResultUtils.exceptionOrNull(CommonUtils2.parseKnockSequence(numParseOrNull != null ? numParseOrNull.intValue() : 100, str4));
                String message = error != null ? error.getMessage() : null;
                String str5 = (String) sequenceState.getValue();
                boolean isError = message != null;
                Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                // The field's setter is keyed on the sequence state object, so a new state object
                // rebuilds it.
                boolean zChanged4 = composer24.changed(sequenceState);
                Object objRememberedValue4 = composer24.rememberedValue();
                if (zChanged4 || objRememberedValue4 == empty) {
                    objRememberedValue4 = new TextUpdater(sequenceState, (byte) 10);
                    composer24.updateRememberedValue(objRememberedValue4);
                }
                MathUtils.textField(str5, (Function1) objRememberedValue4, modifierFillMaxWidth, false, false, null, DefaultColors.slot15, DefaultColors.slot16, null, null, ComposableHelpers.composableLambda(1732357317, new ErrorTextLambda(message, sequenceState, (byte) 0), composer24), isError, null, null, null, true, 0, 0, null, null, composer24, 14156160, 12583296, 8245048);
                // The delay field and test controls appear only when the sequence text is not
                // blank. Otherwise only an empty replace group is emitted.
                if (!StringUtils.isBlankText((String) sequenceState.getValue())) {
                    ApplyPadding.applyPadding(4.0F, 8520263, composer24, composer24, companion);
                    String str6 = (String) delayState.getValue();
                    KeyboardOptions keyboardOptions = new KeyboardOptions(3, 0, null, 123);
                    Modifier modifierWidth = SizeKt.width(companion, 200.0F);
                    boolean zChanged5 = composer24.changed(delayState);
                    Object objRememberedValue5 = composer24.rememberedValue();
                    if (zChanged5 || objRememberedValue5 == empty) {
                        objRememberedValue5 = new TextUpdater(delayState, (byte) 11);
                        composer24.updateRememberedValue(objRememberedValue5);
                    }
                    MathUtils.textField(str6, (Function1) objRememberedValue5, modifierWidth, false, false, null, DefaultColors.slot17, DefaultColors.slot18, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composer24, 14156160, 12779520, 8224568);
                    // The test row appears only when a test callback was supplied. Without one, an
                    // empty group keeps the slot layout stable.
                    if (onTest != null) {
                        composer24.startReplaceGroup(9263395);
                        Object objRememberedValue6 = composer24.rememberedValue();
                        if (objRememberedValue6 == empty) {
                            // The scope, the running flag (false at first) and the result (null at
                            // first) are each remembered once, so they last across recompositions
                            // of this row.
                            objRememberedValue6 = RendererIdentity.rememberScope(composer24);
                            composer24.updateRememberedValue(objRememberedValue6);
                        }
                        Modifier scope = (Modifier) objRememberedValue6;
                        Object objRememberedValue7 = composer24.rememberedValue();
                        if (objRememberedValue7 == empty) {
                            objRememberedValue7 = MutableStates.mutableStateOf(Boolean.FALSE);
                            composer24.updateRememberedValue(objRememberedValue7);
                        }
                        MutableState runningState = (MutableState) objRememberedValue7;
                        Object objRememberedValue8 = composer24.rememberedValue();
                        if (objRememberedValue8 == empty) {
                            objRememberedValue8 = MutableStates.mutableStateOf(null);
                            composer24.updateRememberedValue(objRememberedValue8);
                        }
                        MutableState resultState = (MutableState) objRememberedValue8;
                        Spacer.spacer(composer24, SizeKt.height(companion, 4.0F));
                        ColorScheme2 center = ColorTokens.center;
                        MeasurePolicy layoutMeasurerRowMeasure = LayoutFactory.rowMeasure(ColorScheme.spaced, center, composer24, 48);
                        int iHashCode5 = Long.hashCode(composer24.getCompositeKeyHashCode());
                        CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap5 = composer24.getCurrentCompositionLocalMap();
                        Modifier modifier3 = CloseUtils.materialize(composer24, companion);
                        ComposeTheme.DEFAULT.getClass();
                        composer24.startReusableNode();
                        if (composer24.getInserting()) {
                            composer24.createNode(nodeFactory);
                        } else {
                            composer24.useNode();
                        }
                        ComposeSetter.set(composer24, ColorTokens.setMeasurePolicy, layoutMeasurerRowMeasure);
                        ComposeSetter.set(composer24, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap5);
                        ComposeSetter.set(composer24, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode5));
                        ComposeSetter.initialize(composer24);
                        ComposeSetter.set(composer24, ColorTokens.setModifier, modifier3);
                        // The test button is enabled only when no test is running, the sequence
                        // parsed and the host is not blank. For example, host "h" with a valid
                        // sequence enables it, and a blank host disables it.
                        boolean z2 = !((Boolean) runningState.getValue()).booleanValue() && message == null && !StringUtils.isBlankText((String) hostState.getValue());
                        // The test handler is rebuilt when the scope, the callback, or any of the
                        // host, sequence or delay states change. It is given all seven values,
                        // including the running and result states it can update.
                        boolean zChanged2 = composer24.changedInstance(scope) | composer24.changedInstance(onTest) | composer24.changed(hostState) | composer24.changed(sequenceState) | composer24.changed(delayState);
                        Object objRememberedValue9 = composer24.rememberedValue();
                        if (zChanged2 || objRememberedValue9 == empty) {
                            ChangeHandler changeHandler = new ChangeHandler(scope, runningState, resultState, onTest, hostState, sequenceState, delayState, (byte) 1);
                            composer24.updateRememberedValue(changeHandler);
                            objRememberedValue9 = changeHandler;
                        }
                        Scaffold.button((Function0) objRememberedValue9, null, z2, null, null, null, ComposableHelpers.composableLambda(1398153333, new ButtonContentLambda(runningState, (byte) 1), composer24), composer24, 805306368, 506);
                        Spacer.spacer(composer24, SizeKt.width(companion, 8.0F));
                        // With no result, an empty group is emitted. Otherwise the pair's boolean
                        // picks the primary color for true and the error color for false, and its
                        // string is shown beside the button.
                        Pair2 pair = (Pair2) resultState.getValue();
                        if (pair == null) {
                            composer24.startReplaceGroup(-1160815140);
                            composer24.endReplaceGroup();
                        } else {
                            composer24.startReplaceGroup(-1160815139);
                            boolean zBooleanValue = ((Boolean) pair.first).booleanValue();
                            String message2 = (String) pair.second;
                            TextStyle textStyle2 = ThemeInfo.of(composer24, ThemeAccess.LOCAL_THEME).bodySmall;
                            long color;
                            if (zBooleanValue) {
                                composer24.startReplaceGroup(1506114442);
                                color = ColorValue.of(composer24, ColorKey.LOCAL_COLOR).primary;
                                composer24.endReplaceGroup();
                            } else {
                                composer24.startReplaceGroup(1506116968);
                                color = ColorValue.of(composer24, ColorKey.LOCAL_COLOR).error;
                                composer24.endReplaceGroup();
                            }
                            Text.text(message2, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer24, 0, 0, 131066);
                            composer24.endReplaceGroup();
                        }
                        // Closes the row, then the test group. The group ended after it wraps the
                        // whole non-blank branch.
                        composer24.endNode();
                        composer24.endReplaceGroup();
                    } else {
                        composer24.startReplaceGroup(11847524);
                        composer24.endReplaceGroup();
                    }
                    composer24.endReplaceGroup();
                } else {
                    composer24.startReplaceGroup(11869348);
                    composer24.endReplaceGroup();
                }
                return unit;
            }
            // Kind 6 restart: the model reference, list, callback and function are passed back
            // with flags recomputed from 385.
            case 6: {
                ModelRef modelRef = (ModelRef) firstValue;
                List list3 = (List) secondValue;
                Function2 function2 = (Function2) thirdValue;
                FlowKt.collectFlow(modelRef, list3, (Function0) fourthValue, function2, (Composer) p1, Changed.changedFlags(385));
                return unit;
            }
            // Kinds 7 and 8 are restarts of two settings composables, each given its four captured
            // values in slot order.
            case 7: {
                AppWindowDraft appWindowDraft = (AppWindowDraft) firstValue;
                Function1 function16 = (Function1) secondValue;
                SixArgFunction sixArgFunction = (SixArgFunction) thirdValue;
                Function0 function04 = (Function0) fourthValue;
                DeviceSettingsScreens.showSettingRow(appWindowDraft, function16, sixArgFunction, function04, (Composer) p1, Changed.changedFlags(1));
                return unit;
            }
            case 8: {
                ModeType modeType = (ModeType) firstValue;
                String str7 = (String) secondValue;
                Function1 function17 = (Function1) thirdValue;
                Function1 onSelect = (Function1) fourthValue;
                DeviceSettingsScreens.ModeSection(modeType, str7, function17, onSelect, (Composer) p1, Changed.changedFlags(1));
                return unit;
            }
            // Kind 9: an OK button whose ActionTask2 kind 6 captures the item key, two callbacks
            // and the screen state. It is rebuilt when any of the four changes.
            case 9: {
                ItemKey itemKey = (ItemKey) firstValue;
                Function1 function18 = (Function1) secondValue;
                Function2 function2Onkeyevent = (Function2) thirdValue;
                DesktopScreenState desktopScreenState = (DesktopScreenState) fourthValue;
                Composer composer26 = (Composer) ((Composer) p1);
                int iIntValue6 = ((Integer) p2).intValue();
                if (!composer26.shouldExecute((iIntValue6 & 3) != 2, iIntValue6 & 1)) {
                    composer26.skipToGroupEnd();
                    return unit;
                }
                boolean zChanged3 = composer26.changedInstance(itemKey) | composer26.changed(function18) | composer26.changed(function2Onkeyevent) | composer26.changedInstance(desktopScreenState);
                Object objRememberedValue9 = composer26.rememberedValue();
                if (zChanged3 || objRememberedValue9 == empty) {
                    ActionTask2 actionTask = new ActionTask2(itemKey, function18, function2Onkeyevent, desktopScreenState, (byte) 6);
                    composer26.updateRememberedValue(actionTask);
                    objRememberedValue9 = actionTask;
                }
                Scaffold.button((Function0) objRememberedValue9, null, false, null, null, null, TextHelpers.okLabel, composer26, 805306368, 510);
                return unit;
            }
            // Kind 10: a callback taking two Integers, whose values are not used. The getClass
            // calls fail if either is null. It marks the flow state true, records CONNECTED for
            // the id, and starts background work only for a non-null id.
            case 10: {
                CoroutineScopeProvider stateProvider = (CoroutineScopeProvider) firstValue;
                DesktopScreenState desktopScreenState2 = (DesktopScreenState) secondValue;
                String str8 = (String) thirdValue;
                SessionOwner sessionOwner = (SessionOwner) fourthValue;
                ((Integer) p1).getClass();
                ((Integer) p2).getClass();
                Boolean boolTRUE = Boolean.TRUE;
                // The provider must actually be a ValueStateFlow, or this cast fails before any
                // state is changed.
                ValueStateFlow valueStateFlow = (ValueStateFlow) stateProvider;
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, boolTRUE);
                // The record call happens even when the id is null. Only the launch below is
                // guarded.
                desktopScreenState2.telemetry.record(str8, ConnectionStatus.CONNECTED, null);
                if (str8 != null) {
                    CoroutineScope scopeHandle = ViewModelScope.viewModelScope(desktopScreenState2);
                    DispatcherRef dispatcher = Dispatchers2.instance;
                    // The session work runs on the io dispatcher in the screen state's view model
                    // scope, so it is cancelled with that scope.
                    ComposableHelpers.launch(scopeHandle, CoroutineDefaults.io, null, new SessionStateLambda(sessionOwner, desktopScreenState2, str8, null), 2);
                }
                return unit;
            }
            // Kind 11: an apply button, enabled only while the selection state holds a non-empty
            // collection. The handler captures the callback, both states and the list, and is
            // rebuilt when the callback or list changes.
            case 11: {
                Function1 onApply = (Function1) firstValue;
                List list4 = (List) secondValue;
                MutableState selectionState = (MutableState) thirdValue;
                MutableState pendingState = (MutableState) fourthValue;
                Composer composer27 = (Composer) ((Composer) p1);
                int iIntValue8 = ((Integer) p2).intValue();
                if (!composer27.shouldExecute((iIntValue8 & 3) != 2, iIntValue8 & 1)) {
                    composer27.skipToGroupEnd();
                    return unit;
                }
                boolean zChanged4 = composer27.changed(onApply) | composer27.changedInstance(list4);
                Object objRememberedValue10 = composer27.rememberedValue();
                if (zChanged4 || objRememberedValue10 == empty) {
                    objRememberedValue10 = new ApplySelectionAction(onApply, selectionState, pendingState, list4);
                    composer27.updateRememberedValue(objRememberedValue10);
                }
                Scaffold.button((Function0) objRememberedValue10, null, !((Collection) selectionState.getValue()).isEmpty(), null, null, null, ColorScheme.applyLabel, composer27, 805306368, 506);
                return unit;
            }
            // Kind 12 restart: rebuilds the slider from the scattered slots, in the order item,
            // holder, start, end.
            case 12: {
                ItemInfo itemInfo2 = (ItemInfo) thirdValue;
                StateHolder4 stateHolder4 = (StateHolder4) firstValue;
                Function0 function07 = (Function0) fourthValue;
                Function0 function08 = (Function0) secondValue;
                DispatcherKey.renderSlider(itemInfo2, stateHolder4, function07, function08, (Composer) p1, Changed.changedFlags(65));
                return unit;
            }
            // Kind 13 restart. The dialog's parameters run flags, composer, then the fourth slot,
            // the third slot, the callback and finally the string, so this call's argument order
            // differs from the slot order.
            case 13: {
                String str9 = (String) firstValue;
                Function1 function19Onkeydown = (Function1) secondValue;
                Function0 function09 = (Function0) fourthValue;
                Function0 onHelp = (Function0) thirdValue;
                IconButton.entryDialog(Changed.changedFlags(1), (Composer) p1, function09, onHelp, function19Onkeydown, str9);
                return unit;
            }
            // Kind 14 restart: host string and entry, then the fourth slot's function before the
            // third's.
            case 14: {
                String str10 = (String) firstValue;
                KnownHostEntry knownHostEntry = (KnownHostEntry) secondValue;
                Function0 function010 = (Function0) fourthValue;
                Function0 function011 = (Function0) thirdValue;
                Bytes.renderEntry(str10, knownHostEntry, function010, function011, (Composer) p1, Changed.changedFlags(1));
                return unit;
            }
            // Kind 15: vertical drag handling. A large enough downward drag hides the soft
            // keyboard and an upward one shows it. It does nothing when the view's context is not
            // an Activity or the window is null.
            case 15: {
                View view = (View) firstValue;
                ImeSource imeSource = (ImeSource) secondValue;
                ScrollTarget scrollTarget = (ScrollTarget) thirdValue;
                DismissTarget dismissTarget = (DismissTarget) fourthValue;
                PointerInputChange pointerInput = (PointerInputChange) p1;
                float floatValue = ((Float) p2).floatValue();
                // The pointer change is only null-checked here. The decision uses just the Float
                // drag amount.
                pointerInput.getClass();
                Context context = view.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // The insets controller class depends on the SDK level: one for 35 and up,
                        // another for 30 to 34, and a third below 30.
                        ViewHelper viewHelper = new ViewHelper(view);
                        int sdkInt = Build.VERSION.SDK_INT;
                        InsetsController insetsController;
                        if (sdkInt >= 35) {
                            insetsController = new WindowInsetsControllerApi302(window, viewHelper);
                        } else if (sdkInt >= 30) {
                            insetsController = new WindowInsetsControllerApi30(window, viewHelper);
                        } else {
                            insetsController = new SystemBarsStrategy(window, viewHelper);
                        }
                        // Scroll beyond the threshold hides or shows the IME inset type.
                        if (floatValue > 15.0f) {
                            insetsController.hide(8);
                        } else if (floatValue < -15.0f) {
                            View decorView = window.getDecorView();
                            // The inset and release listeners are attached to the decor view
                            // before show is called, so they are already in place when the
                            // keyboard appears.
                            BookmarkFactoryKt.observeInsets(decorView, new InsetListener(imeSource, scrollTarget, (byte) 1), new ReleaseListener(dismissTarget, (byte) 1));
                            insetsController.show(8);
                        }
                    }
                }
                return unit;
            }
            // Kind 16: a remove button whose ActionTask2 kind 28 captures the view model, the
            // selected set and two states. It is rebuilt only when the view model or the set
            // changes.
            case 16: {
                KeyManagerViewModel keyManagerViewModel = (KeyManagerViewModel) firstValue;
                Set set = (Set) secondValue;
                MutableState firstState2 = (MutableState) thirdValue;
                MutableState secondState2 = (MutableState) fourthValue;
                Composer composer210 = (Composer) ((Composer) p1);
                int iIntValue11 = ((Integer) p2).intValue();
                if (!composer210.shouldExecute((iIntValue11 & 3) != 2, iIntValue11 & 1)) {
                    composer210.skipToGroupEnd();
                    return unit;
                }
                boolean zChanged5 = composer210.changedInstance(keyManagerViewModel) | composer210.changedInstance(set);
                Object objRememberedValue11 = composer210.rememberedValue();
                if (zChanged5 || objRememberedValue11 == empty) {
                    ActionTask2 actionTask2 = new ActionTask2(keyManagerViewModel, set, firstState2, secondState2, (byte) 28);
                    composer210.updateRememberedValue(actionTask2);
                    objRememberedValue11 = actionTask2;
                }
                Scaffold.button((Function0) objRememberedValue11, null, false, null, null, null, ColorScheme.removeLabel, composer210, 805306368, 510);
                return unit;
            }
            // Kind 17 restart for the signature section, with flags recomputed from 3073.
            case 17: {
                SignatureSourceKey signatureSourceKey = (SignatureSourceKey) firstValue;
                List list5 = (List) secondValue;
                Function4 function4 = (Function4) thirdValue;
                Function0 function013 = (Function0) fourthValue;
                KeyScreensKt.SignatureSection(signatureSourceKey, list5, function4, function013, (Composer) p1, Changed.changedFlags(3073));
                return unit;
            }
            // Kind 18: a scrollable form with a name field, a passwordless toggle row, and then
            // either a key name hint or a key type selector with a drop-down menu. Slots: name,
            // passwordless, key selection, menu open flag.
            case 18: {
                MutableState nameState = (MutableState) firstValue;
                MutableState passwordlessState = (MutableState) secondValue;
                MutableState keySelectionState = (MutableState) thirdValue;
                MutableState menuExpandedState = (MutableState) fourthValue;
                Composer composer212 = (Composer) ((Composer) p1);
                int iIntValue13 = ((Integer) p2).intValue();
                if (!composer212.shouldExecute((iIntValue13 & 3) != 2, iIntValue13 & 1)) {
                    composer212.skipToGroupEnd();
                    return unit;
                }
                PairedKey scrollState = ItemState.remember(composer212);
                Modifier scrollModifier = ItemState.modifierFor(companion, scrollState, true);
                MeasurePolicy columnPolicy = BoxMeasurePolicy.boxLayout(ColorScheme.arrangement, ColorTokens.defaultAlignment, composer212, 0);
                int iHashCode6 = Long.hashCode(composer212.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap6 = composer212.getCurrentCompositionLocalMap();
                Modifier modifier4 = CloseUtils.materialize(composer212, scrollModifier);
                ComposeTheme.DEFAULT.getClass();
                composer212.startReusableNode();
                if (composer212.getInserting()) {
                    composer212.createNode(nodeFactory);
                } else {
                    composer212.useNode();
                }
                ComposeSetter.set(composer212, ColorTokens.setMeasurePolicy, columnPolicy);
                ComposeSetter.set(composer212, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap6);
                ComposeSetter.set(composer212, ColorTokens.setCompositeKeyHash, Integer.valueOf(iHashCode6));
                ComposeSetter.initialize(composer212);
                ComposeSetter.set(composer212, ColorTokens.setModifier, modifier4);
                String str11 = (String) nameState.getValue();
                Modifier modifierFillMaxWidth3 = SizeKt.fillMaxWidth(companion, 1.0f);
                // Setters for the name and the passwordless flag are remembered once without keys,
                // in this fixed order.
                Object objRememberedValue12 = composer212.rememberedValue();
                if (objRememberedValue12 == empty) {
                    objRememberedValue12 = new ValueState(nameState, (byte) 20);
                    composer212.updateRememberedValue(objRememberedValue12);
                }
                MathUtils.textField(str11, (Function1) objRememberedValue12, modifierFillMaxWidth3, false, false, null, ColorScheme.nameLabel, ColorScheme.namePlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composer212, 14156208, 12582912, 8257336);
                ColorScheme2 center2 = ColorTokens.center;
                Modifier modifierPaddingEachSideDefault = PaddingFactory.paddingEachSideDefault(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                boolean zBooleanValue2 = ((Boolean) passwordlessState.getValue()).booleanValue();
                RoleValue roleValue = new RoleValue(2);
                Object objRememberedValue13 = composer212.rememberedValue();
                if (objRememberedValue13 == empty) {
                    objRememberedValue13 = new ValueState(passwordlessState, (byte) 24);
                    composer212.updateRememberedValue(objRememberedValue13);
                }
                // The whole row is toggleable, with the current passwordless value and a
                // remembered setter, so a tap anywhere on the row flips it.
                Modifier modifierToggleable = ToggleFactory.toggleable(modifierPaddingEachSideDefault, zBooleanValue2, roleValue, (Function1) objRememberedValue13);
                MeasurePolicy layoutMeasurerRowMeasure = LayoutFactory.rowMeasure(ColorScheme.spaced, center2, composer212, 48);
                int iHashCode7 = Long.hashCode(composer212.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap7 = composer212.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize4 = CloseUtils.materialize(composer212, modifierToggleable);
                composer212.startReusableNode();
                if (composer212.getInserting()) {
                    composer212.createNode(nodeFactory);
                } else {
                    composer212.useNode();
                }
                ComposeSetter.set(composer212, ColorTokens.setMeasurePolicy, layoutMeasurerRowMeasure);
                ComposeSetter.set(composer212, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap7);
                IconComponent.setHash(iHashCode7, composer212, ColorTokens.setCompositeKeyHash, composer212);
                ComposeSetter.set(composer212, ColorTokens.setModifier, modifierMaterialize4);
                String stringResource = StringResources.getStringResource(composer212, R.string.connect_passwordless);
                CompositionLocalKey themeKey = ThemeAccess.LOCAL_THEME;
                TextStyle textStyle3 = ThemeInfo.of(composer212, themeKey).bodyMedium;
                Text.text(stringResource, new SpacerDimension(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle3, composer212, 0, 0, 131068);
                // The switch shows the current value and gets null as its second argument. Changes
                // come through the toggleable row above.
                SwitchControl.Switch(((Boolean) passwordlessState.getValue()).booleanValue(), null, null, false, null, composer212, 48, 124);
                composer212.endNode();
                // Passwordless on: a key-name field filled with a hint string, plus a hint text
                // with 12 of top padding. Off: the key type selector. The two branches use
                // distinct group keys.
                if (((Boolean) passwordlessState.getValue()).booleanValue()) {
                    composer212.startReplaceGroup(-1699918174);
                    String stringResource2 = StringResources.getStringResource(composer212, R.string.connect_key_name_required_hint);
                    Modifier modifierPaddingEachSideDefault2 = PaddingFactory.paddingEachSideDefault(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    Object objRememberedValue14 = composer212.rememberedValue();
                    if (objRememberedValue14 == empty) {
                        objRememberedValue14 = new MultiFunction((byte) 0);
                        composer212.updateRememberedValue(objRememberedValue14);
                    }
                    MathUtils.textField(stringResource2, (Function1) objRememberedValue14, modifierPaddingEachSideDefault2, false, true, null, ColorScheme.keyNameLabel, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer212, 1600944, 0, 8388512);
                    String stringResource3 = StringResources.getStringResource(composer212, R.string.connect_key_name_hint);
                    TextStyle textStyle4 = ThemeInfo.of(composer212, themeKey).bodySmall;
                    long s = ColorValue.of(composer212, ColorKey.LOCAL_COLOR).onSurfaceVariant;
                    Text.text(stringResource3, PaddingFactory.paddingEachSideDefault(companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle4, composer212, 48, 0, 131064);
                    composer212.endReplaceGroup();
                } else {
                    composer212.startReplaceGroup(-1698830663);
                    Modifier modifierPaddingEachSideDefault4 = PaddingFactory.paddingEachSideDefault(companion, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy boxPolicy4 = Box.boxMeasurePolicy(ColorTokens.topStart, false);
                    int iHashCode8 = Long.hashCode(composer212.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocalEvaluatorCurrentCompositionLocalMap8 = composer212.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize5 = CloseUtils.materialize(composer212, modifierPaddingEachSideDefault4);
                    composer212.startReusableNode();
                    if (composer212.getInserting()) {
                        composer212.createNode(nodeFactory);
                    } else {
                        composer212.useNode();
                    }
                    ComposeSetter.set(composer212, ColorTokens.setMeasurePolicy, boxPolicy4);
                    ComposeSetter.set(composer212, ColorTokens.setLocalMap, compositionLocalEvaluatorCurrentCompositionLocalMap8);
                    IconComponent.setHash(iHashCode8, composer212, ColorTokens.setCompositeKeyHash, composer212);
                    ComposeSetter.set(composer212, ColorTokens.setModifier, modifierMaterialize5);
                    // The selector field shows the selected key's name. Its change handler is a
                    // remembered MultiFunction, not a state setter.
                    String str12 = ((KeySelection) keySelectionState.getValue()).name;
                    Modifier modifierFillMaxWidth4 = SizeKt.fillMaxWidth(companion, 1.0f);
                    Object objRememberedValue15 = composer212.rememberedValue();
                    if (objRememberedValue15 == empty) {
                        objRememberedValue15 = new MultiFunction((byte) 4);
                        composer212.updateRememberedValue(objRememberedValue15);
                    }
                    MathUtils.textField(str12, (Function1) objRememberedValue15, modifierFillMaxWidth4, false, true, null, ColorScheme.keySelectLabel, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer212, 1597872, 0, 8388520);
                    // The overlay matches the field's size and sits on top of it, so a tap
                    // anywhere on the field runs the handler that opens the menu. It shows no
                    // click indication.
                    Modifier overlayModifier = spacing.matchParentSize();
                    Object objRememberedValue16 = composer212.rememberedValue();
                    if (objRememberedValue16 == empty) {
                        objRememberedValue16 = new StateHandler(menuExpandedState, (byte) 20);
                        composer212.updateRememberedValue(objRememberedValue16);
                    }
                    Box.box(ClickableKt.clickableNoIndication(overlayModifier, null, (Function0) objRememberedValue16, 255), composer212, 0);
                    boolean zBooleanValue3 = ((Boolean) menuExpandedState.getValue()).booleanValue();
                    Object objRememberedValue17 = composer212.rememberedValue();
                    if (objRememberedValue17 == empty) {
                        objRememberedValue17 = new StateHandler(menuExpandedState, (byte) 21);
                        composer212.updateRememberedValue(objRememberedValue17);
                    }
                    // The menu is open while the flag is true. Its dismiss handler, StateHandler
                    // kind 21, is distinct from the opener, kind 20. The content builder gets the
                    // selection and open states.
                    NavigationItem.menu(zBooleanValue3, (Function0) objRememberedValue17, null, 0L, null, null, null, 0L, 0.0f, ComposableHelpers.composableLambda(671899964, new ContentBuilder(keySelectionState, menuExpandedState, (byte) 5), composer212), composer212, 48, 2044);
                    // Closes the selector box inside the off branch. The endNode after the group
                    // closes the scrolling column.
                    composer212.endNode();
                    composer212.endReplaceGroup();
                }
                composer212.endNode();
                return unit;
            }
            // Kind 19 restart: the key details card gets the fourth slot before the third, undoing
            // the swap in the six-argument constructor.
            case 19: {
                SignatureSourceKey signatureSourceKey2 = (SignatureSourceKey) firstValue;
                String str13 = (String) secondValue;
                Function0 function017 = (Function0) thirdValue;
                Function0 function018 = (Function0) fourthValue;
                KeyScreensKt.KeyDetailsCard(signatureSourceKey2, str13, function018, function017, (Composer) p1, Changed.changedFlags(1));
                return unit;
            }
            // Kind 20 restart: the action from fourth, then the modifier, content and measurer
            // from first to third.
            case 20: {
                Function0 function019 = (Function0) fourthValue;
                Modifier modifier5 = (Modifier) firstValue;
                SharedHelpers.renderContent(function019, modifier5, (ContentLambda) secondValue, (Measurer) thirdValue, (Composer) p1, Changed.changedFlags(1));
                return unit;
            }
            // Kinds 21 to 27 delegate to the private render methods above, passing the composer
            // and the unboxed flags.
            case 21:
                return renderMessageList((Composer) p1, ((Integer) p2).intValue());
            case 22:
                return renderHeaderLabel((Composer) p1, ((Integer) p2).intValue());
            case 23:
                return renderActionButton((Composer) p1, ((Integer) p2).intValue());
            case 24:
                return renderTextButton((Composer) p1, ((Integer) p2).intValue());
            case 25:
                return renderDetailsRow((Composer) p1, ((Integer) p2).intValue());
            case 26:
                return renderShellIntegrationHints((Composer) p1, ((Integer) p2).intValue());
            case 27:
                return renderEntryList((Composer) p1, ((Integer) p2).intValue());
            // Kind 28 restart: list, map, the retry callback from fourth and the function from
            // third, with flags from 385.
            case 28: {
                List list6 = (List) firstValue;
                Map map = (Map) secondValue;
                Function0 retry = (Function0) fourthValue;
                Function2 function2Onkeyevent3 = (Function2) thirdValue;
                ComposeNetworkUi.showFilteredEntries(list6, map, retry, function2Onkeyevent3, (Composer) p1, Changed.changedFlags(385));
                return unit;
            }
            // Default: a save button for any kind with no case above. Slots: entry list, state,
            // config, function.
            default: {
                SnapshotStateList strictEntryList = (SnapshotStateList) firstValue;
                MutableState state = (MutableState) secondValue;
                ConfigHolder2 config = (ConfigHolder2) thirdValue;
                Function2 clock = (Function2) fourthValue;
                Composer composer2Assemble = (Composer) ((Composer) p1);
                int iIntValue16 = ((Integer) p2).intValue();
                // The body runs unless the low two bits equal 2. For example, flags 2 give false
                // and flags 3 give true.
                boolean shouldRun = (iIntValue16 & 3) != 2 ? true : z;
                if (!composer2Assemble.shouldExecute(shouldRun, iIntValue16 & 1)) {
                    composer2Assemble.skipToGroupEnd();
                    return unit;
                }
                // The save handler, ActionLambda kind 11, is rebuilt when the list, state, config
                // or function changes. It receives them in the order list, config, function,
                // state.
                boolean zChanged6 = composer2Assemble.changed(strictEntryList) | composer2Assemble.changed(state) | composer2Assemble.changedInstance(config) | composer2Assemble.changed(clock);
                Object objRememberedValue18 = composer2Assemble.rememberedValue();
                if (zChanged6 || objRememberedValue18 == empty) {
                    objRememberedValue18 = new ActionLambda(strictEntryList, config, clock, state, (byte) 11);
                    composer2Assemble.updateRememberedValue(objRememberedValue18);
                }
                Scaffold.button((Function0) objRememberedValue18, null, false, null, null, null, ViewModelScope.saveLabel, composer2Assemble, 805306368, 510);
                return unit;
            }
        }
    }
}
