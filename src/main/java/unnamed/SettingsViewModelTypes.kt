package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** The credential and ssh-key keystores' status on the settings screen: KeystoreStatus under this name. */
typealias KeystoreState = KeystoreStatus

/** A one-off event of the key store section (None: no event). */
sealed class KeystoreEvent {
    object None : KeystoreEvent()
}

/** The state of a permission check the settings screen runs. */
sealed class PermissionStatus {
    /** Not checked yet, or reset. */
    object UNKNOWN : PermissionStatus()

    /** A check in flight. */
    object Loading : PermissionStatus()

    /** A failed check, with its reason. */
    class Error(val message: String) : PermissionStatus()
}

/** Gives the directory that requests are kept in. */
fun interface DirectoryProvider {
    fun directory(): File
}

/** What a mouse button does in a remote session. */
enum class ClickAction {
    NONE, RIGHT_CLICK, MIDDLE_CLICK;

    companion object
}

/**
 * The archive state the settings screen shows: the archives by name, a one-line summary, and an
 * operation's progress (0 to 1; null while none runs).
 */
class ArchiveOwner {
    val archives = MutableStateFlow<List<String>>(emptyList())
    val summary = MutableStateFlow("")
    val progress = MutableStateFlow<Float?>(null)
}
