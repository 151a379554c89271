/*
 * Abstract base type that is both a map entry and comparable, with no members of its own.
 */
package unnamed;

import java.util.Map;

public abstract class ComparableEntry implements Map.Entry, Comparable {
}
