/*
 * Runs one of seven SQL operations against the SqlDatabase passed to invoke, chosen by the kind
 * byte set at construction: two sortOrder updates, a connection-log query, a known-host lookup and
 * delete, and a TLS-certificate delete and lookup. Each branch prepares its own statement, binds
 * stringArg and numericArg, steps it and closes it in a finally block, so the statement is
 * released even when binding or reading throws. Query branches map rows into ConnectionLog,
 * HostKeyEntry or KnownCertRecord objects, and write branches return the shared Unit instance. Any
 * Throwable is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class SshDatabaseOperation implements ResultCallback3 {
    /**
     * Selects the branch in invoke: 0 and 1 update sortOrder, 2 reads logs, 3 reads a host key, 4
     * and 5 delete, and every other value reads a TLS certificate.
     */
    public final byte kind;
    /**
     * Bound as sortOrder for kinds 0 and 1, as the row limit for kind 2, and as the port for the
     * host and certificate kinds.
     */
    public final int numericArg;
    /**
     * Bound as the row id for kinds 0 and 1, as the profileId for kind 2, and as the hostname for
     * the rest.
     */
    public final String stringArg;

    /**
     * Always builds the connection-log query (kind 2), with str as the profile id and i as the
     * maximum number of rows.
     */
    public SshDatabaseOperation(String str, int i, ConnectionLogDatabase connectionLogDatabase) {
        this.kind = (byte) 2;
        this.stringArg = str;
        this.numericArg = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object unit = UnitHolder.INSTANCE;
            int number = this.numericArg;
            String str = this.stringArg;
            switch (this.kind) {
                case 0: {
                    ((SqlDatabase) obj).getClass();
                    SqlStatement statement = ((SqlDatabase) obj).prepare("UPDATE connection_profiles SET sortOrder = ? WHERE id = ?");
                    try {
                        // Parameters are 1-based, so new SshDatabaseOperation(3, "p1", (byte) 0)
                        // sets the profile with id p1 to sortOrder 3.
                        statement.bindLong(1, number);
                        statement.bindText(2, str);
                        // One step runs the UPDATE. An id that matches no row changes nothing, and
                        // Unit is still returned.
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Same as kind 0, but against connection_groups.
                case 1: {
                    ((SqlDatabase) obj).getClass();
                    SqlStatement statement = ((SqlDatabase) obj).prepare("UPDATE connection_groups SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, number);
                        statement.bindText(2, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    // Returns the newest logs first, capped at numericArg rows: with a limit of 20
                    // and 35 matching logs, only the 20 latest come back.
                    SqlStatement statement = sqlDatabase.prepare("SELECT * FROM connection_logs WHERE profileId = ? ORDER BY timestamp DESC LIMIT ?");
                    try {
                        statement.bindText(1, str);
                        statement.bindLong(2, number);
                        // Column indexes are resolved by name once, before stepping, so the loop
                        // reads by index and relies on SELECT * returning these columns.
                        int idColumn = CommonUtils2.requireColumnIndex(statement, "id");
                        int profileIdColumn = CommonUtils2.requireColumnIndex(statement, "profileId");
                        int timestampColumn = CommonUtils2.requireColumnIndex(statement, "timestamp");
                        int durationColumn = CommonUtils2.requireColumnIndex(statement, "durationMs");
                        int statusColumn = CommonUtils2.requireColumnIndex(statement, "status");
                        int detailsColumn = CommonUtils2.requireColumnIndex(statement, "details");
                        int verboseLogColumn = CommonUtils2.requireColumnIndex(statement, "verboseLog");
                        ArrayList arrayList = new ArrayList();
                        // Steps until no row remains. With no matching logs the list comes back
                        // empty, never null.
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String profileId = statement.getText(profileIdColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            long durationMs = statement.getLong(durationColumn);
                            // The stored status text is turned into a ConnectionStatus2 by
                            // ConnectionLogDatabase.parseStatus.
                            ConnectionStatus2 parseStatus = ConnectionLogDatabase.parseStatus(statement.getText(statusColumn));
                            // Only details and verboseLog are checked for SQL NULL and kept as
                            // null; the other columns are read directly.
                            arrayList.add(new ConnectionLog(id, timestamp, durationMs, parseStatus, profileId, statement.isNull(detailsColumn) ? null : statement.getText(detailsColumn), statement.isNull(verboseLogColumn) ? null : statement.getText(verboseLogColumn)));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    ((SqlDatabase) obj).getClass();
                    SqlStatement statement = ((SqlDatabase) obj).prepare("SELECT * FROM known_hosts WHERE hostname = ? AND port = ? LIMIT 1");
                    // Stays null when no row matches, and that null is what this branch returns
                    // for an unknown host and port.
                    Object result = null;
                    try {
                        statement.bindText(1, str);
                        statement.bindLong(2, number);
                        int idColumn = CommonUtils2.requireColumnIndex(statement, "id");
                        int hostnameColumn = CommonUtils2.requireColumnIndex(statement, "hostname");
                        int portColumn = CommonUtils2.requireColumnIndex(statement, "port");
                        int keyTypeColumn = CommonUtils2.requireColumnIndex(statement, "keyType");
                        int publicKeyColumn = CommonUtils2.requireColumnIndex(statement, "publicKeyBase64");
                        int fingerprintColumn = CommonUtils2.requireColumnIndex(statement, "fingerprint");
                        int firstSeenColumn = CommonUtils2.requireColumnIndex(statement, "firstSeen");
                        // LIMIT 1 allows at most one row, so a single step is enough.
                        if (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String hostname = statement.getText(hostnameColumn);
                            // The port is read as a long and narrowed to int.
                            int port = (int) statement.getLong(portColumn);
                            String keyType = statement.getText(keyTypeColumn);
                            String publicKey = statement.getText(publicKeyColumn);
                            String fingerprint = statement.getText(fingerprintColumn);
                            long firstSeen = statement.getLong(firstSeenColumn);
                            result = new HostKeyEntry(id, hostname, port, keyType, publicKey, fingerprint, firstSeen);
                        }
                    } finally {
                        statement.close();
                    }
                    // Returned after the finally block has closed the statement.
                    return result;
                }
                case 4: {
                    ((SqlDatabase) obj).getClass();
                    SqlStatement statement = ((SqlDatabase) obj).prepare("DELETE FROM known_hosts WHERE hostname = ? AND port = ?");
                    try {
                        statement.bindText(1, str);
                        statement.bindLong(2, number);
                        // Deletes every row matching the hostname and port. When none matches,
                        // this is not an error.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 5: {
                    ((SqlDatabase) obj).getClass();
                    SqlStatement statement = ((SqlDatabase) obj).prepare("DELETE FROM known_tls_certs WHERE hostname = ? AND port = ?");
                    try {
                        statement.bindText(1, str);
                        statement.bindLong(2, number);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Any kind outside 0 to 5 lands here and reads a certificate record.
                default: {
                    ((SqlDatabase) obj).getClass();
                    SqlStatement statement = ((SqlDatabase) obj).prepare("SELECT * FROM known_tls_certs WHERE hostname = ? AND port = ? LIMIT 1");
                    Object result = null;
                    try {
                        statement.bindText(1, str);
                        statement.bindLong(2, number);
                        int idColumn = CommonUtils2.requireColumnIndex(statement, "id");
                        int hostnameColumn = CommonUtils2.requireColumnIndex(statement, "hostname");
                        int portColumn = CommonUtils2.requireColumnIndex(statement, "port");
                        int sha256Column = CommonUtils2.requireColumnIndex(statement, "sha256");
                        int firstSeenColumn = CommonUtils2.requireColumnIndex(statement, "firstSeen");
                        if (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String hostname = statement.getText(hostnameColumn);
                            int port = (int) statement.getLong(portColumn);
                            String sha256 = statement.getText(sha256Column);
                            long firstSeen = statement.getLong(firstSeenColumn);
                            // KnownCertRecord takes port first, then id, firstSeen, hostname and
                            // sha256, which differs from the column order above.
                            result = new KnownCertRecord(port, id, firstSeen, hostname, sha256);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the statement leave unwrapped, since invoke cannot declare
            // them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the given kind, with the string argument first.
     */
    public SshDatabaseOperation(String str, int i, byte b) {
        this.kind = b;
        this.stringArg = str;
        this.numericArg = i;
    }

    /**
     * Same as above but with the number first. Use it for kinds 0 and 1, where the number is the
     * sortOrder.
     */
    public SshDatabaseOperation(int i, String str, byte b) {
        this.kind = b;
        this.numericArg = i;
        this.stringArg = str;
    }

    // Rethrows checked exceptions from the statement without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
