package unnamed;

/**
 * The update row's reference to the view model's setter (SettingsViewModel::setUpdateCheckEnabled,
 * as Kotlin compiles a bound function reference), kind 14 of FunctionReferenceAdapter.
 */
public final class BoundMethodLambda extends FunctionReferenceAdapter {
    public BoundMethodLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
