/*
 * A recomposition callback that stores a full set of composable arguments and, when invoked with a
 * Composer, renders them again through one of two functions chosen by variant. The first
 * constructor sets variant 0, whose arguments go to ContextsKt.render. The second sets variant 1,
 * whose arguments go to ExposedDropdownMenu2.render. The generic Object fields hold values of
 * different types per variant and are cast back in invoke, so each field must hold the type its
 * variant's constructor accepted.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;

public final class DispatchedInvoker implements Function2 {
    public final byte variant;
    public final Modifier modifier;
    public final Object firstArg;
    public final PaddingSpec padding;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final boolean flag;
    public final Object fifthArg;
    public final Callable2 callback;
    /**
     * changed holds the caller's change mask. Both constructors narrow defaultFlags to a short, so
     * only the low 16 bits of the passed value survive.
     */
    public final int changed;
    public final short defaultFlags;

    public DispatchedInvoker(ValueProducer firstArg, Modifier modifier, boolean flag, ScrollState3 secondArg, SizeSpec thirdArg, AlignSpec fourthArg, BorderStrokeValue fifthArg, PaddingSpec padding, TriFunction callback, int changed, int defaultFlags) {
        this.variant = 0;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.padding = padding;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte variant = this.variant;
        UnitHolder unit = UnitHolder.INSTANCE;
        int changed = this.changed;
        Callable2 callback = this.callback;
        Object fifthArg = this.fifthArg;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (variant) {
            case 0: {
                ValueProducer producer = (ValueProducer) firstArg;
                ScrollState3 scrollState = (ScrollState3) secondArg;
                SizeSpec size = (SizeSpec) thirdArg;
                AlignSpec align = (AlignSpec) fourthArg;
                BorderStrokeValue border = (BorderStrokeValue) fifthArg;
                TriFunction content = (TriFunction) callback;
                Composer composer = (Composer) first;
                // The stored mask gets its lowest bit set before it passes through
                // updateChangedFlags; for example, a stored 6 becomes 7.
                int updatedFlags = AnimationDefaults.updateChangedFlags(changed | 1);
                ContextsKt.render(producer, this.modifier, flag, scrollState, size, align, border, this.padding, content, composer, updatedFlags, defaultFlags);
                return unit;
            }
            default: {
                // Any variant other than 0 lands here, and the constructors only ever set 0 or 1.
                LazyListState pair = (LazyListState) firstArg;
                LayoutHost host = (LayoutHost) secondArg;
                FocusDirection2 direction = (FocusDirection2) thirdArg;
                FocusRequester3 requester = (FocusRequester3) fourthArg;
                MenuScrollState menuState = (MenuScrollState) fifthArg;
                Function1 onChange = (Function1) callback;
                Composer composer = (Composer) first;
                int updatedFlags = AnimationDefaults.updateChangedFlags(changed | 1);
                // The argument order differs from variant 0: the modifier comes first, then the
                // list state and the padding.
                ExposedDropdownMenu2.render(this.modifier, pair, this.padding, host, direction, requester, flag, menuState, onChange, composer, updatedFlags, defaultFlags);
                return unit;
            }
        }
    }

    public DispatchedInvoker(Modifier modifier, LazyListState firstArg, PaddingSpec padding, LayoutHost secondArg, FocusDirection2 thirdArg, FocusRequester3 fourthArg, boolean flag, MenuScrollState fifthArg, Function1 callback, int changed, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.padding = padding;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flag = flag;
        this.fifthArg = fifthArg;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = (short) defaultFlags;
    }
}
