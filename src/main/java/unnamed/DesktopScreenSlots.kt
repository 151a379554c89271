package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/*
 * The desktop screen's (ResultsScreens.ResultItemContextMenu) slot objects over DesktopViewModel and
 * its effects. Its session screens' key slots carry X11 keysyms (KeyInterceptLambda, ModifierKeyLambda),
 * its text slots strings, its typed-character slot a Character; each kind sends to the view model's
 * selected tab, the one the screen shows.
 */

/**
 * The screen's one-argument slots that capture only the view model (its lines name kinds 21-29
 * `ViewModelCallback`, main's ViewModelCallback being the chat screen's, and kinds 0-15 this name):
 * 21 the tab list's Close (the tab's id), 15 its tap (the tab's index);
 * per tab kind the session screen's slots after the buttons: the wheel stepped down n steps
 * (22 VNC, 29 RDP, 6 SPICE, 11 GL-KVM), the soft keyboard shown or hidden (23, 0, 7, 12), text typed
 * (25 VNC as keysyms, 1 RDP as text, 8 SPICE through the tab's keyboard layout), a VNC tab's typed
 * character (24), the session paste (26 VNC typed as keysyms, 2 RDP as text), a keysym pressed and
 * released (27/28 VNC, 3/4 RDP, 9/10 SPICE, 13/14 GL-KVM: the other protocols as set-1 scancodes) and
 * an RDP tab's touchscreen tap at the frame point (5: the pointer moved there, button 1 held until the
 * touchscreen release).
 */
class ViewModelHandler(@JvmField val viewModel: DesktopViewModel, @JvmField val kind: Byte) : Callback1 {
    override fun invoke(obj: Any?): Any? {
        val vm = viewModel
        when (kind.toInt()) {
            21 -> vm.closeTab(obj as String)
            15 -> vm.selectTab(obj as Int)
            22, 29, 6, 11 -> repeat((obj as Number).toInt()) { vm.scrollDown() }
            23, 0, 7, 12 -> vm.setKeyboardVisible(obj as Boolean)
            25, 26 -> typeVnc(obj as String)
            24 -> typeVnc((obj as Char).toString())
            1, 2 -> vm.sendRdpText(obj as String)
            8 -> typeSpice(obj as String)
            27 -> vm.sendVncKey((obj as Number).toInt(), true)
            28 -> vm.sendVncKey((obj as Number).toInt(), false)
            3, 9, 13 -> sendScancodeKey((obj as Number).toInt(), true)
            4, 10, 14 -> sendScancodeKey((obj as Number).toInt(), false)
            5 -> {
                val at = obj as Pair2<*, *>
                val x = (at.first as Number).toInt()
                val y = (at.second as Number).toInt()
                vm.movePointer(x, y)
                vm.sendInput { it.keyDown(1) }
            }
            else -> throw IllegalStateException("ViewModelHandler kind $kind")
        }
        return Unit
    }

    private fun typeVnc(text: String) = text.codePoints().forEach { codepoint ->
        val keysym = DesktopKeysyms.fromCodepoint(codepoint)
        viewModel.sendVncKey(keysym, true)
        viewModel.sendVncKey(keysym, false)
    }

    private fun typeSpice(text: String) {
        val tab = viewModel.selectedTab.value as? Spice ?: return
        for (ch in text) {
            KeyboardLayouts.typeCharacter(ch, { code, down -> viewModel.sendSpiceKey(code, down) },
                { codepoint -> ToolDescriptionProvider(23).invoke(codepoint) }, tab.keyboardLayoutKlid)
        }
    }

    /**
     * A keysym on an RDP, SPICE or GL-KVM tab: a named key as its scancode pressed or released; a
     * character typed once, on the press, through the tab's keyboard layout (a GL-KVM tab's own).
     */
    private fun sendScancodeKey(keysym: Int, down: Boolean) {
        val vm = viewModel
        val scancode = DesktopScancodes.forKeysym(keysym)
        val send: (Int, Boolean) -> Unit = when (kind.toInt()) {
            3, 4 -> { code, press -> vm.sendRdpKey(code, press) }
            9, 10 -> { code, press -> vm.sendSpiceKey(code, press) }
            else -> { code, press -> vm.sendGlkvmKey(code, press) }
        }
        if (scancode != null) {
            send(scancode, down)
            return
        }
        if (!down) return
        val codepoint = if (keysym >= 0x01000000) keysym - 0x01000000 else keysym
        if (codepoint > 0xffff) return
        val ch = codepoint.toChar()
        when (val tab = vm.selectedTab.value) {
            is RdpConnectionState -> KeyboardLayouts.typeCharacter(ch, { code, press -> send(code, press) },
                { point -> KeyAction(vm, 20).invoke(point) }, tab.keyboardLayout)
            is Spice -> KeyboardLayouts.typeCharacter(ch, { code, press -> send(code, press) },
                { point -> ToolDescriptionProvider(23).invoke(point) }, tab.keyboardLayoutKlid)
            is RemoteSession -> vm.sendCharacter(tab.session.sessionTag, ch)
            else -> {}
        }
    }
}

