/*
 * Names two instance modes: a shared instance or a gateway.
 */
package unnamed;

public enum InstanceMode {
    SHARED_INSTANCE,
    GATEWAY
}
