package unnamed

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// The first commit's connections screen's (ConnectionScreenKt.connectionsScreen) own lambdas, effects and
// state holders that no file holds, written from the lines that build them (their captures are their
// fields), the type the screen hands them on as, and their names.

/** The keyboard-interactive sheet's details ([ConnectionsViewModel.sheetDetails]): the label it shows. */
class ConnectionsSheetState(@JvmField val label: String?)

/** A profile read from a picked document ([ConnectionsViewModel.pendingImport]), for the editor. */
class ImportRequest(@JvmField val profile: ConnectionProfile)

/** The group the screen's group editor shows: the group and the profiles in it. */
class GroupEditorState(@JvmField val group: ConnectionGroup, @JvmField val members: List<ConnectionProfile>)

/** The saved profile's status the editor shows (ProfileStateProducer kind 0): its connect state and live sessions. */
class ProfileStatus(@JvmField val state: ConnectionState?, @JvmField val sessionCount: Int)

/** The remote-session picker's two extra actions: a new session's name ([primary]) and the earlier sessions ([secondary]). */
class ServerDetails(@JvmField val primary: String?, @JvmField val secondary: List<*>?)

/** Who hears the notices' links (the screen's first and second notice read it from [Listeners.LOCAL_LISTENER]). */
fun interface Listener {
    fun onLink(url: String)
}

/**
 * Kind 0, the import: a profile read from a picked document ([request], the collected
 * [ConnectionsViewModel.pendingImport]) opens in the new-profile editor ([editedProfile], [editorOpen])
 * and the request is taken.
 */
class ImportEffect(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val request: MutableState<Any?>,
    @JvmField val editedProfile: MutableState<Any?>,
    @JvmField val editorOpen: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val import = request.value as? ImportRequest ?: return
        editedProfile.value = import.profile
        editorOpen.value = true
        viewModel.pendingImport.value = null
    }
}

/**
 * The status effect keyed on [ConnectionsViewModel.statusMessage] (the profile the list is asked to show):
 * a profile id that names no saved profile ([profiles]) is told in the alert snackbar ([fallback]) and dropped.
 */
class StatusMessageEffect(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val fallback: String,
    @JvmField val status: MutableState<Any?>,
    @JvmField val profiles: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = status.value as? String ?: return
        @Suppress("UNCHECKED_CAST")
        val loaded = profiles.value as List<ConnectionProfile>
        if (loaded.isNotEmpty() && loaded.none { it.id == id }) {
            viewModel.errorMessage.value = fallback
            viewModel.focusProfileId.value = null
        }
    }
}

/**
 * Kind 6, the notification permission asked once the screen shows (Android 13 and later, while it is not
 * granted), through [launcher] (ActivityContract kind 6, RequestPermission).
 */
class PermissionEffect(
    @JvmField val context: Context,
    @JvmField val launcher: ActionCallbacks,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    companion object {
        /** Whether the notification permission was refused before (the screen's permission dialog then explains it). */
        @JvmStatic
        fun refusedBefore(context: Context): Boolean =
            Build.VERSION.SDK_INT >= 33 && context is Activity &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.POST_NOTIFICATIONS)
    }
}

/** Kind 0, the permission dialog's dismiss: the dialog closes ([dialog]). */
class PermissionDismiss(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val dialog: MutableState<Any?>,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        dialog.value = false
        return Unit
    }

    override fun invoke(): Any? = produce()
}

/**
 * The dialogs' text and buttons, by kind: 14 the permission dialog's Not now (the dialog closes), 15 the
 * connect confirmation's text (the profile's [title] and its host).
 */
