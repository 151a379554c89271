package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty list of required type converters of a DAO.
 */
public final class EmptyClassList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyClassList() {
    }
}
