/*
 * Holds, as an immutable value, the PIN/UV protocol list and the capability flags reported by an
 * authenticator. equals and hashCode both use all six fields, so two instances match only when the
 * protocol list and every flag agree. toString renders the fields under the GetInfoResponse name.
 */
package unnamed;

import java.util.List;

public final class AuthenticatorInfo {
    
    /**
     * Compared with List.equals, so element order matters; a null list makes equals and hashCode
     * throw.
     */
    public final List pinUvAuthProtocols;
    public final boolean clientPinSet;
    public final boolean uvBuiltIn;
    public final boolean pinUvAuthTokenSupported;
    public final boolean credMgmtSupported;
    public final boolean credMgmtPreviewSupported;

    public AuthenticatorInfo(List pinUvAuthProtocols, boolean clientPinSet, boolean uvBuiltIn, boolean pinUvAuthTokenSupported, boolean credMgmtSupported, boolean credMgmtPreviewSupported) {
        this.pinUvAuthProtocols = pinUvAuthProtocols;
        this.clientPinSet = clientPinSet;
        this.uvBuiltIn = uvBuiltIn;
        this.pinUvAuthTokenSupported = pinUvAuthTokenSupported;
        this.credMgmtSupported = credMgmtSupported;
        this.credMgmtPreviewSupported = credMgmtPreviewSupported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthenticatorInfo) {
                AuthenticatorInfo serverInfo = (AuthenticatorInfo) obj;
                if (this.pinUvAuthProtocols.equals(serverInfo.pinUvAuthProtocols) && this.clientPinSet == serverInfo.clientPinSet && this.uvBuiltIn == serverInfo.uvBuiltIn && this.pinUvAuthTokenSupported == serverInfo.pinUvAuthTokenSupported && this.credMgmtSupported == serverInfo.credMgmtSupported && this.credMgmtPreviewSupported == serverInfo.credMgmtPreviewSupported) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the list hash times 31 and folds the first four flags in one at a time
        // through HashUtils.combine, passing 31 each time. The Boolean hash of
        // credMgmtPreviewSupported is added at the end.
        return Boolean.hashCode(this.credMgmtPreviewSupported) + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.pinUvAuthProtocols.hashCode() * 31, 31, this.clientPinSet), 31, this.uvBuiltIn), 31, this.pinUvAuthTokenSupported), 31, this.credMgmtSupported);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetInfoResponse(pinUvAuthProtocols=");
        sb.append(this.pinUvAuthProtocols);
        sb.append(", clientPinSet=");
        sb.append(this.clientPinSet);
        sb.append(", uvBuiltIn=");
        // appendField gets uvBuiltIn, the pinUvAuthTokenSupported label and value, and the
        // credMgmtSupported label, and the next line appends that value.
        HashCombiner.appendField(sb, this.uvBuiltIn, ", pinUvAuthTokenSupported=", this.pinUvAuthTokenSupported, ", credMgmtSupported=");
        sb.append(this.credMgmtSupported);
        sb.append(", credMgmtPreviewSupported=");
        sb.append(this.credMgmtPreviewSupported);
        sb.append(")");
        return sb.toString();
    }
}
