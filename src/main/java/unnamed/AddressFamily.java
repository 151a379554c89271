/*
 * Choices for which IP address families to use: one family only, one preferred over the other, or
 * AUTO.
 */
package unnamed;

public enum AddressFamily {
    AUTO,
    IPV4_ONLY,
    IPV6_ONLY,
    IPV6_PREFERRED,
    IPV4_PREFERRED;
}
