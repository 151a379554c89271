package unnamed;

/**
 * The no-argument singleton of start binding 160. The start builds it and nothing reads it yet.
 */
public final class IdentityStore {
}
