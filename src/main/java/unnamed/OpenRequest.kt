package unnamed

/** A request to open a connection profile's session ([profileId], with an optional tab [title]). */
class OpenRequest(@JvmField val profileId: String, @JvmField val title: String?)

/** Where the main window submits open requests: each one goes on [uiBus] as an [OpenSessionEvent]. */
class RequestSink(private val uiBus: UiBus) {
    fun submit(request: OpenRequest): Boolean = uiBus.post(OpenSessionEvent(request.profileId, request.title))
}
