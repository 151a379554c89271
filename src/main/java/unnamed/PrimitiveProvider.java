package unnamed;

/**
 * Makes a new empty instance for gson's deserialisation (gson's ObjectConstructor). The callers
 * name the one operation create or createEmptyContainer; an implementation overrides one of them.
 */
public interface PrimitiveProvider {
    default Object create() {
        return createEmptyContainer();
    }

    default Object createEmptyContainer() {
        return create();
    }
}
