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
 * connections screen ([ConnectionScreenKt.connectionsScreen]) handed the pager's six open callbacks in the order
 * the page builds them (TabSelectLambda kinds 0 to 5), which is the order of the screen's six callbacks:
 * 1. a profile's live session (the screen's session request): its tab opened or selected on the Terminal page
 *    ([TerminalViewModel.openProfileSession]), then the Terminal page's profile (kind 0);
 * 2. the Terminal page's connection (kind 1);
 * 3. a profile's files (an SMB share, an rclone remote, a device folder just opened, or tapped again while
 *    connected): the Files page's profile (kind 2);
 * 4. the Files page's second holder, its path (kind 3);
 * 5. a signed-in mail account (or an email profile tapped again while connected): the Mail page (kind 4);
 * 6. a tapped AI profile: the Text page with that profile picked (kind 5).
 * Its two flags and its Settings action go to the pager's dispatch, click and toggle (the Settings action then
 * selects the Settings page). What a connect makes ready that the screen does not reach ([openConnected]: a VNC,
 * RDP, SPICE or GLKVM desktop opens on the Desktop page) is taken by [MainScreen], whichever page is shown (a
 * desktop tab's Retry connects from the Desktop page). The list's header slot stays empty (the pager's content
 * slot, [header], is the Files page's Up icon).
 */
object ConnectionScreenPager {
    @JvmStatic
    @Composable
    fun show(
        onOpenTerminal: ValueProducer, onOpenUri: ValueProducer, onOpenFiles: ValueProducer, onOpenFilesPath: ValueProducer,
        onOpenMail: ValueProducer, onOpenText: ValueProducer, onDispatch: ValueProducer, onClick: ValueProducer, onToggle: ValueProducer,
        header: Any?,
    ) {
        val screens: ConnectionsViewModel2 = viewModel()
        // The Terminal tab's view model, made with the page so that it hears the UI bus from the start.
        val terminals: TerminalViewModel = viewModel()
        val onSession = remember(terminals, onOpenTerminal) {
            { id: Any? ->
                terminals.viewModelScope.launch { terminals.openProfileSession(id as String) }
                opener(onOpenTerminal).invoke(id)
            }
        }
        val onUri = remember(onOpenUri) { opener(onOpenUri) }
        val onFiles = remember(onOpenFiles) { opener(onOpenFiles) }
        val onFilesPath = remember(onOpenFilesPath) { opener(onOpenFilesPath) }
        val onMail = remember(onOpenMail) { opener(onOpenMail) }
        val onText = remember(onOpenText) { opener(onOpenText) }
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
        ConnectionScreenKt.connectionsScreen(onSession, onUri, onFiles, onFilesPath, onMail, onText,
            onDispatch, onClick, onSettings, EMPTY_HEADER, null, currentComposer, 0)
    }

    /** A pager callback with its argument (TabSelectLambda takes one; a plain action is run without). */
    private fun opener(callback: ValueProducer): (Any?) -> Any? =
        { argument -> if (callback is TabSelectLambda) callback.invoke(argument) else callback.produce() }

    /** The list's header slot: nothing drawn. */
    private val EMPTY_HEADER: ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-1, false) { _: androidx.compose.runtime.Composer?, _: Int -> }

    /**
     * What a connect has made ready to show on the Desktop page, each taken once: a VNC desktop (the first
     * commit's desktop connect, ScopeLauncher4: a VNC tab of the desktop view model, then the Desktop page),
     * an RDP desktop or a GLKVM device (a tab of the desktop view model, then the Desktop page), a SPICE
     * profile (the desktop view model opens it from the UI bus; [ConnectionsViewModel.spiceRequest]: the Desktop page).
     */
    @Composable
    fun openConnected(model: ConnectionsViewModel, screens: ConnectionsViewModel2) {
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
        val spice by model.spiceRequest.collectAsState()
        LaunchedEffect(spice) {
            spice ?: return@LaunchedEffect
            model.spiceRequest.value = null
            screens.selectScreen(ScreenRoute.Desktop)
        }
    }
}
