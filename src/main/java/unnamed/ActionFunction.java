package unnamed;

/** The vault list's identity row keys, by kind: 28 an age identity's uuid, 29 an SSH identity's id. */
public final class ActionFunction implements ResultCallback3 {
    public final byte kind;

    public ActionFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (this.kind == 28) {
            return ((AgeIdentity) item).getUuid();
        }
        return ((SshIdentity) item).id;
    }
}
