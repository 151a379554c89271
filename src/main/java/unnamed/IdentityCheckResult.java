package unnamed;

/**
 * Result of checking whether a key is an identity; NotAnIdentity carries the reason.
 */
public interface IdentityCheckResult {
}
