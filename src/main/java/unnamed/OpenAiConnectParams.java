/*
 * Immutable value holding everything needed to open a connection to an endpoint: base URL, path
 * prefix, key, protocol, socket factory, tunnel flag and route type. Its equality, hash and string
 * form all cover the same seven fields. Two instances built from identical settings therefore
 * compare equal and hash alike, so they can serve as map keys or be compared to detect a change of
 * settings.
 */
package unnamed;

import javax.net.SocketFactory;

/**
 * Parameters for opening a connection to an OpenAI-compatible endpoint.
 */
public final class OpenAiConnectParams {
    public final String baseUrl;
    public final String pathPrefix;
    public final String apiKey;
    public final AiProvider protocol;
    public final SocketFactory socketFactory;
    public final boolean tunnelConfigured;
    public final String routeType;

    public OpenAiConnectParams(String baseUrl, String pathPrefix, String apiKey, AiProvider protocol,
            SocketFactory socketFactory, boolean tunnelConfigured, String routeType) {
        this.baseUrl = baseUrl;
        this.pathPrefix = pathPrefix;
        this.apiKey = apiKey;
        this.protocol = protocol;
        this.socketFactory = socketFactory;
        this.tunnelConfigured = tunnelConfigured;
        this.routeType = routeType;
    }

    /**
     * The same instance returns true at once; otherwise every field must match, with the nullable
     * reference fields compared through EqualityUtil and protocol and tunnelConfigured compared
     * with ==.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenAiConnectParams) {
                OpenAiConnectParams other = (OpenAiConnectParams) o;
                if (EqualityUtil.areEqual(baseUrl, other.baseUrl) && EqualityUtil.areEqual(pathPrefix, other.pathPrefix)
                        && EqualityUtil.areEqual(apiKey, other.apiKey) && protocol == other.protocol
                        && EqualityUtil.areEqual(socketFactory, other.socketFactory)
                        && tunnelConfigured == other.tunnelConfigured
                        && EqualityUtil.areEqual(routeType, other.routeType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, covering the same fields equals
        // compares; baseUrl and protocol are dereferenced directly, so hashing requires them to be
        // non-null, while a null pathPrefix, apiKey, socketFactory or routeType contributes 0.
        int result = baseUrl.hashCode() * 31;
        String pathPrefix = this.pathPrefix;
        result = (result + (pathPrefix == null ? 0 : pathPrefix.hashCode())) * 31;
        String apiKey = this.apiKey;
        result = (result + (apiKey == null ? 0 : apiKey.hashCode())) * 31;
        result = (protocol.hashCode() + result) * 31;
        SocketFactory socketFactory = this.socketFactory;
        // tunnelConfigured is folded in through ValueHelpers.hashBoolean, and routeType is then
        // added last without a further multiplication.
        result = ValueHelpers.hashBoolean((result + (socketFactory == null ? 0 : socketFactory.hashCode())) * 31, 31,
                tunnelConfigured);
        String routeType = this.routeType;
        return result + (routeType != null ? routeType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ValueHelpers.appendEnd(StringHelpers.builderOf("OpenAiConnectParams(baseUrl=", baseUrl, ", pathPrefix=",
                pathPrefix, ", apiKey=").append(apiKey)
                .append(", protocol=").append(protocol).append(", socketFactory=").append(socketFactory)
                .append(", tunnelConfigured=").append(tunnelConfigured).append(", routeType="), routeType, ")");
    }
}
