/*
 * Adapts captured values to a two-argument Compose callback: invoke takes a Composer and an
 * Integer changed mask and, by kind, either emits a top-bar row itself, re-calls
 * KeyScreensKt.ToggleActions, or hands off to KeyDialogFieldsKt.PasswordConfirmButton. The four
 * Object slots are untyped, so each case casts them back, and a wrong layout fails only at invoke
 * time with ClassCastException. Kinds 2 and 4 let the composer skip their work; kind 3 always
 * forwards. Any other kind throws IllegalStateException.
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

/**
 * One Function2 with four object slots and a flag; kind picks which composable body invoke runs,
 * and each constructor fixes both kind and the slot layout that body casts back. Main's part: kind 2,
 * the desktop screen's top bar (back, a VNC tab's view-only toggle, the landing/sessions switch);
 * kind 3, KeyScreensKt.ToggleActions' restart;
 * kind 4 of the generic form, the key screens' create-password confirm button (the waiting whole's
 * kind 4, a ControlHost toggle, is another class's body under this name).
 */
public final class ComposeBlock2 implements Function2 {
    /**
     * Fixed by the constructor; invoke switches on it on every call.
     */
    public final byte kind;
    /**
     * The first, second, third and fourth slots have no fixed meaning; it depends on kind, so read
     * each constructor for its mapping.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In kind 2 it keys the remembered PauseLambda and feeds the second button's content; kinds 3
     * and 4 pass it straight on.
     */
    public final boolean flag;
    public final Object fourth;

    /**
     * Kind 2 layout: onBack goes to second and viewModel to first, not in parameter order.
     * sessionState's value must be a ProtocolType2 or null, because case 2 casts it to that type.
     */
    public ComposeBlock2(ValueProducer onBack, DesktopViewModel viewModel, boolean flag, MutableState sessionState, MutableState toggleState) {
        kind = 2;
        this.second = onBack;
        this.first = viewModel;
        this.flag = flag;
        this.third = sessionState;
        this.fourth = toggleState;
    }

