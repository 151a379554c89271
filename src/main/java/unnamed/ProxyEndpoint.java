package unnamed;

/**
 * Proxy endpoint: scheme, host, port and optional credentials, with a
 * pre-formatted URL form.
 */
public final class ProxyEndpoint {
    public final String scheme;
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    public ProxyEndpoint(int port, String scheme, String host, String username, String password) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    /**
     * URL form of the endpoint. Hosts containing ':' (IPv6) are wrapped
     * in brackets unless they already are.
     */
    public final String toUrl() {
        String username = this.username;
        String password;
        String auth;
        // user:pass@ is emitted only when both parts are non-empty; a username without a password
        // gives user@, and a null or empty username drops the auth part even if a password is set.
        if (username != null && username.length() != 0 && (password = this.password) != null && password.length() != 0) {
            auth = Strings.concat4(username, ":", password, "@");
        } else {
            auth = username != null && username.length() != 0 ? username.concat("@") : "";
        }
        String host = this.host;
        String bracketedHost = StringUtils.containsChar(host, ':') && !StringMatching.startsWith(host, "[", false)
                ? Strings.concat3("[", host, "]")
                : host;
        return scheme + "://" + auth + bracketedHost + ":" + port;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProxyEndpoint)) {
            return false;
        }
        ProxyEndpoint endpoint = (ProxyEndpoint) other;
        if (!Objects2.areEqual(scheme, endpoint.scheme)) {
            return false;
        }
        if (!Objects2.areEqual(host, endpoint.host)) {
            return false;
        }
        if (port != endpoint.port) {
            return false;
        }
        if (!Objects2.areEqual(username, endpoint.username)) {
            return false;
        }
        if (!Objects2.areEqual(password, endpoint.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // scheme must be non-null because its hashCode is called directly; username and password
        // may be null and then add 0.
        int hostHash = DataClassSupport.addHash(scheme.hashCode() * 31, 31, host);
        int portHash = HashSupport.addIntHash(port, hostHash, 31);
        String username = this.username;
        int result = (portHash + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        return result + (password != null ? password.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with ParsedProxyEndpoint and lists the password as given.
        return DataClassSupport.closeToString(BuilderStrings.startBuilder("ParsedProxyEndpoint(scheme=", scheme,
                ", host=", host, ", port=").append(port).append(", username=").append(username)
                .append(", password="), password, ")");
    }

    /**
     * Port comes first in the five-argument constructor, so this one reorders host and port when
     * delegating.
     */
    public ProxyEndpoint(String host, int port) {
        this(port, "socks5h", host, null, null);
    }
}
