/*
 * Immutable request record pairing a numeric id and a required label with an optional detail and
 * an optional java.security.Signature, compared, hashed and printed over all four fields.
 */
package unnamed;

import java.security.Signature;

public final class SignedRequest {
    public final long requestId;
    public final String label;
    public final String detail;
    public final Signature signature;

    public SignedRequest(long requestId, String label, String detail, Signature signature) {
        // label is the only argument checked; detail and signature may be null, and equals and
        // hashCode both allow that.
        if (label == null) {
            throw new NullPointerException("label");
        }
        this.requestId = requestId;
        this.label = label;
        this.detail = detail;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignedRequest)) {
            return false;
        }
        SignedRequest signedRequest = (SignedRequest)object;
        // Fields are checked cheapest first: the long id, then label, detail and signature through
        // Objects2.areEqual.
        if (this.requestId != signedRequest.requestId) {
            return false;
        }
        if (!Objects2.areEqual(this.label, signedRequest.label)) {
            return false;
        }
        if (!Objects2.areEqual(this.detail, signedRequest.detail)) {
            return false;
        }
        return Objects2.areEqual(this.signature, signedRequest.signature);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id times 31, e.g. id 3 gives 93, then folds in label, detail
        // and signature; a null detail or signature adds 0 instead of calling hashCode.
        int n = Long.hashCode(this.requestId) * 31;
        String string = this.label;
        int n2 = HashUtils.mixString(n, 31, string);
        string = this.detail;
        n2 = (n2 + (string == null ? 0 : string.hashCode())) * 31;
        Signature signature = this.signature;
        return n2 + (signature != null ? signature.hashCode() : 0);
    }

    @Override
    public final String toString() {
        long l = this.requestId;
        String string = this.label;
        String string2 = this.detail;
        Signature signature = this.signature;
        // String concatenation prints a null detail or signature as the word null.
        return "Request(id=" + l + ", label=" + string + ", detail=" + string2 + ", signature=" + signature + ")";
    }
}
