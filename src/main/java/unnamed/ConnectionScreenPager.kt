package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * The Connections page (PageContentLambda case 0, through ConnectionScreenKt.render): the first commit's
 * connections screen ([ConnectionScreenKt.connectionsScreen]) handed what the pager does for its callbacks:
 * a profile's session asked for opens or selects its tab on the Terminal page ([TerminalViewModel.openProfileSession],
 * then the pager's Terminal callback, TabSelectLambda kind 0); the desktop request (a SPICE profile) and the
 * rows' remote and desktop views select the Desktop page; the rows' terminal view selects the Terminal page; a
 * profile's files open through the pager's Files callback (TabSelectLambda kind 2); its two flags and its
 * Settings action go to the pager's dispatch, click and toggle (the Settings action then selects the Settings page). What a connect makes ready that the screen does
 * not reach is taken here: a VNC, RDP or GLKVM desktop opens on the Desktop page, a signed-in mail account on
 * the Mail page (TabSelectLambda kind 4), a tapped AI profile on the Text page (kind 5). The list's header slot stays empty (the pager's content slot, [header],
 * is the Files page's Up icon).
 */
object ConnectionScreenPager {
    @JvmStatic
    @Composable
    fun show(
        onOpenTerminal: ValueProducer, onOpenFiles: ValueProducer, onOpenMail: ValueProducer, onOpenText: ValueProducer,
        onDispatch: ValueProducer, onClick: ValueProducer, onToggle: ValueProducer, header: Any?,
    ) {
        val model: ConnectionsViewModel = viewModel()
        val screens: ConnectionsViewModel2 = viewModel()
        // The Terminal tab's view model, made with the page so that it hears the UI bus from the start.
        val terminals: TerminalViewModel = viewModel()
        openConnected(model, screens, remember(onOpenMail) { opener(onOpenMail) }, remember(onOpenText) { opener(onOpenText) })
        val page = { route: ScreenRoute -> { _: Any? -> screens.selectScreen(route); Unit } }
        val onSession = remember(terminals, onOpenTerminal) {
            { id: Any? ->
                terminals.viewModelScope.launch { terminals.openProfileSession(id as String) }
                opener(onOpenTerminal).invoke(id)
            }
        }
        val onDesktop = remember(screens) { page(ScreenRoute.Desktop) }
        val onTerminal = remember(screens) { page(ScreenRoute.Terminal) }
        val onFiles = remember(onOpenFiles) { opener(onOpenFiles) }
        // The top bar's Settings: the pager's toggle, and the Settings page selected.
        val onSettings = remember(screens, onToggle) {
            object : ValueProducer {
                override fun produce(): Any? {
                    onToggle.produce()
                    screens.selectScreen(ScreenRoute.Settings)
                    return Unit
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        ConnectionScreenKt.connectionsScreen(onSession, onDesktop, onDesktop, onDesktop, onTerminal, onFiles,
            onDispatch, onClick, onSettings, EMPTY_HEADER, null, currentComposer, 0)
    }

    /** A pager callback with its argument (TabSelectLambda takes one; a plain action is run without). */
    private fun opener(callback: ValueProducer): (Any?) -> Any? =
        { argument -> if (callback is TabSelectLambda) callback.invoke(argument) else callback.produce() }

    /** The list's header slot: nothing drawn. */
    private val EMPTY_HEADER: ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-1, false) { _: androidx.compose.runtime.Composer?, _: Int -> }

    /**
     * What a connect has made ready to show on another page, each taken once: a VNC desktop (the first
     * commit's desktop connect, ScopeLauncher4: a VNC tab of the desktop view model, then the Desktop page),
     * an RDP desktop or a GLKVM device (a tab of the desktop view model, then the Desktop page), a signed-in
     * mail account ([ConnectionsViewModel.activeProfile], [onOpenMail]), a tapped AI profile ([ConnectionsViewModel.textRequest],
     * [onOpenText]: the Text tab with that profile picked).
     */
    @Composable
    private fun openConnected(model: ConnectionsViewModel, screens: ConnectionsViewModel2, onOpenMail: (Any?) -> Any?, onOpenText: (Any?) -> Any?) {
        val desktops: DesktopViewModel = viewModel()
        val pager = rememberCoroutineScope()
        val vnc by model._navState.collectAsState()
        LaunchedEffect(vnc) {
            val nav = vnc ?: return@LaunchedEffect
            model._navState.value = null
            ScopeLauncher4(desktops, pager, screens)
                .invoke(nav.host, nav.port, nav.password, nav.username, nav.sshSessionId, nav.profileId, nav.colorDepth)
        }
        val rdp by model.rdpNavigation.collectAsState()
        LaunchedEffect(rdp) {
            val nav = rdp ?: return@LaunchedEffect
            model.rdpNavigation.value = null
            desktops.connectTunnel(nav.host, nav.port, nav.username, nav.password, nav.domain, nav.sshForward, nav.sshSessionId,
                nav.profileId, nav.useNla, nav.colorDepth, nav.keyboardLayout, nav.enableClipboard, nav.audioMode,
                nav.sharedFolderUri, nav.enableLocation, nav.enableCamera, nav.enableMicrophone)
            screens.selectScreen(ScreenRoute.Desktop)
        }
        val kvm by model.glkvmLaunch.collectAsState()
        LaunchedEffect(kvm) {
            val launch = kvm ?: return@LaunchedEffect
            model.glkvmLaunch.value = null
            desktops.connectGlkvm(launch.host ?: "", launch.port, launch.username, launch.password, launch.profileId,
                launch.sshForward, launch.tunnelHostId, launch.targetLayout)
            screens.selectScreen(ScreenRoute.Desktop)
        }
        val mail by model.activeProfile.collectAsState()
        LaunchedEffect(mail) {
            val account = mail ?: return@LaunchedEffect
            onOpenMail(account)
            model.activeProfile.value = null
        }
        val ai by model.textRequest.collectAsState()
        LaunchedEffect(ai) {
            val profileId = ai ?: return@LaunchedEffect
            onOpenText(profileId)
            model.textRequest.value = null
        }
    }
}
