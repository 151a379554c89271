package unnamed;

public final class TaggedValue extends EnumBase {
    /**
     * The name and tag byte are passed unchanged to EnumBase.
     */
    public TaggedValue(String name, byte tag) {
        super(name, tag);
    }
}
