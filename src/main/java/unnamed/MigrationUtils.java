package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step helper: adds a column only when the table does not have it yet, so a step that uses
 * it can run again on a database that already holds the column.
 */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    public static void addColumn(SupportSQLiteDatabase db, String table, String column, String definition) {
        boolean exists = false;
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    exists = true;
                    break;
                }
            }
        } finally {
            cursor.close();
        }
        if (!exists) {
            db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column + "` " + definition);
        }
    }
}
