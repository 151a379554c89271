package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The code's name for Kotlin's empty list (kotlin.collections.EmptyList). */
public final class EmptyListHolder {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
