package unnamed;

/**
 * The open database connection a DAO step runs on (androidx.sqlite's SQLiteConnection under the
 * name the code uses); RoomSqlConnection hands on to Room's connection.
 */
public interface SqlDatabase {
    SqlStatement prepare(String sql);

    default SqlStatement prepareStatement(String sql) {
        return prepare(sql);
    }

    default SqlStatement compileStatement(String sql) {
        return prepare(sql);
    }

    default SqlStatement rawQuery(String sql) {
        return prepare(sql);
    }

    default SqlStatement query(String sql) {
        return prepare(sql);
    }
}
