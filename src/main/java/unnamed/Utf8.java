package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The code's name for kotlin.collections' MutableList.removeAll(predicate). */
public final class Utf8 {
    private Utf8() {
    }

    public static boolean removeAll(Function1 predicate, List list) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
