package unnamed;

import kotlin.collections.MapsKt;

/** The app's name for kotlin.collections.MapsKt's capacity rule (the key bar editor's reset, LambdaDispatch kind 5). */
public final class MapSizing {
    private MapSizing() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
