/*
 * The three points a text selection can be anchored to: the cursor or either end.
 */
package unnamed;

public enum SelectionAnchor {
    Cursor,
    SelectionStart,
    SelectionEnd
}
