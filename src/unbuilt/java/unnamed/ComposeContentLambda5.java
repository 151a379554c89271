/*
 * One Function2 class serves three composable callbacks, picked by the variant byte each
 * constructor sets: 0 renders a pinnable item, 1 a confirm dialog, and 2 a row of trailing
 * controls for a terminal command session. The three untyped object fields and two ints hold each
 * variant's arguments and are cast back in invoke. invoke receives the Composer and the
 * changed-flags int from the runtime and returns the shared unit value in every branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda5 implements Function2 {
    /**
     * Any value other than 0 or 1 falls to the default branch written for variant 2.
     */
    public final byte variant;
    public final Object first;
    public final int index;
    public final Object second;
    public final Object third;
    /**
     * In variant 2 the controls are drawn only when this equals index.
     */
    public final int token;

    /**
     * Variant 0: index holds the caller's changed flags and token is passed through as the item's
     * int argument.
     */
    public ComposeContentLambda5(Object obj, int i, PinnedItemList pinnedItemList, ComposableLambda composableLambda, int i2) {
        this.variant = 0;
        this.first = obj;
        this.token = i;
        this.second = pinnedItemList;
        this.third = composableLambda;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object obj5 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        int i = this.index;
        byte b = this.variant;
        int i2 = this.token;
        switch (b) {
            case 0:
                PinnedItemList pinnedItemList = (PinnedItemList) obj3;
                ComposableLambda composableLambda = (ComposableLambda) obj5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs bit 0 into the captured flags before the call; the incoming int is only
                // null-checked.
                PinnableItemContent.PinnableItem(obj4, i2, pinnedItemList, composableLambda, composer, AnimationDefaults.updateChangedFlags(i | 1));
                return unitHolder;
            case 1:
                ValueProducer valueProducer = (ValueProducer) obj4;
                ValueProducer valueProducer2 = (ValueProducer) obj3;
                ValueProducer valueProducer3 = (ValueProducer) obj5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here both captured ints go to the dialog as data and the flags are the constant
                // 1.
                MailScreensKt.ConfirmDialog(i2, i, valueProducer, valueProducer2, valueProducer3, composer2, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
            default:
                TerminalViewModel terminalViewModel = (TerminalViewModel) obj4;
                CommandSession commandSession = (CommandSession) obj3;
                ValueHolder5 valueHolder5 = (ValueHolder5) obj5;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Low two bits equal to 2 mean no parameter changed, letting shouldExecute skip;
                // skipToGroupEnd then keeps the prior output.
                boolean paramsChanged = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer3;
                if (composerImpl.shouldExecute(paramsChanged, changedBit)) {
                    // When token differs from index an empty replace group is opened instead, so
                    // each branch has its own group key.
                    if (i2 == i) {
                        composerImpl.startReplaceGroup(-2099642696);
                        VerticalAlign verticalAlign = ComposeKeys.centerAlignSmall;
                        // Row node setup: after the node is created or reused, its measure policy,
                        // locals, composite key hash and modifier are emitted in this order.
                        MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.start, verticalAlign, composerImpl, 48);
                        int i4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier units = ComposeUnits.INSTANCE;
                        Modifier materialized = Broadcast.materializeModifier(composerImpl, units);
                        UiNodeDefaults.Companion.getClass();
                        composerImpl.startReusableNode();
                        boolean inserting = composerImpl.getInserting();
                        AlignmentSpec setNodeAction = NodeFactories.nodeConstructor;
                        // Creates the node on first composition, otherwise reuses the existing
                        // one.
                        if (inserting) {
                            composerImpl.createNode(setNodeAction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposePreviewContent alignHorizontalSpread = ComposeKeys.alignEndSmall;
                        ViewUtilsKt.emitValue(composerImpl, alignHorizontalSpread, rowPolicy);
                        ComposePreviewContent alignVerticalSpread = ComposeKeys.layoutAlignCenter;
                        ViewUtilsKt.emitValue(composerImpl, alignVerticalSpread, localMap);
                        Integer valueOf = Integer.valueOf(i4);
                        ComposePreviewContent alignVerticalCenter = ComposeKeys.layoutAlignStretch;
                        ViewUtilsKt.emitValue(composerImpl, alignVerticalCenter, valueOf);
                        ViewUtilsKt.emitUnit(composerImpl);
                        ComposePreviewContent alignHorizontalCenter = ComposeKeys.layoutAlignStart;
                        ViewUtilsKt.emitValue(composerImpl, alignHorizontalCenter, materialized);
                        // The hint icon shows only while the held boolean is true; the else branch
                        // opens an empty group under a different key.
                        if (((Boolean) valueHolder5.getValue()).booleanValue()) {
                            composerImpl.startReplaceGroup(574113006);
                            // A 14-unit icon tinted with the current content color.
                            TextLabelComponents.Icon(IconSourceD.icon(), NetworkUtils.getStringResource(composerImpl, R.string.terminal_followup_detach_hint), DimensionUtils.size(units, 14.0f), ColorValue.of(composerImpl, LocalContentColor.local).value, composerImpl, 384, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(574698255);
                            composerImpl.endReplaceGroup();
                        }
                        // A 4-unit gap between hint and close button.
                        Spacer.render(composerImpl, DimensionUtils.width(units, 4.0f));
                        Modifier maxSize = DimensionUtils.size(units, 24.0f);
                        // The click handler is rebuilt only when the view model or session
                        // changed, or on first composition when the slot holds the empty marker.
                        boolean changed = composerImpl.changed(terminalViewModel) | composerImpl.changed(commandSession);
                        Object remembered = composerImpl.rememberedValue();
                        if (changed || remembered == EmptyMarker.EMPTY) {
                            remembered = new SessionCommand(terminalViewModel, commandSession, (byte) 5);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // A 24-unit clickable box that holds a centered 16-unit close icon.
                        Modifier minSize = Globals.clickable(maxSize, false, null, null, (ValueProducer) remembered, 15);
                        ScrollState modifier2 = BoxLayout.measurePolicy(ComposeKeys.center, false);
                        int i5 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifier3 = Broadcast.materializeModifier(composerImpl, minSize);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(setNodeAction);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, alignHorizontalSpread, modifier2);
                        ViewUtilsKt.emitValue(composerImpl, alignVerticalSpread, localMap2);
                        JsonBuilder.setCompositeKeyHash(i5, composerImpl, alignVerticalCenter, composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, alignHorizontalCenter, modifier3);
                        TextLabelComponents.Icon(Boxing.icon(), NetworkUtils.getStringResource(composerImpl, R.string.action_close), DimensionUtils.size(units, 16.0f), 0L, composerImpl, 384, 8);
                        // Closes the box node, then the row node, then the token-match group;
                        // these have to mirror the earlier starts in reverse.
                        composerImpl.endNode();
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-2097622674);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
        }
    }

    /**
     * Variant 1: two ints and three value producers for the dialog.
     */
    public ComposeContentLambda5(int i, int i2, ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, int i3) {
        this.variant = 1;
        this.token = i;
        this.index = i2;
        this.first = valueProducer;
        this.second = valueProducer2;
        this.third = valueProducer3;
    }

    /**
     * Variant 2: third holds the mutable state read as the hint flag.
     */
    public ComposeContentLambda5(int i, int i2, TerminalViewModel terminalViewModel, CommandSession commandSession, MutableState mutableValueHolder) {
        this.variant = 2;
        this.token = i;
        this.index = i2;
        this.first = terminalViewModel;
        this.second = commandSession;
        this.third = mutableValueHolder;
    }
}
