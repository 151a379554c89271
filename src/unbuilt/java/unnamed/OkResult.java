/*
 * Wraps a ParsedHttpRequest as the successful RequestOutcome. Equality and hash code depend only
 * on the wrapped request, and toString prints it as Ok(request=...).
 */
package unnamed;

/** Successful result; carries the request. */
public final class OkResult implements RequestOutcome {
    public final ParsedHttpRequest request;

    public OkResult(ParsedHttpRequest request) {
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OkResult) {
                OkResult that = (OkResult) other;

                // Calls equals on this request, so a null request throws here.
                if (request.equals(that.request)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(request=" + this.request + ")";
    }
}
