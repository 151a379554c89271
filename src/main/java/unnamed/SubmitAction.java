/*
 * Deferred submit action: produce reads four MutableStates at call time and passes their values to
 * a four-argument handler. The constructor chosen fixes kind, and with it what the states hold.
 * Kind 0 submits a connection profile with a trimmed name and two Booleans, doing nothing when no
 * profile is selected. Kind 1 submits a forward type with three Strings, then clears those three
 * text fields. The two constructors differ only in parameter order, which is how a caller picks
 * the kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SubmitAction implements ValueProducer {
    /**
     * Set to 0 or 1 by the constructors; anything other than 0 takes the default branch in
     * produce.
     */
    public final byte kind;
    public final FourArgFunction handler;
    public final MutableState valueState;
    public final MutableState nameState;
    public final MutableState flagState;
    public final MutableState extraState;

    public SubmitAction(FourArgFunction handler, MutableState valueState, MutableState nameState, MutableState flagState, MutableState extraState) {
        this.kind = 1;
        this.handler = handler;
        this.valueState = valueState;
        this.nameState = nameState;
        this.flagState = flagState;
        this.extraState = extraState;
    }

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
            case 0:
                ConnectionProfile connectionProfile = (ConnectionProfile) this.valueState.getValue();
                // With no profile selected, the handler is not called and the states are left as
                // they are.
                if (connectionProfile != null) {
                    MutableState mutableState2 = this.nameState;
                    // The name state holds EditableText; its annotated text is trimmed before use,
                    // so "  prod  " is submitted as "prod".
                    String obj = StringUtils.trimText(((EditableText) mutableState2.getValue()).annotated.value).toString();
                    MutableState mutableState22 = this.flagState;
                    Boolean bool = (Boolean) mutableState22.getValue();
                    MutableState mutableState23 = this.extraState;
                    Boolean bool2 = (Boolean) mutableState23.getValue();
                    this.handler.apply(connectionProfile, obj, bool, bool2);
                }
                return UnitHolder.INSTANCE;
            default:
                // All four values are read before the fields are cleared, so the handler sees what
                // was entered. If the handler throws, the clears never run and the text stays.
                this.handler.apply((ForwardType) this.valueState.getValue(), (String) this.nameState.getValue(), (String) this.flagState.getValue(), (String) this.extraState.getValue());
                this.nameState.setValue("");
                this.flagState.setValue("");
                this.extraState.setValue("");
                return UnitHolder.INSTANCE;
        }
    }
}
