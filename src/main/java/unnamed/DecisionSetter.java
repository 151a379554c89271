/*
 * A no-argument callback bound to one consent request. Each call records the request's id in the
 * shared selection state, then hands that id to the handler with a decision chosen by variant: 0
 * gives DENY, 1 gives SESSION and any other value gives ONCE. It returns the unit instance.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class DecisionSetter implements ValueProducer {
    public final byte variant;
    public final ConsentRequest request;
    public final InjectionLauncher handler;
    public final MutableState selectedId;

    public DecisionSetter(ConsentRequest request, InjectionLauncher handler, MutableState selectedId, byte variant) {
        this.variant = variant;
        this.request = request;
        this.handler = handler;
        this.selectedId = selectedId;
    }

    @Override
    public final Object produce() {
        // Every branch writes selectedId before it calls decide, so the state already shows this
        // request when the handler runs.
        switch (this.variant) {
            case 0: {
                long id = this.request.id;
                this.selectedId.setValue(Long.valueOf(id));
                this.handler.decide(id, EgressDecision.DENY);
                return UnitHolder.INSTANCE;
            }
            case 1: {
                long id = this.request.id;
                this.selectedId.setValue(Long.valueOf(id));
                this.handler.decide(id, EgressDecision.SESSION);
                return UnitHolder.INSTANCE;
            }
            default: {
                long id = this.request.id;
                this.selectedId.setValue(Long.valueOf(id));
                this.handler.decide(id, EgressDecision.ONCE);
                return UnitHolder.INSTANCE;
            }
        }
    }
}
