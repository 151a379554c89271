/*
 * Emitter that stores each emitted value on an AgentContext and returns the unit value at once.
 * With kind 0 the value must be a Set and replaces tags, and with any other kind it must be a Map
 * and replaces labels.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;

public final class StateSink implements Emitter {
    public final byte kind;
    public final AgentContext target;

    public StateSink(AgentContext agentContext, byte targetKind) {
        this.kind = targetKind;
        this.target = agentContext;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Set set = (Set) value;
                AgentContext agentContext = this.target;
                agentContext.tags = set;
                return UnitHolder.INSTANCE;
            default:
                Map map = (Map) value;
                AgentContext agentContext2 = this.target;
                agentContext2.labels = map;
                return UnitHolder.INSTANCE;
        }
    }
}
