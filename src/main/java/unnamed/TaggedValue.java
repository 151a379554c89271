package unnamed;

public final class TaggedValue extends EnumBase {
    /**
     * The name and tag byte are passed unchanged to EnumBase.
     */
    public TaggedValue(String name, byte tag) {
        super(name, tag);
    }

    /** The int and the two values it carries, read back as intValue, first and second. */
    public int intValue;
    public Object first;
    public Object second;

    public TaggedValue(byte tag, int intValue, Object first, Object second) {
        super(null, tag);
        this.intValue = intValue;
        this.first = first;
        this.second = second;
    }
}
