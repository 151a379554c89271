package unnamed

/*
 * The names a group's bulk connect (ConnectionsViewModelActions kind 1) reads a profile by. The
 * is... checks compare connectionType exactly, as ConnectionProfile's own is...Type checks do;
 * TELNET, WEB, X11, DOCKER, KUBERNETES, SERIAL and SFTP are types no profile of this version
 * holds, so those checks are false for every saved profile.
 */

/** A group's bulk connect in progress, under the name the bulk connect builds it by. */
typealias BulkConnectProgress = GroupState

val ConnectionProfile.type: String get() = connectionType
val ConnectionProfile.keyAuthDisabled: Boolean get() = ignoreSavedKeys

/** The address of a web profile: its host. */
val ConnectionProfile.url: String? get() = host

fun ConnectionProfile.isLocal(): Boolean = isLocalType()
fun ConnectionProfile.isSsh(): Boolean = isSshType()
fun ConnectionProfile.isMosh(): Boolean = usesMosh()
fun ConnectionProfile.isUsbSerial(): Boolean = isUsbSerialType()
fun ConnectionProfile.isTelnet(): Boolean = connectionType == "TELNET"
fun ConnectionProfile.isWeb(): Boolean = connectionType == "WEB"
fun ConnectionProfile.isX11(): Boolean = connectionType == "X11"
fun ConnectionProfile.isDocker(): Boolean = connectionType == "DOCKER"
fun ConnectionProfile.isKubernetes(): Boolean = connectionType == "KUBERNETES"
fun ConnectionProfile.isSerial(): Boolean = connectionType == "SERIAL"
fun ConnectionProfile.isSftp(): Boolean = connectionType == "SFTP"
