package unnamed;

/**
 * Base of the enum-style constants (TaggedValue, StatusCode, EmptyMarker): a name and the byte
 * that tells the constant apart.
 */
public abstract class EnumBase {
    public final String name;
    public final byte kind;

    public EnumBase(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }
}
