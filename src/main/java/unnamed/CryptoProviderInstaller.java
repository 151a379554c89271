package unnamed;

/**
 * TaggedDispatcher's name for the owner of its tag 26, the bundled BouncyCastle registered for the
 * key factories SSH looks up: KeyProviderRegistry.
 */
public interface CryptoProviderInstaller {
}
