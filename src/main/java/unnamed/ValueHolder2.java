package unnamed;

/**
 * One SSH authentication method of a connection profile (password, a key, keyboard-interactive,
 * any hardware key, TOTP, Proton SRP). describe() gives the line that stands for it in the
 * profile's authMethods text, which AuthMethodResolver parses back.
 */
public interface ValueHolder2 {

    String describe();

    /** describe() under the name the authMethods text's join calls. */
    default String getValue() {
        return describe();
    }
}
