package unnamed;

/**
 * The vault list's row keys, by kind: 1 a drive's key (an SSH key, its id), 2 a saved password's
 * id, 3 a TOTP secret's id.
 */
public final class SectionKeyLambda implements ResultCallback3 {
    public final byte kind;

    public SectionKeyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            case 1:
                return ((SshKey) item).id;
            case 2:
                return ((PasswordEntry) item).id;
            default:
                return ((TotpEntry) item).id;
        }
    }
}
