package unnamed;

/**
 * What an ICMP probe step's size counts (ProbeStep): the payload only, the payload with the 8-byte
 * ICMP header ("icmp+h"), or the whole packet with the IP header as well ("icmp+ip").
 */
public enum SizeMode {
    PAYLOAD_ONLY,
    WITH_ICMP_HEADER,
    WITH_IP_HEADER
}
