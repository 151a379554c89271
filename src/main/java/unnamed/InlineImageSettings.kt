package unnamed

import java.util.concurrent.ConcurrentHashMap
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
