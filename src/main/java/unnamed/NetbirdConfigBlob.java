/*
 * Value object holding a setup key, a management URL and a rosenpass flag. Instances compare field
 * by field and can be read back from UTF-8 JSON bytes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NetbirdConfigBlob {
    public final String managementUrl;
    public final boolean rosenpass;
    public final String setupKey;

    public NetbirdConfigBlob(String setupKey, String managementUrl, boolean rosenpass) {
        this.setupKey = setupKey;
        this.managementUrl = managementUrl;
        this.rosenpass = rosenpass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NetbirdConfigBlob)) {
                return false;
            }
            NetbirdConfigBlob netbirdConfigBlob = (NetbirdConfigBlob) obj;
            if (!Intrinsics.areEqual(this.setupKey, netbirdConfigBlob.setupKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.managementUrl, netbirdConfigBlob.managementUrl)) {
                return false;
            }
            return this.rosenpass == netbirdConfigBlob.rosenpass;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // setupKey.hashCode() is called directly, so hashCode needs a non-null setupKey;
        // fromJsonBytes only builds instances whose key is non-empty.
        return Boolean.hashCode(this.rosenpass) + HashCombiner.combine(this.setupKey.hashCode() * 31, 31, this.managementUrl);
    }

    @Override
    public final String toString() {
        return StringFormat.format(StringConcat.concat("NetbirdConfigBlob(setupKey=", this.setupKey, ", managementURL=", this.managementUrl, ", rosenpass="), this.rosenpass, ")");
    }

    /**
     * Reads the stored form ({"setupKey":..., "managementUrl":..., "rosenpass":...}); null when it
     * is no JSON object or has no setup key.
     */
    public static NetbirdConfigBlob fromJsonBytes(byte[] bytes) {
        try {
            // Malformed UTF-8 is replaced during decoding rather than rejected, so only the JSON
            // parse can fail here.
            org.json.JSONObject json = new org.json.JSONObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            // optString gives an empty string for an absent key, and the trim makes a key of only
            // whitespace count as absent too.
            String setupKey = json.optString("setupKey").trim();
            if (setupKey.isEmpty()) return null;
            // A missing management URL becomes an empty string rather than null, and rosenpass is
            // false unless the object sets it.
            return new NetbirdConfigBlob(setupKey, json.optString("managementUrl").trim(), json.optBoolean("rosenpass", false));
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
