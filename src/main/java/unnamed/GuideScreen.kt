package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** A lazy list's content (LazyListScope.() -> Unit) or a link handler, as the guide's search results hand them on. */
interface ScopeFunction : Function1<Any?, Unit>

/** The guide's load state: loading, failed, or the pages in manifest order with a path index. */
sealed interface SearchState

object GuideLoading : SearchState

object GuideLoadFailed : SearchState

class GuideReady(@JvmField val pages: List<GuidePage>) : SearchState {
    @JvmField val pagesByPath: Map<String, GuidePage> = pages.associateBy { it.path }
}

/**
 * The user guide: loads the bundled pages and shows them through the search results pane
 * (SearchResultsContent kind 1); [onClose] runs when back is pressed on the first page.
 */
@Composable
fun UserGuideScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    val uiState = remember { mutableStateOf<SearchState>(GuideLoading) }
    val selected = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) {
        uiState.value = try {
            @Suppress("UNCHECKED_CAST")
            val load = UserGuideLoader(context, null, 1.toByte()) as suspend CoroutineScope.() -> Any?
            @Suppress("UNCHECKED_CAST")
            val pages = withContext(Dispatchers.IO) { load() } as List<GuidePage>
            // The first page is the one shown until another opens, so a link from it can come back.
            if (pages.isNotEmpty() && selected.value == null) selected.value = pages[0].path
            if (pages.isEmpty()) GuideLoadFailed else GuideReady(pages)
        } catch (e: Exception) {
            GuideLoadFailed
        }
    }
    val backStack = remember { mutableStateListOf<Any?>() }
    val searchActive = remember { mutableStateOf<Any?>(false) }
    val query = remember { mutableStateOf<Any?>("") }
    val pendingAnchor = remember { mutableStateOf<Any?>(null) }
    val scrollRequests = remember { mutableStateOf<Any?>(0) }
    val listState = rememberLazyListState()
    val close = remember(onClose) { object : ValueProducer { override fun produce(): Any? = onClose() } }
    SearchResultsContent(backStack, close, searchActive, query, selected, pendingAnchor, scrollRequests, listState, context, uiState as MutableState<*>)
        .invoke(currentComposer, 0)
}

/**
 * Back on the guide: closes the search, else returns to the page before, else closes the guide.
 */
class BackAction(
    private val kind: Byte,
    private val searchActive: MutableState<Any?>,
    private val backStack: SnapshotStateList<Any?>,
    private val onClose: ValueProducer,
    private val query: MutableState<Any?>,
    private val selected: MutableState<Any?>,
    private val pendingAnchor: MutableState<Any?>,
    private val scrollRequests: MutableState<Any?>,
) : ValueProducer {
    override fun produce(): Any? {
        if (searchActive.value == true) {
            searchActive.value = false
            query.value = ""
        } else if (backStack.isNotEmpty()) {
            selected.value = backStack.removeAt(backStack.size - 1)
            pendingAnchor.value = null
            scrollRequests.value = (scrollRequests.value as Number).toInt() + 1
        } else {
            onClose.produce()
        }
        return Unit
    }
}

/** The guide's top bar: the page title with back and search, or the search field while searching. */
class SearchResultsSwitchContent(
    private val backStack: SnapshotStateList<Any?>,
    private val onClose: ValueProducer,
    private val page: GuidePage?,
    private val ready: GuideReady?,
    private val isSearching: MutableState<Any?>,
    private val searchText: MutableState<Any?>,
    private val selectedKey: MutableState<Any?>,
    private val pendingAnchor: MutableState<Any?>,
    private val scrollRequests: MutableState<Any?>,
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Bar() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as kotlin.jvm.functions.Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    private fun Bar() {
        val back = BackAction(9, isSearching, backStack, onClose, searchText, selectedKey, pendingAnchor, scrollRequests)
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = { back.produce() }, modifier = Modifier.testTag("guide_back")) { Text("Back") }
            if (isSearching.value == true) {
                TextField(
                    value = searchText.value as String,
                    onValueChange = { searchText.value = it },
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("guide_search"),
                )
            } else {
                Text(
                    page?.title ?: "",
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f).padding(top = 10.dp),
                )
                if (ready != null) {
                    TextButton(onClick = { isSearching.value = true }, modifier = Modifier.testTag("guide_pages")) { Text("Search") }
                }
            }
        }
    }
}

