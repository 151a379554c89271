/*
 * Builds a port-forward rule from the form's current values and passes it to the confirm callback,
 * but only when the values it needs are present. The rule keeps the original rule's id and enabled
 * flag. The type and remote host are read from the held MutableStates when produce runs, not when
 * the action is built.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class PromptRequestAction implements ValueProducer {
    public final Integer anchorX;
    public final Integer anchorY;
    public final boolean isFinished;
    public final ResultCallback3 onConfirmed;
    public final PortForwardRule original;
    public final String portKey;
    public final MutableState protocolState;
    public final MutableState remoteHostState;
    public final MutableState typeState;

    /**
     * The parameter order differs from the field order (anchorX, isFinished, anchorY, ...), so
     * callers must pass arguments in this order.
     */
    public PromptRequestAction(Integer anchorX, boolean isFinished, Integer anchorY, ResultCallback3 onConfirmed,
                               PortForwardRule original, String portKey, MutableState typeState,
                               MutableState remoteHostState, MutableState protocolState) {
        this.anchorX = anchorX;
        this.isFinished = isFinished;
        this.anchorY = anchorY;
        this.onConfirmed = onConfirmed;
        this.original = original;
        this.portKey = portKey;
        this.typeState = typeState;
        this.remoteHostState = remoteHostState;
        this.protocolState = protocolState;
    }

    @Override
    public final Object produce() {
        Integer anchorX = this.anchorX;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // A null anchorX confirms nothing and just returns the unit holder.
        if (anchorX != null) {
            int x = anchorX;
            boolean finished = this.isFinished;
            int y;
            // In the finished case, y is 0 and the protocol is empty, and anchorY is never read,
            // so a null anchorY is fine here. For example, anchorX 8080 gives a rule with 8080, ""
            // and 0.
            if (finished) {
                y = 0;
            } else {
                Integer anchorY = this.anchorY;
                // If the action is not finished and anchorY is missing, it returns without calling
                // onConfirmed.
                if (anchorY == null) {
                    return unitHolder;
                }
                y = anchorY;
            }
            ForwardType type = (ForwardType) typeState.getValue();
            String remoteHost = (String) remoteHostState.getValue();
            String protocol = finished ? "" : (String) protocolState.getValue();
            PortForwardRule rule = new PortForwardRule(original.id, portKey, type, remoteHost, x, protocol, y, original.enabled);
            onConfirmed.invoke(rule);
        }
        return unitHolder;
    }
}
