package unnamed;

import java.util.List;

/** Kotlin's shared empty list under the name SessionProvider reads it by (as EmptyLists). */
public final class EmptyCollections {
    public static final List LIST = EmptyLists.INSTANCE;

    private EmptyCollections() {
    }
}