class DialogActionContent private constructor(
    @JvmField val viewModel: ConnectionsViewModel?,
    @JvmField val dialog: MutableState<Any?>?,
    @JvmField val confirm: ConnectConfirm?,
    @JvmField val title: String?,
    @JvmField val kind: Byte,
) : Function2 {
    constructor(viewModel: ConnectionsViewModel, dialog: MutableState<Any?>, kind: Byte) : this(viewModel, dialog, null, null, kind)
    constructor(confirm: ConnectConfirm, title: String, kind: Byte) : this(null, null, confirm, title, kind)

    private val body: @Composable () -> Unit = { dialogActionContent(this) }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as Any as kotlin.jvm.functions.Function2<Composer, Int, Any?>).invoke(composer as Composer, changed as Int)
        return Unit
    }
}

@Composable
private fun dialogActionContent(content: DialogActionContent) {
    if (content.kind.toInt() == 14) {
        TextButton(onClick = { content.dialog!!.value = false }) { Text(stringResource(R.string.connections_not_now)) }
    } else {
        val profile = content.confirm!!.profile
        Text(stringResource(R.string.connections_confirm_text, content.title ?: "", profile.host ?: ""))
    }
}

/** The notices' text (kind 0 the first, 1 the second notice), its link told to [listener]. */
class NoticeTextContent(@JvmField val listener: Listener?, @JvmField val kind: Byte) : Function2 {
    private val body: @Composable () -> Unit = { noticeText(this) }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as Any as kotlin.jvm.functions.Function2<Composer, Int, Any?>).invoke(composer as Composer, changed as Int)
        return Unit
    }
}

@Composable
private fun noticeText(content: NoticeTextContent) {
    val text = stringResource(if (content.kind.toInt() == 0) R.string.connections_first_notice_text else R.string.connections_second_notice_text)
    Text(text)
}

/** The bottom sheet's content (kind 5): the sheet's target ([target]) as text; a tap hides the sheet ([visible]). */
class SheetContent(
    @JvmField val visible: MutableState<Any?>,
    @JvmField val target: MutableState<Any?>,
    @JvmField val kind: Byte,
) : Function2 {
    private val body: @Composable () -> Unit = { sheetContent(this) }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as Any as kotlin.jvm.functions.Function2<Composer, Int, Any?>).invoke(composer as Composer, changed as Int)
        return Unit
    }
}

@Composable
private fun sheetContent(content: SheetContent) {
    Text(content.target.value?.toString() ?: "", Modifier.clickable { content.visible.value = false })
}

/** The editors' document pick (kinds 1 and 2): the picker ([launcher], ActivityContract kind 1) opens for any file. */
class LauncherCallback(@JvmField val launcher: ActionCallbacks, @JvmField val kind: Byte) : ValueProducer {
    override fun produce(): Any? {
        launcher.launch(arrayOf("*/*"))
        return Unit
    }

    override fun invoke(): Any? = produce()
}

/**
 * Kind 1, the saved profile's editor's Export: the profile (the value handed over) as the user@host:port
 * text the import reads, on the clipboard; the info snackbar tells [success], or [failure] without one.
 */
class ProfileExportCallback(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val success: String,
    @JvmField val failure: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(profile: Any?): Any? {
        val clipboard = viewModel.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard == null || profile !is ConnectionProfile) {
            viewModel.quickConnectError.value = failure
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText(profile.label, viewModel.exportProfile(profile)))
            viewModel.quickConnectError.value = success
        }
        return Unit
    }
}

/**
 * The saved profile's editor's produced states, by kind: 0 the profile's status ([ProfileStatus], its
 * connect state and live sessions), 1 whether it is connected.
 */
class ProfileStateProducer(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val profile: ConnectionProfile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2, EffectBlock {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val state = scope as MutableState<Any?>
        val connect = viewModel.connectionStates.value[profile.id]
        state.value = if (kind.toInt() == 0) {
            ProfileStatus(connect, viewModel.activeSessions.value.values.count { it.profileId == profile.id })
        } else {
            connect == ConnectionState.CONNECTED
        }
        return Unit
    }
}

/**
 * The editors' option picks (kinds 0 and 1): the option (the editor's first value) is set on the profile
 * field named by the second (the editor hint, label or option text), the third telling whether it is on.
 */
