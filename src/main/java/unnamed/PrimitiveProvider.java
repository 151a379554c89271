package unnamed;

/**
 * Makes a new object (an empty container, a default value). Implementers name the one method
 * differently; each overrides one of these and the others hand on round to it.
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
