package unnamed;


/**
 * The SSH identity editor's saved states, each started from the identity being edited: kind 0 its
 * name, 1 its user name, 2 the id of the key it signs in with (null for none).
 */
public final class SignatureLambda implements ValueProducer {
    public final SshIdentity identity;
    public final byte kind;

    public SignatureLambda(SshIdentity identity, byte kind) {
        this.identity = identity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object initial;
        switch (this.kind) {
            case 0:
                initial = this.identity.name;
                break;
            case 1:
                initial = this.identity.username;
                break;
            case 2:
                initial = this.identity.keyId;
                break;
            default:
                throw new IllegalStateException("SignatureLambda kind " + this.kind + " is not in the build");
        }
        return MutableStates.L(initial);
    }
}
