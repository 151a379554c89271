package unnamed;

import kotlin.collections.CollectionsKt;

/** The app's name for kotlin.collections.CollectionsKt's size rule (the key bar editor's reset, LambdaDispatch kind 5). */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
