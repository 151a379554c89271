package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under the names the callers read it by. */
public final class EmptyLists {
    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List EMPTY = INSTANCE;
    public static final List emptyList = INSTANCE;

    private EmptyLists() {
    }
}
