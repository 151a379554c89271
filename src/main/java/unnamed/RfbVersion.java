/*
 * Holds an RFB protocol version as a major and a minor number, writes it as the fixed-width
 * version line and compares versions by value. VERSION_PATTERN, also exposed as PATTERN, matches
 * that same line and captures the two numbers as groups.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class RfbVersion implements Encodable {

    public final int major;

    public final int minor;

    public static final RegexPattern VERSION_PATTERN;

    /** The version line's pattern under the name the handshake of VncIconsAndUtils uses. */
    public static final RegexPattern PATTERN;

    public RfbVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Only a minor is passed. Any major above 3 passes. Major 3 passes when its minor is at least
     * the value. For 7, version 3.8 passes, 3.3 fails, 4.0 passes and any 2.x fails.
     */
    public final boolean isAtLeast(int version) {
        int major = this.major;
        return major > 3 || major == 3 && this.minor >= version;
    }

    @Override
    public final void encode(OutputStream stream) throws IOException {
        // Both numbers are zero-padded to three digits, so 3 and 8 become "RFB 003.008" plus a
        // newline. The flush pushes the line out right away.
        byte[] bytes = String.format("RFB %03d.%03d\n", Arrays.copyOf(new Object[]{this.major, this.minor}, 2)).getBytes(TextCharsets.protocolCharset);
        stream.write(bytes);
        stream.flush();
    }

    @Override
    public final String toString() {
        return StringFormat.formatPair("ProtocolVersion(major=", this.major, ", minor=", ")", this.minor);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.major);
        return result * 31 + Integer.hashCode(this.minor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RfbVersion) {
                if (this.major == ((RfbVersion)other).major) {
                    return this.minor == ((RfbVersion)other).minor;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    static {
        // Each group captures exactly three digits, the width encode writes.
        VERSION_PATTERN = new RegexPattern("RFB (\\d{3})\\.(\\d{3})");
        PATTERN = VERSION_PATTERN;
    }
}
