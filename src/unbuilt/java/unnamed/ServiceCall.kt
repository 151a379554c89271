package unnamed

/**
 * Forwards a service call, together with the profile's connection settings, to the registry.
 */
suspend fun ConnectionsViewModel.callService(serviceName: String, methodName: String, request:ConnectionProfile, callback:(Any?,Any?,Any?)->Unit) {
    // Only the profile's Reticulum host, port, network name and passphrase are forwarded; the
    // callback goes to the registry as is.
    registry.call(
        name = serviceName,
        methodName = methodName,
        reticulumHost = request.reticulumHost,
        reticulumPort = request.reticulumPort,
        reticulumNetworkName = request.reticulumNetworkName,
        reticulumPassphrase = request.reticulumPassphrase,
        callback = callback
    )
}
