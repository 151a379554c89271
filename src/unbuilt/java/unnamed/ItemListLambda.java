/*
 * Renders one AlertDialog for each element of items, with the element shape and click handler
 * chosen by switching_field. Kind 0 and the default body take Strings; kinds 1 to 5 take Pair2
 * entries. Every body runs the same steps: unpack the three arguments, let the composer skip when
 * shouldExecute allows, and for each element build a label composable, fetch or rebuild a
 * remembered handler keyed on transform and the element's key, then emit the dialog. Only kind 1
 * keys on an Integer and builds a TaskDispatcher3; every other kind builds a DeferredSetter with
 * its own variant byte.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemListLambda implements TriFunction {

    /**
     * Selects the body in invoke; it is stored unchecked, and any value outside 0 to 5 runs the
     * default body.
     */
    public final byte switching_field;
    /**
     * Not read here; it is passed to every click handler the bodies create.
     */
    public final MutableState stateHolder;
    public final List items;
    /**
     * Compared with composer.changed for every element, so a new transform rebuilds each
     * remembered handler.
     */
    public final ResultCallback3 transform;

    public ItemListLambda(List items, ResultCallback3 transform, MutableState stateHolder, byte switching_field) {
        this.switching_field = switching_field;
        this.items = items;
        this.transform = transform;
        this.stateHolder = stateHolder;
    }

    /**
     * NetworkUtils.ProxyDialog's menu (kind 6): its onSelect, a plain one-argument callback, is
     * handed on as the transform.
     */
    public ItemListLambda(List items, Function1 onSelect, MutableState stateHolder, byte switching_field) {
        // A callback that already implements ResultCallback3 is reused. Otherwise each
        // construction makes a new method-reference wrapper, which composer.changed sees as
        // different from any earlier one, so the remembered handlers are rebuilt.
        this(items, onSelect instanceof ResultCallback3 ? (ResultCallback3) onSelect : onSelect::invoke, stateHolder, switching_field);
    }

    @Override
    public final Object invoke(Object $this$AlertDialog, Object p1, Object changed) {
        switch (this.switching_field) {
            case 0: {
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<String> cipherNames = this.items;
                scope.getClass();
                // Worked example: flags 16 gives 16 & 17 = 16, so shouldRun is false and bit 0 is
                // clear, letting the composer skip this body; flags 0, 1 or 17 all give shouldRun
                // true.
                boolean shouldRun = (flags & 17) != 16;
                int extractBits0 = flags & 1;
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(shouldRun, extractBits0)) {
                    // Skipping keeps the previous composition of the whole list, so no handler is
                    // rebuilt.
                    composer.skipToGroupEnd();
                } else {
                    // Each string is both the label and the key the setter receives; an empty list
                    // emits no dialogs.
                    for (String str : cipherNames) {
                        ComposableLambda composableLambda = AsmUtil.lambda(-479487148, new ComposeLambda13(str, (byte) 6), composer);
                        boolean dirty = composer.changed(this.transform) | composer.changed(str);
                        // rememberedValue reads the next slot in order, so each list position owns
                        // one slot; reordering the list changes the key at a position and forces a
                        // rebuild there.
                        Object rememberedValue = composer.rememberedValue();
                        // Rebuilt when transform or the string changed, or while the slot is still
                        // empty on first composition.
                        if (dirty || rememberedValue == ComposerEmptySlot.EMPTY_SLOT) {
                            rememberedValue = new DeferredSetter(this.transform, str, this.stateHolder, (byte) 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // One dialog per element, each taking its label composable and the
                        // remembered handler.
                        ComposeWidgets.AlertDialog(composableLambda, (LabeledFunction) rememberedValue, null, null, null, false, null, null, composer, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                // The casts are unchecked; an entry of another type fails with ClassCastException
                // inside the loop.
                final List<Pair2> cipherItems = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits1 = flags & 1;
                Composer composer2 = (Composer) composerArg;
                if (!composer2.shouldExecute(shouldRun, extractBits1)) {
                    composer2.skipToGroupEnd();
                } else {
                    for (Pair2 pair : cipherItems) {
                        // The Integer in first is the key; the String in second serves only as the
                        // label.
                        Integer num = (Integer) pair.first;
                        String str2 = (String) pair.second;
                        ComposableLambda composableLambda = AsmUtil.lambda(1641320606, new ComposeLambda13(str2, (byte) 4), composer2);
                        // Change detection uses num, so two entries with the same label but
                        // different numbers keep distinct handlers.
                        boolean dirty = composer2.changed(this.transform) | composer2.changed(num);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (dirty || rememberedValue2 == ComposerEmptySlot.EMPTY_SLOT) {
                            // This kind's handler is a TaskDispatcher3, built with its variant
                            // byte first and the state holder before transform, an order unlike
                            // DeferredSetter's.
                            rememberedValue2 = new TaskDispatcher3((byte) 5, this.stateHolder, this.transform, num);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        ComposeWidgets.AlertDialog(composableLambda, (LabeledFunction) rememberedValue2, null, null, null, false, null, null, composer2, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 2: {
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<Pair2> sources = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits2 = flags & 1;
                Composer composer3 = (Composer) composerArg;
                if (!composer3.shouldExecute(shouldRun, extractBits2)) {
                    composer3.skipToGroupEnd();
                } else {
                    for (Pair2 set : sources) {
                        // First is the key handed to the setter and second is the label shown;
                        // kinds 3 to 5 read their pairs the same way.
                        String str3 = (String) set.first;
                        String label3 = (String) set.second;
                        ComposableLambda composableLambda2 = AsmUtil.lambda(-811058797, new ComposeLambda13(label3, (byte) 5), composer3);
                        boolean dirty = composer3.changed(this.transform) | composer3.changed(str3);
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (dirty || rememberedValue3 == ComposerEmptySlot.EMPTY_SLOT) {
                            // Each DeferredSetter body passes its own variant byte: 1, 0, 2, 3, 5
                            // and 6 for kinds 0, 2, 3, 4, 5 and the default.
                            rememberedValue3 = new DeferredSetter(this.transform, str3, this.stateHolder, (byte) 0);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        ComposeWidgets.AlertDialog(composableLambda2, (LabeledFunction) rememberedValue3, null, null, null, false, null, null, composer3, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 3: {
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<Pair2> sideEffects = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits3 = flags & 1;
                Composer composer4 = (Composer) composerArg;
                if (!composer4.shouldExecute(shouldRun, extractBits3)) {
                    composer4.skipToGroupEnd();
                } else {
                    for (Pair2 pair2 : sideEffects) {
                        String str4 = (String) pair2.first;
                        String label4 = (String) pair2.second;
                        // Kinds 3 and 4 draw the label with LabelComposable and differ only in the
                        // variant byte; kind 2 uses ComposeLambda13.
                        ComposableLambda composableLambda3 = AsmUtil.lambda(1751065315, new LabelComposable(label4, (byte) 1), composer4);
                        boolean dirty = composer4.changed(this.transform) | composer4.changed(str4);
                        Object rememberedValue4 = composer4.rememberedValue();
                        if (dirty || rememberedValue4 == ComposerEmptySlot.EMPTY_SLOT) {
                            rememberedValue4 = new DeferredSetter(this.transform, str4, this.stateHolder, (byte) 2);
                            composer4.updateRememberedValue(rememberedValue4);
                        }
                        ComposeWidgets.AlertDialog(composableLambda3, (LabeledFunction) rememberedValue4, null, null, null, false, null, null, composer4, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 4: {
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<Pair2> cipherOptions = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits4 = flags & 1;
                Composer composer5 = (Composer) composerArg;
                if (!composer5.shouldExecute(shouldRun, extractBits4)) {
                    composer5.skipToGroupEnd();
                } else {
                    for (Pair2 pair3 : cipherOptions) {
                        String str5 = (String) pair3.first;
                        String label5 = (String) pair3.second;
                        ComposableLambda composableLambda4 = AsmUtil.lambda(-1281175304, new LabelComposable(label5, (byte) 4), composer5);
                        boolean dirty = composer5.changed(this.transform) | composer5.changed(str5);
                        Object rememberedValue5 = composer5.rememberedValue();
                        if (dirty || rememberedValue5 == ComposerEmptySlot.EMPTY_SLOT) {
                            rememberedValue5 = new DeferredSetter(this.transform, str5, this.stateHolder, (byte) 3);
                            composer5.updateRememberedValue(rememberedValue5);
                        }
                        ComposeWidgets.AlertDialog(composableLambda4, (LabeledFunction) rememberedValue5, null, null, null, false, null, null, composer5, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 5: {
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<Pair2> connections = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits5 = flags & 1;
                Composer composer6 = (Composer) composerArg;
                if (!composer6.shouldExecute(shouldRun, extractBits5)) {
                    composer6.skipToGroupEnd();
                } else {
                    for (Pair2 pair4 : connections) {
                        String str6 = (String) pair4.first;
                        String label6 = (String) pair4.second;
                        // Kind 5 draws its label with LabelLambda, as the default body does with
                        // variant 17.
                        ComposableLambda composableLambda5 = AsmUtil.lambda(-408932843, new LabelLambda(label6, (byte) 7), composer6);
                        boolean dirty = composer6.changed(this.transform) | composer6.changed(str6);
                        Object rememberedValue6 = composer6.rememberedValue();
                        if (dirty || rememberedValue6 == ComposerEmptySlot.EMPTY_SLOT) {
                            rememberedValue6 = new DeferredSetter(this.transform, str6, this.stateHolder, (byte) 5);
                            composer6.updateRememberedValue(rememberedValue6);
                        }
                        ComposeWidgets.AlertDialog(composableLambda5, (LabeledFunction) rememberedValue6, null, null, null, false, null, null, composer6, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                // Reached for any switching_field other than 0 to 5, and expects items to hold
                // Strings.
                Composer scope = (Composer) $this$AlertDialog;
                Composer composerArg = (Composer) p1;
                int flags = ((Integer) changed).intValue();
                final List<String> preWarmHosts = this.items;
                scope.getClass();
                boolean shouldRun = (flags & 17) != 16;
                int extractBits6 = flags & 1;
                Composer composer7 = (Composer) composerArg;
                if (!composer7.shouldExecute(shouldRun, extractBits6)) {
                    composer7.skipToGroupEnd();
                } else {
                    for (String str7 : preWarmHosts) {
                        // The string is both the label source and the setter key, as in kind 0,
                        // but the label is drawn with LabelLambda instead of ComposeLambda13.
                        ComposableLambda composableLambda6 = AsmUtil.lambda(973382803, new LabelLambda(str7, (byte) 17), composer7);
                        boolean dirty = composer7.changed(this.transform) | composer7.changed(str7);
                        Object rememberedValue7 = composer7.rememberedValue();
                        if (dirty || rememberedValue7 == ComposerEmptySlot.EMPTY_SLOT) {
                            rememberedValue7 = new DeferredSetter(this.transform, str7, this.stateHolder, (byte) 6);
                            composer7.updateRememberedValue(rememberedValue7);
                        }
                        ComposeWidgets.AlertDialog(composableLambda6, (LabeledFunction) rememberedValue7, null, null, null, false, null, null, composer7, 6, 508);
                    }
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
