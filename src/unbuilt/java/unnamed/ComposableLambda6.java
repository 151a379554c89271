/*
 * One TriFunction class holds four unrelated bodies, picked by the tag fixed at construction, and
 * reads value, flag and other differently for each tag. Tag 0 composes up to four choices for a
 * nullable Float, each with a remembered selection callback. Tag 1 composes two buttons, disabled
 * and followed by a progress indicator while the flag is set. Tag 2 is a measure step that returns
 * a layout result. Any other tag builds and returns a scroll input Modifier. The composable tags
 * share the skip check and the remember-or-rebuild pattern for callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import java.util.List;
import androidx.compose.ui.layout.Placeable;

public final class ComposableLambda6 implements TriFunction {
    public final byte tag;
    public final Object value;
    public final boolean flag;
    public final Object other;

    public ComposableLambda6(Object value, boolean flag, Object other, byte tag) {
        this.tag = tag;
        this.value = value;
        this.flag = flag;
        this.other = other;
    }

    /**
     * Takes the same fields as the first constructor with the boolean moved first; the signatures
     * differ only in parameter order, so either one builds an equal object.
     */
    public ComposableLambda6(boolean flag, Object value, Object other, byte tag) {
        this.tag = tag;
        this.flag = flag;
        this.value = value;
        this.other = other;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object flags) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object base64Encoder = ComposerEmptySlot.a;
        boolean z2 = this.flag;
        Object obj2 = this.other;
        Object obj3 = this.value;
        switch (this.tag) {
            case 0: {
                Float selected = (Float) obj3;
                ResultCallback3 onSelect = (ResultCallback3) obj2;
                WeightModifierFactory weightModifierFactory = (WeightModifierFactory) receiver;
                int iModifiedFlags = ((Integer) flags).intValue();
                weightModifierFactory.getClass();
                Composer composerImpl = (Composer) composer;
                // The body runs when flags & 17 differs from 16, for example 1 or 17; at exactly
                // 16 the composer may skip, and skipToGroupEnd moves past the slots this body
                // would have used.
                if (composerImpl.shouldExecute((iModifiedFlags & 17) != 16, iModifiedFlags & 1)) {
                    // The option for a missing value is only offered when the flag is set
                    if (z2) {
                        // The two branches open groups with distinct keys so the composer can tell
                        // which one was composed last; the empty group in the else branch keeps
                        // the group structure in step when the option is absent.
                        composerImpl.startReplaceGroup(-42773696);
                        boolean isNull = selected == null;
                        boolean zChanged = composerImpl.changed(onSelect);
                        Object objRememberedValue = composerImpl.rememberedValue();
                        if (zChanged || objRememberedValue == base64Encoder) {
                            // The four callbacks use tags 16 to 19, one per choice, and each is
                            // rebuilt only when onSelect changes or its slot is empty.
                            objRememberedValue = new ValueCallbackAction(onSelect, (byte) 16);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        bl0.e(isNull, (ValueProducer) objRememberedValue, SharedComposables.nullValueLabel, null, false, null, null, null, null, composerImpl, 384, 4088);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-42560354);
                        composerImpl.endReplaceGroup();
                    }
                    // Selection for the fixed choices comes from SharedComposables.valueEquals
                    // against 1.0, 1.5 and 2.0 in turn; these calls run in the same order on every
                    // executing pass, so each remembered slot stays with the same choice.
                    boolean isOne = SharedComposables.valueEquals(selected, 1.0f);
                    boolean zChanged2 = composerImpl.changed(onSelect);
                    Object objRememberedValue2 = composerImpl.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == base64Encoder) {
                        objRememberedValue2 = new ValueCallbackAction(onSelect, (byte) 17);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    bl0.e(isOne, (ValueProducer) objRememberedValue2, SharedComposables.oneLabel, null, false, null, null, null, null, composerImpl, 384, 4088);
                    boolean isOneAndHalf = SharedComposables.valueEquals(selected, 1.5f);
                    boolean zChanged3 = composerImpl.changed(onSelect);
                    Object objRememberedValue3 = composerImpl.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == base64Encoder) {
                        objRememberedValue3 = new ValueCallbackAction(onSelect, (byte) 18);
                        composerImpl.updateRememberedValue(objRememberedValue3);
                    }
                    bl0.e(isOneAndHalf, (ValueProducer) objRememberedValue3, SharedComposables.oneAndHalfLabel, null, false, null, null, null, null, composerImpl, 384, 4088);
                    boolean isTwo = SharedComposables.valueEquals(selected, 2.0f);
                    boolean zChanged4 = composerImpl.changed(onSelect);
                    Object objRememberedValue4 = composerImpl.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == base64Encoder) {
                        objRememberedValue4 = new ValueCallbackAction(onSelect, (byte) 19);
                        composerImpl.updateRememberedValue(objRememberedValue4);
                    }
                    bl0.e(isTwo, (ValueProducer) objRememberedValue4, SharedComposables.twoLabel, null, false, null, null, null, null, composerImpl, 384, 4088);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 1: {
                ValueProducer onFirst = (ValueProducer) obj3;
                ValueProducer onSecond = (ValueProducer) obj2;
                WeightModifierFactory weightModifierFactory2 = (WeightModifierFactory) receiver;
                int iModifiedFlags2 = ((Integer) flags).intValue();
                weightModifierFactory2.getClass();
                Composer composerImpl2 = (Composer) composer;
                // When bits 1 and 2 are both clear, the caller left the receiver's change state
                // open, so the composer is asked here and either 4 (changed) or 2 (unchanged) is
                // added.
                if ((iModifiedFlags2 & 6) == 0) {
                    iModifiedFlags2 |= composerImpl2.changed(weightModifierFactory2) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4: with flags 16 and an unchanged receiver, 16 | 2 =
                // 18 matches and the body may skip; a changed receiver gives 20 & 19 = 16, so the
                // body runs.
                if (composerImpl2.shouldExecute((iModifiedFlags2 & 19) != 18, iModifiedFlags2 & 1)) {
                    ContentLambda firstLabel = SharedComposables.firstButtonLabel;
                    // Both buttons share one enabled value, the inverse of the flag, so both are
                    // disabled whenever the indicator is shown.
                    boolean enabled = !z2;
                    ActionButtons.button(onFirst, null, enabled, null, null, null, firstLabel, composerImpl2, 805306368, 506);
                    ActionButtons.button(onSecond, null, enabled, null, null, null, SharedComposables.secondButtonLabel, composerImpl2, 805306368, 506);
                    // While busy, a progress indicator is shown below the buttons
                    if (z2) {
                        composerImpl2.startReplaceGroup(1719420249);
                        Modifier composeUnits = ComposeUnits.a;
                        // A 4-unit spacer separates the buttons from the indicator, which gets 20
                        // units of padding and is centred through an AlignmentModifier.
                        Spacer.spacer(composerImpl2, DimensionUtils.height(composeUnits, 4.0f));
                        Modifier composeModifierPadding = DimensionUtils.padding(composeUnits, 20.0f);
                        ColorScheme colorScheme = ComposeKeys.alignCenter;
                        CircularProgressHolder.indicator(composeModifierPadding.then(new AlignmentModifier(colorScheme)), 0L, 0.0f, 0L, 0, 0.0f, composerImpl2, 0, 62);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(1719668187);
                        composerImpl2.endReplaceGroup();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 2: {
                IntProperty intProperty = (IntProperty) obj3;
                IntProperty intProperty2 = (IntProperty) obj2;
                Measure measure = (Measure) receiver;
                LayoutMeasurable layoutMeasurable = (LayoutMeasurable) composer;
                qc1 constraints = (qc1) flags;
                long j = constraints.a;
                // iG comes from the first property's value and iF from the second's, each combined
                // with the incoming constraints by ConstraintHelper.
                int iG = ConstraintHelper.g(((ParcelableMutableInt) intProperty).g(), j);
                long j2 = constraints.a;
                int iF = ConstraintHelper.f(((ParcelableMutableInt) intProperty2).g(), j2);
                // With the flag set, iG is used for both of the next two values; with it clear,
                // both are read from the constraints instead, and the first property then has no
                // effect on them.
                int iK = z2 ? iG : qc1.k(j2);
                int iI = !z2 ? qc1.i(j2) : iG;
                // The child is measured once, against a copy of the incoming constraints with
                // those two values and iF substituted.
                Placeable placeable = layoutMeasurable.u(qc1.b(constraints.a, iK, iI, 0, iF, 4));
                int i2 = placeable.a;
                int i3 = placeable.b;
                ButtonContent buttonContent = new ButtonContent(placeable, (byte) 3);
                // The layout takes two values from the measured placeable and hands placement to a
                // ButtonContent built around it with tag 3.
                return measure.layout(i2, i3, EmptyQuery.a, buttonContent);
            }
            default: {
                ScrollCoordinator scrollCoordinator = (ScrollCoordinator) obj3;
                ak5 state = scrollCoordinator.f;
                InteractionEvents interactionEvents = (InteractionEvents) obj2;
                Modifier composeModifier = (Modifier) receiver;
                ((Integer) flags).getClass();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-2137546592);
                boolean z3 = composerImpl.consume(CompositionLocals.n) == a34.Rtl;
                // z4 is false only for horizontal orientation when the consumed local equals
                // a34.Rtl; a vertical orientation, or any other value of the local, makes it true.
                boolean z4 = ((Orientation) state.getValue()) == Orientation.Vertical || !z3;
                boolean zChanged2 = composerImpl.changed(scrollCoordinator);
                Object objRememberedValue2 = composerImpl.rememberedValue();
                if (zChanged2 || objRememberedValue2 == base64Encoder) {
                    objRememberedValue2 = new DispatchFunction2(scrollCoordinator, (byte) 27);
                    composerImpl.updateRememberedValue(objRememberedValue2);
                }
                // The derived state reads through the DispatchFunction2 remembered for this
                // coordinator, so that function is rebuilt when the coordinator changes.
                MutableState stateDerivedStateOf = MutableStates.derivedStateOf((ResultCallback3) objRememberedValue2, composerImpl);
                Object objRememberedValue3 = composerImpl.rememberedValue();
                if (objRememberedValue3 == base64Encoder) {
                    objRememberedValue3 = new ScrollState2(new SetStateAction(stateDerivedStateOf, (byte) 2));
                    composerImpl.updateRememberedValue(objRememberedValue3);
                }
                ValueSource2 valueSource2 = (ValueSource2) objRememberedValue3;
                // The non-short-circuit | makes both changed calls run on every pass, which keeps
                // the composer's slot reads in the same order even when the first one already
                // reports a change.
                boolean zChanged3 = composerImpl.changed(valueSource2) | composerImpl.changed(scrollCoordinator);
                Object objRememberedValue4 = composerImpl.rememberedValue();
                if (zChanged3 || objRememberedValue4 == base64Encoder) {
                    objRememberedValue4 = new ScrollInput(valueSource2, scrollCoordinator);
                    composerImpl.updateRememberedValue(objRememberedValue4);
                }
                // The third argument is true only when the flag is set and a float read from the
                // coordinator is not zero.
                Modifier composeModifierCreateTransport = TransportFactory.createTransport((ScrollInput) objRememberedValue4, (Orientation) state.getValue(), z2 && scrollCoordinator.b.g() != 0.0f, z4, interactionEvents);
                composerImpl.endReplaceGroup();
                return composeModifierCreateTransport;
            }
        }
    }
}
