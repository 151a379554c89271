package unnamed;

/**
 * A key's code as a map key: the desktop key handler records the keysyms pressed per key, so equal codes
 * must be equal keys.
 */
public final class KeyId {
    public final long keyCode;

    public KeyId(long keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof KeyId && ((KeyId) obj).keyCode == keyCode);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(keyCode);
    }

    @Override
    public String toString() {
        return "KeyId(keyCode=" + keyCode + ")";
    }
}
