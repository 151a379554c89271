package unnamed;

/** A key-code name plus whether Shift is held to type the character. */
public final class KeyDescriptor {
    public final String keyName;
    public final boolean shift;

    public KeyDescriptor(String keyName, boolean shift) {
        this.keyName = keyName;
        this.shift = shift;
    }
}
