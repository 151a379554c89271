package unnamed;

/**
 * The AnyConnect form's fields, in the order of the config blob they make (VpnProfileEditor's
 * buildConfig): server, username, then password (reconnect), auth group (domain), OTP secret
 * (group), secondary password (password), server certificate pin, stay connected (routeTemplate),
 * underlay tunnel and underlay network.
 */
public final class TextParams {
    public final String server;
    public final String username;
    public final String reconnect;
    public final String domain;
    public final String group;
    public final String password;
    public final String certificatePin;
    public final boolean routeTemplate;
    public final String underlay;
    public final String underlayNetwork;

    public TextParams(String server, String username, String reconnect, String domain, String group, String password,
            String certificatePin, boolean routeTemplate, String underlay, String underlayNetwork) {
        this.server = server;
        this.username = username;
        this.reconnect = reconnect;
        this.domain = domain;
        this.group = group;
        this.password = password;
        this.certificatePin = certificatePin;
        this.routeTemplate = routeTemplate;
        this.underlay = underlay;
        this.underlayNetwork = underlayNetwork;
    }

    /** A copy of params: a field whose bit (1 << its index) is set in mask keeps params' value. */
    public static TextParams copy(TextParams params, String server, String username, String reconnect, String domain,
            String group, String password, String certificatePin, boolean routeTemplate, String underlay,
            String underlayNetwork, int mask) {
        return new TextParams(
                (mask & 1) != 0 ? params.server : server,
                (mask & 2) != 0 ? params.username : username,
                (mask & 4) != 0 ? params.reconnect : reconnect,
                (mask & 8) != 0 ? params.domain : domain,
                (mask & 16) != 0 ? params.group : group,
                (mask & 32) != 0 ? params.password : password,
                (mask & 64) != 0 ? params.certificatePin : certificatePin,
                (mask & 128) != 0 ? params.routeTemplate : routeTemplate,
                (mask & 256) != 0 ? params.underlay : underlay,
                (mask & 512) != 0 ? params.underlayNetwork : underlayNetwork);
    }
}
