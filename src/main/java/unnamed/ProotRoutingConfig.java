/*
 * Immutable routing settings: a proxy mode, a tunnel config id, a proxy URL, a no-proxy host list
 * and two flags. DEFAULT holds the baseline values. copy builds a variant by taking each field
 * either from an existing config or from the arguments. isDefaultRouting tests a config against
 * that baseline with looser string rules than equals.
 */
package unnamed;

public final class ProotRoutingConfig {
    /**
     * No proxy mode, empty tunnel id and proxy URL, loopback hosts exempted, proxychains off and
     * direct traffic blocked.
     */
    public static final ProotRoutingConfig DEFAULT;
    public final ProxyType mode;
    public final String tunnelConfigId;
    public final String proxyUrl;
    public final String noProxy;
    public final boolean useProxychains;
    public final boolean blockDirectTraffic;

    static {
        ProxyType.Companion.getClass();
        DEFAULT = new ProotRoutingConfig(ProxyType.NONE, "", "", "localhost,127.0.0.1,::1", false, true);
    }

    public ProotRoutingConfig(ProxyType mode, String tunnelConfigId, String proxyUrl,
                      String noProxy, boolean useProxychains, boolean blockDirectTraffic) {
        // Rejects a null mode with NullPointerException; the four strings are stored without
        // checks.
        mode.getClass();
        this.mode = mode;
        this.tunnelConfigId = tunnelConfigId;
        this.proxyUrl = proxyUrl;
        this.noProxy = noProxy;
        this.useProxychains = useProxychains;
        this.blockDirectTraffic = blockDirectTraffic;
    }

    /** Fields whose bit is set in mask are taken from config instead of the arguments. */
    public static ProotRoutingConfig copy(ProotRoutingConfig config, ProxyType mode, String tunnelConfigId,
                           String proxyUrl, String noProxy,
                           boolean useProxychains,
                           boolean blockDirectTraffic, int mask) {
        // Mask bits are 1 mode, 2 tunnelConfigId, 4 proxyUrl, 8 noProxy, 16 useProxychains and 32
        // blockDirectTraffic; mask 6 keeps config's tunnel id and proxy URL and takes the other
        // four from the arguments.
        ProxyType proxyType = (mask & 1) != 0 ? config.mode : mode;
        String tunnelConfigId2 = ((mask & 2) != 0) ? config.tunnelConfigId : tunnelConfigId;
        String proxyUrl2 = ((mask & 4) != 0) ? config.proxyUrl : proxyUrl;
        String noProxy2 = ((mask & 8) != 0) ? config.noProxy : noProxy;
        boolean useProxychains2 = ((mask & 16) != 0) ? config.useProxychains : useProxychains;
        boolean blockDirectTraffic2 = ((mask & 32) != 0) ? config.blockDirectTraffic : blockDirectTraffic;
        // Null checks run after selection: config is required even with mask 0, and a null mode or
        // tunnel id fails whichever source it came from.
        config.getClass();
        proxyType.getClass();
        tunnelConfigId2.getClass();
        return new ProotRoutingConfig(proxyType, tunnelConfigId2, proxyUrl2, noProxy2, useProxychains2, blockDirectTraffic2);
    }

    /** True when every field matches the default config; blank strings count as empty. */
    public boolean isDefaultRouting() {
        ProxyType.Companion.getClass();
        ProxyType none = ProxyType.NONE;
        // noProxy goes through trimText before an exact string comparison, so the same three hosts
        // in another order do not count as default.
        return mode == none
                && TextHelpers.isEmptyText(tunnelConfigId)
                && TextHelpers.isEmptyText(this.proxyUrl)
                && Objects2.areEqual(TextHelpers.trimText(noProxy).toString(), "localhost,127.0.0.1,::1")
                && !useProxychains
                && blockDirectTraffic;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Exact comparison of all six fields with no trimming, so a config can fail
            // equals(DEFAULT) yet pass isDefaultRouting.
            return other instanceof ProotRoutingConfig proot && this.mode == proot.mode && this.tunnelConfigId.equals(proot.tunnelConfigId) && this.proxyUrl.equals(proot.proxyUrl) && this.noProxy.equals(proot.noProxy) && this.useProxychains == proot.useProxychains && this.blockDirectTraffic == proot.blockDirectTraffic;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains mode, tunnelConfigId, proxyUrl, noProxy and useProxychains through HashUtils with
        // multiplier 31, then adds blockDirectTraffic's hash, covering the same six fields that
        // equals compares.
        return Boolean.hashCode(this.blockDirectTraffic) + HashUtils.combineBoolean(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.mode.hashCode() * 31, 31, this.tunnelConfigId), 31, this.proxyUrl), 31, this.noProxy), 31, this.useProxychains);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProotRoutingConfig(mode=");
        sb.append(this.mode);
        sb.append(", tunnelConfigId=");
        sb.append(this.tunnelConfigId);
        sb.append(", proxyUrl=");
        Concat.appendFields(sb, this.proxyUrl, ", noProxy=", this.noProxy, ", useProxychains=");
        sb.append(this.useProxychains);
        sb.append(", blockDirectTraffic=");
        sb.append(this.blockDirectTraffic);
        sb.append(")");
        return sb.toString();
    }
}
