package unnamed

/** FileBackendResolution as the Kotlin sources build it with named arguments (which a Java constructor does not take). */
fun FileBackendResolution(backend: Backend, announceFallback: Any?): FileBackendResolution =
    FileBackendResolution(backend, announceFallback as String?)
