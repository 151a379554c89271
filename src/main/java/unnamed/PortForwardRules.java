/*
 * Exposes the port-forward rules for a given string as a Flow, which CoroutineLauncher.createFlow
 * builds over the store's source and the name "port_forward_rules".
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class PortForwardRules {

    public final ModeCodec store;

    public PortForwardRules(ModeCodec modeCodec) {
        this.store = modeCodec;
    }

    public final Flow observeRules(String str) {
        ModeCodec modeCodec = this.store;
        return CoroutineLauncher.createFlow(modeCodec.source, new String[]{"port_forward_rules"}, new DaoQueryCallback(str, modeCodec, (byte) 0));
    }
}
