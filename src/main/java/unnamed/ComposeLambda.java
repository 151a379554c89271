/*
 * One object stands in for several Compose callbacks, and the kind byte given at construction
 * decides which body runs. The two-argument invoke draws a cancel button whose click calls
 * onDismiss, whatever the kind. The three-argument invoke sends kind 22 to renderOptions and kind
 * 26 to renderFrame, and returns Unit for every other kind. Each constructor fills only the fields
 * its bodies read and leaves the rest null, so a body must only be reached through the kind its
 * constructor was given.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * The rename dialog's Cancel button (kind 5; kind 4 the new-group dialog's): runs the dialog's
 * dismiss callback. The waiting
 * ComposeLambda.java is the first commit's merged class under this name (its constructors take
 * two values and the kind); this two-argument form joins it when it comes in. Its three-argument
 * kind 22 is in too: the Files sort menu's rows (the first commit's SettingsEvent is MenuOption).
 */
public final class ComposeLambda implements Function2, Function3, NullaryFunction, FunctionBase {
    /**
     * Set only by the (ValueProducer, byte) constructor and read when the cancel button is
     * clicked; every other constructor leaves it null.
     */
    public final ValueProducer onDismiss;
    public final byte kind;
    /**
     * The three-argument bodies cast these back: for kind 22 the selection callback and the chosen
     * MenuOption, for renderFrame the editor state and the value holder.
     */
    public final Object captured;
    public final Object receiver;

    public ComposeLambda(ValueProducer onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
        this.captured = null;
        this.receiver = null;
    }

    /**
     * Kind 26, which captures nothing: the desktop setup card's failure chip's click (ProotSetupScreen). The chip only
     * labels the failure, so its click changes nothing.
     */
    public ComposeLambda(byte kind) {
        this.kind = kind;
        this.captured = null;
        this.receiver = null;
        this.onDismiss = null;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The arity Kotlin's function casts check (they would read the Function0 first): none for kind 26, three for the
     * menu rows (kind 22), two for the buttons.
     */
    @Override
    public int getArity() {
        // Worked through: kind 22 gives 3, kind 5 gives 2, and kind 26 gives 0 with a null
        // receiver but 3 once a receiver is set.
        return this.kind == 26 ? (this.receiver == null ? 0 : 3) : this.kind == 22 ? 3 : 2;
    }

    public ComposeLambda(byte kind, Function1 receiver, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.receiver = receiver;
        this.onDismiss = null;
    }

    public ComposeLambda(Object receiver, Object captured, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
        this.onDismiss = null;
    }

    /**
     * Hands the editor state and holder to a ContentSwitchFunction of kind 22, which becomes the
     * content of an enter/exit animated block followed by a divider; the first argument is only
     * null-checked through getClass.
     */
    private final Object renderFrame(Object first, Object second, Object third) {
        VpnProfileEditor state = (VpnProfileEditor) this.receiver;
        ValueHolder5 holder = (ValueHolder5) this.captured;
        LazyItemScope record = (LazyItemScope) first;
        Composer rawComposer = (Composer) second;
        int flags = (Integer) third;
        record.getClass();
        // Skipping needs bit 4 set and bit 0 clear: flags 16 gives 16 & 17 = 16, so nothing
        // changed, while flags 0 or 17 mark the body changed. When shouldExecute returns false,
        // skipToGroupEnd keeps the previous output.
        boolean changed = (flags & 17) != 16;
        int force = flags & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(changed, force)) {
            ValueFactory.render(AnimationDefaults.ENTER, null, AnimationDefaults.EXIT, null, Coroutines.composableLambda(1669693766, new ContentSwitchFunction(state, holder, (byte) 22), composer), null, composer, 199686, 470);
            AnimationDefaults.divider(null, 0.0f, 0L, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object renderOptions(Object first, Object second, Object third) {
        Function1 onSelect = (Function1) this.receiver;
        MenuOption selected = (MenuOption) this.captured;
        ColumnScope scope = (ColumnScope) first;
        Composer rawComposer = (Composer) second;
        int flags = (Integer) third;
        scope.getClass();
        boolean changed = (flags & 17) != 16;
        int force = flags & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(changed, force)) {
            // One menu row per MenuOption entry, in entry order, each with its own group key for
            // its string lookup.
            for (MenuOption event : (Iterable<MenuOption>) MenuOption.getEntries()) {
                int ordinal = event.ordinal();
                int labelRes = 2131822944;
                int groupKey = 639510574;
                // Ordinal 4 keeps the defaults set just above; an ordinal outside 0 to 5 throws
                // through noBranch, so a new MenuOption entry needs its own case.
                switch (ordinal) {
                    case 0:
                        groupKey = 639500078;
                        labelRes = 2131822946;
                        break;
                    case 1:
                        groupKey = 639502703;
                        labelRes = 2131822947;
                        break;
                    case 2:
                        groupKey = 639505326;
                        labelRes = 2131822948;
                        break;
                    case 3:
                        groupKey = 639507951;
                        labelRes = 2131822949;
                        break;
                    case 4:
                        break;
                    case 5:
                        groupKey = 639513199;
                        labelRes = 2131822945;
                        break;
                    default:
                        throw HashCombiner.noBranch(composer, 639498922, false);
                }
                String label = CodeHelpers.groupString(composer, groupKey, labelRes, composer, false);
                ComposableLambda text = Coroutines.composableLambda(-1468920589, new ComposeLambda13(label, (byte) 9), composer);
                // The click lambda is rebuilt only when onSelect or this row's ordinal changed or
                // the slot is still empty, so the item gets the same click instance across
                // recompositions.
                boolean invalid = composer.changed(onSelect) | composer.changed(event.ordinal());
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composables.EMPTY) {
                    onClick = new LambdaDispatch(onSelect, event, (byte) 13);
                    composer.updateRememberedValue(onClick);
                }
                ComposeWidgets.menuItem(text, (ValueProducer) onClick, null, Coroutines.composableLambda(1152094518, new ContentSwitchFunction(event, selected, (byte) 5), composer), null, false, null, null, composer, 3078, 500);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 22:
                return renderOptions(first, second, third);
            case 26:
                return renderFrame(first, second, third);
            default:
                // The other three-argument kinds wait with the whole file.
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 0 and 1 decide skipping: changed 2 gives 2 & 3 = 2, so the call may skip, while 0,
        // 1 or 3 make it run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The lambda reads the onDismiss field at click time, so the button fires the callback
            // this object was built with.
            ConnectionRowPartsKt.connectionDialogButton(R.string.connection_row_cancel, () -> {
                onDismiss.invoke();
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
