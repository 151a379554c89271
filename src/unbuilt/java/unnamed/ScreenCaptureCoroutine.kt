/*
 * Each stage does one step of capturing Haven's screen for a session. Stage 0 asks for consent
 * once per session. Stage 1 runs stage 0 with a 65000 ms timeout. Stage 2 records the tool call
 * with empty params and the current time. Any other stage captures the screen.
 */
package unnamed

import org.json.JSONObject

class ScreenCaptureCoroutine(
    private val stage: Byte,
    private val agent: AgentContext,
    private val sessionId: String
) {
    suspend operator fun invoke(): Any? {
        return when (stage.toInt()) {
            0 -> agent.approvals.requestConsentWithDefaults(
                "capture_haven_ui",
                sessionId,
                "Let the agent see Haven's own screen",
                CallPolicy.ONCE_PER_SESSION,
                null
            )
            1 -> runWithTimeout(65000L) {
                ScreenCaptureCoroutine(0.toByte(), this@ScreenCaptureCoroutine.agent,
                    this@ScreenCaptureCoroutine.sessionId).invoke()
            }
            2 -> this.agent.toolCalls.record(
                sessionId = this.sessionId,
                tool = "capture_haven_ui",
                params = JSONObject(),
                timestampMs = System.currentTimeMillis()
            )
            else -> this.agent.screenCapture.capture(this.sessionId)
        }
    }
}
