package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/** The code's name for kotlin.collections' list builders. */
public final class ListBuilders {
    private ListBuilders() {
    }

    /** A read-only list of the elements (kotlin's listOf(vararg)). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** buildList's builder: a new mutable list, made read-only by {@link #build}. */
    public static ListBuilder create() {
        return new ListBuilder();
    }

    /** Ends a builder from {@link #create}: the same list, read-only from now on. */
    public static ListBuilder build(ListBuilder builder) {
        builder.build();
        return builder;
    }

    /** An indexed loop past Integer.MAX_VALUE (forEachIndexed and the like): kotlin's "Index overflow has happened." */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
