/*
 * Builds a ChannelOpenRequest from the handler, the database and both flags, then returns what the
 * database's execute gives for it with the encrypted flag.
 */
package unnamed

class SessionOpenCoroutine2(
    private val requestHandler: ResultCallback3,
    private val dispatcher: Database,
    private val encrypted: Boolean,
    private val reliable: Boolean
) {
    suspend operator fun invoke(): Any? {
        val openRequest = ChannelOpenRequest(
            null,
            requestHandler,
            dispatcher,
            reliable,
            this.encrypted
        )
        return dispatcher.execute(this.encrypted, openRequest)
    }
}
