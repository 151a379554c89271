package unnamed;

/**
 * Result of resolving a session; AttachedSession carries the session id it attached to.
 */
public interface ResolveResult2 {
}
