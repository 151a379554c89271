package unnamed

/** One entry of an SFTP v3 name reply: its file name, its ls-style long name and its attributes. */
class SftpDirEntry(val filename: String, val longname: String, val attrs: SftpAttributes2)
