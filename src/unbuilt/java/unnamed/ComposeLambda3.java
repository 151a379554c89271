/*
 * Holds a byte kind and two captured values, and its single two-argument invoke picks a branch by
 * kind, casting first, second and both arguments to what that branch needs. Most kinds are
 * composable bodies taking a Composer and boxed flags. They either draw directly, using the
 * start-node, set-properties, end-node sequence, or forward to a named composable with fixed
 * flags. A few are plain callbacks: 0 measures a subcomposition, 13 runs a draw pass under read
 * observation, 14 and 19 fold a delta into a FloatRef, 16 launches a coroutine and 23 feeds two
 * callbacks. Any kind outside 0 to 28 renders a settings row.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.NodeCoordinator;

public final class ComposeLambda3 implements Function2 {

    /**
     * Chooses the branch in invoke; bytes outside 0 to 28, negatives included, reach the default
     * case.
     */
    public final byte kind;
    /**
     * First captured value, cast per kind: the selection callback for 26 and 27, or the cache
     * wrapped into the measure scope for 0.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind, such as the current selection for 26 to 28 or the
     * measurer for 0.
     */
    public final Object second;

    /**
     * The int argument is not stored.
     */
    public ComposeLambda3(byte kind, int unused, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Composes one clickable Surface per OptionEnum entry in a column clipped to a remembered
     * shape. first is the callback each row's click action holds, and second is the selected entry
     * that each row's radio slot receives.
     */
    private final Object drawTrackRows(Object arg1, Object arg2) {
        Function1 onSelect = (Function1) this.first;
        OptionEnum selected = (OptionEnum) this.second;
        Composer mu = (Composer) arg1;
        int flags = (Integer) arg2;
        boolean changed = (flags & 3) != 2;
        int force = flags & 1;
        Composer composer = (Composer) mu;
        // When skipped, the node and rows from the last composition stay in place.
        if (composer.shouldExecute(changed, force)) {
            ShapeState shapeState = ShapeFactory.rememberShape(composer);
            Modifier modifierBase = ComposeUnits.INSTANCE;
            Modifier composeModifierClipWithShape = ShapeFactory.clipWithShape(modifierBase, shapeState, true);
            MeasurePolicy jp = TagSelector.measurePolicy(ColorScheme.top, ComposeKeys.alignStart, composer, 0);
            // The key hash and locals are read before startReusableNode and written to the node
            // afterwards.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier composeModifierApplyModifier = TextFieldGroup.applyModifier(composer, composeModifierClipWithShape);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            // A fresh node is created only while inserting; otherwise the existing one is reused
            // and updated by the setters below.
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.setMeasurePolicy, jp);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setLocals, locals);
            Integer keyHash = hashCode;
            ViewUtilsKt.emitValue(composer, ComposeKeys.setKeyHash, keyHash);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setModifier, composeModifierApplyModifier);
            composer.startReplaceGroup(1089426470);
            // Rows follow ENTRIES order inside one replace group, which closes before endNode.
            for (OptionEnum optionEnum : (Iterable<OptionEnum>) OptionEnum.ENTRIES) {
                long lightColor;
                // The default entry takes the theme's primary and secondary colours; the others
                // take their own light and dark ARGB values. Each branch sits in its own keyed
                // group.
                if (optionEnum.isDefault()) {
                    composer.startReplaceGroup(2015703934);
                    lightColor = ColorValue.of(composer, LocalContentColor.KEY).primary;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2015705135);
                    composer.endReplaceGroup();
                    lightColor = ColorFactory.fromArgb(optionEnum.lightValue);
                }
                long darkColor;
                if (optionEnum.isDefault()) {
                    composer.startReplaceGroup(2015708608);
                    darkColor = ColorValue.of(composer, LocalContentColor.KEY).secondary;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2015709871);
                    composer.endReplaceGroup();
                    darkColor = ColorFactory.fromArgb(optionEnum.darkValue);
                }
                ClickableParams e2 = new ClickableParams(3);
                // The | evaluates both changed calls so both slots are recorded. The
                // TrackClickAction is rebuilt only when the callback or the ordinal changed, or
                // when nothing is remembered.
                boolean zChanged = composer.changed(onSelect) | composer.changed(optionEnum.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                    objRememberedValue = new TrackClickAction(onSelect, optionEnum, (byte) 1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Modifier clickable = GestureModifiers.clickable(modifierBase, false, null, e2, (ValueProducer) objRememberedValue, 11);
                // The title slot draws the entry with both colours. The trailing slot is
                // ContentSwitchFunction kind 4, fed the entry and the selection.
                ComposerEmptySlot.Surface(CoroutineLauncher.composableLambda(1866061689, new TrackTitleContent(lightColor, optionEnum, darkColor, (byte) 1), composer), clickable, null,
                        CoroutineLauncher.composableLambda(1783241461, new ContentSwitchFunction(optionEnum, selected, (byte) 4), composer), null, null, composer, 24582, 492);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the same kind of rows for AmbiwidthSetting, here with TagSelector.measurePolicy,
     * TextFieldGroup.applyModifier, ClickableParams and GestureModifiers.clickable, and without
     * clipping the column.
     */
    private final Object drawTitleRows(Object arg1, Object arg2) {
        Function1 onSelect = (Function1) this.first;
        AmbiwidthSetting selected = (AmbiwidthSetting) this.second;
        Composer mu = (Composer) arg1;
        int flags = (Integer) arg2;
        boolean changed = (flags & 3) != 2;
        int force = flags & 1;
        Composer composer = (Composer) mu;
        if (composer.shouldExecute(changed, force)) {
            MeasurePolicy jp = TagSelector.measurePolicy(ColorScheme.top, ComposeKeys.alignStart, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierBase = ComposeUnits.INSTANCE;
            Modifier composeModifierApplyModifier = TextFieldGroup.applyModifier(composer, modifierBase);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.setMeasurePolicy, jp);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setLocals, locals);
            Integer keyHash = hashCode;
            ViewUtilsKt.emitValue(composer, ComposeKeys.setKeyHash, keyHash);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setModifier, composeModifierApplyModifier);
            composer.startReplaceGroup(-1329078795);
            for (AmbiwidthSetting n : (Iterable<AmbiwidthSetting>) AmbiwidthSetting.ENTRIES) {
                int ordinal = n.ordinal();
                Pair2 labels;
                // Ordinals 0 to 3 choose a title and description resource pair, each inside its
                // own group; a fifth or later setting throws via HashUtils.invalidBranch.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw HashUtils.invalidBranch(composer, -1626916801, false);
                            }
                            composer.startReplaceGroup(-1626888613);
                            String stringResource7 = NetworkUtils.getStringResource(composer, 2131822243);
                            String stringResource8 = NetworkUtils.getStringResource(composer, 2131822244);
                            labels = new Pair2(stringResource7, stringResource8);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1626896847);
                            String stringResource5 = NetworkUtils.getStringResource(composer, 2131822247);
                            String stringResource6 = NetworkUtils.getStringResource(composer, 2131822248);
                            labels = new Pair2(stringResource5, stringResource6);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-1626905345);
                        String stringResource3 = NetworkUtils.getStringResource(composer, 2131822241);
                        String stringResource4 = NetworkUtils.getStringResource(composer, 2131822242);
                        labels = new Pair2(stringResource3, stringResource4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1626913771);
                    String stringResource = NetworkUtils.getStringResource(composer, 2131822245);
                    String stringResource2 = NetworkUtils.getStringResource(composer, 2131822246);
                    labels = new Pair2(stringResource, stringResource2);
                    composer.endReplaceGroup();
                }
                // The first string titles the row and the second is its description.
                String str = (String) labels.first;
                String str2 = (String) labels.second;
                ClickableParams e2 = new ClickableParams(3);
                boolean zChanged = composer.changed(onSelect) | composer.changed(n.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                // A kind 9 LambdaDispatch holding the callback and the setting is remembered until
                // either changed key differs.
                if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                    objRememberedValue = new LambdaDispatch(onSelect, n, (byte) 9);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Modifier clickable = GestureModifiers.clickable(modifierBase, false, null, e2, (ValueProducer) objRememberedValue, 11);
                // The radio slot is a kind 28 instance of this class, built with the constructor
                // that takes kind last.
                ComposerEmptySlot.Surface(CoroutineLauncher.composableLambda(-569217372, new ComposableTextLambda(str, (byte) 29), composer), clickable,
                        CoroutineLauncher.composableLambda(-1206096383, new ComposeLambda13(str2, (byte) 0), composer),
                        CoroutineLauncher.composableLambda(1444922144, new ComposeLambda3(n, selected, (byte) 28), composer), null, null, composer, 27654, 484);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Values used by several branches are read once here. alwaysFalse only feeds kind 17's
        // changed test, where the result matches the plain comparison the other kinds use.
        byte kind = this.kind;
        Modifier modifierBase = ComposeUnits.INSTANCE;
        NodeFactory nodeFactory = AlignmentSpec.NODE_FACTORY;
        Object empty = ComposerEmpty.INSTANCE;
        boolean alwaysFalse = false;
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Composable cases: bit 0 of the flags forces execution, (flags & 3) == 2 means nothing changed
        switch (kind) {
            // A measure callback, not a composable: arg1 is the subcompose scope and arg2 the
            // constraints. The scope is wrapped with the cache in a LayoutMeasureScope, and the
            // constraints' packed value is passed on. The measurer's result is returned instead of
            // Unit.
            case 0:
                {
                    ComposableCache y = (ComposableCache) firstValue;
                    Measurer c1 = (Measurer) secondValue;
                    SubcomposeMeasureScope i = (SubcomposeMeasureScope) arg1;
                    Constraints constraints = (Constraints) arg2;
                    return c1.measure(new LayoutMeasureScope(y, i), constraints.value);
                }
            // Runs the captured composable lambda with the listener as its argument and flags 0,
            // skipping when nothing changed.
            case 1:
                {
                    ComposableLambda ir4 = (ComposableLambda) firstValue;
                    ContextSelectListener bVarD = (ContextSelectListener) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        ir4.invoke(bVarD, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A dialog body. The first slot is ShowMessageContent kind 2 over the account config,
            // and the third is ThemedContentRenderer kind 14 over the producer; the other
            // arguments are passed as null or zero.
            case 2:
                {
                    AccountConfig yg = (AccountConfig) firstValue;
                    ValueProducer lzD = (ValueProducer) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        AndroidHelpers_androidKt.DialogContent(CoroutineLauncher.composableLambda(-1775073679, new ShowMessageContent(yg, (byte) 2), composer), null,
                                CoroutineLauncher.composableLambda(596643187, new ThemedContentRenderer(lzD, (byte) 14), composer), null, 0.0F, null, null, null, composer, 390, 250);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwarding kind: arg2 is only cast and null-checked, and its value is unused.
            // ActionItemContent gets flags from updateChangedFlags(1) instead. Kinds 4, 5, 9, 12,
            // 15, 18 and 20 and the default branch follow the same pattern, each with its own
            // constant.
            case 3:
                {
                    ActionItem s = (ActionItem) firstValue;
                    ValueProducer lzD2 = (ValueProducer) secondValue;
                    Composer mu3 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ArrayUtils.ActionItemContent(s, lzD2, mu3, ComposerEmptySlot.updateChangedFlags(1));
                    return unit;
                }
            // Forwards the filter and producer to TextFilterRow with the constant 1.
            case 4:
                {
                    TextFilter wv4 = (TextFilter) firstValue;
                    ValueProducer lzD3 = (ValueProducer) secondValue;
                    Composer mu4 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ArrayUtils.TextFilterRow(wv4, lzD3, mu4, ComposerEmptySlot.updateChangedFlags(1));
                    return unit;
                }
            // Forwards the message state and callback to MessageDetail with the constant 1.
            case 5:
                {
                    MessageState mk = (MessageState) firstValue;
                    Function1 wzInvoke = (Function1) secondValue;
                    Composer mu5 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    MailScreensKt.MessageDetail(mk, wzInvoke, mu5, ComposerEmptySlot.updateChangedFlags(1));
                    return unit;
                }
            // An action button shown only while the state's screen is not ScreenType.FOLDERS. Its
            // action is a remembered ActionDispatcher7 kind 10 over the view model and the state,
            // rebuilt when the state object or view-model instance changes.
            case 6:
                {
                    MailViewModel pl3 = (MailViewModel) firstValue;
                    MutableState mx2 = (SnapshotMutableState) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        // Reading the state during composition means a screen change reruns this
                        // body.
                        if (((UiState) mx2.getValue()).getScreen() != ScreenType.FOLDERS) {
                            composer.startReplaceGroup(-1289269817);
                            boolean zChanged = composer.changed(mx2) | composer.changedInstance(pl3);
                            Object remembered = composer.rememberedValue();
                            if (zChanged || remembered == empty) {
                                remembered = new ActionDispatcher7(pl3, mx2, (byte) 10);
                                composer.updateRememberedValue(remembered);
                            }
                            ArrayUtils.ShowActionButton((ValueProducer) remembered, null, false, null, null, ToolOptions.NULL_TOOL_OPTIONS, composer, 1572864, 62);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group under its own key keeps the two branches distinct in
                            // the slot table.
                            composer.startReplaceGroup(-1288743189);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Wraps the markdown in a box node whose modifier is a WeightElement of 1.0 and whose
            // measure policy is BoxKit's for top-start. MarkdownRenderer draws the session and
            // scope inside before the node closes.
            case 7:
                {
                    EmptyTextInputSession c1Var = (EmptyTextInputSession) firstValue;
                    MarkdownTextScope qoVar = (MarkdownTextScope) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        WeightElement weight = new WeightElement(1.0F, true);
                        BoxMeasurePolicy boxPolicy = BoxKit.measurePolicy(ComposeKeys.topStart, false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier composeModifierApplyModifier = TextFieldGroup.applyModifier(composer, weight);
                        UiNode.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setMeasurePolicy, boxPolicy);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setLocals, locals);
                        Integer keyHash = hashCode;
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setKeyHash, keyHash);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setModifier, composeModifierApplyModifier);
                        // The markdown is composed between the node's setters and endNode, so it
                        // becomes a child of this box.
                        MarkdownRenderer.render(c1Var, qoVar, 0.0F, composer, 0, 4);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A column holding the name in body style and, when a usable url exists, a second line
            // in the monospace style and tertiary colour.
            case 8:
                {
                    String str = (String) firstValue;
                    ResolvedItem aVar = (ResolvedItem) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        MeasurePolicy jp = TagSelector.measurePolicy(ColorScheme.top, ComposeKeys.alignStart, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier composeModifierApplyModifier2 = TextFieldGroup.applyModifier(composer, modifierBase);
                        UiNode.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setMeasurePolicy, jp);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setLocals, locals);
                        Integer keyHash = hashCode;
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setKeyHash, keyHash);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.setModifier, composeModifierApplyModifier2);
                        ProvidableCompositionLocal textStyleKey = LocalTextStyle.KEY;
                        TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ThemeInfo.of(composer, textStyleKey).bodyStyle, composer, 0,
                                24960, 110590);
                        String url;
                        String strRemoveChar;
                        // A null item, a null url, or a url that comes back empty from
                        // StringUtils.removeChar with '/' leave strRemoveChar null or empty. In
                        // that case only an empty group is emitted.
                        if (aVar != null && (url = aVar.url) != null) {
                            strRemoveChar = StringUtils.removeChar(url, '/', "");
                        } else {
                            strRemoveChar = null;
                        }
                        if (strRemoveChar != null && strRemoveChar.length() != 0) {
                            composer.startReplaceGroup(-868423128);
                            TextStyle monoStyle = ThemeInfo.of(composer, textStyleKey).monoFont;
                            TextComposable.Text(strRemoveChar, null, ColorValue.of(composer, LocalContentColor.KEY).tertiary, 0L, null, null, 0L, null, null, 0L, 4, false, 1, 0,
                                    monoStyle, composer, 0, 24960, 110586);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-868051376);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards the text and modifier to IconLabel with the constant 49.
            case 9:
                {
                    String str2 = (String) firstValue;
                    Modifier composeModifier = (Modifier) secondValue;
                    Composer mu9 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    IconSourceD.IconLabel(str2, composeModifier, mu9, ComposerEmptySlot.updateChangedFlags(49));
                    return unit;
                }
            // Offers a context menu only once loading has produced a LoadedState. Its action,
            // ActionDispatcher7 kind 13 over the holder and the state, is remembered until either
            // instance changes.
            case 10:
                {
                    LoadState u = (LoadState) firstValue;
                    CallbackHolder cm = (CallbackHolder) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        if (u instanceof LoadedState) {
                            composer.startReplaceGroup(-1660914610);
                            boolean zChanged2 = composer.changedInstance(cm) | composer.changedInstance(u);
                            Object remembered = composer.rememberedValue();
                            if (zChanged2 || remembered == empty) {
                                remembered = new ActionDispatcher7(cm, u, (byte) 13);
                                composer.updateRememberedValue(remembered);
                            }
                            ContextsKt.ContextMenu((ValueProducer) remembered, null, false, null, null, null, GestureModifiers.actionButtonContent, composer, 805306368, 510);
                            composer.endReplaceGroup();
                        } else {
                            // Any other state emits an empty group under a separate key.
                            composer.startReplaceGroup(-1660718566);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A media details column built with fillWidth(1.0), widthIn with 0 and 440, and a clip
            // to a remembered shape. Its contents follow the load state: a spinner row while
            // loading, an error line on failure, metadata lines once loaded. Any other LoadState
            // subtype throws via HashUtils.invalidBranch.
            case 11:
                {
                    LoadState u2 = (LoadState) firstValue;
                    Context context = (Context) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        Modifier composeModifierClipWithShape = ShapeFactory.clipWithShape(DimensionUtils.widthIn(DimensionUtils.fillWidth(modifierBase, 1.0F), 0.0F, 440.0F, 1),
                                ShapeFactory.rememberShape(composer), true);
                        MeasurePolicy jp2 = TagSelector.measurePolicy(ColorScheme.top, ComposeKeys.alignStart, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier composeModifierApplyModifier3 = TextFieldGroup.applyModifier(composer, composeModifierClipWithShape);
                        UiNode.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setter keys are held in locals because the nested row in the loading
                        // branch reuses them.
                        ComposeKey setPolicyKey = ComposeKeys.setMeasurePolicy;
                        ViewUtilsKt.emitValue(composer, setPolicyKey, jp2);
                        ComposeKey setLocalsKey = ComposeKeys.setLocals;
                        ViewUtilsKt.emitValue(composer, setLocalsKey, locals);
                        Integer keyHash = hashCode;
                        ComposeKey setKeyHashKey = ComposeKeys.setKeyHash;
                        ViewUtilsKt.emitValue(composer, setKeyHashKey, keyHash);
                        ViewUtilsKt.emitUnit(composer);
                        ComposeKey setModifierKey = ComposeKeys.setModifier;
                        ViewUtilsKt.emitValue(composer, setModifierKey, composeModifierApplyModifier3);
                        // Loading: a nested row node with a vertically centred layout holds a
                        // spinner of height 18, a spacer of height 12 and the loading text. The
                        // row node ends before the branch's group does.
                        if (u2 instanceof LoadingState2) {
                            composer.startReplaceGroup(-870539233);
                            Alignment vertical = ComposeKeys.centerVertically;
                            MeasurePolicy modifierChainCreateLayout = ModifierFactory.createLayout(ColorScheme.start, vertical, composer, 48);
                            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier composeModifierApplyModifier4 = TextFieldGroup.applyModifier(composer, modifierBase);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.emitValue(composer, setPolicyKey, modifierChainCreateLayout);
                            ViewUtilsKt.emitValue(composer, setLocalsKey, rowLocals);
                            // Here the key hash goes through LayoutHelpers.setKeyHash instead of
                            // the emitValue and emitUnit pair used for the outer node.
                            LayoutHelpers.setKeyHash(rowHashCode, composer, setKeyHashKey, composer);
                            ViewUtilsKt.emitValue(composer, setModifierKey, composeModifierApplyModifier4);
                            ProgressIndicators.CircularProgress(DimensionUtils.heightOf(modifierBase, 18.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                            Spacer.drawSpacer(composer, DimensionUtils.heightOf(modifierBase, 12.0F));
                            TextComposable.Text(NetworkUtils.getStringResource(composer, 2131822849), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, composer, 0, 0, 262142);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (u2 instanceof FailedEntry) {
                            composer.startReplaceGroup(-870129134);
                            TextComposable.Text(NetworkUtils.formatString(2131822848, new Object[]{((FailedEntry) u2).reason}, composer), null,
                                    ColorValue.of(composer, LocalContentColor.KEY).accent, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.endReplaceGroup();
                        } else {
                            if (!(u2 instanceof LoadedState)) {
                                throw HashUtils.invalidBranch(composer, 1911583148, false);
                            }
                            // Loaded: the container line always appears, with ? when unknown.
                            // Duration, bit rate and size lines appear only when present, followed
                            // by one section per non-empty track list.
                            composer.startReplaceGroup(-869699195);
                            MetadataInfo2 info = ((LoadedState) u2).info;
                            String stringResource2 = NetworkUtils.getStringResource(composer, 2131822845);
                            String container = info.container;
                            ArrayList otherStreams = info.otherStreams;
                            ArrayList subtitleTracks = info.subtitleTracks;
                            ArrayList audioTracks = info.audioTracks;
                            ArrayList videoTracks = info.videoTracks;
                            MutableStates.MetaLine(stringResource2, container == null ? "?" : container, composer, 0);
                            Number number = info.duration;
                            if (number == null) {
                                composer.startReplaceGroup(-869627183);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-869627182);
                                double dDoubleValue = number.doubleValue();
                                String stringResource3 = NetworkUtils.getStringResource(composer, 2131822847);
                                // The cast truncates toward zero, so 3725.9 seconds becomes 3725:
                                // hours 1, minutes 2, seconds 5, shown as 1:02:05. 125 seconds has
                                // 0 hours and shows as 2:05.
                                long totalSeconds = (long) dDoubleValue;
                                long hours = totalSeconds / 3600L;
                                long minutes = totalSeconds % 3600L / 60L;
                                long seconds = totalSeconds % 60L;
                                // h:mm:ss when at least an hour, m:ss otherwise
                                MutableStates.MetaLine(stringResource3,
                                        hours > 0L
                                        ? String.format("%d:%02d:%02d",
                                        Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)},
                                        3))
                                        : String.format("%d:%02d",
                                        Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2)), composer, 0);
                                composer.endReplaceGroup();
                            }
                            Number number2 = info.bitRate;
                            if (number2 == null) {
                                composer.startReplaceGroup(-869440718);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-869440717);
                                // Integer division by 1000 drops the remainder, so 128999 shows as
                                // 128 kbps.
                                long bitRate = number2.longValue();
                                MutableStates.MetaLine(NetworkUtils.getStringResource(composer, 2131822843), bitRate / 1000L + " kbps", composer, 0);
                                composer.endReplaceGroup();
                            }
                            Number number3 = info.size;
                            if (number3 == null) {
                                composer.startReplaceGroup(-869163485);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-869163484);
                                long jLongValue = number3.longValue();
                                String stringResource4 = NetworkUtils.getStringResource(composer, 2131822850);
                                // Android's Formatter picks the unit and formats with the
                                // context's locale; the getClass call is a null check on its
                                // result.
                                String str6 = Formatter.formatFileSize(context, jLongValue);
                                str6.getClass();
                                MutableStates.MetaLine(stringResource4, str6, composer, 0);
                                composer.endReplaceGroup();
                            }
                            // Each track section is opened with RoleCache.startSpacedGroup under
                            // its own key and closed with endReplaceGroup; an empty list emits
                            // just an empty group.
                            if (!videoTracks.isEmpty()) {
                                RoleCache.startSpacedGroup(8.0F, -868824933, composer, composer, modifierBase);
                                TextComposable.Text(NetworkUtils.getStringResource(composer, 2131822855), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, ThemeInfo.of(composer, LocalTextStyle.KEY).labelStyle, composer, 0, 0, 131070);
                                int i3 = 0;
                                // The index check fires only if the counter wraps past
                                // Integer.MAX_VALUE, throwing instead of labelling a track with a
                                // negative index.
                                for (Object entry : videoTracks) {
                                    int i4 = i3 + 1;
                                    if (i3 < 0) {
                                        AndroidHelpers.throwIndexOverflow();
                                        throw null;
                                    }
                                    VideoTrack videoTrack = (VideoTrack) entry;
                                    String str7 = videoTrack.isCoverArt ? " (cover art)" : "";
                                    // The label is built by TextJoiner.joinIndexed from the track
                                    // resource, a space, the zero-based index and the cover-art
                                    // suffix, which is empty for other tracks.
                                    String label = TextJoiner.joinIndexed(NetworkUtils.getStringResource(composer, 2131822854), " ", i3, str7);
                                    String str8 = videoTrack.codec;
                                    // The detail starts with the codec or ?. It then adds the size
                                    // only when both width and height are known, the frame rate to
                                    // two decimals, and the bit rate in whole thousands. For
                                    // example, h264, 1920, 1080, 29.97 and 4500000 give h264
                                    // 1920×1080  29.97 fps  4500k.
                                    StringBuilder sb = new StringBuilder(str8 == null ? "?" : str8);
                                    Integer width = videoTrack.width;
                                    if (width != null) {
                                        Integer height = videoTrack.height;
                                        if (height != null) {
                                            sb.append("  " + width + "\u00d7" + height);
                                        }
                                    }
                                    Number number4 = videoTrack.frameRate;
                                    if (number4 != null) {
                                        // String.format without a locale uses the default one, so
                                        // the decimal separator follows the device setting.
                                        sb.append(String.format("  %.2f fps",
                                                Arrays.copyOf(new Object[]{Double.valueOf(number4.doubleValue())}, 1)));
                                    }
                                    Number number5 = videoTrack.bitRate;
                                    if (number5 != null) {
                                        sb.append("  " + number5.longValue() / 1000L + "k");
                                    }
                                    MutableStates.MetaLine(label, sb.toString(), composer, 0);
                                    i3 = i4;
                                }
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-867742847);
                                composer.endReplaceGroup();
                            }
                            if (!audioTracks.isEmpty()) {
                                RoleCache.startSpacedGroup(8.0F, -867648979, composer, composer, modifierBase);
                                TextComposable.Text(NetworkUtils.getStringResource(composer, 2131822842), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, ThemeInfo.of(composer, LocalTextStyle.KEY).labelStyle, composer, 0, 0, 131070);
                                int i5 = 0;
                                for (Object entry : audioTracks) {
                                    int i6 = i5 + 1;
                                    if (i5 < 0) {
                                        AndroidHelpers.throwIndexOverflow();
                                        throw null;
                                    }
                                    AudioStreamInfo audioStreamInfo2 = (AudioStreamInfo) entry;
                                    // Audio lines hold the codec or ?, then the channel count, the
                                    // sample rate in whole kHz, the bit rate in thousands and the
                                    // language in brackets, each only when present. 44100 Hz shows
                                    // as 44 kHz because of integer division.
                                    String strConcatWithIndex2 = HashUtils.concatWithIndex(NetworkUtils.getStringResource(composer, 2131822841), " ", i5);
                                    String str9 = audioStreamInfo2.codec;
                                    StringBuilder sb2 = new StringBuilder(str9 == null ? "?" : str9);
                                    Number number6 = audioStreamInfo2.channels;
                                    if (number6 != null) {
                                        sb2.append("  " + number6.intValue() + "ch");
                                    }
                                    Number number7 = audioStreamInfo2.sampleRate;
                                    if (number7 != null) {
                                        sb2.append("  " + number7.intValue() / 1000 + " kHz");
                                    }
                                    Number number8 = audioStreamInfo2.bitRate;
                                    if (number8 != null) {
                                        sb2.append("  " + number8.longValue() / 1000L + "k");
                                    }
                                    String str10 = audioStreamInfo2.language;
                                    if (str10 != null) {
                                        sb2.append("  [" + str10 + "]");
                                    }
                                    MutableStates.MetaLine(strConcatWithIndex2, sb2.toString(), composer, 0);
                                    i5 = i6;
                                }
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-866614943);
                                composer.endReplaceGroup();
                            }
                            if (!subtitleTracks.isEmpty()) {
                                RoleCache.startSpacedGroup(8.0F, -866529011, composer, composer, modifierBase);
                                TextComposable.Text(NetworkUtils.getStringResource(composer, 2131822853), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, ThemeInfo.of(composer, LocalTextStyle.KEY).labelStyle, composer, 0, 0, 131070);
                                int i7 = 0;
                                for (Object entry : subtitleTracks) {
                                    int i8 = i7 + 1;
                                    if (i7 < 0) {
                                        AndroidHelpers.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Subtitle lines hold the codec or ?, then the language in
                                    // brackets and the title, each preceded by two spaces and left
                                    // out when null.
                                    SubtitleTrack ru2 = (SubtitleTrack) entry;
                                    String strConcatWithIndex3 = HashUtils.concatWithIndex(NetworkUtils.getStringResource(composer, 2131822852), " ", i7);
                                    String str11 = ru2.codec;
                                    if (str11 == null) {
                                        str11 = "?";
                                    }
                                    String str12 = ru2.language;
                                    String languagePart = str12 != null ? Strings.join("  [", str12, "]") : "";
                                    String str13 = ru2.title;
                                    MutableStates.MetaLine(strConcatWithIndex3, Strings.join(str11, languagePart, str13 != null ? "  ".concat(str13) : ""), composer, 0);
                                    i7 = i8;
                                }
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-865833247);
                                composer.endReplaceGroup();
                            }
                            // Other streams are only counted: the list's size goes into a
                            // formatted heading, with no line per stream.
                            if (!otherStreams.isEmpty()) {
                                RoleCache.startSpacedGroup(8.0F, -865766504, composer, composer, modifierBase);
                                TextComposable.Text(NetworkUtils.formatString(2131822844, new Object[]{otherStreams.size()}, composer), null, 0L, 0L, null, null, 0L, null,
                                        null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, LocalTextStyle.KEY).labelStyle, composer, 0, 0, 131070);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-865450335);
                                composer.endReplaceGroup();
                            }
                            // Closes the loaded-state group opened at the top of this branch;
                            // endNode then closes the column.
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards the load state and producer to LoadingContent with the constant 9.
            case 12:
                {
                    LoadState u3 = (LoadState) firstValue;
                    ValueProducer lzD4 = (ValueProducer) secondValue;
                    Composer mu12 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    MutableStates.LoadingContent(u3, lzD4, mu12, ComposerEmptySlot.updateChangedFlags(9));
                    return unit;
                }
            // Draw callback: arg1 is the canvas and arg2 the layout parameters. For a valid node
            // both are stored on the coordinator before observeReads runs DRAW_BLOCK with l, so
            // they are in place when it runs, and needsRedraw is cleared. An invalid node draws
            // nothing and is marked to redraw.
            case 13:
                {
                    NodeCoordinator o = (NodeCoordinator) firstValue;
                    Observer l = (Observer) secondValue;
                    DrawingCanvas qdVar = (DrawingCanvas) arg1;
                    LayoutParams x = (LayoutParams) arg2;
                    AlignmentSpec node = o.node;
                    if (node.isValid()) {
                        o.canvas = qdVar;
                        o.layoutParams = x;
                        SnapshotObserver snapshotObserver = LayoutUtils.get(node).getSnapshotObserver();
                        DrawCallback drawBlock = NodeCoordinator.DRAW_BLOCK;
                        snapshotObserver.observer.observeReads(o, drawBlock, l);
                        o.needsRedraw = false;
                    } else {
                        o.needsRedraw = true;
                    }
                    return unit;
                }
            // arg1 is a running total and ofVar2.value is what has already been handled, so only
            // the difference goes through inner.transform, and its result is added back. With
            // value 10 and arg1 25, 15 is transformed; if all 15 is returned, the value becomes
            // 25. arg2 is only null-checked.
            case 14:
                {
                    FloatRef ofVar2 = (FloatRef) firstValue;
                    ScrollStateAdapter bfVar = (ScrollStateAdapter) secondValue;
                    float delta2 = (Float) arg1;
                    ((Float) arg2).getClass();
                    float f1 = delta2 - ofVar2.value;
                    float fTransform = bfVar.inner.transform(f1);
                    ofVar2.value += fTransform;
                    return unit;
                }
            // Forwards the producer and modifier to ActionLabel with the constant 7.
            case 15:
                {
                    ValueProducer lzD5 = (ValueProducer) firstValue;
                    Modifier composeModifier4 = (Modifier) secondValue;
                    Composer mu14 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ArrayUtils.ActionLabel(lzD5, composeModifier4, mu14, ComposerEmptySlot.updateChangedFlags(7));
                    return unit;
                }
            // Not composable. When the target is present, the two ints, the host and the target go
            // to a WindowCaptureCoroutine launched on the host's scope with the default
            // dispatcher. With a null target nothing is launched.
            case 16:
                {
                    ServerInfo qt2 = (ServerInfo) firstValue;
                    Host pt = (Host) secondValue;
                    int iIntValue = (Integer) arg1;
                    int iIntValue2 = (Integer) arg2;
                    String target = qt2.target;
                    if (target != null) {
                        Scope scope = CoroutineScopeProvider.scopeOf(pt);
                        Dispatcher unusedDispatcher = DispatcherHolder.DEFAULT;
                        CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new WindowCaptureCoroutine(pt, target, iIntValue, iIntValue2, null), 2);
                    }
                    return unit;
                }
            // A context menu whose action, ActionDispatcher7 kind 21 over the host state and the
            // snapshot state, is remembered and rebuilt when the host-state instance changes.
            case 17:
                {
                    HostState hx = (HostState) firstValue;
                    SnapshotMutableState mx3 = (SnapshotMutableState) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2 ? true : alwaysFalse;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        boolean zChanged4 = composer.changedInstance(hx);
                        Object remembered = composer.rememberedValue();
                        if (zChanged4 || remembered == empty) {
                            remembered = new ActionDispatcher7(hx, mx3, (byte) 21);
                            composer.updateRememberedValue(remembered);
                        }
                        ContextsKt.ContextMenu((ValueProducer) remembered, null, false, null, null, null, IconSourceD.buttonContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Forwards the producer and host state to HostStateButton with the constant 7.
            case 18:
                {
                    ValueProducer lzD6 = (ValueProducer) firstValue;
                    HostState hostState = (HostState) secondValue;
                    Composer mu16 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ShapeFactory.HostStateButton(lzD6, hostState, mu16, ComposerEmptySlot.updateChangedFlags(7));
                    return unit;
                }
            // Like kind 14, but the whole difference goes to applyDelta and the value becomes that
            // result plus the old value. With value 4 and arg1 10, 6 is passed, and a return of 6
            // makes the value 10.
            case 19:
                {
                    FloatRef ofVar3 = (FloatRef) firstValue;
                    VectorUtilsKt dlVar = (VectorUtilsKt) secondValue;
                    float delta3 = (Float) arg1;
                    ((Float) arg2).getClass();
                    float f3 = ofVar3.value;
                    ofVar3.value = dlVar.applyDelta(delta3 - f3) + f3;
                    return unit;
                }
            // Forwards the mode and change callback to VisibilityModeSelector with the constant 1.
            case 20:
                {
                    OverlayMode overlayMode = (OverlayMode) firstValue;
                    Function1 onChange = (Function1) secondValue;
                    Composer mu20 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ComposeNetworkUi.VisibilityModeSelector(overlayMode, onChange, mu20, ComposerEmptySlot.updateChangedFlags(1));
                    return unit;
                }
            // When the theme entry shows the default, a lock-reset icon with its description in
            // tertiary colour takes the selector's place. Otherwise the selector shows the mode
            // stored for the theme in the map, or AUTO when there is none. Its change callback is
            // a ContextualAction kind 5 over the map and entry, remembered per entry ordinal.
            case 21:
                {
                    ThemedContent zvVar = (ThemedContent) firstValue;
                    MapHolder afVar = (MapHolder) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        if (zvVar.showDefault) {
                            composer.startReplaceGroup(-2054212965);
                            ThemeIcons2.Icon(TerminalUtils.getLockResetIcon(), NetworkUtils.getStringResource(composer, 2131822506), null,
                                    ColorValue.of(composer, LocalContentColor.KEY).tertiary, composer, 0, 4);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2053753979);
                            OverlayMode overlayMode = (OverlayMode) afVar.get(zvVar.theme);
                            if (overlayMode == null) {
                                overlayMode = OverlayMode.AUTO;
                            }
                            boolean zChanged5 = composer.changed(zvVar.ordinal());
                            Object remembered = composer.rememberedValue();
                            if (zChanged5 || remembered == empty) {
                                remembered = new ContextualAction(afVar, zvVar, (byte) 5);
                                composer.updateRememberedValue(remembered);
                            }
                            ComposeNetworkUi.VisibilityModeSelector(overlayMode, (Function1) remembered, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A link entry. With a url, its title is drawn underlined in the link colour and is
            // clickable through a LambdaDispatch kind 4 over the context and entry. That action is
            // remembered until the context instance or ordinal changes. Without a url, the title
            // is drawn as plain text.
            case 22:
                {
                    LinkItem m = (LinkItem) firstValue;
                    Context context = (Context) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        if (m.url != null) {
                            composer.startReplaceGroup(629711191);
                            String title = m.title;
                            long linkColor = ColorValue.of(composer, LocalContentColor.KEY).link;
                            boolean zChanged = composer.changedInstance(context) | composer.changed(m.ordinal());
                            Object remembered = composer.rememberedValue();
                            if (zChanged || remembered == empty) {
                                remembered = new LambdaDispatch(context, m, (byte) 4);
                                composer.updateRememberedValue(remembered);
                            }
                            ValueProducer onClick = (ValueProducer) remembered;
                            TextComposable.Text(title, GestureModifiers.clickable(ComposeUnits.INSTANCE, false, null, null, onClick, 15), linkColor, 0L, null, null, 0L,
                                    Decorations.UNDERLINE, null, 0L,
                                    0, false, 0, 0, null, composer, 805306368, 0, 261624);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(630289558);
                            TextComposable.Text(m.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    262142);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    Function1 fd = (Function1) firstValue;
                    Function1 Function1 = (Function1) secondValue;
                    ConfigHolder2 q0 = (ConfigHolder2) arg1;
                    List choices = (List) arg2;
                    // Both arguments are null-checked before either callback runs; then the config
                    // goes to the first callback and the list to the second.
                    q0.getClass();
                    choices.getClass();
                    fd.invoke(q0);
                    Function1.invoke(choices);
                    return unit;
                }
            // The radio button is on when both captured entries are the same constant.
            case 24:
                {
                    LinkItem m2 = (LinkItem) firstValue;
                    LinkItem m3 = (LinkItem) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        ThemeIcons.RadioButton(m2 == m3, null, null, false, null, composer, 48, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The radio button is on when the state's current value is this row's mode; reading
            // the state here reruns the body when it changes.
            case 25:
                {
                    ImageMode i2 = (ImageMode) firstValue;
                    MutableState mx4 = (MutableState) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        ThemeIcons.RadioButton((ImageMode) mx4.getValue() == i2, null, null, false, null, composer, 48, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                return drawTrackRows(arg1, arg2);
            case 27:
                return drawTitleRows(arg1, arg2);
            // Draws the same kind of radio button as kind 24, for ambiguous-width settings;
            // drawTitleRows builds these instances.
            case 28:
                {
                    AmbiwidthSetting n3 = (AmbiwidthSetting) firstValue;
                    AmbiwidthSetting n4 = (AmbiwidthSetting) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        ThemeIcons.RadioButton(n3 == n4, null, null, false, null, composer, 48, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any other kind forwards a Function2 and a producer to SettingsRow with the constant
            // 49.
            default:
                {
                    Function2 bVarInvoke = (Function2) firstValue;
                    ValueProducer lzD7 = (ValueProducer) secondValue;
                    Composer mu22 = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ComposeNetworkUi.SettingsRow(bVarInvoke, lzD7, mu22, ComposerEmptySlot.updateChangedFlags(49));
                    return unit;
                }
        }
    }

    /**
     * Constructor with kind last; drawTitleRows calls it for kind 28.
     */
    public ComposeLambda3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
