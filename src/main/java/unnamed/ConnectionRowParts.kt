package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/*
 * The connections list row's (ConnectionScreenKt.connectionRow) parts that the first commit
 * reaches under names defined nowhere: its drag handler, session badge, status dot, dialog
 * buttons and fields, supporting text, trailing detail and menu items. The Java lambda classes
 * the row builds hand on to these.
 */

/** The composition locals the row reads: the haptics the drag handle plays on a drag's start. */
object Listeners {
    @JvmField
    val LOCAL_DEVICE_INFO: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback

    /** The listener the connections screen's notices hand their links to. */
    @JvmField
    val LOCAL_LISTENER: ProvidableCompositionLocal<Listener?> = LocalConnectionListener
}

/**
 * The drag handle's pointer handler: a drag plays a haptic tick and calls the row's start
 * callback, each move hands the vertical distance to the drag callback, and the end or a cancel
 * calls the end callback. The callbacks are read through their updated states.
 */
class ComposeLambda8(
    private val haptics: HapticFeedback,
    private val onDragStart: State<Function0<*>>,
    private val onDragEnd: State<Function0<*>>,
    private val onDrag: State<Function1<Any?, *>>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                onDragStart.value.invoke()
            },
            onDragEnd = { onDragEnd.value.invoke() },
            onDragCancel = { onDragEnd.value.invoke() },
            onDrag = { change, amount ->
                change.consume()
                onDrag.value.invoke(amount.y)
            },
        )
    }
}

/**
 * The session badge's drawing: a rounded bar down the middle of the canvas in the badge colour,
 * full strength on the highlighted row and dimmed on the others. The first commit's second class
 * of this name, kind 19, is the certificate-authority delete prompt's Delete button
 * (SharedHelpers2.PeerList): the authority is deleted and the prompt (its state) cleared.
 */
class ComposeLambda9 private constructor(
    private val color: Long,
    private val highlighted: Boolean,
    private val repository: CaDiscoveryRepository?,
    private val authority: CaAuthority?,
    private val state: MutableState<Any?>?,
    private val kind: Byte,
) : (DrawScope) -> Unit, (Composer, Int) -> Unit {
    constructor(color: Long, highlighted: Boolean) : this(color, highlighted, null, null, null, 0)

    @Suppress("UNCHECKED_CAST")
    constructor(repository: CaDiscoveryRepository, authority: CaAuthority, state: MutableState<*>, kind: Byte) :
        this(0L, false, repository, authority, state as MutableState<Any?>, kind)

    override fun invoke(composer: Composer, changed: Int) {
        check(kind.toInt() == 19) { "ComposeLambda9 kind $kind is not in the build" }
        if (changed and 3 != 2 || !composer.skipping) {
            PeerListCalls.deleteButton(repository!!, authority!!, state!!, composer)
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val width = 4.dp.toPx()
            drawRoundRect(
                color = Color(color.toULong()).copy(alpha = if (highlighted) 1f else 0.5f),
                topLeft = Offset((size.width - width) / 2f, 0f),
                size = Size(width, size.height),
                cornerRadius = CornerRadius(width / 2f),
            )
        }
    }
}

private var statusDotCache: ImageVector? = null

/** A filled circle on a 24 by 24 viewport, the row's status dot (built once, then cached). */
fun statusDotIcon(): ImageVector {
    statusDotCache?.let { return it }
    val icon = ImageVector.Builder("Filled.Circle", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(12f, 2f)
        arcTo(10f, 10f, 0f, true, true, 12f, 22f)
        arcTo(10f, 10f, 0f, true, true, 12f, 2f)
        close()
    }.build()
    statusDotCache = icon
    return icon
}

/** A dialog's text button with a string resource label. */
@Composable
fun connectionDialogButton(label: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(label)) }
}

