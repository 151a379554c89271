package unnamed

import sh.haven.feature.sftp.root.RootFsDaemon
import unnamed.RootFsHelper.Companion.checkRootStatus

/** Reads up to 64 KiB of [path] from [offset] (daemon op 4); an empty array means end of file. */
class ReadChunkCall(val offset: Long, val helper: RootFsHelper, val path: String) : (RootFsSession) -> ByteArray {
    override fun invoke(session: RootFsSession): ByteArray {
        val out = session.output
        out.writeByte(4)
        RootFsDaemon.write(out, path)
        out.writeLong(offset)
        out.writeInt(65536)
        out.flush()
        session.input.checkRootStatus()
        val data = ByteArray(session.input.readInt())
        session.input.readFully(data)
        return data
    }
}

/** Opens [path] for writing (daemon op 5): emptied or created, or with [append] kept as it is. */
class OpenWriteCall(val path: String, val append: Boolean, val helper: RootFsHelper) : (RootFsSession) -> Unit {
    override fun invoke(session: RootFsSession) {
        val out = session.output
        out.writeByte(5)
        RootFsDaemon.write(out, path)
        out.writeBoolean(append)
        out.flush()
        session.input.checkRootStatus()
    }
}

/** Writes [data] into [path] at [offset] (daemon op 6). */
class WriteChunkCall(val path: String, val offset: Long, val data: ByteArray, val helper: RootFsHelper) : (RootFsSession) -> Unit {
    override fun invoke(session: RootFsSession) {
        val out = session.output
        out.writeByte(6)
        RootFsDaemon.write(out, path)
        out.writeLong(offset)
        out.writeInt(data.size)
        out.write(data)
        out.flush()
        session.input.checkRootStatus()
    }
}
