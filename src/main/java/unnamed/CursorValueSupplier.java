package unnamed;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

/**
 * Next-value function of a sequence over one text column of a cursor: each call moves the cursor
 * on and gives that row's value, and null once the rows are used up, which ends the sequence.
 */
public final class CursorValueSupplier implements Function0 {
    public final Cursor cursor;
    public final int columnIndex;
    public final byte kind;

    public CursorValueSupplier(Cursor cursor, int columnIndex, byte kind) {
        this.cursor = cursor;
        this.columnIndex = columnIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (cursor.moveToNext()) {
            return cursor.getString(columnIndex);
        }
        return null;
    }
}
