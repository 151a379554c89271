package unnamed;

/**
 * IP プロトコルの種類
 */
public enum IpProtocol {
    /**
     * Declaration order fixes ordinal(): TCP is 0, UDP is 1 and ICMP is 2.
     */
    TCP,
    UDP,
    ICMP
}