class ViewModelSelectionCallback(@JvmField val viewModel: ConnectionsViewModel, @JvmField val kind: Byte) : TriCallback {
    override fun invoke(field: Any?, value: Any?, on: Any?): Any? {
        when (field) {
            "hint" -> viewModel.editorHint.value = value as String?
            "label" -> viewModel.editorLabel.value = value as String?
            else -> viewModel.editorOptionText.value = value as String?
        }
        viewModel.editorOptionFlag.value = on == true
        return Unit
    }
}

/**
 * The editors' tests (kinds 0 and 1): the profile handed over is connected as a trial with the password
 * given; the third value (a completion) is not used.
 */
class SuspendCallback(
    @JvmField val viewModel: ConnectionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : TriCallback {
    override fun invoke(profile: Any?, password: Any?, unused: Any?): Any? {
        viewModel.connect(profile as ConnectionProfile, password as String?)
        return Unit
    }
}

/** The editors' key checks (kinds 0 and 1): whether a key (the first value's id) is stored among the keys. */
class SuspendPairCallback(
    @JvmField val viewModel: ConnectionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : BiCallback {
    override fun invoke(keyId: Any?, unused: Any?): Any? = viewModel.sshKeys.value.any { it.id == keyId }
}

/**
 * The group editor's actions over its group ([GroupEditorState] of [groupEditor], when given) and the
 * profiles ([profiles]); each closes the editor ([editorOpen]). Save stores a new group named by the value
 * (its name, [prefix] and a number when blank); rename stores the value as the group's name.
 */
class GroupSaveCallback(
    @JvmField val prefix: String,
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editorOpen: MutableState<Any?>,
    @JvmField val profiles: State<*>,
    @JvmField val passwordProfile: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? {
        val label = (name as String?)?.takeIf { it.isNotBlank() } ?: "$prefix ${viewModel.groups.value.size + 1}"
        viewModel.createGroup(label)
        editorOpen.value = false
        return Unit
    }
}

class GroupRenameCallback(
    @JvmField val prefix: String,
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editorOpen: MutableState<Any?>,
    @JvmField val groupEditor: State<*>,
    @JvmField val profiles: State<*>,
    @JvmField val passwordProfile: MutableState<Any?>,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? {
        val editor = groupEditor.value as? GroupEditorState
        if (editor != null && name is String && name.isNotBlank()) viewModel.renameGroup(editor.group, name)
        editorOpen.value = false
        return Unit
    }
}

/** The group editor's Delete: the group the editor shows is deleted and the editor closes. */
class GroupDeleteCallback(
    @JvmField val prefix: String,
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editorOpen: MutableState<Any?>,
    @JvmField val profiles: State<*>,
    @JvmField val passwordProfile: MutableState<Any?>,
) : Function2, EffectBlock {
    /** The group to delete: the one the view model's group editor holds. */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        viewModel.groupEditor.value?.let { viewModel.deleteGroup(it.group) }
        editorOpen.value = false
        return Unit
    }
}

/** The group editor's Move: the group the editor shows moves one place up and the editor closes. */
class GroupMoveCallback(
    @JvmField val prefix: String,
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editorOpen: MutableState<Any?>,
    @JvmField val profiles: State<*>,
    @JvmField val groupEditor: State<*>,
    @JvmField val passwordProfile: MutableState<Any?>,
    @JvmField val kind: Byte,
) : Function2, EffectBlock {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val editor = groupEditor.value as? GroupEditorState
        val groups = viewModel.groups.value
        val index = groups.indexOfFirst { it.id == editor?.group?.id }
        // The group and the one above it trade places, as the list's own move writes a group's place.
        if (index > 0) {
            viewModel.viewModelScope.launch {
                SendRequestJob(viewModel, groups[index].id, index - 1, null, 0.toByte()).invoke(this)
                SendRequestJob(viewModel, groups[index - 1].id, index, null, 0.toByte()).invoke(this)
            }
        }
        editorOpen.value = false
        return Unit
    }
}