/** Set-1 scancodes of the named X11 keysyms (extended keys with 0xe0 in the high byte). */
object DesktopScancodes {
    private val named: Map<Int, Int> = mapOf(
        0xff1b to 0x01, 0xff08 to 0x0e, 0xff09 to 0x0f, 0xff0d to 0x1c, 0xff8d to 0xe01c,
        0xffe1 to 0x2a, 0xffe2 to 0x36, 0xffe3 to 0x1d, 0xffe4 to 0xe01d, 0xffe9 to 0x38, 0xffea to 0xe038,
        0xffe5 to 0x3a, 0xff7f to 0x45, 0xff14 to 0x46, 0xffeb to 0xe05b, 0xffec to 0xe05c,
        0xff50 to 0xe047, 0xff52 to 0xe048, 0xff55 to 0xe049, 0xff51 to 0xe04b, 0xff53 to 0xe04d,
        0xff57 to 0xe04f, 0xff54 to 0xe050, 0xff56 to 0xe051, 0xff63 to 0xe052, 0xffff to 0xe053,
        0xff61 to 0xe037,
    ) + (0 until 10).associate { 0xffbe + it to 0x3b + it } + mapOf(0xffc8 to 0x57, 0xffc9 to 0x58)

    @JvmStatic
    fun forKeysym(keysym: Int): Int? = named[keysym]
}

/**
 * Kind 29: the tab list's tap on the desktop screen: the screen's clock (which the recent-stamp
 * window of its overlay button is measured on) set to now, so that the tab the tap selects, stamped
 * now by the view model, reads as just stamped.
 */
class TimestampCallback(
    @JvmField val timestamps: MutableState<*>,
    @JvmField val clock: LongStateHolder,
    @JvmField val kind: Byte,
) : Callback1 {
    override fun invoke(obj: Any?): Any? {
        clock.longValue = System.currentTimeMillis()
        return Unit
    }
}

/**
 * Kind 0, keyed by whether any tab is stamped: while the view model's stamps ([timestamps], tab id to
 * time) are not empty, the screen's [clock] follows the wall time once a second, so that the overlay
 * button of a tab stamped more than 30 seconds ago goes.
 */
class TimestampEffect(
    @JvmField val timestamps: MutableState<*>,
    @JvmField val clock: LongStateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while ((timestamps.value as Map<*, *>).isNotEmpty()) {
            clock.longValue = System.currentTimeMillis()
            delay(1_000)
        }
    }
}

/**
 * The screen's effects over the activity and the view model. Kind 3, keyed by the view model: the view
 * model's messages shown as toasts on [context] while the screen is composed. The four-argument form,
 * keyed by the orientation, the activity and the immersive flag: the activity's requested orientation
 * set to the view model's ([screenMode]: -1 unspecified, 0 landscape, 1 portrait, as the rotate slot
 * steps it), again whenever the immersive flag changes.
 */
