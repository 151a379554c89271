/*
 * Declares four constants with no fields or methods; they differ only by name and ordinal.
 */
package unnamed;

public enum KexPhase {
    AUTH_REQUEST_PENDING,
    NON_KEX_BEFORE_INITIAL_KEX_INIT,
    REKEYING,
    STRICT_KEX_ENABLED
}
