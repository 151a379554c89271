package unnamed

import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * One running root file daemon: its [process], the reply stream `input`, the request stream
 * `output` (the stream pair [DataWriter2] holds), and its [uid].
 */
class RootFsSession(
    @JvmField val process: Process,
    input: DataInputStream,
    output: DataOutputStream,
    @JvmField val uid: Int,
) : DataWriter2(input, output)
