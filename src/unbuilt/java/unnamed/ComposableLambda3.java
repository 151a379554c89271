/*
 * A two-argument Compose content lambda: it takes a Composer and a changed-flags Integer, and
 * every branch returns Unit. The kind byte picks one of twelve bodies (0 to 11), and any other
 * value runs a default body. Each constructor fixes kind and places its captured values in the
 * untyped first, second and third slots plus flag; invoke then casts those slots to the types that
 * kind expects. Some kinds only call another composable again with fresh flags, as a restart
 * lambda does. The others emit UI directly, skip when the composer allows it, and keep their
 * callbacks in remembered slots.
 */
package unnamed;

import androidx.compose.material3.Shapes;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    /**
     * Branch selector for invoke: values 0 to 11 each have a case, and every other value,
     * including 12 and above, falls to the default branch.
     */
    public final byte kind;
    /**
     * Its meaning depends on kind. In kind 9 it is the apply button's enabled state and in the
     * default branch the checked state. In kind 2 it chooses between the input fields (false) and
     * the heading and surface (true). In kind 11 true disables the confirm button.
     */
    public final boolean flag;
    /**
     * The caller must store objects that match the casts in the chosen case, or invoke throws
     * ClassCastException. Casts let null through; only kind 3's third and the default branch's
     * second are tested for null before use.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 8. Case 8 reads third as the title, first as the subtitle and second as the
     * toggle callback, all passed to LabeledToggle together with flag.
     */
    public ComposableLambda3(int i, ValueProducer second, String third, String first, boolean flag) {
        kind = 8;
        this.flag = flag;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        // Node factory handed to createNode when kinds 2 and 3 insert a new layout node for the
        // first time.
        AlignmentSpec recomposeKey = NodeFactory.CONSTRUCTOR;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        boolean flag = this.flag;
        // Marker that rememberedValue returns for a slot never written. Each remember block
        // compares against it so that the callback is built on first composition even when no key
        // changed.
        Object emptySlot = ComposerEmptySlot.EMPTY;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ImageVector imageVector = (ImageVector) first;
                    KeyItem state = (KeyItem) second;
                    String str = (String) third;
                    Composer composer = (Composer) obj;
                    // The low bits of this mask tell the composer whether parameters changed, and
                    // bit 0 is passed on as the force flag.
                    int changedFlags = (Integer) obj2;
                    // recompose unless the parent reports nothing changed
                    boolean shouldRun = (changedFlags & 3) != 2 ? true : z;
                    int forceBit = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    // When shouldExecute declines, skipToGroupEnd keeps the group's previous
                    // output instead of rebuilding it.
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        // The TextStyleHolder is remembered with no keys, so it is built once for
                        // this call site and reused unchanged on every later recomposition.
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == emptySlot) {
                            remembered = new TextStyleHolder((byte) 26);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // Full-width button with zero padding. Its content lambda is built from
                        // the icon, key item, flag and text, and it is wrapped by composableLambda
                        // so its identity stays stable under that key.
                        ContextsKt.buttonWithPadding((ValueProducer) remembered, DimensionUtils.FILL_MAX_WIDTH, false, null, null, null,
                                new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F),
                                Coroutines.composableLambda(1834992787, new ComposableLambda16(imageVector, state, flag, str), composerImpl),
                                composerImpl, 817889334, 380);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    OverlayState state = (OverlayState) first;
                    String str = (String) third;
                    ValueProducer valueProducer = (ValueProducer) second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming mask is only unboxed, so a null argument throws
                    // NullPointerException. Its bits are not forwarded; OverlayContent receives
                    // fresh flags from updateChangedFlags, as a restart call does.
                    int flags = ComposeUnits.updateChangedFlags(1);
                    Alignment.OverlayContent(state, this.flag, str, valueProducer, composer, flags);
                    return unit;
                }
            case 2:
                {
                    RecipeImportDraft importDraft = (RecipeImportDraft) first;
                    TriFunction onFieldChange = (TriFunction) second;
                    ActionCallbacks callbacks = (ActionCallbacks) third;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceBit = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        // Makes the whole form scrollable, with a scroll position remembered at
                        // this call site so the offset survives recomposition.
                        Modifier scrollModifier = ShapeFactory.scrollable(emptyModifier, ShapeFactory.rememberScrollPosition(composerImpl), true);
                        // Measure policy for the emitted layout node, built from the TOP
                        // arrangement and START alignment constants.
                        MeasurePolicy layout = ItemStateFactory.rememberItemState(ColorScheme.TOP, ComposeKeys.START, composerImpl, 0);
                        // Composite key hash of this position in the composition. It is written
                        // into the node below together with the current composition locals and the
                        // materialized modifier.
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifier = Broadcast.materializeModifier(composerImpl, scrollModifier);
                        ComposeFactory.DEFAULT.getClass();
                        // startNode must be matched by the endNode at the end of this branch.
                        // createNode runs only while the composer is inserting; otherwise useNode
                        // reuses the node already in the tree.
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(recomposeKey);
                        } else {
                            composerImpl.useNode();
                        }
                        // Setters run after the node exists, in this order: measure policy,
                        // locals, key hash, the unit update step, then the modifier.
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_MEASURE_POLICY, layout);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_LOCALS, scope);
                        Integer boxedKeyHash = keyHash;
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_KEY_HASH, boxedKeyHash);
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_MODIFIER, modifier);
                        // Declared outside the if so that both branches assign it before the error
                        // text further down reads it, as Java's definite-assignment rule requires.
                        LocalKey colorsKey;
                        // When flag is false the body shows the instructions, the title and source
                        // fields, a fetch button and a body field. When flag is true it shows the
                        // draft's heading, if any, above a surface built from the draft.
                        if (!flag) {
                            // Each branch opens a replaceable group with its own key, so flipping
                            // flag replaces the slots rather than matching them against the other
                            // branch's contents.
                            composerImpl.startReplaceableGroup(2028990093);
                            String instructions = NetworkUtils.getStringResource(composerImpl, 2131820834);
                            TextStyle bodyStyle = ThemeInfo.of(composerImpl, ThemeAccess.LOCAL).bodyStyle;
                            colorsKey = ColorKey.LOCAL;
                            TextComposable.Text(instructions, null, ColorScheme4.of(composerImpl, colorsKey).mutedText, 0L, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
                            Spacers.spacer(composerImpl, DimensionUtils.height(emptyModifier, 8.0F));
                            String title = importDraft.title;
                            Modifier titleModifier = DimensionUtils.fillWidth(emptyModifier, 1.0F);
                            // Each setter is rebuilt only when onFieldChange changes or on first
                            // composition. The three DraftFieldSetters wrap the same callback with
                            // different bytes: 0 for title, 1 for source, 2 for body.
                            boolean titleChanged = composerImpl.changed(onFieldChange);
                            Object titleSetter = composerImpl.rememberedValue();
                            if (titleChanged || titleSetter == emptySlot) {
                                titleSetter = new DraftFieldSetter(onFieldChange, (byte) 0);
                                composerImpl.updateRememberedValue(titleSetter);
                            }
                            MathUtils.LabeledTextField(title, (ResultCallback3) titleSetter, titleModifier, false, false, null, Intrinsics.titleLabel, null,
                                    null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573248, 12582912, 8257464);
                            Spacers.spacer(composerImpl, DimensionUtils.height(emptyModifier, 8.0F));
                            String source = importDraft.source;
                            Modifier sourceModifier = DimensionUtils.fillWidth(emptyModifier, 1.0F);
                            boolean sourceChanged = composerImpl.changed(onFieldChange);
                            Object sourceSetter = composerImpl.rememberedValue();
                            if (sourceChanged || sourceSetter == emptySlot) {
                                sourceSetter = new DraftFieldSetter(onFieldChange, (byte) 1);
                                composerImpl.updateRememberedValue(sourceSetter);
                            }
                            MathUtils.LabeledTextField(source, (ResultCallback3) sourceSetter, sourceModifier, false, false, null, Intrinsics.sourceLabel,
                                    null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573248, 12582912,
                                    8257464);
                            Spacers.spacer(composerImpl, DimensionUtils.height(emptyModifier, 8.0F));
                            // The remembered CallbackAction uses changedInstance and is keyed only
                            // on the callbacks object.
                            boolean callbacksChanged = composerImpl.changedInstance(callbacks);
                            Object fetchAction = composerImpl.rememberedValue();
                            if (callbacksChanged || fetchAction == emptySlot) {
                                fetchAction = new CallbackAction(callbacks, (byte) 3);
                                composerImpl.updateRememberedValue(fetchAction);
                            }
                            ContextsKt.button((ValueProducer) fetchAction, null, false, null, null, null, Intrinsics.fetchButtonContent, composerImpl,
                                    805306368, 510);
                            String body = importDraft.body;
                            // Only the body field gets a custom style: the ambient text style
                            // copied with a monospace font family.
                            TextStyle monoStyle = TextStyleValue.copy((TextStyle) composerImpl.consume(TextComposable.LOCAL_TEXT_STYLE), 0L, 0L, null,
                                    FontFamilies.MONOSPACE, 0L, 0L, null, 16777183);
                            Modifier bodyModifier = DimensionUtils.fillWidth(emptyModifier, 1.0F);
                            boolean bodyChanged = composerImpl.changed(onFieldChange);
                            Object bodySetter = composerImpl.rememberedValue();
                            if (bodyChanged || bodySetter == emptySlot) {
                                bodySetter = new DraftFieldSetter(onFieldChange, (byte) 2);
                                composerImpl.updateRememberedValue(bodySetter);
                            }
                            MathUtils.LabeledTextField(body, (ResultCallback3) bodySetter, bodyModifier, false, false, monoStyle, Intrinsics.bodyLabel,
                                    null, null, null, null, false, null, null, null, false, 6, 3, null, null, composerImpl, 1573248, 905969664,
                                    7602072);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(2031029025);
                            String heading = importDraft.heading;
                            // A missing heading still opens and closes an empty group, so both
                            // paths keep the same slot structure.
                            if (heading == null) {
                                composerImpl.startReplaceableGroup(2031043036);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceableGroup(2031043037);
                                TextComposable.Text(heading, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        ThemeInfo.of(composerImpl, ThemeAccess.LOCAL).titleStyle, composerImpl, 0, 0, 131070);
                                Spacers.spacer(composerImpl, DimensionUtils.height(emptyModifier, 8.0F));
                                composerImpl.endReplaceGroup();
                            }
                            colorsKey = ColorKey.LOCAL;
                            long containerColor = ColorScheme4.of(composerImpl, colorsKey).containerColor;
                            Shape shape = ((Shapes) composerImpl.consume(ShapeAccess.LOCAL)).getMedium();
                            // Full-width surface in the theme's container color and medium shape.
                            // Its content lambda captures the whole draft.
                            Surfaces.surface(DimensionUtils.fillWidth(emptyModifier, 1.0F), shape, containerColor, 0L, 0.0F, 0.0F, null,
                                    Coroutines.composableLambda(31801399, new LambdaContent(importDraft, (byte) 19), composerImpl), composerImpl,
                                    12582918, 120);
                            composerImpl.endReplaceGroup();
                        }
                        // The progress bar and error text follow either branch. A linear progress
                        // indicator appears only while loading is true; otherwise an empty group
                        // keeps the slots aligned.
                        if (importDraft.loading) {
                            GroupSpacers.startGroupWithSpacer(8.0F, 2032156247, composerImpl, composerImpl, emptyModifier);
                            ProgressIndicators.linearIndicator(DimensionUtils.fillWidth(emptyModifier, 1.0F), 0L, 0L, 0, 0.0F, composerImpl, 6);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(2032299436);
                            composerImpl.endReplaceGroup();
                        }
                        String error = importDraft.error;
                        // A null error gives an empty group. A non-null error is drawn in the
                        // error color with the body style.
                        if (error == null) {
                            composerImpl.startReplaceableGroup(2032338402);
                            composerImpl.endReplaceGroup();
                        } else {
                            GroupSpacers.startGroupWithSpacer(8.0F, 2032338403, composerImpl, composerImpl, emptyModifier);
                            TextStyle bodyStyle = ThemeInfo.of(composerImpl, ThemeAccess.LOCAL).bodyStyle;
                            TextComposable.Text(error, null, ColorScheme4.of(composerImpl, colorsKey).errorColor, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the node opened by startNode; without it the node stays open and
                        // the following emissions would become its children.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    String str = (String) third;
                    FieldState fieldState = (FieldState) first;
                    MutableState textState = (MutableState) second;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceBit = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        // Layout node whose arrangement is spaced with 8.0. Its children are the
                        // title text, an optional error and the text field.
                        MeasurePolicy layout = ItemStateFactory.rememberItemState(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11)),
                                ComposeKeys.START, composerImpl, 6);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifier = Broadcast.materializeModifier(composerImpl, emptyModifier);
                        ComposeFactory.DEFAULT.getClass();
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(recomposeKey);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_MEASURE_POLICY, layout);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_LOCALS, scope);
                        Integer boxedKeyHash = keyHash;
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_KEY_HASH, boxedKeyHash);
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_MODIFIER, modifier);
                        String title = NetworkUtils.getStringResource(composerImpl, 2131821671);
                        LocalKey themeKey = ThemeAccess.LOCAL;
                        TextComposable.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ThemeInfo.of(composerImpl, themeKey).titleStyle, composerImpl, 0, 0, 131070);
                        // third carries an error message. When it is non-null it is drawn in the
                        // error color; when null an empty group keeps the slot layout unchanged.
                        if (str != null) {
                            composerImpl.startReplaceableGroup(-1990599102);
                            TextStyle bodyStyle = ThemeInfo.of(composerImpl, themeKey).bodyStyle;
                            TextComposable.Text(str, null, ColorScheme4.of(composerImpl, ColorKey.LOCAL).errorColor, 0L, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-1990391929);
                            composerImpl.endReplaceGroup();
                        }
                        // The field shows textState's current text. Its change callback is
                        // remembered with no keys and built once around textState.
                        String value = (String) textState.getValue();
                        Object onValueChange = composerImpl.rememberedValue();
                        if (onValueChange == emptySlot) {
                            onValueChange = new TextChangeLambda(textState, (byte) 9);
                            composerImpl.updateRememberedValue(onValueChange);
                        }
                        ResultCallback3 valueSetter = (ResultCallback3) onValueChange;
                        String label = NetworkUtils.getStringResource(composerImpl, 2131821672);
                        // The non-short-circuit | makes both changed checks run on every pass,
                        // which the composer's slot tracking relies on. The done action is rebuilt
                        // when flag or the field state instance changes; textState is captured but
                        // is not a key.
                        boolean changed = composerImpl.changed(flag) | composerImpl.changedInstance(fieldState);
                        Object onDone = composerImpl.rememberedValue();
                        if (changed || onDone == emptySlot) {
                            onDone = new TunnelSelector(flag, fieldState, textState, (byte) 4);
                            composerImpl.updateRememberedValue(onDone);
                        }
                        MathUtils.OutlinedTextField(value, valueSetter, label, null, false, false, 0, (ValueProducer) onDone, null, null, null, null,
                                composerImpl, 48, 3960);
                        composerImpl.startReplaceableGroup(-1989340409);
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    AppScanResult app = (AppScanResult) first;
                    Function2 handler = (Function2) second;
                    ValueProducer valueProducer = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same restart pattern: the mask is only unboxed, and AppScanItem gets fresh
                    // flags together with flag and the three slots.
                    int flags = ComposeUnits.updateChangedFlags(1);
                    ColorScheme.AppScanItem(app, this.flag, handler, valueProducer, composer, flags);
                    return unit;
                }
            case 5:
                {
                    InstalledApp app = (InstalledApp) first;
                    ValueProducer firstAction = (ValueProducer) second;
                    ValueProducer secondAction = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same restart pattern for InstalledAppItem, with the two callbacks taken from
                    // second and third.
                    int flags = ComposeUnits.updateChangedFlags(1);
                    ColorScheme.InstalledAppItem(app, this.flag, firstAction, secondAction, composer, flags);
                    return unit;
                }
            case 6:
                {
                    ImageVector imageVector = (ImageVector) first;
                    String str = (String) third;
                    ValueProducer altCallback = (ValueProducer) second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same restart pattern for toggleIconKey, with third as the text and second as
                    // the callback.
                    int flags = ComposeUnits.updateChangedFlags(1);
                    ExtraKeys.toggleIconKey(imageVector, str, this.flag, altCallback, composer, flags);
                    return unit;
                }
            case 7:
                {
                    PortForwardRule rule = (PortForwardRule) first;
                    ValueProducer onEdit = (ValueProducer) second;
                    ValueProducer onDelete = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same restart pattern for ConnectionTypeChip, with second as the edit
                    // callback and third as the delete callback.
                    int flags = ComposeUnits.updateChangedFlags(1);
                    AppUtils2.ConnectionTypeChip(rule, this.flag, onEdit, onDelete, composer, flags);
                    return unit;
                }
            case 8:
                {
                    String title = (String) third;
                    String subtitle = (String) first;
                    ValueProducer onToggle = (ValueProducer) second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same restart pattern for LabeledToggle, with flag passed first.
                    int flags = ComposeUnits.updateChangedFlags(1);
                    MaterialUiKt.LabeledToggle(this.flag, title, subtitle, onToggle, composer, flags);
                    return unit;
                }
            case 9:
                {
                    Function2 onEntry = (Function2) first;
                    Integer port = (Integer) second;
                    Integer keepAlive = (Integer) third;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2 ? true : z;
                    int forceBit = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        boolean enabledFlag = this.flag;
                        // The | operators make all four changed checks run. The MultiAction is
                        // rebuilt when flag, onEntry, port or keepAlive changes, and on first
                        // composition.
                        boolean changed = composerImpl.changed(enabledFlag) | composerImpl.changed(onEntry) | composerImpl.changed(port)
                                | composerImpl.changed(keepAlive);
                        Object remembered = composerImpl.rememberedValue();
                        boolean enabled;
                        // Both paths set enabled to the current flag, so the apply button is
                        // enabled exactly when flag is true.
                        if (!changed && remembered != emptySlot) {
                            enabled = enabledFlag;
                        } else {
                            MultiAction multiAction = new MultiAction((byte) 4, onEntry, port, keepAlive, enabled = enabledFlag);
                            composerImpl.updateRememberedValue(multiAction);
                            remembered = multiAction;
                        }
                        ContextsKt.button((ValueProducer) remembered, null, enabled, null, null, null, ButtonContents.applyContent, composerImpl,
                                805306368, 506);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    SettingsEvent screen = (SettingsEvent) first;
                    ValueProducer navController = (ValueProducer) second;
                    ResultCallback3 onChange = (ResultCallback3) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same restart pattern: the mask is only unboxed, and showToggleGroup gets
                    // fresh flags from a different base value.
                    int flags = ComposeUnits.updateChangedFlags(385);
                    MediaScreensKt.showToggleGroup(this.flag, screen, navController, onChange, composer, flags);
                    return unit;
                }
            case 11:
                {
                    ResultCallback3 onSave = (ResultCallback3) first;
                    String currentValue = (String) third;
                    MutableState textState = (MutableState) second;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceBit = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    // flag true disables the confirm button regardless of the text. For example,
                    // with currentValue "abc", typing "abc" leaves it disabled and "abd" enables
                    // it while flag is false.
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        // Only onSave keys the click action. textState is captured but is not a
                        // key, so passing a different state object at this call site keeps the
                        // earlier action.
                        boolean changed = composerImpl.changed(onSave);
                        Object onClick = composerImpl.rememberedValue();
                        if (changed || onClick == emptySlot) {
                            onClick = new InstallStateAction(onSave, textState, (byte) 28);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        // enabled only for a non-blank value that differs from the current one
                        ContextsKt.button((ValueProducer) onClick, null,
                                !StringUtils.isBlank((String) textState.getValue())
                                        && !Intrinsics.areEqual((String) textState.getValue(), currentValue) && !flag,
                                null, null, null, Intrinsics.confirmButtonContent, composerImpl, 805306368, 506);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ResultCallback3 onToggle = (ResultCallback3) first;
                    ResultCallback3 secondary = (ResultCallback3) second;
                    ValueProducer onAction = (ValueProducer) third;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceBit = changedFlags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                        boolean toggleChanged = composerImpl.changed(onToggle);
                        boolean checked = this.flag;
                        // Both changed checks are stored before combining, so each slot is
                        // consumed in order on every pass. The UpdateAction is rebuilt when either
                        // the callback or checked changes.
                        boolean changed = toggleChanged | composerImpl.changed(checked);
                        Object onCheckedChange = composerImpl.rememberedValue();
                        if (changed || onCheckedChange == emptySlot) {
                            onCheckedChange = new UpdateAction(onToggle, checked, (byte) 3);
                            composerImpl.updateRememberedValue(onCheckedChange);
                        }
                        // A 40-unit icon toggle button whose icon lambda is built from checked.
                        ArrayUtils.iconToggleButton(checked, (ResultCallback3) onCheckedChange, DimensionUtils.size(emptyModifier, 40.0F), false, null,
                                null, Coroutines.composableLambda(545740841, new ComposeLambda16((byte) 14, checked), composerImpl), composerImpl,
                                12583296);
                        // The text button appears only while checked is true and second is
                        // non-null. Second is only tested for null; the click handler is onAction
                        // from third.
                        if (checked && secondary != null) {
                            composerImpl.startReplaceableGroup(1129712698);
                            String label = NetworkUtils.getStringResource(composerImpl, 2131823354);
                            ArrayUtils.textButton(onAction, null, false, null, null,
                                    Coroutines.composableLambda(-1102108347, new ComposeLambda13(label, (byte) 23), composerImpl), composerImpl,
                                    1572864, 62);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(1129937572);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Takes kind explicitly. Kinds 2, 4, 5, 7, 9 and the default branch have no constructor that
     * fixes them, so they come from one of the two constructors that take a kind byte.
     */
    public ComposableLambda3(byte kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1. OverlayContent receives first as the overlay state, flag, third as the text
     * and second as the callback.
     */
    public ComposableLambda3(OverlayState first, boolean flag, String third, ValueProducer second, int i) {
        kind = 1;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 11: first is the save callback, second the edited text state, and third the
     * current value that an unchanged entry must not match.
     */
    public ComposableLambda3(ResultCallback3 first, MutableState second, String third, boolean flag) {
        kind = 11;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Fixes kind 0. It captures the icon, key item, flag and text that kind 0 passes into its
     * button content.
     */
    public ComposableLambda3(ImageVector first, KeyItem second, boolean flag, String third) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Fixes kind 6, storing the icon in first, the text in third and the callback in second.
     */
    public ComposableLambda3(ImageVector first, String third, boolean flag, ValueProducer second, int i) {
        kind = 6;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Takes kind explicitly, like the general constructor, but types second as Callable2. Every
     * case that reads second casts it to another type, so the object must also be of the type the
     * chosen case expects.
     */
    public ComposableLambda3(Object first, boolean flag, Callable2 second, ValueProducer third, int i, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 3: third is the optional error text, first the field state and second the text
     * state read by the field.
     */
    public ComposableLambda3(String third, boolean flag, FieldState first, boolean z, MutableState second, MutableState mutableState) {
        kind = 3;
        this.third = third;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 10. Flag, the event, the callback and the change handler are passed in that order
     * to showToggleGroup.
     */
    public ComposableLambda3(boolean flag, SettingsEvent first, ValueProducer second, ResultCallback3 third, int i) {
        kind = 10;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
