/*
 * Holds one connection profile (server, credentials, auth group, one-time-password secret,
 * certificate, user agent, underlay settings) and turns it into JSON and back. toJson builds the
 * shared core: server, username and password, plus the other strings only when they are not blank.
 * toJsonBytes extends that core for storage, toJsonString extends it with a proxy or network
 * handle, and fromJsonBytes parses the storage form back into a new instance. stayConnected is
 * written only when false and read back with a default of true, so the flag survives a store and
 * load.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnyConnectConfigBlob {
    public final String server;
    public final String username;
    public final String password;
    public final String authGroup;
    public final String otpSecret;
    public final String secondaryPassword;
    public final String serverCert;
    public final String userAgent;
    public final boolean stayConnected;
    public final String underlayTunnelId;
    public final String underlayNetwork;

    public AnyConnectConfigBlob(String server, String username, String password, String authGroup, String otpSecret, String secondaryPassword, String serverCert, String userAgent, String underlayTunnelId, String underlayNetwork, boolean stayConnected) {
        // getClass() throws NullPointerException for a null argument, so these seven strings must
        // be non-null; password, secondaryPassword and underlayNetwork may be null and are stored
        // as given.
        server.getClass();

        username.getClass();

        authGroup.getClass();

        otpSecret.getClass();

        serverCert.getClass();

        userAgent.getClass();

        underlayTunnelId.getClass();

        this.server = server;
        this.username = username;
        this.password = password;
        this.authGroup = authGroup;
        this.otpSecret = otpSecret;
        this.secondaryPassword = secondaryPassword;
        this.serverCert = serverCert;
        this.userAgent = userAgent;
        this.stayConnected = stayConnected;
        this.underlayTunnelId = underlayTunnelId;
        this.underlayNetwork = underlayNetwork;
    }

    /**
     * Storage form read back by fromJsonBytes: the core JSON plus stayConnected and the two
     * underlay fields, encoded as UTF-8.
     */
    public final byte[] toJsonBytes() {
        try {
            JSONObject json = this.toJson();
            // The key is left out when true because fromJsonBytes defaults a missing stayConnected
            // to true; only false has to be written for the value to survive a round trip.
            if (!this.stayConnected) {
                json.put("stayConnected", false);
            }

            if (!StringUtils.isBlank(this.underlayTunnelId)) {
                json.put("underlayTunnelId", this.underlayTunnelId);
            }

            if (!StringUtils.isBlank(this.underlayNetwork)) {
                json.put("underlayNetwork", this.underlayNetwork);
            }

            String json2 = json.toString();
            json2.getClass();

            byte[] bytes = json2.getBytes(Charsets.UTF_8);
            bytes.getClass();
            return bytes;
        } catch (Throwable e) {
            // Any failure, including a JSONException from put, leaves with its original type
            // through rethrow, so no throws clause is needed.
            throw rethrow(e);
        }
    }

    /**
     * Blank optional strings are left out rather than written empty; underlay fields and
     * stayConnected are not part of this core and are added only by toJsonBytes.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("server", this.server);
        json.put("username", this.username);
        json.put("password", this.password);
        if (!StringUtils.isBlank(this.authGroup)) {
            json.put("authGroup", this.authGroup);
        }

        if (!StringUtils.isBlank(this.otpSecret)) {
            json.put("otpSecret", this.otpSecret);
        }

        if (!StringUtils.isBlank(this.secondaryPassword)) {
            json.put("secondaryPassword", this.secondaryPassword);
        }

        if (!StringUtils.isBlank(this.serverCert)) {
            json.put("serverCert", this.serverCert);
        }

        if (!StringUtils.isBlank(this.userAgent)) {
            json.put("userAgent", this.userAgent);
        }

        return json;
    }

    /**
     * Prefers the SOCKS proxy; the network handle is only written when no proxy is given.
     */
    /** toJsonString under the name AnyConnectTransport uses. */
    public final String toJsonWithProxy(long networkHandle, String socksProxy) {
        return toJsonString(networkHandle, socksProxy);
    }

    public final String toJsonString(long networkHandle, String socksProxy) {
        try {
            JSONObject json = this.toJson();
            // A non-blank proxy wins, and the handle is written only when there is no proxy and it
            // is positive. For example, (42, null) writes networkHandle 42, (42, "host:1080")
            // writes only socksProxy, and (0, null) writes neither. This form carries no
            // stayConnected or underlay fields.
            if (socksProxy != null && !StringUtils.isBlank(socksProxy)) {
                json.put("socksProxy", socksProxy);
            } else if (networkHandle > 0L) {
                json.put("networkHandle", networkHandle);
            }

            String text = json.toString();
            text.getClass();
            return text;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnyConnectConfigBlob)) {
            return false;
        }
        AnyConnectConfigBlob that = (AnyConnectConfigBlob) other;
        // All eleven stored fields must match: the strings through Objects2.areEqual and
        // stayConnected directly.
        if (!Objects2.areEqual(this.server, that.server)) {
            return false;
        }
        if (!Objects2.areEqual(this.username, that.username)) {
            return false;
        }
        if (!Objects2.areEqual(this.password, that.password)) {
            return false;
        }
        if (!Objects2.areEqual(this.authGroup, that.authGroup)) {
            return false;
        }
        if (!Objects2.areEqual(this.otpSecret, that.otpSecret)) {
            return false;
        }
        if (!Objects2.areEqual(this.secondaryPassword, that.secondaryPassword)) {
            return false;
        }
        if (!Objects2.areEqual(this.serverCert, that.serverCert)) {
            return false;
        }
        if (!Objects2.areEqual(this.userAgent, that.userAgent)) {
            return false;
        }
        if (this.stayConnected != that.stayConnected) {
            return false;
        }
        if (!Objects2.areEqual(this.underlayTunnelId, that.underlayTunnelId)) {
            return false;
        }
        if (!Objects2.areEqual(this.underlayNetwork, that.underlayNetwork)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with server's hash times 31, then folds in each further field through
        // DataClassSupport in the order equals compares them. server needs no null test because
        // the constructor rejects null there; underlayNetwork may be null and then adds 0.
        int result = DataClassSupport.hashString(this.server.hashCode() * 31, 31, this.username);
        result = DataClassSupport.hashString(result, 31, this.password);
        result = DataClassSupport.hashString(result, 31, this.authGroup);
        result = DataClassSupport.hashString(result, 31, this.otpSecret);
        result = DataClassSupport.hashString(result, 31, this.secondaryPassword);
        result = DataClassSupport.hashString(result, 31, this.serverCert);
        result = DataClassSupport.hashString(result, 31, this.userAgent);
        result = DataClassSupport.hashBoolean(result, 31, this.stayConnected);
        result = DataClassSupport.hashString(result, 31, this.underlayTunnelId);
        return (this.underlayNetwork == null ? 0 : this.underlayNetwork.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, closed by ")".
        StringBuilder builder = ToStringSupport.begin("AnyConnectConfigBlob(server=", this.server, ", username=", this.username, ", password=");
        ToStringSupport.appendFields(builder, this.password, ", authGroup=", this.authGroup, ", otpSecret=");
        ToStringSupport.appendFields(builder, this.otpSecret, ", secondaryPassword=", this.secondaryPassword, ", serverCert=");
        ToStringSupport.appendFields(builder, this.serverCert, ", userAgent=", this.userAgent, ", stayConnected=");
        HashCombiner.appendBooleanField(", underlayTunnelId=", this.underlayTunnelId, ", underlayNetwork=", builder, this.stayConnected);
        return DataClassSupport.appendLast(builder, this.underlayNetwork, ")");
    }

    public AnyConnectConfigBlob(String server, String username, String password, String authGroup, String otpSecret, String secondaryPassword, String serverCert, boolean stayConnected, String underlayTunnelId, String underlayNetwork, int mask) {
        // Bit 256 of mask forces stayConnected to true whatever the boolean says: mask 256 with
        // false gives true, while mask 0 keeps the argument. userAgent is always the empty string
        // here.
        this(server, username, password, authGroup, otpSecret, secondaryPassword, serverCert, "", underlayTunnelId, underlayNetwork, (mask & 256) != 0 || stayConnected);
    }

    /**
     * Reads back what toJsonBytes stores: null when the bytes are no JSON object or the server or
     * username is blank.
     */
    public static AnyConnectConfigBlob fromJsonBytes(byte[] bytes) {
        JSONObject json;
        try {
            json = new JSONObject(new String(bytes, Charsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
        // optString returns "" for a missing key, so absent fields reach the constructor as empty
        // strings and pass its null checks.
        String server = json.optString("server");
        String username = json.optString("username");
        if (StringUtils.isBlank(server) || StringUtils.isBlank(username)) return null;
        // stayConnected defaults to true when the key is absent, the counterpart of toJsonBytes
        // writing it only when false.
        return new AnyConnectConfigBlob(server, username, json.optString("password"), json.optString("authGroup"),
                json.optString("otpSecret"), json.optString("secondaryPassword"), json.optString("serverCert"),
                json.optString("userAgent"), json.optString("underlayTunnelId"), json.optString("underlayNetwork"),
                json.optBoolean("stayConnected", true));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
