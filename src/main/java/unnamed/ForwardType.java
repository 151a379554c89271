/*
 * Lists three forwarding kinds: local, remote and dynamic.
 */
package unnamed;

public enum ForwardType {
    LOCAL,
    REMOTE,
    DYNAMIC
}
