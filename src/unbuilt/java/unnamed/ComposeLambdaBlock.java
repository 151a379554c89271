/*
 * A two-argument Compose lambda (composer, changed flags) whose kind byte selects one of four
 * bodies. Kind 0 emits a column node holding a clickable default entry followed by one clickable
 * row per SshIdentity in items, marking the row whose id equals label. Kinds 1 and 2 hand
 * callback, label and items to ArrayUtils.renderItems and MailScreensKt.RecipientChip. Any other
 * kind emits a column with a recipients heading and one clickable chip per String in items. Every
 * click handler is held in the composition's remembered slots and rebuilt only when the callback
 * or its row's item changes.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaBlock implements Function2 {
    /**
     * 0, 1 and 2 select their own cases; every other value runs the recipients body in the default
     * case.
     */
    public final byte kind;
    public final String label;
    public final ResultCallback3 callback;
    /**
     * The element type depends on kind: SshIdentity for 0 and String for the default body. The
     * casts at the loops throw ClassCastException if the list holds anything else.
     */
    public final List items;

    public ComposeLambdaBlock(ResultCallback3 resultCallback3, String str, List list) {
        this.kind = 0;
        this.callback = resultCallback3;
        this.label = str;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object empty = ComposerEmptySlot.EMPTY;
        RestartKey restartKey = AlignmentSpec.restartKey;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        List list = this.items;
        String str = this.label;
        ResultCallback3 resultCallback3 = this.callback;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A value of 2 in the low two bits means no parameter changed, so z is false and
                // shouldExecute may skip the body. Bit 0 is handed along as the second argument.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(z, i)) {
                    PlayerController rememberShape = ShapeFactory.rememberShape(impl);
                    Modifier applyShape = ShapeFactory.applyShape(ComposeUnits.INSTANCE, rememberShape, true);
                    // The measure policy, composition locals, composite key hash and modifier are
                    // all gathered before the node is started, then written into it once it
                    // exists.
                    MeasurePolicy Surface = ItemStateFactory.create(ColumnDefaults.arrangement, ComposeKeys.startAlignLarge, impl, 0);
                    int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap representativeState = impl.getCurrentCompositionLocalMap();
                    Modifier modifierFromComposition = Broadcast.withModifier(impl, applyShape);
                    CommonDefaults.DEFAULT.getClass();

                    impl.startReusableNode();
                    // Separates the first composition, when the node is being inserted, from
                    // recomposition of an existing node.
                    if (impl.getInserting()) {
                        impl.recordUsed(restartKey);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    // Writes the four values gathered above into the node.
                    ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, Surface);
                    ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, representativeState);
                    ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, Integer.valueOf(hashCode));
                    ViewUtilsKt.emitUnit(impl);
                    ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, modifierFromComposition);

                    // Remembered-value idiom: the default entry's handler is built once and
                    // reused, and it is rebuilt only when the callback differs from the last
                    // composition or the slot still holds the empty marker.
                    boolean changedCameraState = impl.changed(resultCallback3);
                    Object onClick = impl.rememberedValue();
                    if (changedCameraState || onClick == empty) {
                        onClick = new AttachmentPickerAction(resultCallback3, (byte) 10);
                        impl.updateRememberedValue(onClick);
                    }
                    final Modifier modifier = Globals.clickable(ComposeUnits.INSTANCE, false, null, null,
                            (ValueProducer) onClick, 15);
                    // The default entry shows its leading slot only when no label is selected.
                    final ComposableLambda leading = str == null ? CoroutineScopeProvider.DEFAULT_LEADING : null;

                    AnimationDefaults.contentWithDefaults(CoroutineScopeProvider.DEFAULT_TITLE, modifier, null,
                            null, leading, null, impl, 6, 476);
                    // The rows run inside their own replace group, so a change in the number of
                    // identities replaces this group's content instead of shifting the slots that
                    // follow.
                    impl.startReplaceGroup(-1514479332);

                    for (final SshIdentity serverProfile : (Iterable<SshIdentity>) list) {
                        // Uses the non-short-circuit |, so both changed calls always run. Each
                        // call records its value in the slot table, and skipping one would
                        // misalign the slots on the next composition.
                        boolean changedCameraState2 = impl.changed(resultCallback3) | impl.changedInstance(serverProfile);
                        Object rememberedValue = impl.rememberedValue();
                        if (changedCameraState2 || rememberedValue == empty) {
                            // The handler captures this row's identity together with the callback,
                            // so each row gets its own remembered handler.
                            rememberedValue = new CallbackHolder(resultCallback3, serverProfile, (byte) 25);
                            impl.updateRememberedValue(rememberedValue);
                        }
                        final Modifier modifier2 = Globals.clickable(ComposeUnits.INSTANCE, false, null,
                                null, (ValueProducer) rememberedValue, 15);

                        SshIdentity identity = serverProfile;
                        // Only the row whose id equals label gets the supporting slot.
                        final ComposableLambda selected = Objects2.areEqual(str, identity.id)
                                ? CoroutineScopeProvider.DEFAULT_SUPPORTING
                                : null;
                        // Both row slots are composable lambdas built from the same identity with
                        // different kind bytes.
                        ComposableLambda createLambda = CoroutineLauncher.createLambda(376087669, new ComposableGroupBody(identity, (byte) 1), impl);
                        ComposableLambda createLambda2 = CoroutineLauncher.createLambda(-569998408, new ComposableGroupBody(identity, (byte) 2), impl);
                        AnimationDefaults.contentWithDefaults(createLambda, modifier2, createLambda2, null, selected,
                                null, impl, 3078, 468);
                    }

                    impl.endReplaceGroup();
                    impl.endNode();
                } else {
                    // Nothing changed and the composer allows skipping, so the output from the
                    // previous composition stays as it is.
                    impl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 1 and 2 pass all three fields through unchanged with the same
                // defaultSpec(1) argument.
                ArrayUtils.renderItems(AnimationDefaults.defaultSpec(1), composer2, resultCallback3, str, list);
                return unitHolder;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MailScreensKt.RecipientChip(AnimationDefaults.defaultSpec(1), composer3, resultCallback3, str, list);
                return unitHolder;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer impl2 = (Composer) composer4;
                if (impl2.shouldExecute(z, i)) {
                    PlayerController rememberShape2 = ShapeFactory.rememberShape(impl2);
                    Modifier applyShape2 = ShapeFactory.applyShape(ComposeUnits.INSTANCE, rememberShape2, true);
                    MeasurePolicy colorValue = ItemStateFactory.create(ColumnDefaults.arrangement, ComposeKeys.startAlignLarge, impl2, 0);
                    int hashCode2 = Long.hashCode(impl2.getCompositeKeyHashCode());
                    CompositionLocalMap representativeState2 = impl2.getCurrentCompositionLocalMap();
                    Modifier modifierFromComposition2 = Broadcast.withModifier(impl2, applyShape2);
                    CommonDefaults.DEFAULT.getClass();

                    impl2.startReusableNode();
                    if (impl2.getInserting()) {
                        impl2.recordUsed(restartKey);
                    } else {
                        impl2.skipToGroupEnd();
                    }
                    ViewUtilsKt.emitValue(impl2, ComposeKeys.layoutAlignEnd, colorValue);
                    ViewUtilsKt.emitValue(impl2, ComposeKeys.layoutAlignCenter, representativeState2);
                    ViewUtilsKt.emitValue(impl2, ComposeKeys.layoutAlignStretch, Integer.valueOf(hashCode2));
                    ViewUtilsKt.emitUnit(impl2);
                    ViewUtilsKt.emitValue(impl2, ComposeKeys.layoutAlignStart, modifierFromComposition2);

                    // The heading text comes from a string resource and is drawn before the chips.
                    String text = StringResources.stringResource(impl2, R.string.message_recipients);

                    // Style and colour come from composition locals, so the heading follows the
                    // surrounding theme.
                    TextLazyStaggeredGridItemsProvider localContentColor = (TextLazyStaggeredGridItemsProvider) impl2.consume(ContentColorKt.LocalTextStyle);
                    TextStyle statement = localContentColor.style;
                    TextComposable.render(text, null, ColorValue.of(impl2, ColorSchemeKt.LocalContentColor).color, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, statement, impl2, 0, 0,
                            131066);
                    // A separate replace group for the chip loop, for the same slot-alignment
                    // reason as the row loop in kind 0.
                    impl2.startReplaceGroup(1823848590);

                    for (final String item : (Iterable<String>) list) {
                        // A new ItemBounds is created on every composition and handed to
                        // clickable; it is not remembered.
                        ItemBounds bounds = new ItemBounds(3);
                        // The handler is rebuilt only when the callback or this chip's item
                        // changes, and | keeps both changed calls recording their slots.
                        boolean changedCameraState3 = impl2.changed(resultCallback3) | impl2.changed(item);
                        Object rememberedValue2 = impl2.rememberedValue();
                        if (changedCameraState3 || rememberedValue2 == empty) {
                            rememberedValue2 = new InvokeStringTask((byte) 9, resultCallback3, item);
                            impl2.updateRememberedValue(rememberedValue2);
                        }
                        final Modifier modifier3 = Globals.clickable(ComposeUnits.INSTANCE,
                                false, null, bounds, (ValueProducer) rememberedValue2, 11);

                        // The chip's first slot is built from the item alone, and its second slot
                        // from the item together with label.
                        AnimationDefaults.contentWithDefaults(
                                CoroutineLauncher.createLambda(1814533922, new ComposeLambda13(item, (byte) 4), impl2),
                                modifier3, null, CoroutineLauncher.createLambda(-1421431650, new ChipClickAction(item, str, (byte) 5), impl2),
                                null, null, impl2, 24582, 492);
                    }
                    impl2.endReplaceGroup();
                    impl2.endNode();
                } else {
                    impl2.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }

    /**
     * Kind 3, so the recipients body in the default case. The argument order, with the list first,
     * keeps this constructor's signature distinct from the first one.
     */
    public ComposeLambdaBlock(List list, final ResultCallback3 callback2, final String str) {
        this.kind = 3;
        this.items = list;
        this.callback = callback2;
        this.label = str;
    }

    /**
     * The kind comes from the last argument, so any of the four bodies can be chosen.
     */
    public ComposeLambdaBlock(List list, final String str, final ResultCallback3 callback2, int i, byte b) {
        this.kind = b;
        this.items = list;
        this.label = str;
        this.callback = callback2;
    }
}
