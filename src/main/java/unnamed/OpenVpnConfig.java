package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * An OpenVPN tunnel's stored config, the JSON the profile editor saves: the profile text
 * ("ovpnConfigText") and the optional "username" and "password".
 */
public final class OpenVpnConfig {
    public final String text;
    public final String name;
    public final String auth;

    public OpenVpnConfig(String text, String name, String auth) {
        this.text = text;
        this.name = name;
        this.auth = auth;
    }

    /** Null when the bytes are no JSON object or hold no profile text. */
    public static OpenVpnConfig fromBytes(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            String text = json.optString("ovpnConfigText", "");
            if (StringUtils.isBlank(text)) return null;
            return new OpenVpnConfig(text, json.optString("username", ""), json.optString("password", ""));
        } catch (Exception e) {
            return null;
        }
    }

    /** The JSON the OpenVPN bridge starts from (blank username and password left out). */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("ovpnConfigText", text);
            if (!StringUtils.isBlank(name)) json.put("username", name);
            if (auth.length() > 0) json.put("password", auth);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
