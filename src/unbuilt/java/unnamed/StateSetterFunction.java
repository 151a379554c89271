/*
 * For kind 26, passes the state and arg cast to EntityWriter to LiveOutputRegionKt.a and returns
 * its result; every other kind returns Unit and leaves the state untouched.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import org.talrelix.terminal.LiveOutputRegionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterFunction implements Function1 {
    public final byte kind;
    public final MutableState state;

    public StateSetterFunction(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (kind) {
            case 26:
                return LiveOutputRegionKt.a(mutableState, (EntityWriter) arg);
        }
        return unit;
    }
}
