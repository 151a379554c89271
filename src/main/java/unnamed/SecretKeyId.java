package unnamed;

/**
 * The value-change callback of a read-only drop-down field (SettingsFieldLambda tag 0 kind 2, the
 * pickers of ComposeSlotHost kinds 0 and 11): the field takes no typed text, so the value is only
 * checked.
 */
public final class SecretKeyId implements ResultCallback3 {
    public final byte kind;

    public SecretKeyId(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
            case 2:
            case 11:
                ((String) value).getClass();
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("SecretKeyId kind " + this.kind);
        }
    }
}
