/*
 * Performs one round trip with a root filesystem daemon over a session's streams: it writes an
 * opcode byte picked from mode and then the path, flushes, and checks a status in the reply before
 * reading any payload. Mode 0 reads an entry count and that many entries into a list, mode 2 reads
 * one entry, and mode 1 or any other mode returns Unit after the status check. Every entry read is
 * converted with RootFileTransfer.toFileEntry. Any throwable, checked I/O exceptions included,
 * leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import sh.haven.feature.sftp.root.RootFsDaemon;
import kotlin.Unit;

/** Sends one request, chosen by mode, to the root filesystem daemon and reads its reply. */
public final class RootFsRequest implements ResultCallback3 {

    public final byte mode;
    public final String path;
    public final RootFileTransfer helper;

    public RootFsRequest(String path, RootFileTransfer helper, byte mode) {
        this.mode = mode;
        this.path = path;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            RootFileTransfer helper = this.helper;
            String path = this.path;
            RootFsSession session = (RootFsSession) obj;
            switch (mode) {
                case 0:
                    {
                        // getClass() serves as a null check, so a null session throws before
                        // anything is written.
                        session.getClass();
                        DataOutputStream output = session.output;
                        output.writeByte(2);
                        RootFsDaemon.writeString(output, path);
                        // Flushing pushes the request out before the blocking reads that follow; a
                        // request left sitting in a buffer could leave the reply never arriving.
                        output.flush();
                        DataInputStream input = session.input;
                        helper.getClass();
                        RootFileTransfer.checkStatus(input);
                        int count = input.readInt();
                        ArrayList<Object> list;
                        // Counts outside 0..500000 are refused, and the initial capacity is capped
                        // at 1024 so a large claimed count doesn't preallocate; count 200000
                        // starts at 1024 and grows as entries arrive.
                        if (count >= 0 && count <= 500000) {
                            list = new ArrayList<>(Math.min(count, 1024));
                            for (int i = 0; i < count; i++) {
                                list.add(RootFileTransfer.toFileEntry(RootFsDaemon.readEntry(input)));
                            }
                        } else {
                            // A count such as -1 goes to Errors.error; list stays null only if
                            // that call returns.
                            Errors.error(Strings.concatInt("Unreasonable directory entry count: ", count));
                            list = null;
                        }
                        return list;
                    }
                case 1:
                    {
                        session.getClass();
                        DataOutputStream output = session.output;
                        output.writeByte(7);
                        RootFsDaemon.writeString(output, path);
                        output.flush();
                        DataInputStream input = session.input;
                        helper.getClass();
                        RootFileTransfer.checkStatus(input);
                        return unit;
                    }
                case 2:
                    {
                        session.getClass();
                        DataOutputStream output = session.output;
                        output.writeByte(3);
                        RootFsDaemon.writeString(output, path);
                        output.flush();
                        DataInputStream input = session.input;
                        helper.getClass();
                        RootFileTransfer.checkStatus(input);
                        return RootFileTransfer.toFileEntry(RootFsDaemon.readEntry(input));
                    }
                default:
                    {
                        session.getClass();
                        DataOutputStream output = session.output;
                        output.writeByte(8);
                        RootFsDaemon.writeString(output, path);
                        output.flush();
                        DataInputStream input = session.input;
                        helper.getClass();
                        RootFileTransfer.checkStatus(input);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable be thrown without a throws clause, and
        // the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
