package unnamed;

/**
 * The extra-keys row a key is placed in: none, the first row (KeyItem.ROW1_KEYS) or the second
 * (KeyItem.ROW2_KEYS). RowItem carries one.
 */
public enum RowSlot {
    OFF,
    ROW1,
    ROW2
}
