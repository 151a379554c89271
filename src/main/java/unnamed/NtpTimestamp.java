/*
 * Immutable pair of a long fraction and an int seconds count that is compared, hashed and printed
 * by value, so two instances built from the same two numbers are equal and hash alike.
 */
package unnamed;

public final class NtpTimestamp {
    
    public final long fraction;
    public final int seconds;
    
    public NtpTimestamp(long fraction, int seconds) {
        this.fraction = fraction;
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NtpTimestamp)) return false;
        
        NtpTimestamp other = (NtpTimestamp) obj;
        if (this.fraction != other.fraction) return false;
        if (this.seconds != other.seconds) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, which matches equals, so equal
        // instances get equal hashes.
        int result = Long.hashCode(fraction);
        result = 31 * result + Integer.hashCode(seconds);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NtpTimestamp(seconds=");
        sb.append(seconds);
        sb.append(", fraction=");
        sb.append(fraction);
        sb.append(")");
        return sb.toString();
    }
}
