/*
 * Runs a HostReachabilityProbe, built from the name, the block and this launcher, through
 * CoroutineLauncher.withContext on IoDispatcher2.instance. The suspended result comes back through
 * the given continuation.
 */
package unnamed;

public final class SuspendLauncher {
    public final Object launch(String name, ProbeConfig block, ContinuationImpl3 continuation) {
        Dispatchers2 context = Dispatchers2.defaultDispatcher;
        return CoroutineLauncher.withContext(IoDispatcher2.instance, new HostReachabilityProbe(name, block, this, null), continuation);
    }
}
