/*
 * Two-argument function that casts its first argument to a Composer and shows the stored scope's
 * state through PackageExports.showState, passing ChangedFlags.update(1), and then returns unit.
 * Both variants run identical code, the second argument is unused, and the constructor's int is
 * not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScopedCallbackInvoker implements Function2 {
    public final byte variant;
    public final StateHolder scope;
    
    public ScopedCallbackInvoker(StateHolder scope, int i, byte variant) {
        this.variant = variant;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = this.variant;
        UnitHolder unit = UnitHolder.INSTANCE;
        StateHolder scope = this.scope;
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                PackageExports.showState(scope, composer, ChangedFlags.update(1));
                return unit;
            default:
                PackageExports.showState(scope, composer, ChangedFlags.update(1));
                return unit;
        }
    }
}
