/*
 * Runnable that asks its owner to probe a DatagramSocket, labelling the run "loopback" when mode
 * is 0 and "lan" for any other mode.
 */
package unnamed;

import java.net.DatagramSocket;

public final class NetworkProbeTask implements Runnable {
    
    public final SocketProbeHandler owner;
    
    public final DatagramSocket socket;
    public final byte mode;

    public NetworkProbeTask(SocketProbeHandler owner, DatagramSocket socket, byte mode) {
        this.mode = mode; 
        this.owner = owner;
        this.socket = socket;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        
        DatagramSocket socket = this.socket;
        
        SocketProbeHandler owner = this.owner;
        // Only mode 0 maps to loopback; any nonzero byte, not just 1, falls through to lan.
        switch (mode) {
            case 0: {
                owner.probe(socket, "loopback");
                break;
            }
            default: {
                owner.probe(socket, "lan");
                break;
            }
        }
    }
}
