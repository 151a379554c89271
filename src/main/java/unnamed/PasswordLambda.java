package unnamed;

/**
 * The keys screen's (KeyScreensKt) slots over a vault entry: kind 0 the title of the shown entry's
 * delete confirmation, kind 1 the entry row's delete button's icon.
 */
public final class PasswordLambda implements Function2 {
    public final PasswordEntry entry;
    public final byte kind;

    public PasswordLambda(PasswordEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    /** Hands on to the first commit's body of these slots (StatusTextLambda). */
    @Override
    public Object invoke(Object first, Object second) {
        return new StatusTextLambda(entry, kind).invoke(first, second);
    }
}
