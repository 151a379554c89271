package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The code's name for Room's statement column lookup in generated DAO readers.
 */
public final class CursorColumns {

    private CursorColumns() {
    }

    public static int requireColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The terminal selection toolbar's clear icon (Filled.Delete). */
    public static androidx.compose.ui.graphics.vector.ImageVector getDeleteIcon() {
        return CommonUtilsKt.deleteIcon();
    }
}
