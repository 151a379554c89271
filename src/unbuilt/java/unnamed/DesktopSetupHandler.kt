/*
 * Routes a JSON-RPC tool call to one of the host's tool methods by a fixed byte index or, for
 * index 15, checks a desktop environment request and starts its setup in the background. The setup
 * path reads the proot manager's active distro, rejects bad or unsupported input with JSON-RPC
 * invalid-params code -32602, and answers at once with a status object while setup keeps running
 * in the owner's coroutine scope.
 */
package unnamed

import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Tool handler bound to a [DesktopToolHost], with its behaviour selected by
 * [variant], a case index in `invoke`'s dispatch. Every variant except 15
 * delegates to a method of the host; variant 15 starts a desktop
 * environment setup.
 */
class DesktopSetupHandler(
    private val host: DesktopToolHost,
    private val variant: Byte,
) : suspend (JSONObject) -> Any? {
    /**
     * Every byte value not listed, including negatives and anything above 16, falls to the else
     * branch, so a mistyped variant still calls a tool instead of failing.
     */
    override suspend fun invoke(params: JSONObject): Any? = when (variant.toInt()) {
        0 -> {
            host.runFirstTool(params)
        }
        1 -> {
            host.runSecondTool(params)
        }
        2 -> {
            host.runThirdTool(params)
        }
        3 -> {
            host.runFourthTool(params)
        }
        4 -> {
            host.runFifthTool(params)
        }
        5 -> {
            host.runSixthTool(params)
        }
        6 -> {
            host.runSeventhTool(params)
        }
        7 -> {
            host.runEighthTool(params)
        }
        8 -> {
            host.runNinthTool(params)
        }
        9 -> {
            host.runTenthTool(params)
        }
        10 -> {
            host.runEleventhTool(params)
        }
        11 -> {
            host.runTwelfthTool(params)
        }
        12 -> {
            host.runThirteenthTool(params)
        }
        13 -> {
            host.runFourteenthTool(params)
        }
        14 -> {
            host.runFifteenthTool(params)
        }
        15 -> startDesktop(params)
        16 -> {
            host.runSeventeenthTool(params)
        }
        else -> {
            host.runEighteenthTool(params)
        }
    }

    private suspend fun startDesktop(c: JSONObject): Any? {
        // optString yields an empty string for a missing key, so a missing deId and an empty one
        // are both rejected.
        val deIdStr = c.optString("deId").takeIf { it.isNotEmpty() }
            ?: return JsonRpcErrors.throwError(-32602, "deId is required")
        // Matches the exact id from each entry's definition; an unmatched id is reported with the
        // value the caller sent.
        val de = DesktopEntry.entries.find { it.definition().id == deIdStr }
            ?: return JsonRpcErrors.throwError(-32602, "Unknown deId: $deIdStr")
        val label = de.label
        val password = c.optString("vncPassword", "")

        val prootManager = host.services.prootManager
        val activeDistro = prootManager.activeDistro
        // This check runs before the launch, so an unsupported distro family fails the call itself
        // rather than the background job.
        if (activeDistro.family !in de.definition().packagesPerFamily.keys) {
            throw JsonRpcException(
                -32602,
                "$label has no package list for ${activeDistro.family} — " +
                    "supported: ${de.definition().packagesPerFamily.keys}",
            )
        }

        // Launched without awaiting; callers poll
        // inspect_proot.desktopSetupState for progress.
        host.owner.scope.launch {
            prootManager.setupDesktop(de.definition(), password)
        }

        // Built right after the launch, so "started" means only that setup was scheduled, not that
        // it has finished or succeeded.
        return JSONObject().apply {
            put("deId", de.definition().id)
            put("label", label)
            put("activeDistroId", activeDistro.id)
            put("compatibility", de.definition().compatibilityOn(activeDistro.family).name)
            de.definition().compatibilityNoteOn(activeDistro.family)?.let { put("compatibilityNote", it) }
            put("status", "started")
            put("poll", "inspect_proot.desktopSetupState")
        }
    }
}
