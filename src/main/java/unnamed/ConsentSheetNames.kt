@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class, ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.WeakHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.MutableState

// Names the consent sheet of VncIconsAndUtils.kt (ConnectionRequestSheet) uses: its request is the
// first commit's ConsentRequest (ConsentUiTask kind 6, the sheet's dismissal, reads it so), its
// lambdas and the view-model lookup Compose's viewModel() makes.

/** The sheet's dismissal: ConsentUiTask kind 6 (re-shows the sheet while its request is unanswered). */
typealias zj = ConsentUiTask

/** The request's kind: the tool it asks for ("_pairing" for a client pairing). */
val ConsentRequest.kind: String
    get() = toolName

/** The requesting client's name, shown under the request when it is no pairing or egress prompt. */
val ConsentRequest.label: String?
    get() = clientHint

/** The egress grant the request asks for (host and port): answered with Deny, Allow session, Allow once. */
val ConsentRequest.pairing: EgressRequest?
    get() = egress

/**
 * The consent manager's pending prompts as the sheet reads them: one [ConsentRequest] per prompt,
 * the same object for as long as the prompt is pending.
 */
class ConsentRequestsFlow(private val source: StateFlow<List<ConsentPrompt>>) : StateFlow<List<ConsentRequest>> {
    private val known = HashMap<Long, ConsentRequest>()

    @Synchronized
    private fun requestsOf(prompts: List<ConsentPrompt>): List<ConsentRequest> {
        known.keys.retainAll(prompts.map { it.id }.toSet())
        return prompts.map { prompt ->
            known.getOrPut(prompt.id) {
                ConsentRequest(prompt.id, prompt.toolName, prompt.clientId, prompt.message,
                    prompt.showRememberOption, prompt.egressRequest, 0)
            }
        }
    }

    override val value: List<ConsentRequest>
        get() = requestsOf(source.value)

    override val replayCache: List<List<ConsentRequest>>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<List<ConsentRequest>>): Nothing {
        source.collect { collector.emit(requestsOf(it)) }
    }
}

private val requestFlows = WeakHashMap<InjectionLauncher, ConsentRequestsFlow>()

/** The pending consent requests the sheet shows (the consent manager's prompts). */
val InjectionLauncher.requests: StateFlow<List<ConsentRequest>>
    get() = synchronized(requestFlows) { requestFlows.getOrPut(this) { ConsentRequestsFlow(app.stateFlow) } }

/** The view-model store owner's default factory and creation extras, as Compose's viewModel() reads them. */
object ViewModelDefaults {
    @JvmStatic
    fun factory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

    @JvmStatic
    fun extras(owner: ViewModelStoreOwner): CreationExtras =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

/** Compose's viewModel(modelClass, owner, key, factory, extras): the owner's store's model of that class. */
object ViewModelLookup {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun viewModel(
        modelClass: KClass<*>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): ViewModel {
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            ViewModelProvider.create(owner, extras = extras)
        }
        return provider[modelClass as KClass<ViewModel>]
    }
}

/** collectAsState of a state flow. */
fun CollectionCalls.collectAsState(flow: StateFlow<*>, composer: Composer): State<Any?> = ConsentSheetCompose.collect(flow, composer)

/**
 * The sheet's request effect (kind 14): the first pending request becomes the shown one; with none
 * left the sheet hides and shows nothing.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun z5(current: ConsentRequest?, shown: MutableState<Any?>, sheet: Any, continuation: Any?, kind: Byte): (Any?, Any?) -> Any? {
    val sheetState = sheet as SheetState
    val effect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        if (current != null) {
            shown.value = current
        } else if (shown.value != null) {
            if (sheetState.isVisible) sheetState.hide()
            shown.value = null
        }
    }
    return effect as (Any?, Any?) -> Any?
}

/**
 * The sheet's shown-request effect (kind 20): a shown request that finds the sheet settled hidden
 * (the sheet opens itself when it enters) opens it.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun d0(sheet: Any, shown: MutableState<Any?>, continuation: Any?, kind: Byte): (Any?, Any?) -> Any? {
    val sheetState = sheet as SheetState
    val effect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        if (shown.value != null && sheetState.currentValue == SheetValue.Hidden &&
            sheetState.targetValue == SheetValue.Hidden && !sheetState.isAnimationRunning
        ) {
            sheetState.show()
        }
    }
    return effect as (Any?, Any?) -> Any?
}

/** The sheet's restart: composes it again for the same view model (both kinds). */
@Suppress("UNUSED_PARAMETER")
fun xb1(model: InjectionLauncher?, changed: Int, kind: Byte): (Composer, Int) -> Unit = { composer, _ ->
    VncIconsAndUtils.ConnectionRequestSheet(model, composer, AnimationDefaults.updateChangedFlags(changed or 1))
}

/**
 * One request: its title and text, the client when details are shown, then its answers. An egress
 * request offers Deny, Allow session and Allow once (DecisionSetter); a tool call or pairing Deny
 * and Allow, with "remember" when the request offers it (respondToRequest). Answered buttons wait
 * until the manager drops the request.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ConsentSheetContent(
    model: InjectionLauncher,
    pairing: EgressRequest?,
    isPairing: Boolean,
    label: String?,
    request: ConsentRequest,
    showDetails: Boolean,
    rememberChoice: MutableState<Any?>,
    requestsState: State<Any?>,
    pendingId: MutableState<Any?>,
) {
    val answered = pendingId.value == request.id
    val title = if (isPairing) "Pair MCP client" else request.toolName
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(request.summary, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        if (showDetails && label != null) {
            Text("Client: $label", modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
        }
        if (pairing != null) {
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { DecisionSetter(request, model, pendingId, 0).produce() }, enabled = !answered) { Text("Deny") }
                TextButton(onClick = { DecisionSetter(request, model, pendingId, 1).produce() }, enabled = !answered) { Text("Allow session") }
                TextButton(onClick = { DecisionSetter(request, model, pendingId, 2).produce() }, enabled = !answered) { Text("Allow once") }
            }
        } else {
            val offerRemember = !isPairing && request.offerTimedAllow
            if (offerRemember) {
                Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = rememberChoice.value == true, onCheckedChange = { rememberChoice.value = it })
                    Text("Remember for this client")
                }
            }
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(
                    onClick = {
                        VncIconsAndUtils.respondToRequest(offerRemember, request, model, rememberChoice, pendingId, ConsentDecision.DENY, null)
                    },
                    enabled = !answered,
                ) { Text("Deny") }
                TextButton(
                    onClick = {
                        VncIconsAndUtils.respondToRequest(offerRemember, request, model, rememberChoice, pendingId, ConsentDecision.ALLOW, null)
                    },
                    enabled = !answered,
                ) { Text("Allow") }
            }
        }
    }
}

/** material3's ModalBottomSheet as the sheet opens it: the dismissal, its state, the scrim colour and the content. */
object ConsentSheetBridges {
    @JvmStatic
    @Composable
    fun modalSheet(
        onDismissRequest: Function0<Any?>,
        sheet: Any,
        scrim: Any?,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val sheetState = sheet as SheetState
        val scrimColor = scrim as Color?
        if (scrimColor != null) {
            ModalBottomSheet(onDismissRequest = { onDismissRequest.invoke() }, sheetState = sheetState, scrimColor = scrimColor, content = content)
        } else {
            ModalBottomSheet(onDismissRequest = { onDismissRequest.invoke() }, sheetState = sheetState, content = content)
        }
    }
}