/** The notices' link listener, provided by nothing yet: a link is not followed. */
val LocalConnectionListener = compositionLocalOf<Listener?> { null }

/** The screen's dialogs that no file holds, drawn with material3's AlertDialog. */
object SideDialogs {
    /** The editor's side dialog (EditorDismiss opens it in the editor's place): a notice the editor closed; OK closes it. */
    @JvmStatic
    @Composable
    fun show(onDismiss: ValueProducer, modifier: Modifier?) {
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            confirmButton = { TextButton(onClick = { onDismiss.produce() }) { Text(stringResource(R.string.connections_ok)) } },
            text = { Text(stringResource(R.string.connections_side_dialog_text)) },
        )
    }
}

object TunnelDialogs {
    /** The tunnel a profile goes through ([config]): its name and kind; OK closes it. */
    @JvmStatic
    @Composable
    fun show(config: TunnelConfig, onDismiss: ValueProducer) {
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            confirmButton = { TextButton(onClick = { onDismiss.produce() }) { Text(stringResource(R.string.connections_ok)) } },
            title = { Text(config.label) },
            text = { Text(config.type) },
        )
    }
}

object IdentityDialogs {
    /** The key for [profile]: a tap on a stored key hands it to [onConfirm] (ComposeLambda5 kind 7); Cancel closes. */
    @JvmStatic
    @Composable
    fun show(profile: ConnectionProfile, keys: List<*>, onDismiss: ValueProducer, onConfirm: EffectBlock) {
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { onDismiss.produce() }) { Text(stringResource(R.string.connections_cancel)) } },
            title = { Text(profile.label) },
            text = {
                Column {
                    for (key in keys.filterIsInstance<KeyRecord>()) {
                        Text(key.label, Modifier.clickable { (onConfirm as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(key, null) })
                    }
                }
            },
        )
    }
}

object SessionDialogs {
    /**
     * A profile's sessions: its sign-in log ([entries]) and its sessions' open channels ([channels]); Open
     * shows its session ([onOpen] with the profile's id), Disconnect ends them ([onClose]), Close dismisses.
     */
    @JvmStatic
    @Composable
    fun show(
        nickname: String?, id: String, entries: List<*>, channels: List<*>,
        onOpen: (Any?) -> Any?, onClose: (Any?) -> Any?, onDismiss: ValueProducer,
    ) {
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            confirmButton = { TextButton(onClick = { onOpen(id); onDismiss.produce() }) { Text(stringResource(R.string.connections_open)) } },
            dismissButton = { TextButton(onClick = { onClose(id); onDismiss.produce() }) { Text(stringResource(R.string.connections_disconnect)) } },
            title = { Text(nickname ?: id) },
            text = {
                Column {
                    for (entry in entries.filterIsInstance<ConnectionLog>()) Text("${entry.status} ${entry.details ?: ""}")
                    for (channel in channels) Text(channelKind(channel))
                }
            },
        )
    }
}

/** A session's channel as a user names it: its kind (a ChannelShell reads "shell"). */
fun channelKind(channel: Any?): String = channel?.javaClass?.simpleName?.removePrefix("Channel")?.lowercase().toString()

/** [profile] signing in with the stored key [keyId] (copy's mask1 bit 7 cleared). */
fun withKey(profile: ConnectionProfile, keyId: String): ConnectionProfile =
    ConnectionProfile.copy(profile, null, null, null, 0, null, null, null, keyId, null, false, false, 0, null, 0,
        null, null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null,
        false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null, false,
        null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null, null, null, null,
        null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
        null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
        false, false, null, 0, null, false, null, false, null, null, null, 0, 128.inv(), -1, -1, -1)

/** A dialog's text (the permission dialog's, ComposeLambda12 kind 8). */
@Composable
fun connectionsDialogText(text: String) {
    Text(text)
}
