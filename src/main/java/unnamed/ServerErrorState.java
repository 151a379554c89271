/*
 * Result value for a server failure, made of an HTTP status and a message, with value-based
 * equality and hashing.
 */
package unnamed;

public final class ServerErrorState implements SftpResult {
    public final String message;
    public final HttpStatus statusCode;

    public ServerErrorState(HttpStatus statusCode, String message) {
        // getClass() throws NullPointerException for a null message, so construction fails at
        // once, and hashCode can later read message without a null check.
        message.getClass();
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerErrorState)) {
            return false;
        }
        ServerErrorState serverErrorState = (ServerErrorState) other;
        // The status uses ==, so two statuses match only when they are the same instance.
        return this.statusCode == serverErrorState.statusCode && Objects2.areEqual(this.message, serverErrorState.message);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the status hash plus the message hash.
        return this.message.hashCode() + (this.statusCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ServerError(statusCode=" + this.statusCode + ", message=" + this.message + ")";
    }
}
