package unnamed;

/**
 * Reordering or inserting constants changes ordinal() and the order of values().
 */
public enum OpenMode {
    OPEN,
    READ,
    READ_DIR,
    GENERIC
}
