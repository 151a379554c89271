/*
 * Passes a transfer request on to startTransfer, sending the target's id in place of the
 * TransferTarget and the event callback unchanged.
 */
package unnamed

suspend fun ForwardRepository.forwardSessionTransfer(targetPath: String, target: TransferTarget, remoteHost: String, remotePort: Int, remotePath: String, onEvent: (Any?, Any?) -> Any?) {
        startTransfer(targetPath, target.id, remoteHost, remotePort, remotePath,
            onEvent)
    }
