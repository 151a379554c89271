package unnamed

/** How a PRoot guest's traffic is routed ([ProotRoutingConfig.mode]); the code names only NONE, no proxy. */
enum class ProxyType {
    NONE;

    companion object
}
