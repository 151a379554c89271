package unnamed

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
