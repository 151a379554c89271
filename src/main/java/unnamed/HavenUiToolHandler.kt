/*
 * Exposes a set of named tools that let a connected client photograph, inspect, tap, swipe and
 * restart the app's own window, and create, list and revoke standing policies that waive per-call
 * consent. toolDefinitions maps each tool name to its schema, consent policy, prompt summary and
 * handler; the handlers clamp their arguments, call into uiBridge or policyStore, and turn the
 * typed outcome into JSON, an image result or an rpcError. Capture and dump are consented once per
 * session, tap, swipe, restart and policy creation on every call, and listing, revoking and
 * pending-consent queries never prompt. No mutable state lives here beyond the injected
 * collaborators.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.core.graphics.scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

/**
 * MCP tools that let an agent observe and drive HAVEN'S OWN UI (capture, dump, tap, swipe,
 * restart), plus management of Tier-3 standing policies.
 */
class HavenUiToolHandler(
    private val context: Context,
    private val uiBridge: HavenUiBridge,
    private val policyStore: PolicyStore,
    private val consentGate: ConsentGate,
    private val clientIdentity: () -> String?,
    private val extraToolNames: () -> Set<String>,
) : ToolProvider {

    /**
     * Built with linkedMapOf, so callers that iterate the map see the nine tools in exactly this
     * order. Each entry pairs a description and JSON schema with a ConsentPolicy and a handler,
     * either a method reference taking the args object or a lambda that ignores it.
     */
    override fun toolDefinitions(): LinkedHashMap<String, ToolDefinition> = linkedMapOf(
        "capture_haven_ui" to ToolDefinition(
            description =
                "Capture HAVEN'S OWN rendered screen — the app UI the user is looking at " +
                    "right now (Connections list, terminal tab, a dialog, the file browser, " +
                    "an agent overlay), NOT a remote desktop (capture_desktop_tab) or the " +
                    "terminal text (read_terminal_snapshot). This is the 'perceive' half of " +
                    "the self-hosting loop: after install_apk_from_backend deploys a build, " +
                    "capture_haven_ui lets the agent see the result and diff it. Returns the " +
                    "image plus { width, height, imageWidth, imageHeight, format }. " +
                    "width/height are the FULL window in pixels — pass tap_haven_ui / " +
                    "swipe_haven_ui coordinates in THAT space even when the returned image " +
                    "was downscaled via maxWidth. If Settings → screen security " +
                    "(FLAG_SECURE) is on, returns { secure: true } with no image (capture is " +
                    "intentionally blocked). Errors if Haven is not in the foreground.",
            inputSchema = jsonSchema {
                // Every schema here is a plain object schema; the properties map is built from
                // nested Kotlin maps and lists that org.json's JSONObject(Map) wraps into nested
                // JSON objects and arrays.
                put("type", "object")
                // The defaults and ranges quoted in these descriptions are the ones captureUi
                // applies: a missing maxWidth becomes 1080 and any other value is clamped to
                // 160..4096, and any format other than png falls back to jpeg.
                put(
                    "properties",
                    JSONObject(
                        mapOf(
                            "maxWidth" to mapOf(
                                "type" to "integer",
                                "description" to "Downscale the image to this pixel width, preserving " +
                                    "aspect ratio (default 1080, clamped to 160..4096).",
                            ),
                            "format" to mapOf(
                                "type" to "string",
                                "description" to "\"jpeg\" (default — a fraction of the size, best for " +
                                    "agent loops) or \"png\" (lossless, for pixel-exact template " +
                                    "matching).",
                                "enum" to listOf("jpeg", "png"),
                            ),
                        ),
                    ),
                )
            },
            consent = ConsentPolicy.ONCE_PER_SESSION,
            consentSummary = { "Capture Haven's own screen" },
            handler = ::captureUi,
        ),
        "dump_haven_ui" to ToolDefinition(
            description =
                "Dump Haven's OWN foreground UI as a structured element list — the in-app " +
                    "equivalent of `uiautomator dump`, so you get EXACT control bounds instead " +
                    "of estimating them off a capture_haven_ui image. Returns { width, height, " +
                    "count, nodes:[{text, contentDescription, editableText, role, clickable, " +
                    "disabled, bounds:[left,top,right,bottom], centerX, centerY, window?}] } in " +
                    "the SAME window-pixel space tap_haven_ui / swipe_haven_ui use — read a " +
                    "control's centerX/centerY and tap it directly. Nodes from the activity window " +
                    "have no `window` field; nodes from an overlay that renders in its OWN window " +
                    "(e.g. the consent sheet, `window: consent-sheet`) are labelled with it (#355) " +
                    "— those bounds are that window's own pixel space. capture_haven_ui still " +
                    "photographs the activity window only, and tap_haven_ui refuses entirely while a consent prompt is " +
                    "pending, so an overlay can be observed but never tapped by an agent. Returns `windowsEnumerable`: when " +
                    "false, the platform refused the window-list lookup and only the activity window (plus self-registered " +
                    "overlays) could be walked — a dialog or dropdown may be on screen and missing from `nodes`, so an empty " +
                    "result does NOT mean nothing is open, and tapping blind will hit whatever is behind it. FLAG_SECURE " +
                    "blocks it. Read-only.",
            inputSchema = emptyInputSchema(),
            consent = ConsentPolicy.ONCE_PER_SESSION,
            consentSummary = { "Read Haven's own UI element list" },
            handler = { dumpUi() },
        ),
        "tap_haven_ui" to ToolDefinition(
            description =
                "Inject a tap (or, with holdMs > 0, a press-and-hold) into HAVEN'S OWN UI at " +
                    "window-pixel (x, y) — the same coordinate space capture_haven_ui reports " +
                    "in its width/height. This is the 'drive' half of the self-hosting loop: " +
                    "read a control's position from a capture_haven_ui image, then tap it. A " +
                    "plain tap activates the control under the point via its accessibility " +
                    "OnClick action — so it drives everything from nav tabs and dialog buttons " +
                    "to the keyboard-toolbar keys and toggles nested in an expanded settings " +
                    "panel — and falls back to a raw MotionEvent (for the terminal cursor, " +
                    "custom drag handles) when nothing actionable sits there; holdMs > 0 always " +
                    "sends a real held press. Refused while a consent prompt is showing (so an " +
                    "injected tap can't self-confirm) and when Haven is not foreground. Returns " +
                    "{ delivered, reason?, x, y, holdMs }. Verify the effect with a follow-up " +
                    "capture_haven_ui.",
            inputSchema = jsonSchema {
                // x and y are window pixels from the capture's width/height, not the possibly
                // downscaled image size.
                put("type", "object")
                put(
                    "properties",
                    JSONObject(
                        mapOf(
                            "x" to mapOf(
                                "type" to "integer",
                                "description" to "Target x in window pixels (0 .. width-1 from " +
                                    "capture_haven_ui).",
                            ),
                            "y" to mapOf(
                                "type" to "integer",
                                "description" to "Target y in window pixels (0 .. height-1).",
                            ),
                            "holdMs" to mapOf(
                                "type" to "integer",
                                "description" to "0 (default) for a quick tap; >0 sends a real " +
                                    "press-and-hold for that many milliseconds (clamped to 10000).",
                            ),
                        ),
                    ),
                )
                // Only x and y are required; a missing holdMs becomes 0 in tapUi. The consent
                // summary below reads the coordinates with optInt, which gives 0 for a missing or
                // non-numeric value, so the prompt can show (0, 0) for malformed arguments.
                put("required", JSONArray(listOf("x", "y")))
            },
            consent = ConsentPolicy.EVERY_CALL,
            consentSummary = { args ->
                "Tap Haven's own UI at (${args.optInt("x")}, ${args.optInt("y")})"
            },
            handler = ::tapUi,
        ),
        "swipe_haven_ui" to ToolDefinition(
            description =
                "Inject a swipe/drag into HAVEN'S OWN UI from (fromX, fromY) to (toX, toY) in " +
                    "window pixels (the coordinate space capture_haven_ui reports), over " +
                    "durationMs split into N steps. Drives pager flings (swipe between " +
                    "Connections/Terminal/Files tabs), list scrolls, and bottom-sheet drags. " +
                    "Refused while a consent prompt is showing and when Haven is not foreground. " +
                    "Returns { delivered, reason?, fromX, fromY, toX, toY, durationMs, steps }. " +
                    "Verify with capture_haven_ui.",
            inputSchema = jsonSchema {
                // The four endpoint coordinates are required; durationMs and steps are optional
                // and swipeUi supplies 200 and 16 when they are missing.
                put("type", "object")
                put(
                    "properties",
                    JSONObject(
                        mapOf(
                            "fromX" to mapOf(
                                "type" to "integer",
                                "description" to "Drag start x in window pixels.",
                            ),
                            "fromY" to mapOf(
                                "type" to "integer",
                                "description" to "Drag start y in window pixels.",
                            ),
                            "toX" to mapOf(
                                "type" to "integer",
                                "description" to "Drag end x in window pixels.",
                            ),
                            "toY" to mapOf(
                                "type" to "integer",
                                "description" to "Drag end y in window pixels.",
                            ),
                            "durationMs" to mapOf(
                                "type" to "integer",
                                "description" to "Total drag time (default 200, clamped to 1..10000).",
                            ),
                            "steps" to mapOf(
                                "type" to "integer",
                                "description" to "Intermediate move events (default 16, clamped to " +
                                    "1..200).",
                            ),
                        ),
                    ),
                )
                // Because the swipe is EVERY_CALL, the summary built from these four coordinates
                // is what the user approves on each swipe.
                put("required", JSONArray(listOf("fromX", "fromY", "toX", "toY")))
            },
            consent = ConsentPolicy.EVERY_CALL,
            consentSummary = { args ->
                "Swipe Haven's own UI from (${args.optInt("fromX")}, ${args.optInt("fromY")}) " +
                    "to (${args.optInt("toX")}, ${args.optInt("toY")})"
            },
            handler = ::swipeUi,
        ),
        "restart_app" to ToolDefinition(
            description =
                "Restart Haven's own process — kill it and relaunch the app. The missing " +
                    "rung of the self-hosting loop: install_apk_from_backend stages a " +
                    "self-update, but the running process is held alive by Haven's " +
                    "persistent foreground service, so the new APK only takes effect on a " +
                    "process restart (previously only a manual Force-stop could do it). Call " +
                    "this right after get_app_info shows lastInstall.ok but the version " +
                    "hasn't changed. The MCP server lives in this process, so the link DROPS " +
                    "on the kill and the call returns just before it — the client must " +
                    "reconnect (/mcp reconnect), then re-check get_app_info for the new " +
                    "version. Also useful to recover a wedged UI. No-op-safe: it only relaunches " +
                    "Haven's own launcher activity. Returns { restarting:true }.",
            inputSchema = emptyInputSchema(),
            consent = ConsentPolicy.EVERY_CALL,
            consentSummary = { "Restart the Haven app" },
            handler = { restartApp() },
        ),
        // ── Tier-3 standing policies ──
        "create_standing_policy" to ToolDefinition(
            description =
                "Propose a Tier-3 STANDING POLICY: a scoped, rate-capped, expiring grant that " +
                    "lets THIS client call the listed tools without a per-call consent prompt. " +
                    "The user's tap on this tool's consent sheet IS the installation — the sheet " +
                    "spells out the full scope. Use it when a workflow needs many consented " +
                    "calls in a row (e.g. a tap_haven_ui/swipe_haven_ui drive-and-verify loop) " +
                    "so the user grants the loop once instead of per tap. toolNames must be " +
                    "existing tools; some can never be covered (the policy tools themselves, " +
                    "install_apk_*, unpair_mcp_client). argConstraints (optional) pins " +
                    "arguments: every key given must exactly equal the call's argument (e.g. " +
                    "{\"profileId\":\"<id>\"} scopes the grant to one connection). Covered calls " +
                    "are still written to the audit log; the rate ceiling makes extra calls " +
                    "fall back to normal prompts; the policy expires on its own and can be " +
                    "revoked any time from Haven's Agent activity screen or via " +
                    "revoke_standing_policy. Returns { id, expiresAt }.",
            inputSchema = jsonSchema {
                // Only description and toolNames are required; createStandingPolicy fills and
                // clamps the rate and lifetime, and omits argConstraints when absent.
                put("type", "object")
                put(
                    "properties",
                    JSONObject(
                        mapOf(
                            "description" to mapOf(
                                "type" to "string",
                                "description" to "What the policy is for, shown to the user.",
                            ),
                            "toolNames" to mapOf(
                                "type" to "array",
                                "items" to mapOf("type" to "string"),
                                "description" to "Tools the policy covers.",
                            ),
                            "argConstraints" to mapOf(
                                "type" to "object",
                                "description" to "Optional exact-match argument pins.",
                            ),
                            "maxCallsPerMinute" to mapOf(
                                "type" to "integer",
                                "description" to "Rate ceiling (default 60, clamped to 1..600).",
                            ),
                            "expiresInMinutes" to mapOf(
                                "type" to "integer",
                                "description" to "Lifetime (default 60, clamped to 5..1440).",
                            ),
                        ),
                    ),
                )
                // The consent summary shows only the free-text description, while the handler
                // records the clamped scope; the user's approval of this call is what leads to
                // policyStore.create.
                put("required", JSONArray(listOf("description", "toolNames")))
            },
            consent = ConsentPolicy.EVERY_CALL,
            consentSummary = { args ->
                "Create a standing policy: ${args.optString("description")}"
            },
            handler = ::createStandingPolicy,
        ),
        "list_standing_policies" to ToolDefinition(
            description =
                "List Tier-3 standing policies: id, client, description, covered tools, " +
                    "argConstraints, maxCallsPerMinute, expiresAt, remainingMinutes, enabled, " +
                    "active. Read-only.",
            inputSchema = emptyInputSchema(),
            consent = ConsentPolicy.NEVER,
            handler = { listStandingPolicies() },
        ),
        "revoke_standing_policy" to ToolDefinition(
            description =
                "Revoke (delete) a standing policy by id — see list_standing_policies. " +
                    "Pure privilege reduction, so no prompt; the user's kill-switch lives on " +
                    "the Agent activity screen.",
            inputSchema = jsonSchema {
                // The id is the one returned by create_standing_policy or listed by
                // list_standing_policies.
                put("type", "object")
                put(
                    "properties",
                    JSONObject(
                        mapOf(
                            "id" to mapOf(
                                "type" to "string",
                                "description" to "Policy id from list_standing_policies.",
                            ),
                        ),
                    ),
                )
                // Revocation and listing use ConsentPolicy.NEVER, so these handlers run without
                // any prompt.
                put("required", JSONArray(listOf("id")))
            },
            consent = ConsentPolicy.NEVER,
            handler = ::revokeStandingPolicy,
        ),
        "get_pending_consent" to ToolDefinition(
            description =
                "Return the consent/pairing prompts Haven is currently showing or holding, " +
                    "oldest first, or { pending: false } when none. Each entry: { id, toolName, clientHint, summary, " +
                    "isPairing, offerTimedAllow, requestedAt }. The consent sheet renders in its own window that " +
                    "capture_haven_ui / dump_haven_ui cannot see (#355), so this is the only way an agent can tell " +
                    "\"my call is waiting for the user\" from \"my call was denied\" — a backgrounded call now HOLDS " +
                    "for foreground rather than failing instantly (#337). toolName '_pairing' marks a pairing request. " +
                    "Read-only: this cannot answer a prompt, and no tool can — only the user can, on the device.",
            inputSchema = emptyInputSchema(),
            consent = ConsentPolicy.NEVER,
            handler = { consentGate.pendingConsentJson() },
        ),
    )

    /**
     * Handler for `capture_haven_ui` — passed as a [ToolDefinition.handler] in
     * [toolDefinitions] above.
     */
    suspend fun captureUi(args: JSONObject): Any? {
        // Clamping keeps the encode bounded: 50 becomes 160 and 10000 becomes 4096; a missing
        // value gives 1080.
        val maxWidth = args.optInt("maxWidth", 1080).coerceIn(160, 4096)
        // Matching is case-insensitive via Locale.ROOT, so "PNG" selects png while "webp" or an
        // empty string silently becomes jpeg.
        val format = when (args.optString("format", "jpeg").lowercase(Locale.ROOT)) {
            "png" -> "png"
            else -> "jpeg"
        }

        // The bridge reports one of four outcomes; only Success carries a bitmap, and the two
        // failure kinds are turned into INTERNAL_ERROR with the bridge's own reason text.
        return when (val outcome = uiBridge.captureHavenWindow()) {
            CaptureUiBridge.CaptureResult.SecureBlocked -> StructuredData(
                // Reported as a result with secure:true rather than as an error.
                JSONObject().apply {
                    put("secure", true)
                    put(
                        "message",
                        "Screen security (FLAG_SECURE) is on — Haven's own UI cannot be captured. " +
                            "Turn off Settings → screen security to allow it.",
                    )
                },
            )
            is CaptureUiBridge.CaptureResult.Failed ->
                rpcError(JsonRpcError.INTERNAL_ERROR, outcome.reason)
            is CaptureUiBridge.CaptureResult.NotInForeground ->
                rpcError(JsonRpcError.INTERNAL_ERROR, outcome.reason)
            is CaptureUiBridge.CaptureResult.Success -> {
                // Downscale + encode off the main thread.
                val encoded = withContext(Dispatchers.Default) {
                    // encodeBitmap only recycles a scaled copy it made itself, so the source
                    // bitmap is still owned here.
                    encodeBitmap(outcome.bitmap, maxWidth, format)
                }
                // Recycling must wait until the withContext block has finished, because the encode
                // reads this bitmap; nothing touches it after this line.
                outcome.bitmap.recycle()
                // textOverride reports both sizes: width/height come from the outcome's semantic
                // size, imageWidth/imageHeight from the encoded image. For a 1440-pixel-wide
                // capture and maxWidth 1080 the image is 1080 wide while width still carries
                // semanticWidth, the space tap and swipe expect.
                ImageToolResult(
                    base64 = encoded.first,
                    mimeType = if (format == "png") "image/png" else "image/jpeg",
                    textOverride = JSONObject().apply {
                        put("width", outcome.semanticWidth)
                        put("height", outcome.semanticHeight)
                        put("imageWidth", encoded.second)
                        put("imageHeight", encoded.third)
                        put("format", format)
                    },
                )
            }
        }
    }

    /**
     * Captures Haven's own window as a full-resolution PNG and returns (base64, mime type).
     * Unlike [captureUi], a FLAG_SECURE block is reported as an error.
     */
    suspend fun captureUiPng(): Pair<String, String> {
        // Same bridge call as captureUi, but the secure case goes through rpcError too, so the
        // only normal return is the Success pair.
        return when (val outcome = uiBridge.captureHavenWindow()) {
            CaptureUiBridge.CaptureResult.SecureBlocked ->
                rpcError(
                    JsonRpcError.INTERNAL_ERROR,
                    "Screen security (FLAG_SECURE) is on — Haven's own UI cannot be captured. " +
                        "Turn off Settings → screen security to allow it.",
                )
            is CaptureUiBridge.CaptureResult.Failed ->
                rpcError(JsonRpcError.INTERNAL_ERROR, outcome.reason)
            is CaptureUiBridge.CaptureResult.NotInForeground ->
                rpcError(JsonRpcError.INTERNAL_ERROR, outcome.reason)
            is CaptureUiBridge.CaptureResult.Success -> {
                val encoded = withContext(Dispatchers.Default) {
                    // maxWidth 0 falls outside 1 until width in encodeBitmap, so the image keeps
                    // its native size; the format is fixed to png.
                    encodeBitmap(outcome.bitmap, 0, "png")
                }
                // The source bitmap is released only after encoding has finished, mirroring
                // captureUi.
                outcome.bitmap.recycle()
                // Only the base64 text and mime type are returned; the image dimensions from
                // encodeBitmap are dropped.
                Pair(encoded.first, "image/png")
            }
        }
    }

    /**
     * Handler for `tap_haven_ui` — passed as a [ToolDefinition.handler] in
     * [toolDefinitions] above.
     */
    suspend fun tapUi(args: JSONObject): Any? {
        // x and y come through requireIntArg, since the schema marks them required and there is no
        // sensible default coordinate.
        val x = requireIntArg("x", args)
        val y = requireIntArg("y", args)
        // A missing holdMs is 0, a plain tap; negative values become 0 and anything above 10000
        // becomes 10000, e.g. 30000 sends a 10-second hold.
        val holdMs = args.optLong("holdMs", 0L).coerceIn(0L, 10_000L)

        // All refusal logic (consent prompt showing, not in foreground) lives behind injectTap;
        // this handler only reports its InputResult.
        val result = uiBridge.injectTap(x, y, holdMs)
        // The delivery flag and optional reason are merged with an echo of the values actually
        // used, so a client sees the clamped holdMs rather than the one it sent.
        return inputResultToJson(result).apply {
            put("x", x)
            put("y", y)
            put("holdMs", holdMs)
        }
    }

    /**
     * Handler for `swipe_haven_ui` — passed as a [ToolDefinition.handler] in
     * [toolDefinitions] above.
     */
    suspend fun swipeUi(args: JSONObject): Any? {
        val fromX = requireIntArg("fromX", args)
        val fromY = requireIntArg("fromY", args)
        val toX = requireIntArg("toX", args)
        val toY = requireIntArg("toY", args)
        // Clamped to 1..10000 ms, so 0 becomes 1 and a missing value is 200.
        val durationMs = args.optLong("durationMs", 200L).coerceIn(1L, 10_000L)
        // Clamped to 1..200, so a request for 500 intermediate moves sends 200 and a missing value
        // is 16.
        val steps = args.optInt("steps", 16).coerceIn(1, 200)

        // The bridge receives the clamped duration and step count; for the defaults that is 16
        // moves over 200 ms.
        val result = uiBridge.injectSwipe(fromX, fromY, toX, toY, durationMs, steps)
        // The response echoes every parameter after clamping, so durationMs and steps may differ
        // from what the client sent.
        val json = inputResultToJson(result).apply {
            put("fromX", fromX)
            put("fromY", fromY)
            put("toX", toX)
            put("toY", toY)
            put("durationMs", durationMs)
            put("steps", steps)
        }
        return json
    }

    /**
     * Handler for `dump_haven_ui` — passed as a [ToolDefinition.handler] in
     * [toolDefinitions] above.
     */
    suspend fun dumpUi(): Any? {
        // Four outcomes: Failed and NotInForeground become INTERNAL_ERROR with fixed messages,
        // SecureBlocked returns a plain object with secure:true, and Success is serialised node by
        // node.
        return when (val result = uiBridge.dumpHavenWindow()) {
            is CaptureUiBridge.DumpResult.Failed ->
                rpcError(JsonRpcError.INTERNAL_ERROR, "No Compose semantics reachable in any foreground window.")
            is CaptureUiBridge.DumpResult.NotInForeground ->
                rpcError(
                    JsonRpcError.INTERNAL_ERROR,
                    "Haven is not in the foreground — bring the app forward, then retry.",
                )
            // Unlike captureUi, this result is a bare JSONObject rather than StructuredData.
            CaptureUiBridge.DumpResult.SecureBlocked -> JSONObject().apply {
                put("secure", true)
                put("message", "Screen security (FLAG_SECURE) is on — Haven's own UI cannot be dumped.")
            }
            is CaptureUiBridge.DumpResult.Success -> {
                val nodesJson = JSONArray()
                // Nodes are emitted in the order the bridge returned them; count below is the size
                // of the same list.
                result.nodes.forEach { node ->
                    val obj = JSONObject().apply {
                        // Null text, description, editable text and role are left out instead of
                        // written as null, so clients must treat each key as optional.
                        node.text?.let { put("text", it) }
                        node.contentDescription?.let { put("contentDescription", it) }
                        node.editableText?.let { put("editableText", it) }
                        node.role?.let { put("role", it) }
                        // Only nodes from a separately registered overlay window carry a label.
                        node.windowLabel?.let { put("window", it) }
                        put("clickable", node.clickable)
                        // disabled is written only when true, so its absence means enabled;
                        // clickable, by contrast, is always present.
                        if (node.disabled) put("disabled", true)
                        // bounds is [left, top, right, bottom] in the same pixel space
                        // tap_haven_ui uses for that node's window.
                        put("bounds", JSONArray().put(node.left).put(node.top).put(node.right).put(node.bottom))
                        // Integer division truncates: bounds [10, 20, 31, 61] give centerX 20 and
                        // centerY 40.
                        put("centerX", (node.left + node.right) / 2)
                        put("centerY", (node.top + node.bottom) / 2)
                    }
                    nodesJson.put(obj)
                }
                // width and height are the dump's semantic size, reported alongside the nodes so
                // coordinates can be checked against the window.
                JSONObject().apply {
                    put("width", result.semanticWidth)
                    put("height", result.semanticHeight)
                    put("count", result.nodes.size)
                    put("nodes", nodesJson)
                    put("windowsEnumerable", result.windowsEnumerable)
                    // The warning is added only when the window list could not be enumerated, i.e.
                    // when nodes may cover the activity window and self-registered overlays alone.
                    if (!result.windowsEnumerable) {
                        put(
                            "coverageWarning",
                            "This platform refused the window-list lookup, so only the " +
                                "activity window was walked. A dialog, dropdown menu or " +
                                "bottom sheet may be on screen and absent from nodes — do " +
                                "not read this as 'no dialog is open', and do not tap " +
                                "blind, because taps land on whatever is behind it. Take " +
                                "a screenshot to check.",
                        )
                    }
                }
            }
        }
    }

    /**
     * Handler for `restart_app` — used by its [ToolDefinition.handler] in
     * [toolDefinitions] above.
     */
    private suspend fun restartApp(): Any? {
        // The bridge's restart call runs on the main dispatcher and returns before the process is
        // gone, which is why a result can still be sent back.
        when (val result = withContext(Dispatchers.Main) { uiBridge.restartApp() }) {
            CaptureUiBridge.RestartResult.NotInForeground -> return rpcError(
                JsonRpcError.INTERNAL_ERROR,
                "Haven is not in the foreground — bring the app forward, then retry.",
            )
            is CaptureUiBridge.RestartResult.Failed -> return rpcError(
                JsonRpcError.INTERNAL_ERROR,
                result.reason,
            )
            // Dispatching is the only outcome that falls through to the success result; the other
            // two return an error immediately.
            CaptureUiBridge.RestartResult.Dispatching -> Unit
        }
        // The reply just says a restart is underway; nothing here waits for or confirms the
        // relaunch.
        return StructuredData(
            JSONObject().put("restarting", true),
        )
    }

    // ── Tier-3 standing policies ──

    suspend fun createStandingPolicy(args: JSONObject): Any? {
        // The policy is bound to the calling client's identity; a null or blank identity rejects
        // the call before any argument is read.
        val clientHint = clientIdentity()?.takeIf { it.isNotBlank() }
            ?: return rpcError(JsonRpcError.INVALID_PARAMS,
                "No client identity on this call — initialize with clientInfo.name first.")
        // optString yields an empty string for a missing key, so a missing or whitespace-only
        // description is rejected here.
        val description = args.optString("description").takeIf { it.isNotBlank() }
            ?: return rpcError(JsonRpcError.INVALID_PARAMS, "description is required")
        // optJSONArray returns null when toolNames is absent or not an array, and both cases give
        // the same error.
        val toolNamesArray = args.optJSONArray("toolNames")
            ?: return rpcError(JsonRpcError.INVALID_PARAMS, "toolNames is required")
        // Blank entries are dropped but duplicates are kept as given: ["tap_haven_ui", "",
        // "swipe_haven_ui"] yields two names.
        val requested = (0 until toolNamesArray.length()).map { toolNamesArray.optString(it) }
            .filter { it.isNotBlank() }
        // An array made only of blank strings is empty after filtering, so it is refused like an
        // empty array.
        if (requested.isEmpty()) {
            return rpcError(JsonRpcError.INVALID_PARAMS,
                "toolNames must be a non-empty array of tool names")
        }
        // A never-covered tool is refused before the name is checked against the known set.
        val extras = extraToolNames()
        // The first offending name aborts the whole request with nothing stored, so a policy is
        // created for all requested names or none.
        requested.forEach { name ->
            if (name in StandingPolicyRules.NEVER_COVERED) {
                return rpcError(JsonRpcError.INVALID_PARAMS,
                    "'$name' can never be covered by a standing policy (Tier-4 / " +
                        "policy-management tools stay per-action)")
            }
            // A name must appear in the set supplied by extraToolNames; any name outside it is
            // reported as unknown.
            if (name !in extras) {
                return rpcError(JsonRpcError.INVALID_PARAMS,
                    "Unknown tool: '$name' (standing policies cover built-in tools only)")
            }
        }
        // Rate ceiling clamped to 1..600 per minute; a missing value is 60.
        val maxPerMinute = args.optInt("maxCallsPerMinute", 60).coerceIn(1, 600)
        // Lifetime clamped to 5..1440 minutes, so 1 becomes 5 and 2000 becomes 1440; a missing
        // value is 60.
        val expiresInMinutes = args.optInt("expiresInMinutes", 60).coerceIn(5, 1440)
        // The constraints are stored as JSON text, or null when absent or not an object; their
        // keys are not checked against any tool's schema here.
        val argConstraints = args.optJSONObject("argConstraints")?.toString()
        // Tool names are persisted as a JSON array string, the same form listStandingPolicies
        // parses back.
        val toolNamesJson = JSONArray(requested).toString()
        // The product is computed in Long: 30 minutes gives 1_800_000 ms added to the current
        // time, and the 1440-minute ceiling gives 86_400_000 ms.
        val expiresAt = expiresInMinutes * 60_000L + System.currentTimeMillis()

        // Each policy gets a fresh random UUID as its id and starts enabled; the argConstraints
        // text and tool list are stored exactly as prepared above.
        val policy = StandingPolicy(
            id = UUID.randomUUID().toString(),
            clientHint = clientHint,
            description = description,
            toolNamesJson = toolNamesJson,
            argConstraintsJson = argConstraints,
            maxCallsPerMinute = maxPerMinute,
            expiresAt = expiresAt,
            createdAt = System.currentTimeMillis(),
            enabled = true,
        )
        // Persistence happens only after every check has passed and the user has already approved
        // this call's consent prompt.
        policyStore.create(policy)
        // The reply reports the clamped rate and lifetime actually stored, not the values
        // requested.
        return JSONObject().apply {
            put("id", policy.id)
            put("clientHint", clientHint)
            put("toolNames", JSONArray(requested))
            put("maxCallsPerMinute", maxPerMinute)
            put("expiresInMinutes", expiresInMinutes)
            put("expiresAt", policy.expiresAt)
        }
    }

    suspend fun listStandingPolicies(): Any? {
        // Pruning runs before listAll so the list reflects whatever it removes.
        policyStore.pruneExpired()
        // A single timestamp is used for every policy, so remainingMinutes and active agree with
        // each other across the whole list.
        val now = System.currentTimeMillis()
        val policies = policyStore.listAll()
        val json = JSONObject().apply {
            put("count", policies.size)
            put("policies", JSONArray().apply {
                policies.forEach { p ->
                    put(JSONObject().apply {
                        put("id", p.id)
                        put("clientHint", p.clientHint)
                        put("description", p.description)
                        // Unparseable stored JSON leaves the key out.
                        runCatching { put("toolNames", JSONArray(p.toolNamesJson)) }
                        p.argConstraintsJson?.let {
                            runCatching { put("argConstraints", JSONObject(it)) }
                        }
                        put("maxCallsPerMinute", p.maxCallsPerMinute)
                        put("expiresAt", p.expiresAt)
                        // Whole minutes, truncated: 90_000 ms left gives 1, and an already-passed
                        // expiry such as -120_000 ms gives -2, clamped to 0.
                        put("remainingMinutes", ((p.expiresAt - now) / 60_000L).coerceAtLeast(0L))
                        put("enabled", p.enabled)
                        // active needs both the enabled flag and an unexpired timestamp; a
                        // disabled policy with time left reports enabled false and active false.
                        put("active", p.enabled && p.expiresAt > now)
                    })
                }
            })
        }
        return json
    }

    suspend fun revokeStandingPolicy(args: JSONObject): Any? {
        // A missing id reads as an empty string from optString and is rejected as required.
        val id = args.optString("id").takeIf { it.isNotBlank() }
            ?: return rpcError(JsonRpcError.INVALID_PARAMS, "id is required")
        // Looking the policy up first gives an unknown id a specific error and keeps its
        // description for the reply, since it may be gone after revoke.
        val existing = policyStore.get(id)
            ?: return rpcError(JsonRpcError.INVALID_PARAMS,
                "No standing policy with id '$id' (see list_standing_policies)")
        // Removal goes through the store; the reply is built afterwards from the copy fetched
        // above.
        policyStore.revoke(id)
        val json = JSONObject().apply {
            put("revoked", true)
            put("id", id)
            put("description", existing.description)
        }
        return json
    }

    // ── helpers ──

    /**
     * Downscale to [maxWidth] (aspect preserved; `0` = native) and encode to base64,
     * returning (base64, width, height). The returned width/height are the IMAGE's —
     * callers report the semantic (window-pixel) size separately.
     */
    private fun encodeBitmap(bitmap: Bitmap, maxWidth: Int, format: String): Triple<String, Int, Int> {
        // Only a positive maxWidth narrower than the bitmap triggers scaling, so 0 keeps native
        // size and a 720-wide bitmap with maxWidth 1080 is never upscaled.
        val scaled = if (maxWidth in 1 until bitmap.width) {
            // Height keeps the aspect ratio and is at least 1: a 2160×3840 bitmap at maxWidth 1080
            // becomes 1080×1920, and a very wide strip cannot collapse to height 0.
            val scaledHeight = (bitmap.height.toFloat() * maxWidth / bitmap.width).toInt().coerceAtLeast(1)
            bitmap.scale(maxWidth, scaledHeight)
        } else {
            bitmap
        }
        val stream = ByteArrayOutputStream()
        // JPEG uses quality 75; for PNG the quality argument is ignored because the format is
        // lossless.
        if (format == "jpeg") {
            scaled.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        } else {
            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        // NO_WRAP keeps the base64 on one line, and the width and height are the encoded image's,
        // which differ from the source only when scaling happened.
        val result = Triple(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP), scaled.width, scaled.height)
        // Only recycle what we allocated — scaled == bitmap just means "no downscale".
        if (scaled !== bitmap) scaled.recycle()
        return result
    }

    private companion object {
        /**
         * Maps the bridge's input outcome to delivered true, or delivered false plus the bridge's
         * reason; the when covers both InputResult kinds that tapUi and swipeUi can get back.
         */
        fun inputResultToJson(result: InputResult): JSONObject = JSONObject().apply {
            when (result) {
                InputResult.Delivered -> put("delivered", true)
                is InputResult.NotDelivered -> {
                    put("delivered", false)
                    put("reason", result.reason)
                }
            }
        }
    }
}
