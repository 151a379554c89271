/*
 * Describes one probe as a size plus a protocol and a size mode, validated at construction. For
 * TCP and UDP the size is a port. For ICMP the size mode says whether it counts the payload alone,
 * the payload plus the 8-byte ICMP header, or the whole packet with the IP header, and
 * payloadLength turns it back into a payload length for IPv4 or IPv6.
 */
package unnamed;

public final class ProbeStep {

    public final int size;

    public final IpProtocol protocol;

    public final SizeMode sizeMode;

    public ProbeStep(int size, IpProtocol protocol, SizeMode sizeMode) {
        protocol.getClass();
        sizeMode.getClass();
        this.size = size;
        this.protocol = protocol;
        this.sizeMode = sizeMode;
        int ordinal = protocol.ordinal();
        // Ordinals 0 and 1 fall through to the port check below; ordinal 2 is ICMP and returns
        // after its own size check.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                Unreachable.fail();
                throw null;
            }
            int modeOrdinal = sizeMode.ordinal();
            if (modeOrdinal == 0) {
                if (size < 0 || size >= 65508) {
                    Preconditions.throwIllegalArgumentValue(Strings.concatInt("ICMP payload size out of range (0..65507): ", size));
                    throw null;
                }
            } else if (modeOrdinal == 1) {
                if (8 > size || size >= 65516) {
                    Preconditions.throwIllegalArgumentValue(Strings.concatInt("ICMP packet size (with 8B header) out of range (8..65515): ", size));
                    throw null;
                }
            } else if (modeOrdinal == 2) {
                // These ranges fit IPv4, so a small total such as 30 passes here but fails later
                // in payloadLength for IPv6, whose header is 40 bytes (30 - 40 - 8 = -18).
                if (28 > size || size >= 65536) {
                    Preconditions.throwIllegalArgumentValue(Strings.concatInt("ICMP total packet size (with IP+ICMP headers) out of range (28..65535): ", size));
                    throw null;
                }
            } else {
                Unreachable.fail();
                throw null;
            }
            return;
        }
        if (1 > size || size >= 65536) {
            Preconditions.throwIllegalArgumentValue(Strings.concatInt("port out of range: ", size));
            throw null;
        }
        // Non-ICMP steps accept only PAYLOAD_ONLY, so their size mode carries no meaning.
        if (sizeMode != SizeMode.PAYLOAD_ONLY) {
            Preconditions.throwIllegalArgumentMessage("icmpSizeMode only applies to ICMP steps");
            throw null;
        }
    }

    public final int payloadLength(boolean ipv6) {
        // Only ICMP steps have a payload length; any other protocol goes to Checks.fail.
        if (this.protocol == IpProtocol.ICMP) {
            int ordinal = this.sizeMode.ordinal();
            int length = this.size;
            // The nested checks strip headers cumulatively: mode 2 drops the IP header and then
            // falls into mode 1's 8-byte drop. Example: mode 2 with size 1500 gives 1472 on IPv4
            // and 1452 on IPv6.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Unreachable.fail();
                        return 0;
                    }
                    // Strip the IP header as well
                    length -= ipv6 ? 40 : 20;
                }
                // Strip the ICMP header
                length -= 8;
            }
            // Within the constructor's ranges the upper limit is never exceeded; only a mode 2
            // size below 48 on IPv6 can go negative and throw.
            int max = ipv6 ? 65527 : 65507;
            if (length < 0 || length > max) {
                String message = Strings.builderOf("ICMP payload length ", length, " out of range (0..", ") for ", max)
                        .append(ipv6 ? "IPv6" : "IPv4").append(" (").append(this).append(")").toString();
                throw new IllegalArgumentException(message.toString());
            }
            return length;
        }
        Checks.fail(this, "not an ICMP step: ");
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProbeStep)) {
            return false;
        }
        ProbeStep other = (ProbeStep) obj;
        return this.size == other.size && this.protocol == other.protocol && this.sizeMode == other.sizeMode;
    }

    @Override
    public final int hashCode() {
        // Combines size, protocol and sizeMode in the order equals compares them, with size scaled
        // by 961 and protocol by 31.
        return this.sizeMode.hashCode() + ((this.protocol.hashCode() + (Integer.hashCode(this.size) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int i = this.size;
        int ordinal = this.protocol.ordinal();
        if (ordinal == 0) {
            return Strings.withSuffix(i, "/tcp");
        }
        if (ordinal == 1) {
            return Strings.withSuffix(i, "/udp");
        }
        if (ordinal == 2) {
            int modeOrdinal = this.sizeMode.ordinal();
            if (modeOrdinal == 0) {
                return Strings.withSuffix(i, "/icmp");
            } else if (modeOrdinal == 1) {
                return Strings.withSuffix(i, "/icmp+h");
            } else if (modeOrdinal == 2) {
                return Strings.withSuffix(i, "/icmp+ip");
            } else {
                Unreachable.fail();
                return null;
            }
        }
        Unreachable.fail();
        return null;
    }
}
