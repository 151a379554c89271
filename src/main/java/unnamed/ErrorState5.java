/*
 * An error value holding a message and an optional cause. Equality, hashing and toString all use
 * both fields, so two instances are equal exactly when message and cause match.
 */
package unnamed;

public final class ErrorState5 implements ErrorStateBase {
    public final String message;
    public final Throwable cause;

    /**
     * The one-argument constructor leaves cause null, so two such errors with the same message are
     * equal.
     */
    public ErrorState5(String str) {
        this.message = str;
        this.cause = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState5)) {
            return false;
        }
        ErrorState5 errorState5 = (ErrorState5) obj;
        if (!Objects2.equal(this.message, errorState5.message) || !Objects2.equal(this.cause, errorState5.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the message hash times 31, plus the cause's hash or 0 when there is no
        // cause. message is dereferenced here, so it must not be null.
        int iHashCode = this.message.hashCode() * 31;
        Throwable th = this.cause;
        return iHashCode + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ", cause=" + this.cause + ")";
    }

    public ErrorState5(String str, Exception exc) {
        this.message = str;
        this.cause = exc;
    }
}
