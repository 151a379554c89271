package unnamed;

/**
 * The password authentication method; stored as PASSWORD in a profile's authMethods.
 */
public final class PasswordAuthMethod implements ValueHolder2 {
    public static final PasswordAuthMethod INSTANCE = new PasswordAuthMethod();

    @Override
    public final String describe() {
        return "PASSWORD";
    }

    @Override
    public final String toString() {
        return "Password";
    }
}
