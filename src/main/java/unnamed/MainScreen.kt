package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main window's screen (ColorFactory.renderScreen; the first commit holds no screen that
 * builds the pager): a row of the [PageKind] tabs (in the order the settings' Reorder dialog stored, screenOrder,
 * less those it hid, tabVisibility)
 * over a pager of their pages, the selected one kept in the saved state by [ConnectionsViewModel2]. A tab selects its page; swiping the pager
 * selects its tab. Each page is laid out by the first commit's page content, [PageContentLambda] (its box, the
 * theme's background but on the Terminal page, and its case's entry: the Connections page's list
 * (the first commit's connections screen, through [ConnectionScreenPager]), the Terminal page's first commit screen ([TerminalScreen], with the pager's swipe [SwipeGestureHandler]),
 * the Desktop page (the first commit's desktop screen, with the settings writers [ScopeLauncher2] kinds 3-7),
 * the Keys page, the Files page's listing ([FilesPage], with the swipe), the Mail page ([MailScreens.labelPage]), the Text
 * page's AI chat ([TextPage]) and the Settings page's sections ([SettingsScreen.actionPage])), over the holders
 * [pageContent] makes. The user-message bus's messages show in a snackbar over the pages, one after another.
 */
object MainScreen {
    @JvmStatic
    @Composable
    fun render(userMessages: EventBus) {
        val messages = remember { DispatcherHolder2() }
        LaunchedEffect(userMessages) { userMessages.eventSource.collect { messages.refresh((it as LogEntry).message) } }
        val model: ConnectionsViewModel2 = viewModel()
        val settings = viewModel<ConnectionsViewModel>().settings
        // The tabs in the order the settings' Reorder dialog stored (their routes; an unknown one is dropped), the
        // ones not stored after them in their own order; a screen the dialog set to HIDE is left out (the
        // first commit's page content looks a missing Terminal or Desktop tab up as absent). A screen is
        // selected by its route, so it keeps its page.
        val stored by settings.screenOrder.collectAsState(emptyList())
        val visibility by settings.tabVisibilityModes.collectAsState(emptyMap())
        val tabs = remember(stored, visibility) {
            val listed = stored.mapNotNull { route -> ScreenRoute.entries.firstOrNull { it.route == route } }.map { PageKind.valueOf(it.name) }
            (listed + PageKind.entries.filter { it !in listed }).filter { visibility[ScreenRoute.valueOf(it.name).route] != DisplayMode.HIDE }
        }
        val initial = tabs.indexOfFirst { it.name == model.selectedScreen.value.name }.coerceAtLeast(0)
        val pagerState = rememberPagerState(initialPage = initial) { tabs.size }
        val scope = rememberCoroutineScope()
        // Right after a tab is hidden the pager's page may lie past the last tab until the pager lays out again.
        val current = pagerState.currentPage.coerceAtMost(tabs.lastIndex)
        LaunchedEffect(current) {
            model.selectScreen(ScreenRoute.valueOf(tabs[current].name))
        }
        // A screen selected elsewhere (the Text tab's click, ClickLambda kind 4) turns the pager to its page.
        val selected = model.selectedScreen.collectAsState().value
        LaunchedEffect(selected, tabs) {
            val index = tabs.indexOfFirst { it.name == selected.name }
            if (index >= 0 && index != pagerState.currentPage) pagerState.scrollToPage(index)
        }
        // What a connect makes ready to show opens on the Desktop page, whichever page is shown.
        ConnectionScreenPager.openConnected(viewModel(), model)
        val desktops: DesktopViewModel = viewModel()
        val keyboard by desktops.keyboardVisible.collectAsState()
        val mode by settings.desktopInputMode.collectAsState("TOUCHSCREEN")
        val corner by settings.desktopButtonCorner.collectAsState(CornerPosition.BOTTOM_END)
        val terminalCorner by settings.terminalButtonCorner.collectAsState(ButtonCorner.BOTTOM_END)
        val keepScreenOn by settings.keepScreenOn.collectAsState(false)
        val fontSize by settings.fontSize.collectAsState(14)
        val fontPath by settings.backupDirectory.collectAsState(null)
        val scale by settings.desktopScale.collectAsState(1.0f)
        val rows by settings.snippetLayoutFlow.collectAsState(KeyBarDefaults.data)
        val customKeys by settings.snippetLibraryFlow.collectAsState(emptyList())
        val content = remember(tabs, scope, model, desktops, pagerState, settings) { pageContent(tabs, scope, model, desktops, pagerState, settings) }
        content.keyboard.value = keyboard
        content.mode.value = mode
        content.corner.value = corner
        content.terminalCorner.value = terminalCorner
        content.keepScreenOn.value = keepScreenOn
        content.fontSize.value = fontSize
        content.fontPath.value = fontPath
        content.scale.value = scale
        content.rows.value = rows
        content.customKeys.value = customKeys
        // The pages' Settings asked for (PageContentLambda's content holder set true: the Connections top bar's
        // Settings, the Desktop top bar's button and its overlay corner button): the Settings page is selected.
        val settingsAsked = content.settingsAsked.value == true
        LaunchedEffect(settingsAsked) {
            if (settingsAsked) {
                content.settingsAsked.value = false
                model.selectScreen(ScreenRoute.Settings)
            }
        }
        Column(Modifier.fillMaxSize().safeDrawingPadding()) {
            PrimaryScrollableTabRow(selectedTabIndex = current) {
                tabs.forEachIndexed { index, kind ->
                    Tab(
                        selected = index == current,
                        onClick = { scope.launch { pagerState.scrollToPage(index) } },
                        text = { Text(kind.name) },
                    )
                }
            }
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                content.apply(this, page, currentComposer, 0)
            }
        }
        // Over the pages (the screen host's surface stacks it over them), as the Files page's snackbar.
        Box(Modifier.fillMaxSize().safeDrawingPadding()) { SnackbarHost(messages.hostState, Modifier.align(Alignment.BottomCenter)) }
        // A host key the prompter asks about (a new host or a changed key) shows over every page.
        HostKeyDialog.render(viewModel<TerminalViewModel>().connectionChecker)
    }
}

/** A page content's holders that follow the settings and the desktop view model (MainScreen.render keeps them current). */
class PageHolders(
    @JvmField val lambda: PageContentLambda,
    @JvmField val keyboard: MutableState<Any?>,
    @JvmField val mode: MutableState<Any?>,
    @JvmField val corner: MutableState<Any?>,
    @JvmField val scale: MutableState<Any?>,
    @JvmField val rows: MutableState<Any?>,
    @JvmField val customKeys: MutableState<Any?>,
    @JvmField val terminalCorner: MutableState<Any?>,
    @JvmField val keepScreenOn: MutableState<Any?>,
    @JvmField val fontPath: MutableState<Any?>,
    @JvmField val settingsAsked: MutableState<Any?>,
    @JvmField val fontSize: MutableState<Any?>,
) {
    fun apply(scope: Any?, page: Int, composer: Composer, changed: Int): Any? = lambda.apply(scope, page, composer, changed)
}

private fun held(state: MutableState<Any?>) = ValueHolder5 { state.value }

private fun fixed(value: Any?) = ValueHolder5 { value }

private fun slot(value: Any?): MutableState<Any?> = mutableStateOf(value)

/**
 * The pages' content over the pager, with the holders PageContentLambda reads: the Connections page's six
 * open-argument holders, the terminal screen's font size (the settings' Font size row), no scrollback setting, its font file (the settings'
 * Terminal font row's path, stored as backupDirectory; none: the bundled font), the tab bar shown
 * (no compact tabs, no numbers), the cursor (keyboard-always-shown) slot, selection gestures, the mouse-mode hint,
 * scroll gestures and long-press paste on, no vibration or scrollbar, its exit button's corner and
 * keep-screen-on (from the settings), the key bar's
 * rows and custom keys (from the settings, which ScopeLauncher2 kinds 1/2 and 4/5 store), the desktop
 * screen's input mode, button corner and scale (from the settings, which its setters store),
 * the desktop keyboard flag (from the desktop view model), and the pages' dialog and swipe flags (all off).
 * The pages are drawn fully (progress 1), so each but the Terminal page has the theme's background.
 */
fun pageContent(
    tabs: List<PageKind>, scope: CoroutineScope, model: ConnectionsViewModel2, desktops: DesktopViewModel,
    pagerState: PagerState, settings: AppSettingsStore,
): PageHolders {
    val keyboard = slot(false)
    val mode = slot("TOUCHSCREEN")
    val corner = slot(CornerPosition.BOTTOM_END)
    val scale = slot(1.0f)
    val rows = slot(KeyBarDefaults.data)
    val customKeys = slot(emptyList<Any>())
    val terminalCorner = slot(ButtonCorner.BOTTOM_END)
    val keepScreenOn = slot(false)
    val fontPath = slot(null)
    val settingsAsked = slot(false)
    val fontSize = slot(14)
    val off = fixed(false)
    val on = fixed(true)
    val lambda = PageContentLambda(
        tabs, fixed(1.0f), slot(null), scope, model, slot(null), slot(null), slot(null), slot(null), slot(null),
        desktops, pagerState, settings, off, off, null, slot(null), slot(null), held(keyboard), ValueHolder6.DEFAULT,
        slot(false), settingsAsked, held(fontSize), fixed(0), held(fontPath), held(rows), fixed(null),
        fixed(ListEvent.ALIGNED), off, fixed(DetailEvent.SPLIT), fixed(null), held(terminalCorner), fixed(0), off, off,
        held(keepScreenOn), on, on, on, on, off, on, off, on, held(customKeys), slot(false), slot(false), slot(false),
        slot(false), slot(null), slot(null), slot(null), slot(false), fixed(1.0f), held(corner), held(mode),
        held(scale), slot(false), slot(null), slot(false), slot(false), slot(false),
    )
    return PageHolders(lambda, keyboard, mode, corner, scale, rows, customKeys, terminalCorner, keepScreenOn, fontPath, settingsAsked, fontSize)
}
