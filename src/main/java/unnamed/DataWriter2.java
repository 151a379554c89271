package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The root file daemon's stream pair as the daemon requests take it: the reply stream input and
 * the request stream output. RootFsSession, the running daemon, is one.
 */
public class DataWriter2 {
    public final DataInputStream input;
    public final DataOutputStream output;

    public DataWriter2(DataInputStream input, DataOutputStream output) {
        this.input = input;
        this.output = output;
    }
}
