package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;

/**
 * A switch row's flip: a bound reference to one of SettingsViewModel's Boolean setters, the setter chosen
 * by kind (2 agent endpoint, 3 HTTPS, 4 loopback trust, 5 file read, 6 write consent, 7 terminal input
 * queue, 8 WireGuard, 9 LAN bind). As a function reference it is equal to another of the same setter on
 * the same view model.
 */
public final class ToggleReference extends FunctionReferenceImpl implements Function1, KFunction {
    public final byte kind;

    public ToggleReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel model = (SettingsViewModel) this.receiver;
        boolean enabled = (Boolean) value;
        switch (this.kind) {
            case 2:
                model.setMcpAgentEndpointEnabled(enabled);
                break;
            case 3:
                model.setMcpHttpsEnabled(enabled);
                break;
            case 4:
                model.setTrustLoopbackMcpClients(enabled);
                break;
            case 5:
                model.setAgentAllowFileRead(enabled);
                break;
            case 6:
                model.setRequireAgentConsentForWrites(enabled);
                break;
            case 7:
                model.setAgentAllowTerminalInputQueue(enabled);
                break;
            case 8:
                model.setMcpWireguardEnabled(enabled);
                break;
            default:
                model.setMcpLanBindEnabled(enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
