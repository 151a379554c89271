package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored Cloudflare Access tunnel config: the Cloudflare Tunnel's published hostname, the port
 * its WebSocket is reached on (443) and whether it is TLS (wss, the default). JSON like the other
 * tunnel configs: {"hostname": ..., "port": ..., "secure": ...}.
 */
public final class SshConfig {
    public final String host;
    public final int port;
    public final boolean secure;

    public SshConfig(String host, int port, boolean secure) {
        this.host = host;
        this.port = port;
        this.secure = secure;
    }

    /** The config in bytes; a config without a hostname or with a port out of range is refused. */
    public static SshConfig fromJsonBytes(byte[] bytes) {
        JSONObject json;
        try {
            json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cloudflare Access config is not JSON", e);
        }
        String host = json.optString("hostname").trim();
        int port = json.optInt("port", 443);
        if (host.isEmpty() || port < 1 || port > 65535) {
            throw new IllegalArgumentException("Cloudflare Access config needs a hostname and a port 1-65535");
        }
        return new SshConfig(host, port, json.optBoolean("secure", true));
    }
}
