package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import org.talrelix.terminal.InlineImages

/** The terminal's inline-images setting, stored by name: images dropped, asked for, or always shown. */
enum class InlineImageSettings {
    OFF,
    ASK,
    ALWAYS,
}

/** One tab's answer to its images while the setting is [InlineImageSettings.ASK]: [allowAll] once the user allowed them. */
class InlineImageGate {
    @JvmField
    val allowAll = MutableStateFlow(false)

    /** The image question waiting for the tab's answer (its terminal pane shows it as a dialog), null when none. */
    @JvmField
    val request = MutableStateFlow<InlineImageState?>(null)

    /** The first commit's name for [request] (AppBackgroundJob kind 25 queues its question here). */
    val pendingRequest: MutableStateFlow<InlineImageState?>
        get() = request
}

/** The first commit's name for a queued image question: the same state the pane's dialog shows. */
typealias PendingImageRequest = InlineImageState

/** The answer AppBackgroundJob kind 25 waits on: true when the image may be shown. */
fun DecisionSignal(): CompletableDeferred<Boolean> = CompletableDeferred()

/**
 * Kind 16: the answer to one queued image question (allowed, always), handed to [decision]; an
 * allowing answer given with "always" lets the tab's later images through without asking.
 */
class ImageDecision(
    @JvmField val gate: InlineImageGate,
    @JvmField val decision: CompletableDeferred<Boolean>,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(allowed: Any?, always: Any?): Any? {
        val shown = allowed == true
        if (shown && always == true) {
            gate.allowAll.value = true
        }
        decision.complete(shown)
        return Unit
    }
}

/** The tabs' image answers, by tab id; a tab gets its gate on first use. */
class InlineImageGates {
    private val gates = ConcurrentHashMap<String, InlineImageGate>()

    fun forSession(sessionId: String): InlineImageGate = gates.getOrPut(sessionId) { InlineImageGate() }
}

/** What a tab's emulator does with images under [setting], asking through the tab's [gate]. */
fun resolveInlineImages(setting: InlineImageSettings, gate: InlineImageGate): InlineImages = when (setting) {
    InlineImageSettings.OFF -> InlineImages.Off
    InlineImageSettings.ALWAYS -> InlineImages.On
    InlineImageSettings.ASK -> InlineImages.Ask { gate.allowAll.value }
}
