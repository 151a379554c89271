package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Partial: a bound reference to one of a view model's setters, chosen by kind (26 to 29: the
 * settings screen's connection log section). The first commit names this class in many places and
 * defines it nowhere; its other kinds come in with their callers.
 */
public final class FunctionAdapter extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        SettingsViewModel settings = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            case 26:
                settings.setConnectionLoggingEnabled(enabled);
                break;
            case 27:
                settings.setRdpProgressiveUpgrade(enabled);
                break;
            case 28:
                settings.setRdpAvcEnabled(enabled);
                break;
            case 29:
                settings.setVerboseLoggingEnabled(enabled);
                break;
            default:
                throw new IllegalArgumentException("no setter for kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
