/*
 * A no-argument callback that passes its stored flag, coroutine scope and two mutable states to
 * one of two TerminalKt functions and returns whatever that function returns. Variant 0 calls h,
 * and any other variant calls b.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import org.talrelix.terminal.TerminalKt;
import kotlinx.coroutines.CoroutineScope;

public final class TerminalSupplier implements ValueProducer {
    public final byte variant;
    public final boolean flag;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;

    public TerminalSupplier(boolean z, CoroutineScope scope, MutableState firstState, MutableState secondState, byte b) {
        this.variant = b;
        this.flag = z;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object produce() {
        // The variant is fixed at construction, so a given instance always calls the same
        // function.
        switch (this.variant) {
            case 0:
                return TerminalKt.h(this.flag, this.scope, this.firstState, this.secondState);
            default:
                return TerminalKt.b(this.flag, this.scope, this.firstState, this.secondState);
        }
    }
}
