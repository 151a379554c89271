package unnamed;

/**
 * Where a toolbar key sits: the first row (KeyItem.ROW1_KEYS), the second (KeyItem.ROW2_KEYS) or
 * off the toolbar. The toolbar config codes follow the order: 0, 1, none.
 */
public enum RowSlot {
    ROW1,
    ROW2,
    OFF
}
