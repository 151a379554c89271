/*
 * Three modes, declared in ordinal order None, Selection, Cursor.
 */
package unnamed;

public enum SelectionMode2
{
    None, 
    Selection, 
    Cursor;
}
