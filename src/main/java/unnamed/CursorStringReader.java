/*
 * Pulls one string per call from a Cursor column: each produce advances the cursor by one row and
 * returns that row's value at columnIndex, or null once moveToNext reports no further row.
 */
package unnamed;

import android.database.Cursor;

public final class CursorStringReader implements ValueProducer {
    public final byte variant;
    public final Cursor cursor;
    public final int columnIndex;

    public CursorStringReader(Cursor cursor, int columnIndex, byte variant) {
        this.variant = variant;
        this.cursor = cursor;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object produce() {
        // Both variant branches do the same thing; a null result can mean either the end of the
        // rows or a NULL cell.
        switch (this.variant) {
            case 0:
                if (this.cursor.moveToNext()) {
                    return this.cursor.getString(this.columnIndex);
                }
                return null;
            default:
                if (this.cursor.moveToNext()) {
                    return this.cursor.getString(this.columnIndex);
                }
                return null;
        }
    }
}
