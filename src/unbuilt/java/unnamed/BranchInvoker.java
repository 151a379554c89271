/*
 * Composable content lambda that renders one SftpEntry with its action and handler. It uses the
 * row layout for kind 0 and the panel layout for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class BranchInvoker implements Function2 {
    public final SftpEntry scope;
    public final ValueProducer action;
    public final TriFunction handler;
    public final byte kind;

    public BranchInvoker(SftpEntry scope, ValueProducer action, TriFunction handler, int i, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        TriFunction handler = this.handler;
        ValueProducer action = this.action;
        SftpEntry scope = this.scope;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = AnimationDefaults.changedFlags(1);
        // Both branches receive the same arguments; only the layout that is called differs.
        switch (kind) {
            case 0:
                MutableStates.entryRow(scope, action, handler, composer, flags);
                return unit;
            default:
                MutableStates.entryPanel(scope, action, handler, composer, flags);
                return unit;
        }
    }
}
