package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.github.rosemoe.sora.widget.EditorSearcher

/**
 * The Files tab's text editor over the file the view model opened ([SftpViewModel.openedFile]): a toolbar with the
 * file's name, Close (back to the folder), then the first commit's toolbar actions in its order: Search (the search
 * bar's flag, [ToggleAction5] kind 10), Undo and Redo (kinds 6 and 7 on the editor), Save (the editor's text handed
 * to the view model, [SettingsUpdateAction] mode 9); under it the first commit's editor screen body
 * ([EditorScreenContent] kind 0: the search bar while its flag is set, the file's pane).
 */
object EditorScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(viewModel: SftpViewModel, file: OpenedFile, modifier: Modifier = Modifier) {
        val editor = remember { mutableStateOf<Any?>(null) }
        val searchShown = remember { mutableStateOf<Any?>(false) }
        val state: ContentState = remember(file) { LoadedFile(file.text, file.name, file.entry.path) }
        val matchCount = remember { EditorIntState(0) }
        val matchIndex = remember { EditorIntState(0) }
        val searchQuery = remember { mutableStateOf("") }
        val replaceQuery = remember { mutableStateOf("") }
        val checked = remember { mutableStateOf(false) }
        val onSave = remember(viewModel) { ResultCallback3 { text -> viewModel.saveOpenedFile(text as String) } }
        val body = EditorScreenContent(
            state, searchShown, editor, false, onSave, 0, 1, matchCount, matchIndex, searchQuery, replaceQuery, checked,
        )
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(file.name, maxLines = 1) },
                    navigationIcon = { TextButton(onClick = { viewModel.closeOpenedFile() }) { Text("Close") } },
                    actions = {
                        TextButton(onClick = { ToggleAction5(searchShown, 10).produce() }) { Text("Search") }
                        TextButton(onClick = { ToggleAction5(editor, 6).produce() }) { Text("Undo") }
                        TextButton(onClick = { ToggleAction5(editor, 7).produce() }) { Text("Redo") }
                        TextButton(onClick = { SettingsUpdateAction(editor, onSave).produce() }) { Text("Save") }
                    },
                )
            },
        ) { padding ->
            @Suppress("UNCHECKED_CAST")
            (body as (Any?, Any?, Any?) -> Any?)(padding, currentComposer, 0)
        }
    }
}

/** The editor screen's pane body ([EditorPaneContent]): a loaded file in the editor view, else a spinner. */
object EditorPane {
    @JvmStatic
    @Composable
    fun render(state: ContentState, locked: Boolean, editor: MutableState<Any?>) {
        if (state is LoadedFile) {
            AndroidView(
                factory = { context ->
                    EditorView(context).also {
                        it.setText(state.content)
                        it.setEditable(!locked)
                        editor.value = it
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/**
 * The editor's search bar (StateContentLambda kind 4, shown while [visible] holds true): the text searched for in the
 * editor ([editor]), Next to the next match, Close to end the search and hide the bar.
 */
object EditorSearchBar {
    @JvmStatic
    @Composable
    fun render(visible: MutableState<Any?>, editor: MutableState<Any?>) {
        val query = remember { mutableStateOf("") }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    val searcher = (editor.value as? EditorView)?.searcher
                    if (it.isEmpty()) searcher?.stopSearch() else searcher?.search(it, EditorSearcher.SearchOptions(true, false))
                },
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text("Search") },
            )
            TextButton(onClick = { (editor.value as? EditorView)?.searcher?.let { if (it.hasQuery()) it.gotoNext() } }) { Text("Next") }
            TextButton(onClick = {
                (editor.value as? EditorView)?.searcher?.stopSearch()
                visible.value = false
            }) { Text("Close") }
        }
    }
}
