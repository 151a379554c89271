package unnamed;

/**
 * How a connection profile signs in when it lists no explicit auth methods; stored in
 * connection_profiles.authType by name. ConnectionProfile.resolveAuthMethods relies on this order.
 */
public enum AuthType {
    PASSWORD,
    KEY
}
