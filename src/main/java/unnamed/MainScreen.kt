package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * The main window's screen (ColorFactory.renderScreen; the first commit holds no screen that
 * builds the pager): a row of the [PageKind] tabs over a pager of their pages, the selected one
 * kept in the saved state by [ConnectionsViewModel2]. A tab selects its page; swiping the pager
 * selects its tab. Each page is the box PageContentLambda lays out, with the page that stands in for its case:
 * the Connections page's list ([ConnectionsPage]), the Terminal page's tabs ([TerminalPage]), the Desktop page's
 * remote tabs ([DesktopPage]), the Keys page ([keysPage]), the Files page's listing ([FilesPage]), the Mail page
 * ([MailPage]), the Text page's AI chat ([TextPage]) and the Settings page's sections ([SettingsScreen.actionPage]).
 */
object MainScreen {
    @JvmStatic
    @Composable
    fun render() {
        val model: ConnectionsViewModel2 = viewModel()
        val tabs = PageKind.entries
        val initial = tabs.indexOfFirst { it.name == model.selectedScreen.value.name }.coerceAtLeast(0)
        val pagerState = rememberPagerState(initialPage = initial) { tabs.size }
        val scope = rememberCoroutineScope()
        LaunchedEffect(pagerState.currentPage) {
            model.selectScreen(ScreenRoute.valueOf(tabs[pagerState.currentPage].name))
        }
        // A screen selected elsewhere (the Text tab's click, ClickLambda kind 4) turns the pager to its page.
        val selected = model.selectedScreen.collectAsState().value
        LaunchedEffect(selected) {
            val index = tabs.indexOfFirst { it.name == selected.name }
            if (index >= 0 && index != pagerState.currentPage) pagerState.scrollToPage(index)
        }
        Column(Modifier.fillMaxSize().safeDrawingPadding()) {
            PrimaryScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                tabs.forEachIndexed { index, kind ->
                    Tab(
                        selected = index == pagerState.currentPage,
                        onClick = { scope.launch { pagerState.scrollToPage(index) } },
                        text = { Text(kind.name) },
                    )
                }
            }
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                Box(Modifier.fillMaxSize()) {
                    if (tabs[page] == PageKind.Connections) ConnectionsPage.render()
                    if (tabs[page] == PageKind.Terminal) TerminalPage.render()
                    if (tabs[page] == PageKind.Desktop) DesktopPage.render()
                    if (tabs[page] == PageKind.Keys) keysPage(null)
                    if (tabs[page] == PageKind.Files) FilesPage.render(viewModel(), viewModel<ConnectionsViewModel>().profiles.collectAsState().value)
                    if (tabs[page] == PageKind.Mail) MailPage.render(null, false, null, Modifier.fillMaxSize(), null)
                    if (tabs[page] == PageKind.Text) TextPage.render(null, Modifier.fillMaxSize(), remember(scope, model) { ClickLambda(scope, model, 4) }, null)
                    if (tabs[page] == PageKind.Settings) SettingsScreen.actionPage(false, null)
                }
            }
        }
        // A host key the prompter asks about (a new host or a changed key) shows over every page.
        HostKeyDialog.render(viewModel<TerminalViewModel>().connectionChecker)
    }
}
