/*
 * Five address-family choices: automatic, either family alone, or either preferred.
 */
package unnamed;

public enum IpPreference {
    AUTO,
    IPV4_ONLY,
    IPV6_ONLY,
    IPV6_PREFERRED,
    IPV4_PREFERRED
}
