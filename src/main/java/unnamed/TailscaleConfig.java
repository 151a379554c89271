/*
 * Immutable pair of auth key and control URL with value equality: equals compares both fields with
 * Objects2.areEqual, and hashCode combines them.
 */
package unnamed;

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
    /**
     * Example: authKey null and controlUrl "a" hash to 0 * 31 + 97 = 97.
     */
    @Override
    public int hashCode() {
        // Either field may be null; a null field contributes zero.
        return (authKey == null ? 0 : authKey.hashCode()) * 31 + (controlUrl == null ? 0 : controlUrl.hashCode());
    }

    @Override
    public String toString() {
        // The text labels the type TailscaleConfigBlob and the field controlURL, unlike the class
        // and field names.
        return "TailscaleConfigBlob(authKey=" + this.authKey + ", controlURL=" + this.controlUrl + ")";
    }

}
