package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** okhttp's toImmutableList: an unmodifiable copy. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static <T> List<T> copyOf(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
