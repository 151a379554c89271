/*
 * Packs four unrelated suspend tasks into one lambda, chosen by mode; each runs until at most one
 * suspension and finishes on resume. Mode 0 cancels and joins a job, then shows a saved or current
 * desktop id and updates that desktop kind. Mode 1 serves a JSON-RPC partition-unlock request and
 * answers with a JSON object. Mode 2 scrolls a list to a guide heading. Other modes merge delivery
 * flows for the matching rules and collect them.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class MultiCaseSuspendLambda : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val mode: Byte
    /**
     * Mutable because mode 1 reuses it to keep the device path across its suspension.
     */
    private var target: Any?
    private val primary: Any?
    private val secondary: Any?
    private var resumed = false

    constructor(
        target: Any?,
        primary: Any?,
        secondary: Any?,
        completion: Continuation<Unit>?,
        mode: Byte
    ) : super(2, completion) {
        this.mode = mode
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds mode 1 only; target starts null and is filled once the device path is read.
     */
    constructor(
        dispatcher: r49,
        connection: JSONObject,
        completion: Continuation<Unit>?
    ) : super(2, completion) {
        this.mode = 1
        this.primary = dispatcher
        this.secondary = connection
        this.target = null
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (mode.toInt()) {
            0 -> MultiCaseSuspendLambda(target, primary, secondary, completion as Continuation<Unit>, 0)
            // Mode 1 goes through the second constructor, so target is never copied into the new
            // instance.
            1 -> MultiCaseSuspendLambda(primary as r49, secondary as JSONObject, completion as Continuation<Unit>)
            2 -> MultiCaseSuspendLambda(target, primary, secondary, completion as Continuation<Unit>, 2)
            else -> MultiCaseSuspendLambda(target, primary, secondary, completion as Continuation<Unit>, 3)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as MultiCaseSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)

                    // With no job, nothing is cancelled or joined and this step runs without
                    // suspending.
                    val modifier = target as pq3?
                    modifier?.cancel(null)

                    if (modifier != null) {
                        resumed = true
                        val canceled = modifier.join(this)
                        if (canceled === suspended) return suspended
                    }
                }

                // A saved id for this kind takes precedence and is removed as it is read.
                // currentId is the fallback, and nothing is shown if both are null or the queue
                // still has entries.
                var fallback = (primary as UmlDesktop).savedIds.remove(secondary as DesktopKind) as String?
                if (fallback == null) {
                    fallback = (primary as UmlDesktop).currentId
                }

                if (fallback != null) {
                    if ((primary as UmlDesktop).queue.isEmpty()) {
                        (primary as UmlDesktop).show(fallback)
                    }
                }

                val desktop = primary as UmlDesktop
                val kind = secondary as DesktopKind
                // The update runs in every case, even when nothing was shown.
                desktop.update(kind, UnitHolderAction(kind, desktop, 8))
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val connection = secondary as JSONObject
                val dispatcher = primary as r49
                val service = dispatcher.driveService
                val devicePath: String
                // On resume the path comes from target, because locals do not survive the
                // suspension. An UnlockException from the unlock call becomes a JSON-RPC internal
                // error, -32603, with its message or a default text.
                if (resumed) {
                    devicePath = target as String
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: UnlockException) {
                        throw RpcException(-32603, e.message ?: "Failed to unlock partition")
                    }
                } else {
                    ResultKt.throwOnFailure(result)

                    // Two path values are used: the one from readDevicePath is passed first to
                    // unlockPartition and keys the status lookup, while the raw devicePath field
                    // only has to be non-blank and is passed second.
                    devicePath = r49.readDevicePath(dispatcher, connection)
                    val devicePathValue = connection.optString("devicePath")
                    val devicePathArg = if (StringUtils.isBlank(devicePathValue)) null else devicePathValue

                    // Missing arguments are reported as -32602, the JSON-RPC invalid-params code,
                    // and the lambda returns null without calling the service.
                    if (devicePathArg == null) {
                        JsonRpcErrors.fail(
                            -32602,
                            "devicePath is required (see the locked list from list_usb_drives, e.g. /dev/sdb2)"
                        )
                        return null
                    }

                    val passphraseValue = connection.optString("passphrase")
                    val passphraseArg = if (StringUtils.isBlank(passphraseValue)) null else passphraseValue

                    if (passphraseArg == null) {
                        JsonRpcErrors.fail(-32602, "passphrase is required")
                        return null
                    }

                    try {
                        // Stored before the call so that the status lookup after resume uses the
                        // same path.
                        target = devicePath
                        resumed = true
                        val call = service.unlockPartition(devicePath, devicePathArg, passphraseArg, this)
                        if (call === suspended) return suspended
                    } catch (e: UnlockException) {
                        throw RpcException(-32603, e.message ?: "Failed to unlock partition")
                    }
                }

                // If the status map has no row for the path, no mount points or locked partitions
                // are added; unlocked is true whenever the unlock call returned without throwing.
                val row = (service.status.stateFlow.value)[devicePath] as SyncStatus?
                val response = JsonBuilder.objectWith("unlocked", true)
                val mounts = JSONArray()
                row?.mountPoints?.forEach { value -> mounts.put(value) }
                val locked = JsonBuilder.putArray(response, "mounts", mounts)
                row?.lockedPartitions?.forEach { value -> locked.put(value) }
                response.put("locked", locked)
                return response
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val headingId = (secondary as MutableState<Any?>).value as String?
                    val guide = target as GuidePage

                    // Index of the heading with this id; 0 when there is none.
                    var headingIndex: Int? = null
                    // The index counts every element, not only headings: for elements [paragraph,
                    // heading a, heading b] and id b, the scroll target is 2.
                    if (headingId != null) {
                        var index = 0
                        for (element in guide.elements) {
                            if (element is Heading && element.anchor == headingId) {
                                headingIndex = index
                                break
                            }
                            index++
                        }
                    }

                    val listState = primary as IntPair
                    resumed = true
                    val call = IntPair.scrollToIndex(listState, headingIndex ?: 0, this)
                    if (call === suspended) return suspended
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val event = primary as kx9
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)

                    // Each matching rule gets its own flow on the default dispatcher; when no rule
                    // matches, the array passed to merge is empty.
                    val bus = target as ConstraintsChecker
                    val subscribers = bus.rules
                    // Keep only the rules that match this item.
                    val matching = subscribers.filter { value -> (value as PriorityRule).matches(event) }
                    val deliveries: List<Flow2<Any?>> = matching.map { sub ->
                        CallbackFlowBlock(LaunchBody(sub as PriorityRule, null, 22), DefaultDispatcher.instance, -2, OverflowPolicy.SUSPEND)
                    }
                    val arr = deliveries.toTypedArray()

                    val merged = MailScreensKt.merge(ChoiceFlow(arr, 1))

                    val listState = secondary as rb5
                    resumed = true
                    // Collecting the merged flow is the only suspension, and the lambda ends with
                    // Unit once collect returns.
                    val handle = merged.collect(StateEmitter2(listState, event, 24), this)
                    if (handle === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
