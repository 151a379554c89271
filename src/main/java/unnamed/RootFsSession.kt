package unnamed

import java.io.DataInputStream
import java.io.DataOutputStream

/** One running root file daemon: its [process], the reply stream [input], the request stream [output], and its [uid]. */
class RootFsSession(
    @JvmField val process: Process,
    @JvmField val input: DataInputStream,
    @JvmField val output: DataOutputStream,
    @JvmField val uid: Int,
)
