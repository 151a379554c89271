/*
 * Four tunnel kinds. Their declaration order fixes their ordinals from 0 to 3.
 */
package unnamed;

public enum TunnelType {
    DEVICE,
    TUNNELED,
    LAN,
    WIREGUARD;

    TunnelType() {
    }
}
