package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * No-argument function references (receiver::method) under one name; the kind picks the method.
 * Kind 14: MailViewModel.deleteSelected; 24: MldsaProviderAvailability.registerBouncyCastle; 26: KeyProviderRegistry.registerBouncyCastle.
 */
public class ValueProvider extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ValueProvider(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 14:
                ((MailViewModel) this.receiver).deleteSelected();
                return Unit.INSTANCE;
            case 24:
                return ((MldsaProviderAvailability) this.receiver).registerBouncyCastle();
            case 26:
                return ((KeyProviderRegistry) this.receiver).registerBouncyCastle();
            default:
                throw new IllegalStateException("ValueProvider kind " + this.kind + " is not in the build");
        }
    }

    /** The referenced method's result. */
    public final Object get() {
        return invoke();
    }
}
