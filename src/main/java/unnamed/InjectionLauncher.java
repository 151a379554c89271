/*
 * Hands work from ConsentManager and WindowTouchInjector to coroutines: each entry point launches
 * a task on this object's scope and returns at once, without waiting for it. launchInjection reads
 * a bitmask i to pick defaults for its optional arguments. decide only forwards to dispatchGesture
 * with the same id and decision.
 */
package unnamed;

public final class InjectionLauncher extends ViewModelItem {
    public final ConsentManager app;
    public final WindowTouchInjector injector;
    public final FlowStateAdapter store;

    public InjectionLauncher(ConsentManager app, WindowTouchInjector injector) {
        app.getClass();
        injector.getClass();
        this.app = app;
        this.injector = injector;
        this.store = app.scope;
    }

    /**
     * Bit 4 forces waitReady false, bit 8 drops ok, and bit 16 turns preferFg off; e.g. i = 20
     * gives waitReady false and preferFg false but keeps the given ok.
     */
    public static void launchInjection(InjectionLauncher bridge, long timeoutMs, SessionRequest action, boolean waitReady, Integer ok, int i) {
        if ((i & 4) != 0) {
            waitReady = false;
        }
        if ((i & 8) != 0) {
            ok = null;
        }
        boolean preferFg = (i & 16) == 0;
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(bridge), null, null, new SessionRequestTask(bridge, timeoutMs, action, waitReady, ok, preferFg, null), 3);
    }

    public final void dispatchGesture(long timeoutMs, EgressDecision action) {
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(this), null, null, new TimedCallContinuation(this, timeoutMs, action, null, (byte) 1), 3);
    }

    /** Answers egress prompt requestId with decision, as the consent sheet's buttons do. */
    public final void decide(long requestId, EgressDecision decision) {
        dispatchGesture(requestId, decision);
    }
}
