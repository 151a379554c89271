/*
 * Wraps a DatabaseHandle and chooses a statement type from the start of the query. Read-like
 * queries get a ParameterizedStatement; all others get a GenericStatement.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class StatementFactory implements SqlDatabase {

    public final DatabaseHandle connection;

    public StatementFactory(DatabaseHandle connection) {
        this.connection = connection;
    }

    @Override
    public final Statement prepare(String query) {
        DatabaseHandle conn = connection;
        String trimmedQuery = StringUtils.trim(query).toString();
        // Example: "  select * from t" trims to a string starting with "SEL". Queries shorter than
        // three characters after trimming always become GenericStatement.
        if (trimmedQuery.length() >= 3) {
            String prefix = trimmedQuery.substring(0, 3);
            // Locale.ROOT keeps the uppercasing independent of the device locale.
            prefix = prefix.toUpperCase(Locale.ROOT);
            if (prefix.equals("PRA") || prefix.equals("SEL") || prefix.equals("WIT")) {
                // The original untrimmed query is passed. Each parameter array starts empty.
                ParameterizedStatement statement = new ParameterizedStatement(conn, query);
                statement.intParams = new int[0];
                statement.longParams = new long[0];
                statement.doubleParams = new double[0];
                statement.stringParams = new String[0];
                statement.blobParams = new byte[0][];
                return statement;
            }
        }
        return new GenericStatement(conn, query);
    }

    @Override
    public final void close() throws IOException {
        connection.close();
    }
}
