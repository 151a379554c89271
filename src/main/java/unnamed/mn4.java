package unnamed;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt under the shrunk name the callers use. */
public final class mn4 {
    private mn4() {
    }

    /** mapCapacity: a hash map's initial capacity for the expected number of entries. */
    public static int S(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
