package unnamed;

import java.util.List;

/** The shared empty read-only list (EmptyList) under the name these callers use. */
public final class EmptyItems {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
