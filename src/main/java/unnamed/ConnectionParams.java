/*
 * Holds one set of connection settings as an immutable value: host, username, port, transport,
 * session, command and id. equals and hashCode walk the same seven fields in the same order, so
 * equal instances also hash alike and can act as one key in a hash map or set. host is
 * dereferenced directly in both, so it has to be non-null. The other six may be null, and hashCode
 * counts a null as 0.
 */
package unnamed;

public final class ConnectionParams {
    public final String command;
    public final String host;
    public final String id;
    public final Integer port;
    public final String session;
    public final String transport;
    public final String username;

    /**
     * Parameters arrive in a different order from the field declarations (username before port,
     * session before command), so positional calls must follow this signature.
     */
    public ConnectionParams(String host, String username, Integer port, String transport, String session, String command, String id) {
        this.host = host;
        this.username = username;
        this.port = port;
        this.transport = transport;
        this.session = session;
        this.command = command;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConnectionParams)) {
                return false;
            }
            ConnectionParams other = (ConnectionParams) obj;
            if (!this.host.equals(other.host) || !ObjectChecks.areEqual(this.username, other.username) || !ObjectChecks.areEqual(this.port, other.port) || !ObjectChecks.areEqual(this.transport, other.transport) || !ObjectChecks.areEqual(this.session, other.session) || !ObjectChecks.areEqual(this.command, other.command) || !ObjectChecks.areEqual(this.id, other.id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31. With only host set, the
        // result is host.hashCode() times 31 to the sixth power, wrapping on int overflow.
        int result = this.host.hashCode() * 31;
        String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        Integer port = this.port;
        result = (result + (port == null ? 0 : port.hashCode())) * 31;
        String transport = this.transport;
        result = (result + (transport == null ? 0 : transport.hashCode())) * 31;
        String session = this.session;
        result = (result + (session == null ? 0 : session.hashCode())) * 31;
        String command = this.command;
        result = (result + (command == null ? 0 : command.hashCode())) * 31;
        String id = this.id;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringConcat.start("Params(host=", this.host, ", username=", this.username, ", port=");
        builder.append(this.port);
        builder.append(", transport=");
        builder.append(this.transport);
        builder.append(", session=");
        StringConcat.appendAll(builder, this.session, ", command=", this.command, ", id=");
        return HashCombiner.finish(builder, this.id, ")");
    }
}
