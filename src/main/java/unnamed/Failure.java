package unnamed;

import android.util.Log;

/**
 * Equality and hash depend on message alone, so message must be non-null because both methods
 * dereference it.
 */
public final class Failure implements OperationResult
{
    public final String message;

    public Failure(String message)
    {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        return message.equals(((Failure) obj).message);
    }

    @Override
    public int hashCode()
    {
        return message.hashCode();
    }

    public String toString()
    {
        return "Failed(message=" + message + ")";
    }

    /** Logs a failure that the caller goes on from: prefix and detail as one message, with the cause. */
    public static void report(String prefix, String detail, Throwable cause)
    {
        Log.w("UdpBridgeConn", prefix + detail, cause);
    }
}
