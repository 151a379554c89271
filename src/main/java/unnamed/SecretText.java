package unnamed;

/** A credential's text as the VNC client's settings hold it (user name or password). */
public final class SecretText {
    public final String value;

    public SecretText(String value) {
        this.value = value;
    }
}
