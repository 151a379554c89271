package unnamed;

/**
 * TaggedDispatcher's name for the owner of its tag 24, the bundled BouncyCastle registered for the
 * composite ML-DSA signatures: MldsaProviderAvailability.
 */
public interface ProviderHolder {
}
