package unnamed;

/**
 * Equality is by both fields.
 */
public final class TailscaleConfig {
    public final String authKey;
    public final String controlUrl;
    public TailscaleConfig(String authkey, String controlurl) {
        super();
        this.authKey = authkey;
        this.controlUrl = controlurl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if(!(other instanceof TailscaleConfig)) return false;
        if(!Objects2.areEqual(this.authKey, ((TailscaleConfig)other).authKey)) return false;
        if(!Objects2.areEqual(this.controlUrl, ((TailscaleConfig)other).controlUrl)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Both fields must be non-null here, because each is dereferenced.
        return authKey.hashCode() * 31 + controlUrl.hashCode();
    }

    @Override
    public String toString() {
        return "TailscaleConfigBlob(authKey=" + this.authKey + ", controlURL=" + this.controlUrl + ")";
    }

}
