package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial: kind 0, the submit of NetworkUtils.ProxyConfigSection's form. The first commit's whole
 * SubmitAction, whose kind 1 (a port forward's protocol and three fields) waits on ForwardProtocol,
 * waits in src/unbuilt; kind 1 joins this one when it comes in.
 */
public final class SubmitAction implements ValueProducer {
    public final byte kind;
    public final FourArgFunction handler;
    public final MutableState valueState;
    public final MutableState nameState;
    public final MutableState flagState;
    public final MutableState extraState;

    public SubmitAction(MutableState valueState, FourArgFunction handler, MutableState nameState, MutableState flagState, MutableState extraState) {
        this.kind = 0;
        this.valueState = valueState;
        this.handler = handler;
        this.nameState = nameState;
        this.flagState = flagState;
        this.extraState = extraState;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.kind) {
            default:
                // Without a selected profile nothing is submitted. The name text is trimmed before
                // it is passed on, and both flags are passed as they are.
                ConnectionProfile connectionProfile = (ConnectionProfile) this.valueState.getValue();
                if (connectionProfile != null) {
                    MutableState mutableState2 = this.nameState;
                    String obj = StringUtils.trimText(((EditableText) mutableState2.getValue()).annotated.value).toString();
                    MutableState mutableState22 = this.flagState;
                    Boolean bool = (Boolean) mutableState22.getValue();
                    MutableState mutableState23 = this.extraState;
                    Boolean bool2 = (Boolean) mutableState23.getValue();
                    this.handler.apply(connectionProfile, obj, bool, bool2);
                }
                return UnitHolder.INSTANCE;
        }
    }
}
