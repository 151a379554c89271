package unnamed;

/**
 * The Linux VM's reachable ports as its setup card (RemoteAccessSetupContent mode 3) shows them:
 * SSH and VNC on localhost, and on the VM's host; a null port or host hides its row. As the pair
 * ActionDispatcher3 reads, the local SSH port is first and the local VNC port second.
 */
public final class PortInfo extends DispatchPair {
    public final Integer localSshPort;
    public final Integer localVncPort;
    public final String host;
    public final Integer remoteSshPort;
    public final Integer remoteVncPort;

    public PortInfo(Integer localSshPort, Integer localVncPort, String host, Integer remoteSshPort, Integer remoteVncPort) {
        super(localSshPort, localVncPort);
        this.localSshPort = localSshPort;
        this.localVncPort = localVncPort;
        this.host = host;
        this.remoteSshPort = remoteSshPort;
        this.remoteVncPort = remoteVncPort;
    }
}
