/*
 * Emits a RequestAction for the request on host, using 1 when kind is 0 and 3 otherwise.
 */
package unnamed

class DispatchCoroutine(private val kind: Byte, private val host: Flow2, private val request: RequestState) {
    suspend fun run() {
        if(kind == 0.toByte()) {
            host.emit(RequestAction(request, 1))
        } else {
            host.emit(RequestAction(request, 3))
        }
    }
}
