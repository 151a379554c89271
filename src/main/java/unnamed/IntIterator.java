package unnamed;

/** Kotlin's IntIterator under the name the code casts an int range's iterator to. */
public abstract class IntIterator extends kotlin.collections.IntIterator {
}
