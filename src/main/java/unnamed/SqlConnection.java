package unnamed;

/**
 * The open database connection a DAO step runs on, under the code's other name; RoomSqlConnection
 * hands on to Room's connection.
 */
public interface SqlConnection {
    SqlStatement prepareStatement(String sql);
}