    /**
     * The caller picks kind, so only 2, 3 and 4 will run. For kind 4, first must be a TriFunction
     * and second, third and fourth MutableStates, to match the casts in case 4.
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
     * Kind 3 layout: thirdAction lands in first, and firstAction and secondAction in second and
     * third.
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
     * Each kind that runs returns Unit. The Integer mask is unboxed or null-checked first, so a
     * null changedArg throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which composable body runs
        byte kind = this.kind;
        NodeFactory nodeFactory = NodeFactories.DEFAULT;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        boolean flag = this.flag;
        Object empty = ComposerDefaults.EMPTY;
        boolean fallbackFlag = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 2:
                {
                    ValueProducer onBack = (ValueProducer) second;
                    DesktopViewModel viewModel = (DesktopViewModel) first;
                    State sessionState = (MutableState) third;
                    MutableState toggleState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Skip test: when the low two bits of changed equal 2 (e.g. changed 2 or 6),
                    // shouldRun is false and shouldExecute may skip. With 0, 1 or 3 in those bits
                    // it is true, and the low bit goes along as the second argument.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, forceFlag)) {
                        // Full width (fraction 1.0), then padding of 8 and 4, before the row
                        // policy is built.
                        Modifier padded = Paddings.padding(Dp.fillMaxWidth(emptyModifier, 1.0F), 8.0F, 4.0F);
                        VerticalAlignment alignment = ComposeKeys.centerVertically;
                        // Row measure policy from start arrangement and vertical centering.
                        MeasurePolicy policy = LayoutFactory.rowPolicy(UiConstants.startArrangement, alignment, impl, 48);
                        // The key hash, the locals map and the materialized modifier are read here
                        // and written into the node by the Updater calls once it is created or
                        // reused.
                        int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                        Modifier modifier = CloseUtils.materialize(impl, padded);
                        ComposeTheme.companion.getClass();
                        // A fresh node comes from nodeFactory while inserting; otherwise the
                        // existing node is reused. Everything emitted up to endNode is a child of
                        // this row.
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
                        // The modifier is applied through NodeHelpers.setModifierAndWeight with
                        // weight 1.0 and true, and its result goes to DividerCompose.space ahead
                        // of the back button.
                        DividerCompose.space(impl, NodeHelpers.setModifierAndWeight(impl, modifier, ComposeKeys.modifierSetter, 1.0F, true));
                        BackButton.Content(onBack, null, impl, 0);
                        // Only a VNC tab shows its view-only button; any other tab, and no tab,
                        // takes the empty group.
                        ProtocolType2 value = (ProtocolType2) sessionState.getValue();
                        VncConfig active;
                        if (value instanceof VncConfig) {
                            active = (VncConfig) value;
                        } else {
                            active = null;
                        }
                        if (active != null) {
                            // Separate group keys for the VNC and non-VNC branches keep the slot
                            // table aligned when the tab type changes between recompositions.
                            impl.startReplaceGroup(-1097951227);
                            // viewOnly is collected into a State that the button content reads, so
                            // it recomposes on each change. The MainActionRunner is rebuilt only
                            // when viewModel is a different instance or nothing is remembered yet
                            // (the EMPTY sentinel).
                            MutableState collected = StateCollectors.collect(active.viewOnly, impl, 0);
                            boolean modelChanged = impl.changedInstance(viewModel);
                            Object remembered = impl.rememberedValue();
                            if (modelChanged || remembered == empty) {
                                remembered = new MainActionRunner(viewModel, (byte) 22);
                                impl.updateRememberedValue(remembered);
                            }
                            ButtonComposables.TextButton((ValueProducer) remembered, null, false, null, null, Globals.composableLambda(-1241402329, new ComposeRouteLambda(collected, (byte) 4), impl), impl,
                                    1572864, 62);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-1097291020);
                            impl.endReplaceGroup();
                        }
                        // The PauseLambda is keyed on flag alone, so it is rebuilt only on first
                        // composition or when flag flips.
                        boolean flagChanged = impl.changed(flag);
                        Object remembered = impl.rememberedValue();
                        if (flagChanged || remembered == empty) {
                            remembered = new PauseLambda(flag, toggleState, (byte) 2);
                            impl.updateRememberedValue(remembered);
                        }
                        // The second button runs the remembered PauseLambda, and its content comes
                        // from a ZoomCallbackHolder built from flag.
                        ButtonComposables.TextButton((ValueProducer) remembered, null, false, null, null, Globals.composableLambda(824814284, new ZoomCallbackHolder((byte) 3, flag), impl), impl, 1572864,
                                62);
                        impl.endNode();
                    } else {
                        // Skipped: the composer jumps past this group and keeps its previous
                        // output.
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // The slots are read back in the same crossed order the kind-3 constructor
                    // wrote them, so ToggleActions gets its actions in their parameter order.
                    ValueProducer firstAction = (ValueProducer) second;
                    ValueProducer secondAction = (ValueProducer) third;
                    ValueProducer thirdAction = (ValueProducer) first;
                    ValueProducer fourthAction = (ValueProducer) fourth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 3 forwards regardless of the incoming mask. The Integer is only
                    // null-checked, and the mask passed on is updateFlags(1).
                    int updated = AnimationDefaults.updateFlags(1);
                    KeyScreensKt.ToggleActions(this.flag, firstAction, secondAction, thirdAction, fourthAction, composer, updated);
                    return unit;
                }
            case 4:
                {
                    // The key screens' create-password dialog's confirm: enabled while the password
                    // is valid; hands on the name, the flag and the password.
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip test as kind 2. The confirm button is called with changed 0.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        KeyDialogFieldsKt.PasswordConfirmButton((TriFunction) first, flag, (MutableState) second,
                                (MutableState) third, (MutableState) fourth, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached only through the generic constructor with a kind other than 2, 3 or 4. The
            // message carries that kind's number.
            default:
                // This partial holds the desktop screen's top bar (kind 2), KeyScreensKt.ToggleActions' restart (kind 3) and the key screens' create-password
                // confirm (kind 4, the generic form); kinds 0, 1 and 5-7 wait with the whole
                // class in src/unbuilt (on ToolbarModel, ControlHost, PanelRenderer, ItemIcon and others defined nowhere).
                throw new IllegalStateException("ComposeBlock2 kind " + kind + " is not in the build");
        }
    }
}
