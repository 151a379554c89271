/*
 * Three IP family modes: AUTO, IPV4_ONLY and IPV6_ONLY.
 */
package unnamed;

public enum IpMode {
    AUTO,
    IPV4_ONLY,
    IPV6_ONLY
}
