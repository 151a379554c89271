package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The connection list row's actions as the row (ProxyRenderer, ItemRow) and its menu actions
 * (RouteTask) build them over ConnectionsViewModel. The menu (ComposeBlockLambda5) draws Connect
 * (RouteTask kind 1), Rename (ProfileCallback kind 2), Duplicate (RouteTask kind 4, DuplicateSuspendLambda
 * kind 2), Browse remote for an rclone profile (RouteTask kind 0, SessionStep kind 19) and Delete, whose
 * confirm is RouteTask kind 3 (SessionTeardown); Key (while keys are stored) and Sessions (while connected)
 * open the screen's key picker and sessions dialog (ValueAssigner kinds 2 and 0). The other callbacks the
 * row takes open nothing in the row's menu yet; their bodies below are guesses from the shape and say so.
 */

/** A launched block (a suspend `CoroutineScope.() -> Unit` once compiled) that runs [run]. */
abstract class ProfileRowLaunch : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    protected abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend CoroutineScope.() -> Unit = { run() }
        return (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }
}

/**
 * The row's one-argument callbacks over the view model and the row's profile: kind 2 is the rename
 * dialog's confirm (the entered text becomes the profile's label, saved through the view model);
 * kind 1 is the row's detail entry's tap, which hands the profile back (a guess from the shape: it
 * connects the profile as the menu's Connect does).
 */
class ProfileCallback(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val profile: ConnectionProfile,
    @JvmField val kind: Byte,
) : ResultCallback3 {
    override fun invoke(obj: Any?): Any? {
        when (kind.toInt()) {
            2 -> {
                val label = (obj as String).trim()
                if (label.isNotEmpty()) viewModel.updateProfile(ConnectionProfileCopies.withLabel(profile, label))
            }
            else -> viewModel.openProfile(profile)
        }
        return Unit
    }
}

/** Copies of a profile with one field changed (ConnectionProfile.copy with every other field kept). */
object ConnectionProfileCopies {
    /** [profile] under [label] (copy's mask1 bit 1 cleared). */
    @JvmStatic
    fun withLabel(profile: ConnectionProfile, label: String): ConnectionProfile =
        copy(profile, null, label, null, 2.inv())

    /** [profile] under a new id and [label], never connected (mask1 bits 0, 1 and 12 cleared). */
    @JvmStatic
    fun duplicate(profile: ConnectionProfile, id: String, label: String): ConnectionProfile =
        copy(profile, id, label, null, (1 or 2 or 4096).inv())

    private fun copy(profile: ConnectionProfile, id: String?, label: String?, lastConnected: Long?, mask1: Int): ConnectionProfile =
        ConnectionProfile.copy(profile, id, label, null, 0, null, null, null, null, null, false, false, 0, lastConnected, 0,
            null, null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null,
            false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null, false,
            null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null, null, null, null,
            null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
            false, false, null, 0, null, false, null, false, null, null, null, 0, mask1, -1, -1, -1)
}

/**
 * The row's Delete, once confirmed (RouteTask kind 3): the profile's sessions end and its row is
 * deleted. (The waiting SessionTeardown.kt is another shape of this class, over members the view
 * model does not have.)
 */
class SessionTeardown(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val profileId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : ProfileRowLaunch() {
    override suspend fun run() {
        viewModel.disconnect(profileId)
        viewModel.profileRepository.deleteProfile(profileId)
    }
}

/**
 * Kind 2, the row's Duplicate (RouteTask kind 4): the saved profile of that id again under a fresh
 * id, its label followed by " (copy)", never connected; no such profile, nothing. (The waiting
 * DuplicateSuspendLambda.kt holds this kind over other stores; its other kinds wait with it.)
 */
class DuplicateSuspendLambda(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ProfileRowLaunch() {
    override suspend fun run() {
        check(kind.toInt() == 2) { "DuplicateSuspendLambda kind $kind is not built" }
        val target = viewModel.profileRepository.findProfile(key) ?: return
        viewModel.profileRepository.encryptAndSave(
            ConnectionProfileCopies.duplicate(target, StringFormatter.newId(), target.label + " (copy)"))
    }
}

/**
 * Kind 19, the row's Browse remote (RouteTask kind 0, an rclone profile with its remote name): the
 * view model's [ConnectionsViewModel.browseRequest] names the profile, which the files page opens.
 */
class SessionStep(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val profile: ConnectionProfile,
    @JvmField val remote: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ProfileRowLaunch() {
    override suspend fun run() {
        check(kind.toInt() == 19) { "SessionStep kind $kind is not built" }
        viewModel.browseRequest.value = profile
    }
}

/**
 * Kind 0, the row's second confirm (RouteTask kind 6, "Go ahead with ...?"), which the row's menu
 * does not open yet: a guess from the shape, the profile's sessions end.
 */
class ProfileJob(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val profileId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ProfileRowLaunch() {
    override suspend fun run() {
        check(kind.toInt() == 0) { "ProfileJob kind $kind is not built" }
        viewModel.disconnect(profileId)
    }
}

/**
 * Kind 10 (RouteTask kind 14, which no file builds): a guess from the shape, the profile connects and
 * the outcome is reported when it does not.
 */
class ProfileStep(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val profile: ConnectionProfile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ProfileRowLaunch() {
    override suspend fun run() {
        check(kind.toInt() == 10) { "ProfileStep kind $kind is not built" }
        if (!viewModel.connectProfile(profile)) viewModel.statusReporter.report(profile.id, "Could not connect to ${profile.label}")
    }
}

/** Where a profile's status lines go (RouteTask kinds 15 and above): the view model's session message. */
fun interface StatusReporter {
    fun report(profileId: String, text: String)
}

/**
 * A profile-id state of the view model (RouteTask kind 2 writes a row's id into it): update(expected, new)
 * is StateFlowImpl's updateState under the name the code calls, read as setting the value.
 */
class ProfileIdState(@JvmField val flow: MutableStateFlow<String?> = MutableStateFlow(null)) {
    fun update(@Suppress("UNUSED_PARAMETER") expected: Any?, value: String?) {
        flow.value = value
    }
}
