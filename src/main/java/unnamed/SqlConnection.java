package unnamed;

/**
 * The open database connection a DAO step runs on, under the code's other name; RoomSqlConnection
 * hands on to Room's connection.
 */
public interface SqlConnection {
    SqlStatement prepareStatement(String sql);

    default SqlStatement prepare(String sql) {
        return prepareStatement(sql);
    }

    default SqlStatement query(String sql) {
        return prepareStatement(sql);
    }
}
