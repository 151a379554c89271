package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.PublishSearchResultEvent
import io.github.rosemoe.sora.widget.EditorSearcher

/**
 * The Files tab's text editor over the file the view model opened ([SftpViewModel.openedFile]): a top bar with the
 * first commit's title ([ComposeLambda16] body 3: the file's name, marked while it has unsaved changes) and toolbar
 * items ([ToolbarItemContent]: Search toggles the search bar, Undo and Redo act on the editor, Save hands the editor's
 * text to the view model, enabled while the file has unsaved changes, and Close goes back to the folder); under it the
 * first commit's editor screen body ([EditorScreenContent] kind 0: the search bar while its flag is set, the file's
 * pane). The editor's content changes keep the undo, redo and unsaved flags.
 */
object EditorScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(viewModel: SftpViewModel, file: OpenedFile, modifier: Modifier = Modifier) {
        val editor = remember { mutableStateOf<Any?>(null) }
        val searchShown = remember { mutableStateOf<Any?>(false) }
        val state: ContentState = remember(file) { LoadedFile(file.text, file.name, file.entry.path) }
        val modified = remember(file) { mutableStateOf<Any?>(false) }
        val canUndo = remember(file) { mutableStateOf<Any?>(false) }
        val canRedo = remember(file) { mutableStateOf<Any?>(false) }
        val matchCount = remember { EditorIntState(0) }
        val matchIndex = remember { EditorIntState(0) }
        val searchQuery = remember { mutableStateOf("") }
        val replaceQuery = remember { mutableStateOf("") }
        val checked = remember { mutableStateOf(false) }
        val onSave = remember(viewModel) { ResultCallback3 { text -> viewModel.saveOpenedFile(text as String) } }
        val onClose = remember(viewModel) { CloseAction(viewModel) }
        val view = editor.value as? EditorView
        // Keyed on the file too: a save hands over a new file, whose flags the edits after it set.
        DisposableEffect(view, file) {
            val receipt = view?.subscribeEvent(ContentChangeEvent::class.java) { _, _ ->
                modified.value = true
                // An undo or redo sends its change before the undo manager moves its pointer: read the flags after it.
                view.post {
                    canUndo.value = view.canUndo()
                    canRedo.value = view.canRedo()
                }
            }
            onDispose { receipt?.unsubscribe() }
        }
        val body = EditorScreenContent(
            state, searchShown, editor, false, onSave, 0, 1, matchCount, matchIndex, searchQuery, replaceQuery, checked,
        )
        val title = ComposeLambda16(state, modified, 3.toByte())
        val items = ToolbarItemContent(state, searchShown, onSave, false, onClose, editor, canUndo, canRedo, modified, false)
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { title.invoke(currentComposer, 0) },
                    actions = { items.invoke(ColumnScope4(this), currentComposer, 0) },
                )
            },
        ) { padding ->
            @Suppress("UNCHECKED_CAST")
            (body as (Any?, Any?, Any?) -> Any?)(padding, currentComposer, 0)
        }
    }

    /** The toolbar's last item: Close, back to the folder. */
    private class CloseAction(private val viewModel: SftpViewModel) : ValueProducer {
        override fun produce(): Any? {
            viewModel.closeOpenedFile()
            return UnitHolder.INSTANCE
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
 * The editor's search bar (StateContentLambda kind 4, shown while its flag holds true): the first commit's search row
 * ([SwitchableComposeContent] variant 5: the searched text, Previous and Next) over the editor ([editor]). The text is
 * searched in the editor as it is typed; the editor's search results give the match count and the current match.
 * Hiding the bar ends the search.
 */
object EditorSearchBar {
    @JvmStatic
    @Composable
    fun render(visible: MutableState<Any?>, editor: MutableState<Any?>) {
        val view = editor.value as? EditorView
        val searchText = remember { mutableStateOf<Any?>("") }
        val search = remember { mutableStateOf<Any?>(null) }
        val searchAlert = remember { mutableStateOf<Any?>(false) }
        val matchCount = remember { IntPropertyImpl(0) }
        val matchIndex = remember { IntPropertyImpl(-1) }
        val text = searchText.value as String
        LaunchedEffect(view, text) {
            val searcher = view?.searcher ?: return@LaunchedEffect
            if (text.isEmpty()) {
                searcher.stopSearch()
                search.value = null
                matchCount.intValue = 0
                matchIndex.intValue = -1
            } else {
                searcher.search(text, EditorSearcher.SearchOptions(true, false))
                search.value = text
            }
        }
        DisposableEffect(view) {
            val receipt = view?.subscribeEvent(PublishSearchResultEvent::class.java) { _, _ ->
                val searcher = view.searcher
                matchCount.intValue = if (searcher.hasQuery()) searcher.matchedPositionCount else 0
                matchIndex.intValue = if (searcher.hasQuery()) searcher.currentMatchedPositionIndex else -1
            }
            onDispose {
                receipt?.unsubscribe()
                view?.searcher?.stopSearch()
            }
        }
        val row = SwitchableComposeContent(searchText, view, search, searchAlert, matchCount, matchIndex)
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            row.invoke(this, currentComposer, 0)
        }
    }
}
