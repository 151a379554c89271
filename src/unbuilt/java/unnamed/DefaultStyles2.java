/*
 * Holds one shared default style map, the empty PersistentHashMap constant.
 */
package unnamed;

public abstract class DefaultStyles2 {
    public static final PersistentHashMap DEFAULT_STYLE = PersistentHashMap.EMPTY;
}
