package unnamed

/** A request to open a connection profile's session ([profileId], with an optional tab [title]). */
class OpenRequest(@JvmField val profileId: String, @JvmField val title: String?)

/**
 * Where the main window submits open requests: each one goes on [uiBus] as a [ConnectProfileRequest],
 * which the Connections tab's view model connects as a tap on the profile's row does.
 */
class RequestSink(private val uiBus: UiBus) {
    fun submit(request: OpenRequest): Boolean = uiBus.post(ConnectProfileRequest(request.profileId, request.title))
}