class ScreenEffect private constructor(
    private val viewModel: DesktopViewModel?,
    private val context: Context?,
    private val activity: Activity?,
    private val immersive: Boolean,
    private val screenMode: MutableState<*>?,
    @JvmField val kind: Byte,
    private val connections: ConnectionsViewModel? = null,
    private val snackbar: DispatcherHolder2? = null,
    private val text: String? = null,
    private val first: androidx.compose.runtime.State<*>? = null,
    private val second: MutableState<Any?>? = null,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    constructor(viewModel: DesktopViewModel, context: Context, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, context, null, false, null, kind)

    /** Kind 7, the connections screen's busy effect: while the list is read again ([busy] up), the snackbar tells [text]. */
    constructor(snackbar: DispatcherHolder2, text: String, viewModel: ConnectionsViewModel, busy: androidx.compose.runtime.State<*>,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Byte) :
        this(null, null, null, false, null, kind, viewModel, snackbar, text, busy, null)

    /**
     * Kind 8, the connections screen's permission check: once the notification permission was refused
     * before ([PermissionEffect.refusedBefore]), the permission dialog opens ([dialog]) saying so ([denied]).
     */
    constructor(viewModel: ConnectionsViewModel, context: Context, denied: MutableState<Any?>, dialog: MutableState<Any?>,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Byte) :
        this(null, context, null, false, denied, kind, viewModel, null, null, null, dialog)

    constructor(activity: Activity?, immersive: Boolean, screenMode: MutableState<*>, completion: Continuation<*>?) :
        this(null, null, activity, immersive, screenMode, (-1).toByte())

    override suspend fun invoke(scope: CoroutineScope) {
        if (connections != null) {
            if (kind.toInt() == 7) {
                if (first!!.value == true) snackbar!!.refresh(text)
            } else if (PermissionEffect.refusedBefore(context!!)) {
                @Suppress("UNCHECKED_CAST")
                (screenMode as MutableState<Any?>).value = true
                second!!.value = true
            }
            return
        }
        if (kind.toInt() == 3) {
            viewModel!!.messages.collect { message ->
                Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
            }
            return
        }
        activity?.requestedOrientation = (screenMode!!.value as Number).toInt()
    }
}

/**
 * Kind 3: the disposer of the screen's orientation effect, keyed by the activity: the requested
 * orientation given back (unspecified) when the screen leaves. Kind 2: an RDP tab's location permission
 * result: once a location permission is granted, the tab's session starts sending the device's position.
 */
class CapturedCallback(@JvmField val captured: Any?, @JvmField val kind: Byte) : Callback1 {
    override fun invoke(obj: Any?): Any? {
        if (kind.toInt() == 3) {
            val activity = captured as Activity?
            return object : DisposableEffectResult {
                override fun dispose() {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
        val granted = (obj as Map<*, *>).values.any { it == true }
        if (granted) {
            (captured as RdpConnectionState).session.locationProvider?.start()
        }
        return Unit
    }
}

/**
 * Kinds 24 and 25: an RDP tab's camera and microphone permission results. The session reads the
 * permission where it opens the device, so the result is only logged.
 */
class ResultCallback(@JvmField val kind: Byte) : Callback1 {
    override fun invoke(obj: Any?): Any? {
        val device = if (kind.toInt() == 24) "camera" else "microphone"
        Log.d("DesktopScreen", "$device permission granted: $obj")
        return Unit
    }
}

/**
 * Keyed by whether the screen shows its landing content (no tab open): when it does, the view
 * model's service entries and VM instances, which the landing lists, are read again.
 */
class LandingEffect(
    @JvmField val showLanding: Boolean,
    @JvmField val viewModel: DesktopViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLanding) viewModel.refresh()
    }
}

/**
 * Kind 4: the label of the desktop screen's top-bar button over a VNC tab's view-only flag ([state],
 * the flag collected): what a tap switches to.
 */
class ComposeRouteLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        androidx.compose.material3.Text(if (state.value == true) "Control" else "View only")
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * Kind 3: the label of the top bar's switch between the landing content (the local desktops) and the
 * open sessions; [showingLanding] is what the screen shows now.
 */
class ZoomCallbackHolder(@JvmField val kind: Byte, @JvmField val showingLanding: Boolean) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        androidx.compose.material3.Text(if (showingLanding) "Sessions" else "Local desktops")
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * Kind 2: the top bar's switch: the screen's landing override ([override]) set to the other of what it
 * shows now ([showingLanding]).
 */
class PauseLambda(
    @JvmField val showingLanding: Boolean,
    @JvmField val override: MutableState<Any?>,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun invoke(): Any? {
        override.value = !showingLanding
        return Unit
    }
}

/** The top bar's back button: the back arrow, labelled "Back", running [onBack]. */
object BackButton {
    @JvmStatic
    @Composable
    fun Content(onBack: ValueProducer, modifier: androidx.compose.ui.Modifier?) {
        androidx.compose.material3.IconButton(onClick = { onBack.invoke() }, modifier = modifier ?: androidx.compose.ui.Modifier) {
            androidx.compose.material3.Icon(SharedComposables.arrowBack, "Back")
        }
    }
}
