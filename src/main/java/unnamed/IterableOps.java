package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Iterable.joinToString under the name the stream parser uses. */
public final class IterableOps {
    private IterableOps() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionText.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
