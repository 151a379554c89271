package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The Connections page of the pager (PageContentLambda's case 0), until the first commit's
 * connections screen (ConnectionScreenKt.connectionsScreen, its list content and rows) builds:
 * the saved profiles of [ConnectionsViewModel], one row each whose headline is the row's own
 * label lambda (ComposeLambda17, tag 4), or the list's empty state when there are none. A tap on
 * a row connects its profile, as the screen's row tap does for a saved SSH profile with its
 * password (the screen's other cases, ConnectionScreenKt.openConnection, wait with it).
 */
object ConnectionsPage {
    @JvmStatic
    @Composable
    fun render() {
        val model: ConnectionsViewModel = viewModel()
        val profiles by model.profiles.collectAsState()
        if (profiles.isEmpty()) {
            ConnectionScreenKt.emptyState(currentComposer, 0)
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(profiles, key = { it.id }) { profile ->
                    @Suppress("UNCHECKED_CAST")
                    val label = ComposeLambda17(profile, 4) as (Composer, Int) -> Any?
                    ListItem(
                        headlineContent = { label(currentComposer, 0) },
                        modifier = Modifier.clickable { model.connect(profile) },
                    )
                }
            }
        }
    }
}
