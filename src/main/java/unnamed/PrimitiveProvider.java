package unnamed;

/**
 * Makes a new empty instance for gson's deserialisation (gson's ObjectConstructor). The callers
 * name the one operation create, createEmptyContainer, construct, get or createInstance; an
 * implementation overrides one of them and the others hand on round to it.
 */
public interface PrimitiveProvider {
    default Object construct() {
        return createEmptyContainer();
    }

    default Object createEmptyContainer() {
        return create();
    }

    default Object create() {
        return get();
    }

    default Object get() {
        return createInstance();
    }

    default Object createInstance() {
        return construct();
    }
}
