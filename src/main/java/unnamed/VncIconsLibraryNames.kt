@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

// Library types the first commit's VncIconsAndUtils.kt (waiting) names by shrunk names: kotlinx's
// DispatchedTask (kd0), ktor's ByteWriteChannel (zb0), Compose's ProvidedValue (c06).

typealias kd0 = kotlinx.coroutines.DispatchedTask<Any?>
typealias zb0 = io.ktor.utils.io.ByteWriteChannel
typealias c06 = androidx.compose.runtime.ProvidedValue<*>

// The consent sheet's names in VncIconsAndUtils.kt: its view model is the consent view model
// (InjectionLauncher: ComposeSlotLambda2 composes the sheet for it), its requests that view
// model's pending prompts as the first commit's ConsentRequest (ConsentUiTask kind 6, the sheet's
// dismissal, reads them so; ConsentSheetNames.kt) and its decision the answer it hands on (SessionRequest).
typealias ConnectionRequestViewModel = InjectionLauncher
typealias Decision = SessionRequest
typealias ConnectionRequest = ConsentRequest

/** The prompt's kind: the tool it asks for ("_pairing" for a pairing). */
val ConsentPrompt.kind: String
    get() = toolName

/**
 * The sheet's answer to prompt [id]: handed on as the consent view model's buttons do
 * (launchInjection; the client is not blocked).
 */
fun InjectionLauncher.respond(id: Long, decision: SessionRequest, persist: Boolean, option: Int?) =
    InjectionLauncher.launchInjection(this, id, decision, persist, option, 16)
