package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The update row's reference to the view model's setter (SettingsViewModel::setUpdateCheckEnabled,
 * kind 14, as Kotlin compiles a bound function reference). Invoked with the switch's new value, it
 * stores it through the view model.
 */
public final class BoundMethodLambda extends FunctionReferenceImpl implements BoundCallableRef, ResultCallback3 {
    public final byte kind;

    public BoundMethodLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((SettingsViewModel) this.receiver).setUpdateCheckEnabled((Boolean) value);
        return Unit.INSTANCE;
    }
}
