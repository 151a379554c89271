/*
 * Immutable CertFailure that pairs an HTTP status code with its message text; equals, hashCode and
 * toString all use both fields, so results with equal code and message are interchangeable as
 * keys.
 */
package unnamed;

public final class HttpErrorResult implements CertFailure {
    public final int code;
    public final String message;

    public HttpErrorResult(int code, String str) {
        this.code = code;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HttpErrorResult) && this.code == ((HttpErrorResult) obj).code && this.message.equals(((HttpErrorResult) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Message hash plus code hash times 31, matching the two fields equals compares.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.code, "HttpError(code=", ", message=", this.message, ")");
    }
}
