package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: a bound reference to one of a view model's setters, chosen by kind (15 and 16: the
 * settings screen's terminal colour scheme switches). The first commit names this class in
 * several places and defines it nowhere; its other kinds come in with their callers.
 */
public final class MethodReference extends FunctionReferenceImpl implements Callback1 {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel settings = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            case 15:
                settings.setTerminalAutoSwitchScheme((Boolean) value);
                break;
            case 16:
                settings.setTerminalApplySchemePalette((Boolean) value);
                break;
            default:
                throw new IllegalArgumentException("no setter for kind " + this.kind);
        }
        return UnitHolder.INSTANCE;
    }
}
