/*
 * Packs four untyped slots and a flag into a two-argument Compose callback whose invoke, given a
 * Composer and an Integer changed mask, picks a body by kind. Kinds 0, 2, 4, 5 and the default
 * branch emit UI directly and let the composer skip them; kinds 1, 3, 6 and 7 always forward the
 * slots to another composable's Content. Each constructor fixes kind and often writes the slots in
 * an order that differs from its parameters. The matching case casts them back by the same
 * mapping, so the two must change together. Any kind outside 0 to 7 falls to the text-field
 * branch.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeBlock2 implements Function2 {
    /**
     * Set only by the constructors. Any value other than 0 to 7 selects the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Its role varies by kind: it switches between progress and button in kind 0, keys the pause
     * lambda in kind 2, is forwarded as is in kinds 1 and 3 to 7, and is negated in the default
     * branch.
     */
    public final boolean flag;
    public final Object fourth;

    public ComposeBlock2(ValueProducer onBack, DesktopViewModel viewModel, boolean flag, MutableState sessionState, MutableState toggleState) {
        kind = 2;
        this.second = onBack;
        this.first = viewModel;
        this.flag = flag;
        this.third = sessionState;
        this.fourth = toggleState;
    }

    /**
     * Each branch returns Unit. The Integer mask is unboxed or null-checked first, so a null
     * changedArg throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which composable body runs
        byte kind = this.kind;
        NodeFactory nodeFactory = NodeFactories.DEFAULT;
        Modifiers emptyModifier = Modifiers.EMPTY;
        boolean flag = this.flag;
        // Sentinel compared with rememberedValue to tell that nothing has been stored at this slot
        // yet.
        Object empty = ComposerDefaults.EMPTY;
        boolean fallbackFlag = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0 slots: first is the label text, second and third are the click
                    // actions, and fourth is the model that builds the second button's content.
                    String text = (String) first;
                    ValueProducer onFirstClick = (ValueProducer) second;
                    ValueProducer onSecondClick = (ValueProducer) third;
                    ToolbarModel model = (ToolbarModel) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Lets shouldExecute skip only when the low two bits of changed are 2. For
                    // example, 6 (binary 110) may skip, while 5 (binary 101) runs.
                    boolean shouldRun = (changed & 3) != 2;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, changed & 1)) {
                        VerticalAlignment alignment = ComposeKeys.centerVertically;
                        MeasurePolicy policy = LayoutFactory.rowPolicy(UiConstants.startArrangement, alignment, impl, 48);
                        int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        // The row takes the bare empty modifier here, not the full-width padded
                        // one used by kind 2.
                        Modifier modifier = CloseUtils.materialize(impl, emptyModifier);
                        ComposeTheme.companion.getClass();
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(impl, ComposeKeys.measurePolicySetter, policy);
                        Updater.set(impl, ComposeKeys.localsSetter, locals);
                        Integer integer = hashCode;
                        Updater.set(impl, ComposeKeys.keyHashSetter, integer);
                        Updater.applyKeyHash(impl);
                        // The modifier is set directly, with no weight.
                        Updater.set(impl, ComposeKeys.modifierSetter, modifier);
                        // When flag is true: the text (null becomes "") in the theme's text style
                        // and accent color, a 4-wide gap, and an 18-size circular progress
                        // indicator. When flag is false: a text button with a default label that
                        // runs onFirstClick.
                        if (flag) {
                            // Two group keys keep the slot table apart for the two branches when
                            // flag changes.
                            impl.startReplaceGroup(-298749062);
                            String label = text == null ? "" : text;
                            TextStyle style = ThemeInfo.of(impl, ThemeAccess.local).textStyle;
                            Text.render(label, null, ColorScheme4.of(impl, ColorKey.local).accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    style, impl, 0, 0, 131066);
                            DividerCompose.space(impl, Dp.width(emptyModifier, 4.0F));
                            ProgressIndicators.CircularProgress(Dp.size(emptyModifier, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, impl, 390, 58);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-298230029);
                            ButtonComposables.TextButton(onFirstClick, null, false, null, null, GlobalsOrNull.defaultLabel, impl, 1572864, 62);
                            impl.endReplaceGroup();
                        }
                        // This button appears in both states and runs onSecondClick.
                        ButtonComposables.TextButton(onSecondClick, null, false, null, null, Globals.composableLambda(1868758909, new ButtonLabelContent(model, (byte) 1), impl), impl, 1572864, 62);
                        impl.endNode();
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 re-calls LabeledInput.Content with text, onChange, flag, action and
                    // onSubmit. The slots are crossed (action in second, onChange in third),
                    // matching the String constructor.
                    String text = (String) first;
                    Function1 onChange = (Function1) third;
                    ValueProducer action = (ValueProducer) second;
                    Function1 onSubmit = (Function1) fourth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The mask passed on comes from updateFlags(1), whatever changedArg holds.
                    int updated = AnimationDefaults.updateFlags(1);
                    LabeledInput.Content(text, onChange, this.flag, action, onSubmit, composer, updated);
                    return unit;
                }
            case 2:
                {
                    // Kind 2 builds a full-width top bar: a padded row, a back button, an optional
                    // button for active sessions, and a button driven by flag.
                    ValueProducer onBack = (ValueProducer) second;
                    DesktopViewModel viewModel = (DesktopViewModel) first;
                    State sessionState = (MutableState) third;
                    MutableState toggleState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, forceFlag)) {
                        // Fills the width (fraction 1.0) and pads by 8 and 4 before the row policy
                        // is built.
                        Modifier padded = Paddings.padding(Dp.fillMaxWidth(emptyModifier, 1.0F), 8.0F, 4.0F);
                        VerticalAlignment alignment = ComposeKeys.centerVertically;
                        MeasurePolicy policy = LayoutFactory.rowPolicy(UiConstants.startArrangement, alignment, impl, 48);
                        int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        Modifier modifier = CloseUtils.materialize(impl, padded);
                        ComposeTheme.companion.getClass();
                        // Creates the row node while inserting and reuses it otherwise. Children
                        // emitted up to endNode belong to it.
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(impl, ComposeKeys.measurePolicySetter, policy);
                        Updater.set(impl, ComposeKeys.localsSetter, locals);
                        Integer integer = hashCode;
                        Updater.set(impl, ComposeKeys.keyHashSetter, integer);
                        Updater.applyKeyHash(impl);
                        // The modifier is applied through setModifierAndWeight with weight 1.0 and
                        // true, and its result goes to DividerCompose.space before the back
                        // button.
                        DividerCompose.space(impl, NodeHelpers.setModifierAndWeight(impl, modifier, ComposeKeys.modifierSetter, 1.0F, true));
                        BackButton.Content(onBack, null, impl, 0);
                        // Only an ActiveSessionState gets the extra button. Any other state, or
                        // null, opens an empty group under a different key so the slot layout
                        // stays consistent.
                        SessionState value = (SessionState) sessionState.getValue();
                        ActiveSessionState active;
                        if (value instanceof ActiveSessionState) {
                            active = (ActiveSessionState) value;
                        } else {
                            active = null;
                        }
                        if (active != null) {
                            impl.startReplaceGroup(-1097951227);
                            // active.flow is collected into a State that the button content reads.
                            // The ViewModelAction is rebuilt only when viewModel is a different
                            // instance or nothing is remembered yet.
                            MutableState collected = StateCollectors.collect(active.flow, impl, 0);
                            boolean modelChanged = impl.changedInstance(viewModel);
                            Object remembered = impl.rememberedValue();
                            if (modelChanged || remembered == empty) {
                                remembered = new ViewModelAction(viewModel, (byte) 22);
                                impl.updateRememberedValue(remembered);
                            }
                            ButtonComposables.TextButton((ValueProducer) remembered, null, false, null, null, Globals.composableLambda(-1241402329, new ComposeRouteLambda(collected, (byte) 4), impl), impl,
                                    1572864, 62);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-1097291020);
                            impl.endReplaceGroup();
                        }
                        // The PauseLambda is keyed on flag alone and is rebuilt when flag flips.
                        boolean flagChanged = impl.changed(flag);
                        Object remembered = impl.rememberedValue();
                        if (flagChanged || remembered == empty) {
                            remembered = new PauseLambda(flag, toggleState, (byte) 2);
                            impl.updateRememberedValue(remembered);
                        }
                        ButtonComposables.TextButton((ValueProducer) remembered, null, false, null, null, Globals.composableLambda(824814284, new ZoomCallbackHolder((byte) 3, flag), impl), impl, 1572864,
                                62);
                        impl.endNode();
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Undoes the crossed storage of the kind-3 constructor: thirdAction comes from
                    // first, so ActionRow.Content receives the actions in parameter order, with
                    // the mask from updateFlags(1).
                    ValueProducer firstAction = (ValueProducer) second;
                    ValueProducer secondAction = (ValueProducer) third;
                    ValueProducer thirdAction = (ValueProducer) first;
                    ValueProducer fourthAction = (ValueProducer) fourth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = AnimationDefaults.updateFlags(1);
                    ActionRow.Content(this.flag, firstAction, secondAction, thirdAction, fourthAction, composer, updated);
                    return unit;
                }
            case 4:
                {
                    // Kind 4 needs a ControlHost in first and MutableStates in the other three
                    // slots, as written by the generic constructor.
                    ControlHost host = (ControlHost) first;
                    MutableState firstState = (MutableState) second;
                    MutableState secondState = (MutableState) third;
                    MutableState thirdState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // fallbackFlag is false, so this is the same test as kind 2: run unless the
                    // low two bits are 2.
                    boolean shouldRun = (changed & 3) != 2 ? true : fallbackFlag;
                    int forceFlag = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, forceFlag)) {
                        // HostAction is remembered and rebuilt only when host changes. The three
                        // states are captured when it is built.
                        boolean hostChanged = impl.changed(host);
                        Object remembered = impl.rememberedValue();
                        if (hostChanged || remembered == empty) {
                            HostAction action = new HostAction(host, firstState, secondState, thirdState, (byte) 1);
                            impl.updateRememberedValue(action);
                            remembered = action;
                        }
                        ValueProducer onClick = (ValueProducer) remembered;
                        ComposableContent content = UiConstants.toggleContent;
                        // The remembered action is the click handler, toggleContent is the icon
                        // content, and flag is forwarded.
                        IconButtons.IconButton(onClick, null, this.flag, null, null, null, content, impl, 805306368, 506);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 slots are a ControlHost, two Doubles and a MutableState, as written
                    // by the kind-5 constructor.
                    ControlHost host = (ControlHost) first;
                    Double firstValue = (Double) second;
                    Double secondValue = (Double) third;
                    MutableState state = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2 ? true : fallbackFlag;
                    int forceFlag = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, forceFlag)) {
                        // The non-short-circuit | makes all three changed calls run on every
                        // composition. Each call reads a slot, so skipping one with || would shift
                        // the reads that follow. A change in host, firstValue or secondValue
                        // rebuilds the AdjustAction.
                        boolean anyChanged = impl.changed(host) | impl.changed(firstValue) | impl.changed(secondValue);
                        Object remembered = impl.rememberedValue();
                        if (anyChanged || remembered == empty) {
                            AdjustAction action = new AdjustAction(host, firstValue, secondValue, state, (byte) 3);
                            impl.updateRememberedValue(action);
                            remembered = action;
                        }
                        ValueProducer onClick = (ValueProducer) remembered;
                        ComposableContent content = ContentSlots.adjustContent;
                        IconButtons.IconButton(onClick, null, this.flag, null, null, null, content, impl, 805306368, 506);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6 forwards icon, title, subtitle, flag and onChange to
                    // SettingItems.Content. icon sits in second and title in first.
                    ItemIcon icon = (ItemIcon) second;
                    String title = (String) first;
                    String subtitle = (String) third;
                    Function1 onChange = (Function1) fourth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = AnimationDefaults.updateFlags(1);
                    SettingItems.Content(icon, title, subtitle, this.flag, onChange, composer, updated);
                    return unit;
                }
            case 7:
                {
                    // Kind 7 calls Content on the stored PanelRenderer itself, passing flag,
                    // state, style, item and a mask from updateFlags of a fixed constant.
                    PanelRenderer renderer = (PanelRenderer) first;
                    PanelState state = (PanelState) second;
                    TextStyle style = (TextStyle) third;
                    PanelItem item = (PanelItem) fourth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = AnimationDefaults.updateFlags(114822145);
                    renderer.Content(this.flag, state, style, item, composer, updated);
                    return unit;
                }
            default:
                {
                    // Default branch, for any kind outside 0 to 7: first is a MaskConfig, second
                    // the field's Modifier, third the text state, and fourth a Boolean state.
                    MaskConfig config = (MaskConfig) first;
                    Modifier modifier = (Modifier) second;
                    MutableState textState = (MutableState) third;
                    State visibleState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, forceFlag)) {
                        String value = (String) textState.getValue();
                        // When the Boolean state is true, the text passes through
                        // IdentityTransform unchanged. When it is false, TransformLambda applies
                        // config. The keyboard option is 7 for true and 10 for false.
                        TextTransform transform = ((Boolean) visibleState.getValue()).booleanValue() ? new IdentityTransform() : new TransformLambda(config, (byte) 14);
                        KeyboardSettings keyboard = new KeyboardSettings(((Boolean) visibleState.getValue()).booleanValue() ? 7 : 10, 0, null, 120);
                        boolean editable = !flag;
                        // Remembered with no key, so the StateSetter over textState is built on
                        // first composition and reused after that.
                        Object remembered = impl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateSetter(textState, (byte) 18);
                            impl.updateRememberedValue(remembered);
                        }
                        // TextFields.Field receives the current text, the remembered setter, the
                        // caller's modifier, the transform, the keyboard settings and the negated
                        // flag. The remaining numbers pass through as given.
                        TextFields.Field(value, (Function1) remembered, modifier, false, false, null, null, FieldDefaults.labelContent, null, null, null, editable, transform, keyboard, null,
                                false, 4, 0, null, null, impl, 12582960, 113246208, 7937912);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 5: host goes to first, the Doubles to second and third, and state to fourth.
     */
    public ComposeBlock2(ControlHost host, Double firstValue, Double secondValue, boolean flag, MutableState state) {
        kind = 5;
        this.first = host;
        this.second = firstValue;
        this.third = secondValue;
        this.flag = flag;
        this.fourth = state;
    }

    /**
     * Kind 6: icon goes to second and title to first, the reverse of the parameter order.
     */
    public ComposeBlock2(ItemIcon icon, String title, String subtitle, boolean flag, Function1 onChange, int changed) {
        kind = 6;
        this.second = icon;
        this.first = title;
        this.third = subtitle;
        this.flag = flag;
        this.fourth = onChange;
    }

    /**
     * Kind 7: the renderer goes to first, then state, style and item to second through fourth.
     */
    public ComposeBlock2(PanelRenderer renderer, boolean flag, PanelState state, TextStyle style, PanelItem item, int changed) {
        kind = 7;
        this.first = renderer;
        this.flag = flag;
        this.second = state;
        this.third = style;
        this.fourth = item;
    }

    /**
     * The caller picks kind, and that kind's casts apply. Kind 4 needs a ControlHost first and a
     * MutableState second; a value outside 0 to 7 needs a MaskConfig first and a Modifier second.
     */
    public ComposeBlock2(Object firstValue, boolean flagValue, Object secondValue, MutableState thirdValue, MutableState fourthValue, byte kindValue) {
        kind = kindValue;
        first = firstValue;
        flag = flagValue;
        second = secondValue;
        third = thirdValue;
        fourth = fourthValue;
    }

    /**
     * Kind 1: action is stored in second and onChange in third, crossing the parameter order.
     */
    public ComposeBlock2(String text, Function1 onChange, boolean flag, ValueProducer action, Function1 onSubmit, int changed) {
        kind = 1;
        this.first = text;
        this.third = onChange;
        this.flag = flag;
        this.second = action;
        this.fourth = onSubmit;
    }

    /**
     * Kind 3: thirdAction goes to first, and firstAction and secondAction to second and third.
     * Case 3 reads them back the same way.
     */
    public ComposeBlock2(boolean flag, ValueProducer firstAction, ValueProducer secondAction, ValueProducer thirdAction, ValueProducer fourthAction, int changed) {
        kind = 3;
        this.flag = flag;
        this.second = firstAction;
        this.third = secondAction;
        this.first = thirdAction;
        this.fourth = fourthAction;
    }

    /**
     * Kind 0: text, then the two click actions, then the model, in slot order.
     */
    public ComposeBlock2(boolean flag, String text, ValueProducer onFirstClick, ValueProducer onSecondClick, ToolbarModel model) {
        kind = 0;
        this.flag = flag;
        this.first = text;
        this.second = onFirstClick;
        this.third = onSecondClick;
        this.fourth = model;
    }
}
