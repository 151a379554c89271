package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument function references (receiver::method) under one name; the kind picks the method.
 * Kind 8: MldsaProviderAvailability.serviceResolves; 11: KeyProviderRegistry.providerFor;
 * 12: KeyProviderRegistry.moveToEnd; 30: LocationProvider.send, the location source's fixes
 * (LocationForwarder's callback) sent to an RDP session (the first commit's RDP session, which
 * builds its reference, is missing; the number is this build's).
 */
public final class ActionDispatcher11 extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public ActionDispatcher11(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 8:
                return ((MldsaProviderAvailability) this.receiver).serviceResolves((String) argument);
            case 11:
                return ((KeyProviderRegistry) this.receiver).providerFor((String) argument);
            case 12:
                return ((KeyProviderRegistry) this.receiver).moveToEnd((String) argument);
            case 30:
                ((LocationProvider) this.receiver).send((GeoFix) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionDispatcher11 kind " + this.kind + " is not in the build");
        }
    }
}
