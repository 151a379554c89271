package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The certificate-authority list's (SharedHelpers2.PeerList, PeerItem, ShowTunnelEditor) pieces
 * that the first commit reaches through lambda classes defined nowhere: the row's status mark,
 * supporting text, headline and action menu, the editor's and the delete prompt's titles, the
 * Cancel button, and the editor's save. The Java lambda classes hand on to these.
 */

/** The row's leading mark: a spinner while its check runs, else a dot coloured by the check's outcome. */
@Composable
fun CaStatusMark(checking: Boolean, failure: CertFailure?) {
    if (checking) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
        return
    }
    val colors = MaterialTheme.colorScheme
    val (tint, description) = when (failure) {
        null -> colors.primary to "Certificate authority reachable"
        is PendingCheck -> colors.onSurfaceVariant to "Not checked yet"
        else -> colors.error to "Certificate authority check failed"
    }
    Icon(statusDotIcon(), description, Modifier.size(12.dp), tint)
}

/** The row's supporting line: the check's status, or the authority's URL. */
@Composable
fun CaSupportingText(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The row's headline: the authority's name. */
@Composable
fun CaHeadline(authority: CaAuthority) {
    Text(authority.name)
}

/** The editor's title: adding when no authority is given, else editing it. */
@Composable
fun CaEditorTitle(authority: CaAuthority?) {
    Text(if (authority == null) "Add certificate authority" else "Edit certificate authority")
}

/** The delete prompt's title, naming the authority. */
@Composable
fun CaDeleteTitle(authority: CaAuthority) {
    Text("Delete ${authority.name}?")
}

/** A dialog's Cancel button. */
@Composable
fun CaCancelButton(onDismiss: () -> Any?) {
    TextButton(onClick = { onDismiss() }) { Text("Cancel") }
}

/** The row's trailing menu: check the authority again, edit it, delete it. */
@Composable
fun CaRowMenu(menuState: MutableState<Boolean>, onCheck: () -> Any?, onEdit: () -> Any?, onDelete: () -> Any?) {
    Box {
        IconButton(onClick = { menuState.value = true }, modifier = Modifier.semantics { contentDescription = "More actions" }) {
            Text("⋮", style = MaterialTheme.typography.titleLarge)
        }
        DropdownMenu(expanded = menuState.value, onDismissRequest = { menuState.value = false }) {
            DropdownMenuItem(text = { Text("Check now") }, onClick = { menuState.value = false; onCheck() })
            DropdownMenuItem(text = { Text("Edit") }, onClick = { menuState.value = false; onEdit() })
            DropdownMenuItem(text = { Text("Delete") }, onClick = { menuState.value = false; onDelete() })
        }
    }
}

/** The delete prompt's Delete button: the authority is deleted and the prompt closes. */
@Composable
fun CaDeleteButton(repository: CaDiscoveryRepository, authority: CaAuthority, state: MutableState<Any?>) {
    TextButton(onClick = {
        deleteAuthority(repository, authority)
        state.value = null
    }) { Text("Delete") }
}

/** The delete prompt's text. */
@Composable
fun CaDeleteText() {
    Text("The certificate authority and its sign-in settings are removed from this device.")
}

/** The list header's add button's icon. */
@Composable
fun CaAddIcon() {
    Icon(caAddIcon, "Add certificate authority")
}

/** Material's Filled.Add: a plus on a 24 by 24 viewport. */
private val caAddIcon: ImageVector by lazy {
    ImageVector.Builder("Filled.Add", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(19f, 13f)
        horizontalLineTo(13f)
        verticalLineTo(19f)
        horizontalLineTo(11f)
        verticalLineTo(13f)
        horizontalLineTo(5f)
        verticalLineTo(11f)
        horizontalLineTo(11f)
        verticalLineTo(5f)
        horizontalLineTo(13f)
        verticalLineTo(11f)
        horizontalLineTo(19f)
        close()
    }.build()
}

/** The header's add-button content and the delete prompt's text, as the Java callers read them (MaterialUiKt). */
@JvmField val caAddIconContent: @Composable () -> Unit = { CaAddIcon() }
@JvmField val caDeleteTextContent: @Composable () -> Unit = { CaDeleteText() }

/** The delete prompt's Delete: the step_ca_configs row of the authority's id is deleted (DaoQueryCallback kind 14). */
fun deleteAuthority(repository: CaDiscoveryRepository, authority: CaAuthority) {
    repository.viewModelScope.launch {
        unnamed.room.CommonUtils.runInTransaction(DaoQueryCallback(authority.id, 14), repository.source.dao.database, false, true)
    }
}

/**
 * The editor's Save (ScaffoldContent): enabled once its fields are open with a name, an https CA
 * URL, a client id and a PEM root certificate. The root fingerprint is the look-up's (which keeps
 * only a root of that fingerprint); the open fields hold none, so none is checked here.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun CaSaveButton(form: ScaffoldContent) {
    val text = { state: MutableState<*> -> (state.value as String?)?.trim().orEmpty() }
    val certificate = text(form.certificateState)
    val ready = form.detailsState.value == true && text(form.nameState).isNotEmpty() &&
        text(form.urlState).startsWith("https://") && text(form.clientIdState).isNotEmpty() &&
        certificate.contains("BEGIN CERTIFICATE")
    TextButton(enabled = ready, onClick = {
        (form.errorState as MutableState<Any?>).value = null
        val old = form.authority
        val secret = text(form.clientSecretState).ifEmpty { null }
        val hostKey = text(form.keyState).ifEmpty { null }
        form.onSubmit.invoke(CaAuthority(
            old?.id ?: StringFormatter.generateId(), text(form.nameState), text(form.urlState), text(form.issuerState),
            text(form.authorizationEndpointState), text(form.tokenEndpointState), text(form.clientIdState), secret,
            text(form.provisionerState), text(form.principalsState), certificate, hostKey,
            old?.createdAt ?: System.currentTimeMillis(),
        ))
    }) { Text("Save") }
}

/** The editor's submit: the authority is stored (insert or replace, by id) in the list's view-model scope. */
fun saveAuthority(repository: CaDiscoveryRepository, authority: CaAuthority) {
    repository.viewModelScope.launch { repository.source.save(authority) }
}

/**
 * A row's check (LambdaDispatch kind 24): while it runs the authority's id is among the checking
 * ids; its outcome goes into the failures by id: none when the CA answers over TLS that trusts the
 * stored root, else why not (the root it presents instead, an HTTP error, a network error).
 */
@Suppress("UNCHECKED_CAST")
fun checkAuthority(repository: CaDiscoveryRepository, authority: CaAuthority) {
    val checking = repository.urlsSource as MutableStateFlow<Set<String>>
    val failures = repository.configsSource as MutableStateFlow<Map<String, CertFailure?>>
    repository.viewModelScope.launch {
        checking.value = checking.value + authority.id
        try {
            val failure = withContext(Dispatchers.IO) { rootCheck(authority) }
            failures.value = failures.value + (authority.id to failure)
        } finally {
            checking.value = checking.value - authority.id
        }
    }
}

/** The check itself: the CA's roots.pem read over TLS that trusts only the stored root. */
fun rootCheck(authority: CaAuthority): CertFailure? {
    val base = authority.caUrl.trim().trimEnd('/')
    return try {
        HttpFetcher.getJsonWithSocketFactory("$base/roots.pem", TlsConfig.fromPem(authority.rootCertPem))
        null
    } catch (e: javax.net.ssl.SSLException) {
        // The server's chain does not end in the stored root: name the root it serves now.
        val presented = try { CaAuthority.fingerprintOf(HttpFetcher.fetchRoots(base)) } catch (e2: Exception) { null }
        if (presented != null) BadRootCert(presented) else NetworkError(e.message ?: e.javaClass.simpleName)
    } catch (e: IllegalStateException) {
        val match = Regex("^HTTP (\\d+): (.*)", RegexOption.DOT_MATCHES_ALL).find(e.message.orEmpty())
        if (match != null) HttpErrorResult(match.groupValues[1].toInt(), match.groupValues[2]) else NetworkError(e.message.orEmpty())
    } catch (e: Exception) {
        NetworkError(e.message ?: e.javaClass.simpleName)
    }
}

/** The step-CA view model under the name the editor's look-up tasks (PairedSuspendTask) take it by. */
typealias ConfigSource = CaDiscoveryRepository

/** The discovery (PairedSuspendTask kinds 0/2) as a suspend call: the view model's discover, its frame handing the result on. */
suspend fun CaDiscoveryRepository.discover(url: String?, rootPem: String?): Any? =
    suspendCoroutineUninterceptedOrReturn { c ->
        discover(url, rootPem, object : ContinuationImpl3(c) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        })
    }

/** The fetcher the view model reaches the CA through, under the name PairedSuspendTask reads. */
val CaDiscoveryRepository.repository: HttpFetcher get() = options

/**
 * The editor's calls run on the IO dispatcher (PairedSuspendTask); kind 16: the look-up of the CA's
 * OIDC provisioners by its URL and root fingerprint (CaProvisionerLookup).
 */
class RepositoryCall(
    kind: Byte,
    completion: Continuation<Any?>?,
    repository: HttpFetcher,
    private val fingerprint: String?,
    private val url: String?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CaProvisionerLookup.lookUp(url.orEmpty(), fingerprint.orEmpty())
}
