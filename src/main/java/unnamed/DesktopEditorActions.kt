package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sh.haven.core.local.ProotManager
import sh.haven.core.local.proot.Distro
import sh.haven.core.local.proot.DistroCatalog

/*
 * Names the local desktops page's editors and session log use (MessageSubmitter: the app-window editor's save;
 * importRecipe: the recipe import's preview; SessionStateLambda: a session's connect or
 * disconnect logged), written from those callers.
 */

/** The app-window editor's save of a new window: added to the saved app windows. */
class CreateEntryLambda(
    private val viewModel: DesktopViewModel,
    private val label: String,
    private val command: String,
    private val fullscreen: Boolean,
    private val resolution: String?,
    private val scale: Float?,
    private val runAsRoot: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.settings.addAppWindow(label, command, fullscreen, resolution, scale, runAsRoot)
}

/** The app-window editor's save of the saved window [id]: its fields replaced by the editor's. */
class UpdateLambda(
    private val viewModel: DesktopViewModel,
    private val id: String,
    private val label: String,
    private val command: String,
    private val fullscreen: Boolean,
    private val resolution: String?,
    private val scale: Float?,
    private val runAsRoot: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.settings.updateAppWindow(id, label, command, fullscreen, resolution, scale, runAsRoot)
}

/** The draft with the named fields changed, as the recipe import updates it. */
fun RecipeImportDraft.copy(
    url: String = this.url,
    sha256: String = this.sha256,
    jsonText: String = this.jsonText,
    loading: Boolean = this.loading,
    error: String? = this.error,
    previewJsonText: String? = this.previewJsonText,
    previewSummary: String? = this.previewSummary,
    previewScripts: String? = this.previewScripts,
) = RecipeImportDraft(url, sha256, jsonText, loading, error, previewJsonText, previewSummary, previewScripts)

/** The catalog's entry of the active distro (a legacy id such as "alpine" matches by its first part). */
val ProotManager.activeDistro: Distro
    get() = DistroCatalog.lookup(activeDistroId)
        ?: DistroCatalog.all.firstOrNull { it.id.substringBefore('-') == activeDistroId.substringBefore('-') }
        ?: throw IllegalStateException("Unknown distro '$activeDistroId'")

/** Where a session's host is read when its connect or disconnect is logged (SessionStateLambda). */
fun interface HostProvider {
    fun currentHost(): String?
}

/** The desktop sessions' connects and disconnects go to the connection log. */
val DesktopViewModel.statusReporter: ConnectionLogRepository get() = connectionLogRepository

/** Logs [state] for [profileId]: [error] as the entry's details, [host] as its verbose text. */
suspend fun ConnectionLogRepository.logEvent(profileId: String, state: ConnectionState, error: String? = null, host: String? = null) {
    val status = when (state) {
        ConnectionState.CONNECTED -> ConnectionStatus2.CONNECTED
        ConnectionState.FAILED -> ConnectionStatus2.FAILED
        else -> ConnectionStatus2.DISCONNECTED
    }
    logEvent(profileId, status, details = error, verboseLog = host)
}