/** The search hits (every page, for a blank query): a tap opens the hit's page. */
class ResultListContent(
    private val results: List<GuideSearchHit>,
    private val backStack: SnapshotStateList<Any?>,
    private val selectedKey: MutableState<Any?>,
    private val pendingAnchor: MutableState<Any?>,
    private val isSearching: MutableState<Any?>,
    private val scrollRequests: MutableState<Any?>,
    private val kind: Byte,
) : ScopeFunction {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(results) { hit ->
            Column(
                Modifier.fillMaxWidth()
                    .clickable {
                        GuideNavigator.navigate(backStack, selectedKey, pendingAnchor, isSearching, scrollRequests, hit.page.path, null)
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            ) {
                Text(hit.page.title, style = MaterialTheme.typography.titleMedium)
                if (hit.snippet.isNotEmpty()) {
                    Text(hit.snippet, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** One guide page's blocks as list items; links go to [onAction] with their target. */
class PageContent(private val page: GuidePage, private val onAction: ScopeFunction, private val kind: Byte) : ScopeFunction {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(page.blocks.toList()) { block -> Block(block) }
    }

    @Composable
    private fun Block(block: Any?) {
        val typography = MaterialTheme.typography
        when (block) {
            is Heading -> Text(
                inline(block.spans),
                style = when (block.level) { 1 -> typography.headlineSmall; 2 -> typography.titleLarge; else -> typography.titleMedium },
            )
            is ParagraphBlock -> Text(inline(block.spans), style = typography.bodyMedium)
            is ListItemBlock -> Text(
                buildAnnotatedString { append(block.marker); append(' '); append(inline(block.spans)) },
                style = typography.bodyMedium,
                modifier = Modifier.padding(start = (16 * block.depth).dp),
            )
            is CodeBlock -> Text(
                block.code,
                style = typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).horizontalScroll(rememberScrollState()).padding(8.dp),
            )
            is BlockquoteBlock -> Text(
                inline(block.spans),
                style = typography.bodyMedium.copy(fontStyle = FontStyle.Italic),
                modifier = Modifier.padding(start = 12.dp),
            )
            is Table -> Column(Modifier.horizontalScroll(rememberScrollState())) {
                TableRow(block.headers, true)
                for (row in block.rows) TableRow(row as List<*>, false)
            }
            else -> Unit
        }
    }

    @Composable
    private fun TableRow(cells: List<*>, header: Boolean) {
        Row {
            for (cell in cells) {
                Text(
                    inline(cell as List<*>),
                    style = if (header) MaterialTheme.typography.labelLarge else MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(6.dp),
                )
            }
        }
    }

    private fun inline(spans: List<*>): AnnotatedString = buildAnnotatedString { appendSpans(spans) }

    private fun AnnotatedString.Builder.appendSpans(spans: List<*>) {
        for (span in spans) {
            when (span) {
                is TextNode -> append(span.text)
                is AuthorizationCode -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(span.code) }
                is BoldStyle -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendSpans(span.spans) }
                is ItalicNode -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendSpans(span.spans) }
                is Link2 -> withLink(LinkAnnotation.Clickable(span.href) { onAction.invoke(span.href) }) { appendSpans(span.spans) }
            }
        }
    }
}

/**
 * A guide page's link tap: web links open in the browser, "#anchor" scrolls on this page, a
 * relative path to a bundled page (resolved against this page's folder, or by its file name,
 * or under features/) opens that page at its anchor.
 */
class PageActions(
    private val page: GuidePage,
    private val knownPaths: Set<*>,
    private val backStack: SnapshotStateList<Any?>,
    private val selectedKey: MutableState<Any?>,
    private val pendingAnchor: MutableState<Any?>,
    private val isSearching: MutableState<Any?>,
    private val scrollRequests: MutableState<Any?>,
    private val context: Context,
) : ScopeFunction {
    override fun invoke(link: Any?) {
        val target = (link as String).trim()
        if (target.startsWith("http://") || target.startsWith("https://")) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                // no activity can open the link
            }
            return
        }
        val anchor = target.substringAfter('#', "").ifEmpty { null }
        val pathPart = target.substringBefore('#')
        if (pathPart.isEmpty()) {
            GuideNavigator.navigate(backStack, selectedKey, pendingAnchor, isSearching, scrollRequests, page.path, anchor)
            return
        }
        val segments = ArrayList(page.path.split('/').dropLast(1))
        for (segment in pathPart.split('/')) {
            when (segment) {
                "", "." -> Unit
                ".." -> if (segments.isNotEmpty()) segments.removeAt(segments.size - 1) else return
                else -> segments.add(segment)
            }
        }
        val fileName = pathPart.substringAfterLast('/')
        val resolved = listOf(segments.joinToString("/"), fileName, "features/$fileName").firstOrNull { it in knownPaths } ?: return
        GuideNavigator.navigate(backStack, selectedKey, pendingAnchor, isSearching, scrollRequests, resolved, anchor)
    }
}

/**
 * Partial of the waiting MultiCaseSuspendLambda (its other modes wait there): mode 2 scrolls a guide
 * page's list to the heading named by the pending anchor (the list's top when there is none).
 */
class MultiCaseSuspendLambda(
    private val target: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    completion: Continuation<Unit>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            2 -> {
                val headingId = (secondary as MutableState<*>).value as String?
                val guide = target as GuidePage
                var headingIndex: Int? = null
                if (headingId != null) {
                    var index = 0
                    for (element in guide.elements) {
                        if (element is Heading && element.anchor == headingId) {
                            headingIndex = index
                            break
                        }
                        index++
                    }
                }
                (primary as LazyListState).scrollToItem(headingIndex ?: 0)
            }
            else -> error("MultiCaseSuspendLambda mode $mode is not in the build")
        }
    }
}