/**
 * The connections screen's top bar (ComposeBlockLambda4 kind 0): the screen's title, then New group
 * ([onNewGroup] opens the new-group dialog) and Settings ([onOpenSettings]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun connectionsTopBar(onNewGroup: () -> Unit, onOpenSettings: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.connections_title)) },
        actions = {
            TextButton(onClick = onNewGroup) { Text(stringResource(R.string.new_group_title)) }
            TextButton(onClick = onOpenSettings) { Text(stringResource(R.string.settings)) }
        },
    )
}

/** The connections screen's floating New connection button (ComposeLambda12 kind 9). */
@Composable
fun connectionsNewButton(onClick: () -> Unit) {
    ExtendedFloatingActionButton(onClick = onClick) { Text("New connection") }
}

/** A dialog's title from a string resource. */
@Composable
fun connectionDialogTitle(label: Int) {
    Text(stringResource(label))
}

/** The rename dialog's one-line name field over the dialog's name state. */
@Composable
fun connectionRenameField(state: MutableState<Any?>) {
    OutlinedTextField(
        value = state.value as String? ?: "",
        onValueChange = { state.value = it },
        singleLine = true,
    )
}

/**
 * The row's supporting text: user@host:port (a mail profile's address, then its server apart: address · host:port) with the search query's matches in bold, and the
 * open session count under it when there are sessions.
 */
@Composable
fun connectionSupportingText(profile: ConnectionProfile, sessionCount: Int, query: String?) {
    val address = buildString {
        val email = profile.connectionType == "EMAIL"
        val user = if (email) profile.emailUsername else profile.username
        if (!user.isNullOrEmpty()) append(user).append(if (email) " · " else "@")
        append((if (email) profile.emailServer else profile.host) ?: "")
        val port = connectedPort(profile)
        if (port > 0) append(':').append(port)
    }
    val text = buildAnnotatedString {
        val q = query?.trim().orEmpty()
        var start = 0
        if (q.isNotEmpty()) {
            var hit = address.indexOf(q, 0, ignoreCase = true)
            while (hit >= 0) {
                append(address.substring(start, hit))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(address.substring(hit, hit + q.length)) }
                start = hit + q.length
                hit = address.indexOf(q, start, ignoreCase = true)
            }
        }
        append(address.substring(start))
    }
    Column {
        Text(text)
        if (sessionCount > 0) Text(stringResource(R.string.connection_row_sessions, sessionCount))
    }
}

/**
 * The port [profile]'s kind connects to: a remote desktop's, share's or mail account's own port (a
 * VNC or SPICE profile without one: 5900, GLKVM: 443), none (0) for a local shell or an rclone remote,
 * the profile's port for the others.
 */
fun connectedPort(profile: ConnectionProfile): Int = when (profile.connectionType) {
    "VNC" -> profile.vncPort ?: 5900
    "RDP" -> profile.rdpPort
    "SPICE" -> profile.spicePort ?: 5900
    "SMB" -> profile.smbPort
    "GLKVM" -> profile.glkvmPort ?: 443
    "EMAIL" -> profile.emailPort
    "LOCAL", "RCLONE" -> 0
    else -> profile.port
}

/**
 * The row's trailing detail: the entry the details map holds for the profile, as a text button
 * that hands the profile to the detail callback. Nothing when the map has no entry for it.
 */
@Composable
fun connectionDetail(details: Map<*, *>, profile: ConnectionProfile, onAction: (Any?) -> Any?) {
    val detail = details[profile.id] ?: return
    TextButton(onClick = { onAction(profile) }) { Text(detail.toString()) }
}

/** One item of the row's menu under a plain label; a click closes the menu and runs it. */
@Composable
fun connectionMenuTextItem(label: String, menuState: MutableState<Any?>, action: () -> Any?) {
    DropdownMenuItem(
        text = { Text(label) },
        onClick = {
            menuState.value = false
            action()
        },
    )
}

/** One item of the row's menu: a string resource label; a click closes the menu and runs it. */
@Composable
fun connectionMenuItem(label: Int, menuState: MutableState<Any?>, action: () -> Any?) {
    DropdownMenuItem(
        text = { Text(stringResource(label)) },
        onClick = {
            menuState.value = false
            action()
        },
    )
}
