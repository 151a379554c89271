/*
 * Acts as one two-argument composable callback whose body is chosen by classId among fourteen
 * numbered cases plus a default. invoke receives a composer and an int of flags, and reads its
 * captured values from first and second. Every branch first asks the composer through
 * shouldExecute whether to run, and calls skipToGroupEnd otherwise. Branches either remember a
 * callback keyed on the captured values and hand it to a renderer, emit a layout node and run
 * child content inside it, or call a captured composable directly. Every path returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

public final class ContentLambda5 implements Function2 {
    // selects which composable body invoke() runs
    public final byte classId;
    /**
     * Captured value read as obj4 in invoke. Its type depends on classId: for example, a
     * ComposableLambda in case 9 and default, a TriFunction in case 1, and a Bookmark in case 4.
     */
    public final Object first;
    /**
     * Captured value read as obj3 in invoke: for example, a String label in case 0, PaddingValues
     * in case 1, and a MutableState in the default branch.
     */
    public final Object second;

    /**
     * This constructor fixes classId at 9, so such an instance always runs the branch that treats
     * first as a ComposableLambda and second as a ComposeDialogSpec.
     */
    public ContentLambda5(ComposableLambda stateBase, ComposeDialogSpec textEdit) {
        this.classId = (byte) 9;
        this.first = stateBase;
        this.second = textEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured values are read once into locals, and each branch casts them to the types
        // it needs; a classId paired with values of other types fails with ClassCastException.
        byte b = this.classId;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        // Values 0 to 13 pick a numbered case. Any other byte value, negatives included, falls
        // into default.
        switch (b) {
            case 0:
                AlignmentSpec alignmentSpec = (AlignmentSpec) obj;
                int intValue = ((Number) obj2).intValue();
                String str = (String) obj3;
                // Trace of the flag split: intValue 2 gives z false and i 0; intValue 3 gives z
                // true and i 1; intValue 0 gives z true and i 0. The same derivation repeats in
                // every branch before shouldExecute is called.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                // obj is cast first to AlignmentSpec and then to Composer, so the argument must
                // satisfy both types.
                Composer composerImpl = (Composer) alignmentSpec;
                if (!composerImpl.shouldExecute(z, i)) {
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
                // The LabelSemantics callback is rebuilt only when the label string changed or the
                // slot still holds EMPTY. Otherwise the stored instance is reused, so the
                // semantics modifier receives the same callback object across passes.
                boolean changedValue = composerImpl.changed(str);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changedValue || rememberedValue == ComposerEmptySlot.EMPTY) {
                    rememberedValue = new LabelSemantics(str, (byte) 2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The remembered callback is attached as semantics on a plain modifier with the
                // boolean set to false.
                Modifier semanticsModifier = SemanticsModifiers.withSemantics(ComposeUnits.INSTANCE, false, (ResultCallback3) rememberedValue);
                ComposableLambda composableLambda = (ComposableLambda) obj4;
                // The values written into the node are gathered before startReusableNode: the
                // scroll-state object, the key hash and the current CompositionLocalMap. Then the
                // semantics modifier is resolved against the composer.
                ScrollState rememberScrollState = ComposeHelpers.rememberScrollState(ComposeKeys.topLeft, false);
                int i2 = AndroidHelpers.compositeKeyHash(composerImpl);
                CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier contentLambda10 = Broadcast.resolveModifier(composerImpl, semanticsModifier);
                composerImpl.startReusableNode();
                // When the composer is inserting, a new node is created from NODE_FACTORY;
                // otherwise the node already at this position is reused.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(NodeFactories.NODE_FACTORY);
                } else {
                    composerImpl.useNode();
                }
                // emitValue writes each value into the node under its key, in a fixed order:
                // layoutAlignEnd, then layoutAlignCenter, then the key hash, then the modifier
                // under layoutAlignStart.
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rememberScrollState);
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);
                ComposePreviewContent composePreviewContent = ComposeKeys.layoutAlignStretch;
                // The key hash is rebound only when inserting or when the stored value differs
                // from i2. For example, a stored 17 against a current 17 skips setAndBind, while a
                // stored 17 against a current 42 rebinds it.
                if (composerImpl.getInserting() || !Objects2.equalsValue(composerImpl.rememberedValue(), Integer.valueOf(i2))) {
                    CodeHelpers.setAndBind(i2, composerImpl, i2, composePreviewContent);
                }
                ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, contentLambda10);
                // The captured content runs only after every node value is set, so it composes
                // inside the node just emitted.
                StringFormatter.invokeComposable(0, composableLambda, composerImpl, true);
                return unitHolder;
            case 1:
                AlignmentSpec alignmentSpec2 = (AlignmentSpec) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i11 = intValue2 & 1;
                Composer composerImpl2 = (Composer) alignmentSpec2;
                if (composerImpl2.shouldExecute(z2, i11)) {
                    // Case 1 sizes a plain modifier between DEFAULT_MIN and DEFAULT_MAX, then pads
                    // it by the window insets given as PaddingValues in second.
                    Modifier paddedModifier = MailScreensKt.windowInsetsPadding(DimensionUtils.sizeInDp(ComposeUnits.INSTANCE, DpDefaults.DEFAULT_MIN, DpDefaults.DEFAULT_MAX), (PaddingValues) obj3);
                    TriFunction triFunction = (TriFunction) obj4;
                    // The measure policy is built from ColorScheme.defaultColors and
                    // centerAlignSmall and written under layoutAlignEnd in place of a scroll
                    // state.
                    MeasurePolicy rowMeasurer = ModifierFactory.createMeasurer(ColorScheme.defaultColors, ComposeKeys.centerAlignSmall, composerImpl2, 54);
                    int i12 = AndroidHelpers.compositeKeyHash(composerImpl2);
                    CompositionLocalMap currentCompositionLocalMap2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier contentLambda102 = Broadcast.resolveModifier(composerImpl2, paddedModifier);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(NodeFactories.NODE_FACTORY);
                    } else {
                        composerImpl2.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.layoutAlignEnd, rowMeasurer);
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap2);
                    ComposePreviewContent composePreviewContent2 = ComposeKeys.layoutAlignStretch;
                    if (composerImpl2.getInserting() || !Objects2.equalsValue(composerImpl2.rememberedValue(), Integer.valueOf(i12))) {
                        CodeHelpers.setAndBind(i12, composerImpl2, i12, composePreviewContent2);
                    }
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.layoutAlignStart, contentLambda102);
                    // The captured TriFunction runs with HorizontalScope.INSTANCE as its first
                    // argument, and endNode follows it to close the node opened at
                    // startReusableNode.
                    triFunction.invoke(HorizontalScope.INSTANCE, composerImpl2, 6);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            case 2:
                AlignmentSpec alignmentSpec3 = (AlignmentSpec) obj;
                int intValue3 = ((Number) obj2).intValue();
                ChatConversation chatConversation = (ChatConversation) obj4;
                ResultCallback3 resultCallback3 = (ResultCallback3) obj3;
                boolean z3 = (intValue3 & 3) != 2;
                int i13 = intValue3 & 1;
                Composer composerImpl3 = (Composer) alignmentSpec3;
                if (composerImpl3.shouldExecute(z3, i13)) {
                    // The non-short-circuit | makes changed run for both captured values on every
                    // pass, so the number of changed calls does not depend on which value changed.
                    boolean changedValue3 = composerImpl3.changed(resultCallback3) | composerImpl3.changed(chatConversation);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (changedValue3 || rememberedValue3 == ComposerEmptySlot.EMPTY) {
                        // The ConversationCallback is rebuilt when either the callback or the
                        // conversation changed, or when the slot is empty.
                        rememberedValue3 = new ConversationCallback(resultCallback3, chatConversation, (byte) 1);
                        composerImpl3.updateRememberedValue(rememberedValue3);
                    }
                    // The remembered producer is run with ShapeFactory.SHAPE_A, leaving the other
                    // optional arguments null or false.
                    ArrayUtils.runProducer((ValueProducer) rememberedValue3, null, false, null, null, ShapeFactory.SHAPE_A, composerImpl3, 1572864, 62);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unitHolder;
            case 3:
                AlignmentSpec alignmentSpec4 = (AlignmentSpec) obj;
                int intValue4 = ((Number) obj2).intValue();
                Function2 desktopToolHandler = (Function2) obj4;
                Bookmark bookmark = (Bookmark) obj3;
                boolean z4 = (intValue4 & 3) != 2;
                int i14 = intValue4 & 1;
                Composer composerImpl4 = (Composer) alignmentSpec4;
                if (composerImpl4.shouldExecute(z4, i14)) {
                    // enabled is read fresh on each pass rather than remembered, so the toggle
                    // shows the bookmark's current state; only the change callback is cached.
                    boolean enabled = bookmark.enabled;
                    boolean changedValue4 = composerImpl4.changed(desktopToolHandler) | composerImpl4.changed(bookmark);
                    Object rememberedValue4 = composerImpl4.rememberedValue();
                    if (changedValue4 || rememberedValue4 == ComposerEmptySlot.EMPTY) {
                        // The BookmarkCallback is keyed on both the handler and the bookmark, so
                        // replacing either one yields a new callback.
                        rememberedValue4 = new BookmarkCallback(desktopToolHandler, bookmark, (byte) 8);
                        composerImpl4.updateRememberedValue(rememberedValue4);
                    }
                    ToggleComponents.renderToggle(enabled, (ResultCallback3) rememberedValue4, null, false, null, composerImpl4, 0, 124);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unitHolder;
            case 4:
                AlignmentSpec alignmentSpec5 = (AlignmentSpec) obj;
                int intValue5 = ((Number) obj2).intValue();
                // Case 4 reverses the roles used in case 3: the bookmark comes from first and the
                // callback from second.
                Bookmark bookmark2 = (Bookmark) obj4;
                ResultCallback3 resultCallback33 = (ResultCallback3) obj3;
                boolean z5 = (intValue5 & 3) != 2;
                int i15 = intValue5 & 1;
                Composer composerImpl5 = (Composer) alignmentSpec5;
                if (composerImpl5.shouldExecute(z5, i15)) {
                    boolean changedValue5 = composerImpl5.changed(resultCallback33) | composerImpl5.changed(bookmark2);
                    Object rememberedValue5 = composerImpl5.rememberedValue();
                    if (changedValue5 || rememberedValue5 == ComposerEmptySlot.EMPTY) {
                        // The ConnectionReaderTask is rebuilt on a change in either captured
                        // value, then run as a producer with ShapeFactory.SHAPE_B.
                        rememberedValue5 = new ConnectionReaderTask(resultCallback33, bookmark2, (byte) 1);
                        composerImpl5.updateRememberedValue(rememberedValue5);
                    }
                    ArrayUtils.runProducer((ValueProducer) rememberedValue5, null, false, null, null, ShapeFactory.SHAPE_B, composerImpl5, 1572864, 62);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unitHolder;
            case 5:
                AlignmentSpec alignmentSpec6 = (AlignmentSpec) obj;
                int intValue6 = ((Number) obj2).intValue();
                boolean z6 = (intValue6 & 3) != 2;
                int i16 = intValue6 & 1;
                Composer composerImpl6 = (Composer) alignmentSpec6;
                if (composerImpl6.shouldExecute(z6, i16)) {
                    // Case 5 renders a MarkdownNode from second with the MarkdownTheme from first,
                    // without remembering anything.
                    MarkdownRendererKt.renderElement((MarkdownNode) obj3, (MarkdownTheme) obj4, null, composerImpl6, 0);
                    return unitHolder;
                }
                composerImpl6.skipToGroupEnd();
                return unitHolder;
            case 6:
                AlignmentSpec alignmentSpec7 = (AlignmentSpec) obj;
                int intValue7 = ((Number) obj2).intValue();
                boolean z7 = (intValue7 & 3) != 2;
                int i17 = intValue7 & 1;
                Composer composerImpl7 = (Composer) alignmentSpec7;
                if (composerImpl7.shouldExecute(z7, i17)) {
                    // Case 6 passes only the style field of the TextStyleHolder, together with the
                    // captured content, to TextComposable.draw.
                    TextComposable.draw(((TextStyleHolder) obj3).style, (ComposableLambda) obj4, composerImpl7, 0);
                    return unitHolder;
                }
                composerImpl7.skipToGroupEnd();
                return unitHolder;
            case 7:
                AlignmentSpec alignmentSpec8 = (AlignmentSpec) obj;
                int intValue8 = ((Number) obj2).intValue();
                ValueHolder5 valueHolder5 = (ValueHolder5) obj3;
                boolean z8 = (intValue8 & 3) != 2;
                int i18 = intValue8 & 1;
                Composer composerImpl8 = (Composer) alignmentSpec8;
                if (composerImpl8.shouldExecute(z8, i18)) {
                    // Case 7 tags its modifier "indicator". The IndicatorCallback is remembered
                    // keyed on the value holder alone, while the third field of first is read
                    // fresh on each pass.
                    Modifier indicatorModifier = MaterialUiKt.withDataTag(ComposeUnits.INSTANCE, "indicator");
                    boolean changedValue8 = composerImpl8.changed(valueHolder5);
                    Object rememberedValue8 = composerImpl8.rememberedValue();
                    if (changedValue8 || rememberedValue8 == ComposerEmptySlot.EMPTY) {
                        rememberedValue8 = new IndicatorCallback(valueHolder5, (byte) 2);
                        composerImpl8.updateRememberedValue(rememberedValue8);
                    }
                    // The placement callback, the third field and the provided default value are
                    // chained onto the tagged modifier, which an empty layout then draws.
                    ComposeHelpers.emptyLayout(CoroutineScopeProvider.create(DispatcherKey.withPlacement(indicatorModifier, (ResultCallback3) rememberedValue8), ((SevenLongKey2) obj4).third, ValueProvider.provideValue(ActionRunner2.DEFAULT, composerImpl8)), composerImpl8, 0);
                    return unitHolder;
                }
                composerImpl8.skipToGroupEnd();
                return unitHolder;
            case 8:
                AlignmentSpec alignmentSpec9 = (AlignmentSpec) obj;
                int intValue9 = ((Number) obj2).intValue();
                boolean z9 = (intValue9 & 3) != 2;
                int i19 = intValue9 & 1;
                Composer composerImpl9 = (Composer) alignmentSpec9;
                if (composerImpl9.shouldExecute(z9, i19)) {
                    // Case 8 tags its modifier "indicatorRipple", applies the scroll state from
                    // second and the interaction source from first, and remembers nothing.
                    ComposeHelpers.emptyLayout(ChainedModifiers.chain(ColorFactory.withScroll(MaterialUiKt.withDataTag(ComposeUnits.INSTANCE, "indicatorRipple"), (ScrollState3) obj3), (InteractionSource) obj4, DefaultSpecs.create(0.0f, 7, 0L, false)), composerImpl9, 0);
                    return unitHolder;
                }
                composerImpl9.skipToGroupEnd();
                return unitHolder;
            case 9:
                AlignmentSpec alignmentSpec10 = (AlignmentSpec) obj;
                int intValue10 = ((Number) obj2).intValue();
                boolean z10 = (intValue10 & 3) != 2;
                int i20 = intValue10 & 1;
                Composer composerImpl10 = (Composer) alignmentSpec10;
                if (!composerImpl10.shouldExecute(z10, i20)) {
                    composerImpl10.skipToGroupEnd();
                    return unitHolder;
                }
                // Case 9 builds its node with no extra modifier, passing the bare
                // ComposeUnits.INSTANCE to resolveModifier.
                ComposableLambda composableLambda10 = (ComposableLambda) obj4;
                ComposeDialogSpec composeDialogSpec = (ComposeDialogSpec) obj3;
                ScrollState rememberScrollState2 = ComposeHelpers.rememberScrollState(ComposeKeys.topLeft, false);
                int i21 = AndroidHelpers.compositeKeyHash(composerImpl10);
                CompositionLocalMap currentCompositionLocalMap3 = composerImpl10.getCurrentCompositionLocalMap();
                Modifier contentLambda104 = Broadcast.resolveModifier(composerImpl10, ComposeUnits.INSTANCE);
                composerImpl10.startReusableNode();
                if (composerImpl10.getInserting()) {
                    composerImpl10.createNode(NodeFactories.NODE_FACTORY);
                } else {
                    composerImpl10.useNode();
                }
                ViewUtilsKt.emitValue(composerImpl10, ComposeKeys.layoutAlignEnd, rememberScrollState2);
                ViewUtilsKt.emitValue(composerImpl10, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap3);
                ComposePreviewContent composePreviewContent3 = ComposeKeys.layoutAlignStretch;
                if (composerImpl10.getInserting() || !Objects2.equalsValue(composerImpl10.rememberedValue(), Integer.valueOf(i21))) {
                    CodeHelpers.setAndBind(i21, composerImpl10, i21, composePreviewContent3);
                }
                ViewUtilsKt.emitValue(composerImpl10, ComposeKeys.layoutAlignStart, contentLambda104);
                // The dialog spec is passed as the content's first argument, and endNode closes
                // the node after the content returns.
                composableLambda10.invoke(composeDialogSpec, composerImpl10, 6);
                composerImpl10.endNode();
                return unitHolder;
            case 10:
                AlignmentSpec alignmentSpec11 = (AlignmentSpec) obj;
                int intValue11 = ((Number) obj2).intValue();
                ComposeContent composeContent = (ComposeContent) obj4;
                ResultCallback3 resultCallback34 = (ResultCallback3) obj3;
                boolean z11 = (intValue11 & 3) != 2;
                int i22 = intValue11 & 1;
                Composer composerImpl11 = (Composer) alignmentSpec11;
                if (composerImpl11.shouldExecute(z11, i22)) {
                    // Both the callback and the content are change keys for the remembered
                    // FieldCallback.
                    boolean changedValue11 = composerImpl11.changed(resultCallback34) | composerImpl11.changed(composeContent);
                    Object rememberedValue11 = composerImpl11.rememberedValue();
                    if (changedValue11 || rememberedValue11 == ComposerEmptySlot.EMPTY) {
                        rememberedValue11 = new FieldCallback(resultCallback34, composeContent, (byte) 1);
                        composerImpl11.updateRememberedValue(rememberedValue11);
                    }
                    // Unlike cases 2 and 4, this producer receives a real modifier, 32 dp built on
                    // ComposeUnits.INSTANCE, and Globals.DEFAULT_VALUE in place of a shape.
                    ArrayUtils.runProducer((ValueProducer) rememberedValue11, DimensionUtils.withDp(ComposeUnits.INSTANCE, 32.0f), false, null, null, Globals.DEFAULT_VALUE, composerImpl11, 1572912, 60);
                    return unitHolder;
                }
                composerImpl11.skipToGroupEnd();
                return unitHolder;
            case 11:
                AlignmentSpec alignmentSpec12 = (AlignmentSpec) obj;
                int intValue12 = ((Number) obj2).intValue();
                boolean z12 = (intValue12 & 3) != 2;
                int i23 = intValue12 & 1;
                Composer composerImpl12 = (Composer) alignmentSpec12;
                if (composerImpl12.shouldExecute(z12, i23)) {
                    ((TriFunction) obj3).invoke((StateHolder3) obj4, composerImpl12, 6);
                    return unitHolder;
                }
                composerImpl12.skipToGroupEnd();
                return unitHolder;
            case 12:
                AlignmentSpec alignmentSpec13 = (AlignmentSpec) obj;
                int intValue13 = ((Number) obj2).intValue();
                boolean z13 = (intValue13 & 3) != 2;
                int i24 = intValue13 & 1;
                Composer composerImpl13 = (Composer) alignmentSpec13;
                if (composerImpl13.shouldExecute(z13, i24)) {
                    ((TriFunction) obj3).invoke((ArrayList) obj4, composerImpl13, 0);
                    return unitHolder;
                }
                composerImpl13.skipToGroupEnd();
                return unitHolder;
            case 13:
                AlignmentSpec alignmentSpec14 = (AlignmentSpec) obj;
                int intValue14 = ((Number) obj2).intValue();
                boolean z14 = (intValue14 & 3) != 2;
                int i25 = intValue14 & 1;
                Composer composerImpl14 = (Composer) alignmentSpec14;
                if (composerImpl14.shouldExecute(z14, i25)) {
                    ((TriFunction) obj3).invoke((ItemHolder) obj4, composerImpl14, 6);
                    return unitHolder;
                }
                composerImpl14.skipToGroupEnd();
                return unitHolder;
            default:
                AlignmentSpec alignmentSpec15 = (AlignmentSpec) obj;
                int intValue15 = ((Number) obj2).intValue();
                boolean z15 = (intValue15 & 3) != 2;
                int i26 = intValue15 & 1;
                Composer composerImpl15 = (Composer) alignmentSpec15;
                if (!composerImpl15.shouldExecute(z15, i26)) {
                    composerImpl15.skipToGroupEnd();
                    return unitHolder;
                }
                MutableState mutableState2 = (MutableState) obj3;
                // No changed check precedes this remember, so the StateUpdater built on the first
                // run for this slot is reused on later passes, holding the MutableState seen then.
                Object rememberedValue15 = composerImpl15.rememberedValue();
                if (rememberedValue15 == ComposerEmptySlot.EMPTY) {
                    rememberedValue15 = new StateUpdater(mutableState2, (byte) 23);
                    composerImpl15.updateRememberedValue(rememberedValue15);
                }
                // The remembered StateUpdater becomes a listener on a plain modifier, which is
                // then resolved and written under layoutAlignStart.
                Modifier listenerModifier = DispatcherKey.withListener(ComposeUnits.INSTANCE, (ResultCallback3) rememberedValue15);
                ComposableLambda composableLambda15 = (ComposableLambda) obj4;
                ScrollState rememberScrollState3 = ComposeHelpers.rememberScrollState(ComposeKeys.topLeft, false);
                int i27 = AndroidHelpers.compositeKeyHash(composerImpl15);
                CompositionLocalMap currentCompositionLocalMap4 = composerImpl15.getCurrentCompositionLocalMap();
                Modifier contentLambda106 = Broadcast.resolveModifier(composerImpl15, listenerModifier);
                composerImpl15.startReusableNode();
                if (composerImpl15.getInserting()) {
                    composerImpl15.createNode(NodeFactories.NODE_FACTORY);
                } else {
                    composerImpl15.useNode();
                }
                ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignEnd, rememberScrollState3);
                ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap4);
                ComposePreviewContent composePreviewContent4 = ComposeKeys.layoutAlignStretch;
                if (composerImpl15.getInserting() || !Objects2.equalsValue(composerImpl15.rememberedValue(), Integer.valueOf(i27))) {
                    CodeHelpers.setAndBind(i27, composerImpl15, i27, composePreviewContent4);
                }
                ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignStart, contentLambda106);
                // As in case 0, the content runs through invokeComposable after all node values
                // are written.
                StringFormatter.invokeComposable(0, composableLambda15, composerImpl15, true);
                return unitHolder;
        }
    }

    /**
     * This constructor stores its first argument in second and its second in first. For example,
     * new ContentLambda5(label, content, (byte) 0) gives case 0 a String label in second and the
     * content lambda in first.
     */
    public ContentLambda5(Object obj, Object obj2, byte b) {
        this.classId = b;
        this.second = obj;
        this.first = obj2;
    }
}
