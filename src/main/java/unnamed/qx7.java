package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** The code's name for kotlinx's MutableStateFlow. */
public interface qx7 extends s25, MutableStateFlow {
    /** compareAndSet. */
    default boolean i(Object expect, Object update) {
        return compareAndSet(expect, update);
    }
}
