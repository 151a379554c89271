package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Room's connection handed to the code's DAO steps: the SqlDatabase and SqlConnection names over
 * androidx.sqlite's SQLiteConnection, each statement wrapped as a RoomSqlStatement.
 */
public final class RoomSqlConnection implements SQLiteConnection, SqlDatabase, SqlConnection {
    public final SQLiteConnection connection;

    public RoomSqlConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    @Override
    public RoomSqlStatement prepare(String sql) {
        return new RoomSqlStatement(connection.prepare(sql));
    }

    @Override
    public SqlStatement prepareStatement(String sql) {
        return prepare(sql);
    }

    @Override
    public SqlStatement query(String sql) {
        return prepare(sql);
    }

    @Override
    public void close() {
        connection.close();
    }
}
