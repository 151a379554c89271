package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The code's name for kotlin.collections' list builders. */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
