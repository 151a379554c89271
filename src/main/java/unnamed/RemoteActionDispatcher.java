package unnamed;

import kotlin.Unit;

/**
 * The Linux VM setup card's remote rows (RemoteAccessSetupContent mode 3): hands the action the
 * VM's host and, for variant 0, its SSH port, otherwise its VNC port. The first commit's class is
 * in no file.
 */
public final class RemoteActionDispatcher implements ValueProducer {
    public final Function2Ref action;
    public final PortInfo ports;
    public final byte variant;

    public RemoteActionDispatcher(Function2Ref action, PortInfo ports, byte variant) {
        this.action = action;
        this.ports = ports;
        this.variant = variant;
    }

    @Override
    public final Object produce() {
        action.invoke(ports.host, variant == 0 ? ports.remoteSshPort : ports.remoteVncPort);
        return Unit.INSTANCE;
    }
}
