package unnamed

import android.util.Log
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Opens every item of a workspace. Terminal items are opened per
 * connection profile through [runProfilePlan]; all other kinds go through
 * [runPlanItem]. Per-item progress is published on [state].
 *
 * Failures do not abort the whole workspace — partial progress is
 * reported so a caller can still see which items launched.
 */
class WorkspaceLauncher(
    private val repository: PathRepository,
    private val profiles: ProfileRepository2,
    private val ui: UiBus,
    private val liveClients: LiveClientRegistry,
    private val resolver: ProfileResolver,
) {
    private val _state = MutableStateFlow<LauncherState>(LauncherState.Idle)
    val state: StateFlow<LauncherState> = _state.asStateFlow()

    /**
     * This flag is written from outside and read by the concurrent profile coroutines, so writes
     * must be visible across threads.
     */
    @Volatile
    var isCancelled: Boolean = false

    /**
     * Launches every item under [workspaceName]. Partial failure does not
     * abort the whole workspace: a failed item is marked Failed and the
     * loop continues to the next item.
     */
    suspend fun launch(workspaceName: String) {
        // Reset on every launch so that an earlier cancel does not skip this run.
        isCancelled = false
        val workspace = repository.findByProfileName(workspaceName)
            ?: run {
                _state.value = LauncherState.NotFound(workspaceName)
                Log.w(TAG, "launch($workspaceName) — not found")
                return
            }

        // kind and id break ties in sortOrder, so the order, and with it name assignment and focus
        // choice, is repeatable.
        val items = workspace.items.sortedWith(
            compareBy<PlanItem>({ it.sortOrder }, { it.kind }, { it.id })
        )

        val resolvedNames = resolveSessionNames(items)
        val session = SessionLauncher(this, workspace.profile.id, workspace.profile.name, items)
        // The initial snapshot is published before any item runs, so observers see the full
        // pending list.
        _state.value = synchronized(session.lock) { session.snapshot() }
        Log.d(TAG, "launch ${workspace.profile.name} — ${items.size} items")

        // Terminal items run one pass per connection profile; each pass
        // returns the key of the first session it reached, if any.
        val terminalItems = items.filter { it.kind == ItemKind.TERMINAL }
        // Each connection profile runs in its own coroutine, so different profiles open
        // concurrently while the items of one profile stay sequential. Items with no profile id
        // form one null group. The list keeps groupBy's first-appearance order, and coroutineScope
        // returns only after every group has finished.
        val sessionKeys = coroutineScope {
            terminalItems
                .groupBy { it.connectionProfileId }
                .map { (profileId, group) ->
                    async { runProfilePlan(profileId, group, resolvedNames, session) }
                }
                .awaitAll()
        }
        if (!isCancelled) {
            // The focus target comes from the earliest group in sorted order that reached a
            // session, not from whichever group finished first.
            val focusKey = sessionKeys.firstOrNull { it != null }
            if (focusKey != null) {
                ui.post(FocusSession(focusKey))
            }
        }
        val allButTerminals = items.filter { it.kind != ItemKind.TERMINAL }
        for (item in allButTerminals) {
            if (isCancelled) {
                // Every remaining item is still marked, so the final snapshot has no item left
                // pending.
                session.markDone(item.id, PlanStatus.Skipped, "cancelled")
                continue
            }
            session.markDone(item.id, PlanStatus.Running, null)
            val outcome = runPlanItem(item)
            session.markDone(
                item.id,
                if (outcome.success) PlanStatus.Succeeded else PlanStatus.Failed,
                outcome.errorMessage,
            )
        }
        val final = synchronized(session.lock) { session.snapshot() }
        // Cancelled is reported whenever the flag is set at this point, even if every item had
        // already finished.
        _state.value = if (isCancelled) {
            LauncherState.Cancelled(final.workspaceId, final.workspaceName, final.items)
        } else {
            LauncherState.Done(final.workspaceId, final.workspaceName, final.items)
        }
        Log.d(
            TAG,
            "launch ${workspace.profile.name} done: ${final.items.count { it.status == PlanStatus.Succeeded }}/${final.items.size}",
        )
        // Persist resolved names back so the next launch is deterministic.
        writeBackSessionNames(workspace, resolvedNames, final.items)
    }

    /**
     * Waits up to [timeoutMs] for the connection of [profileId] to come up.
     * Returns `false` on timeout.
     */
    suspend fun awaitConnected(timeoutMs: Long, profileId: String): Boolean {
        // withTimeoutOrNull yields null on timeout, which is mapped to false.
        return withTimeoutOrNull(timeoutMs) { liveClients.awaitConnected(profileId) } ?: false
    }

    /**
     * Bounded retry on a full `UiBus` — 5 attempts, 100 ms apart.
     * Returns `true` only when an attempt was accepted; returns `false`
     * after the cap so the caller can mark the item as failed instead of
     * pretending it was delivered.
     */
    suspend fun dispatchWithRetry(event: TerminalEvent): Boolean {
        // There are at most 5 posts with a delay only between them, so the total wait is 4 × 100
        // ms = 400 ms.
        repeat(5) {
            if (ui.post(event)) return true
            if (it < 4) delay(100)
        }
        return false
    }

    /**
     * Gives every terminal item without an explicit `sessionName` the next
     * unused name from its connection profile's name list (names already
     * set explicitly on items of that profile are skipped). Returns a
     * per-item resolved map so launch + write-back use the same values.
     */
    private suspend fun resolveSessionNames(items: List<PlanItem>): Map<String, String?> {
        val terminalItems = items.filter { it.kind == ItemKind.TERMINAL }
        val profileIdToGroups = LinkedHashMap<String, ArrayDeque<String>>()
        for (item in terminalItems) {
            val pid = item.connectionProfileId ?: continue
            if (profileIdToGroups.containsKey(pid)) continue
            // Names set explicitly on items of this profile are excluded, so an auto-assigned name
            // never duplicates one.
            val taken = terminalItems
                .filter { it.connectionProfileId == pid }
                .mapNotNull { it.sessionName }
                .toSet()
            val remminaProfile = profiles.findProfile(pid)
            // For example, savedSessions of " a | b||a " with taken = {b} yields the queue [a].
            val groups = remminaProfile?.savedSessions
                ?.split("|")
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() && it !in taken }
                ?.distinct()
                ?: emptyList()
            profileIdToGroups[pid] = ArrayDeque(groups)
        }
        return buildMap {
            for (item in terminalItems) {
                // An explicit name wins and consumes no queue entry. An item without a profile id,
                // or arriving after its queue is exhausted, resolves to null.
                val item_name = item.sessionName
                    ?: item.connectionProfileId?.let { profileIdToGroups[it]?.removeFirstOrNull() }
                put(item.id, item_name)
            }
        }
    }

    /**
     * Opens the terminal [items] bound to [profileId], one after another.
     * Returns the key of the first session the resolver attached to or
     * created, or `null`.
     */
    private suspend fun runProfilePlan(
        profileId: String?,
        items: List<PlanItem>,
        resolvedNames: Map<String, String?>,
        session: SessionLauncher,
    ): String? {
        // A missing profile id or an unknown profile fails every item in the group and gives no
        // focus key.
        val profile = if (profileId != null) profiles.findProfile(profileId) else null
        if (profile == null) {
            for (item in items) {
                session.markDone(item.id, PlanStatus.Failed, "profile missing")
            }
            return null
        }
        if (!profile.isTerminalType) {
            for (item in items) {
                session.markDone(item.id, PlanStatus.Failed, "${profile.label} is not a terminal profile")
            }
            return null
        }
        // Only these profiles can list and reattach remote sessions by name.
        val attach = profile.isSshType && !profile.isAttachDisabled && !profile.isSingleShot
        // This flag is scoped to one profile pass. Only its first NoConnection item sends a
        // connect.
        var connectAttempted = false
        var remoteSessions: Set<String>? = null
        var firstSessionKey: String? = null
        for (item in items) {
            if (isCancelled) {
                session.markDone(item.id, PlanStatus.Skipped, "cancelled")
                continue
            }
            session.markDone(item.id, PlanStatus.Running, null)
            val name = resolvedNames[item.id]
            // Remote sessions are listed at most once per profile, and only for a named item that
            // can attach. A null listing leaves the set null, so the next named item queries
            // again.
            if (attach && name != null && remoteSessions == null) {
                remoteSessions = resolver.listSessions(profile.id)
                    ?.map { SessionName.normalize(it) }
                    ?.toSet()
            }
            val existing = remoteSessions
            // This is true only when the listing is known and the normalized name is absent from
            // it. An unknown listing never counts as gone.
            val wasGone = name != null && existing != null &&
                !existing.contains(SessionName.normalize(name))
            // Profiles that cannot attach only get an open event and never yield a session key, so
            // they cannot supply the focus target.
            if (!attach) {
                val delivered = dispatchWithRetry(OpenTerminalSession(profile.id, name))
                session.markDone(
                    item.id,
                    if (delivered) PlanStatus.Succeeded else PlanStatus.Failed,
                    if (delivered) null else "ui bus overflow",
                )
                continue
            }
            when (val result = resolver.attach(profile.id, name)) {
                is SessionAttached -> {
                    if (firstSessionKey == null) firstSessionKey = result.sessionKey
                    session.markDone(item.id, PlanStatus.Succeeded, null)
                }
                is SessionCreated -> {
                    if (firstSessionKey == null) firstSessionKey = result.sessionKey
                    if (wasGone) {
                        Log.i(
                            TAG,
                            "session '$name' was gone on ${LogRedaction.redact(profile.label)} — recreated",
                        )
                    }
                    session.markDone(
                        item.id,
                        PlanStatus.Succeeded,
                        if (wasGone) "session '$name' was gone — recreated" else null,
                    )
                }
                is AttachFailed -> session.markDone(item.id, PlanStatus.Failed, result.message)
                is NoConnection -> {
                    if (connectAttempted) {
                        session.markDone(item.id, PlanStatus.Failed, "connection unavailable")
                    } else {
                        // First item without a connection opens it; later ones do not retry.
                        connectAttempted = true
                        if (!dispatchWithRetry(ConnectTerminal(profile.id, name))) {
                            session.markDone(item.id, PlanStatus.Failed, "ui bus overflow")
                        } else if (name != null) {
                            // Only a named item waits, for up to 45 s. An unnamed item counts as
                            // succeeded as soon as the connect event is accepted.
                            if (awaitConnected(45000L, profile.id)) {
                                session.markDone(item.id, PlanStatus.Succeeded, null)
                            } else {
                                session.markDone(
                                    item.id,
                                    PlanStatus.Failed,
                                    "connection did not come up — relaunch the workspace to retry",
                                )
                            }
                        } else {
                            session.markDone(item.id, PlanStatus.Succeeded, null)
                        }
                    }
                }
            }
        }
        return firstSessionKey
    }

    /**
     * After launch: any terminal item that ended Succeeded with no explicit
     * `sessionName` gets its name from [resolvedNames] pinned back to its row.
     * Only Succeeded items carry a name — Failed items are left null.
     */
    private suspend fun writeBackSessionNames(
        workspace: WorkspaceSnapshot,
        resolvedNames: Map<String, String?>,
        results: ArrayList<ItemProgress>,
    ) {
        val succeeded = results
            .filter { it.status == PlanStatus.Succeeded }
            .map { it.itemId }
            .toSet()
        val updated = workspace.items.map { item ->
            val name = resolvedNames[item.id]
            if (item.kind == ItemKind.TERMINAL && item.sessionName == null
                && name != null && item.id in succeeded
            ) {
                item.copy(sessionName = name)
            } else {
                item
            }
        }
        // Items are compared structurally, so nothing is saved when no name was pinned.
        if (updated == workspace.items) return
        try {
            repository.saveItems(
                workspace.profile,
                updated.sortedBy { it.sortOrder },
            )
            // Items not structurally present in the old list are exactly the ones given a name.
            val pinned = updated.count { it !in workspace.items }
            Log.i(TAG, "pinned $pinned resolved session name(s) onto ${workspace.profile.name}")
        } catch (e: Exception) {
            Log.e(TAG, "session-name write-back failed for ${workspace.profile.name}: ${e.message}")
        }
    }

    /**
     * Per-plan-item dispatch.
     * `Terminal` items go through [runProfilePlan] and are never reached
     * here; `FileBrowser`/`RemoteDesktop` resolve their target profile
     * and emit the matching event.
     */
    private suspend fun runPlanItem(item: PlanItem): DispatchOutcome {
        val pid = item.connectionProfileId
        val event = when (item.kind) {
            // This throws IllegalStateException. launch filters terminal items out before calling
            // here.
            ItemKind.TERMINAL -> error("terminal items go through runProfilePlan")
            ItemKind.FILE_BROWSER -> {
                if (pid == null) return DispatchOutcome(false, "profile missing")
                val p = profiles.findProfile(pid) ?: return DispatchOutcome(false, "profile missing")
                val isFileBrowser = p.isSshType || p.isSmbType ||
                    p.isRcloneType || p.isLocalType
                if (!isFileBrowser) return DispatchOutcome(false, "${p.label} is not a file-browser profile")
                // A missing path opens the root "/".
                OpenFileBrowser(p.id, item.path ?: "/")
            }
            ItemKind.DESKTOP -> {
                if (pid == null) return DispatchOutcome(false, "profile missing")
                val p = profiles.findProfile(pid) ?: return DispatchOutcome(false, "profile missing")
                val isDesktop = p.isVncType || p.isRdpType || p.isSpiceType || p.isGlkvmType
                if (!isDesktop) return DispatchOutcome(false, "${p.label} is not a desktop profile")
                OpenRemoteDesktop(p.id)
            }
            ItemKind.WAYLAND -> return DispatchOutcome(false, "no request opens a Wayland window from a workspace")
        }
        return if (!dispatchWithRetry(event)) {
            DispatchOutcome(false, "ui bus overflow")
        } else {
            DispatchOutcome(true, null)
        }
    }

    private data class DispatchOutcome(val success: Boolean, val errorMessage: String?)

    companion object { private const val TAG = "WorkspaceLauncher" }
}
