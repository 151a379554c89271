package unnamed;

/** The owner of the step that installs Bouncy Castle as a security provider (TaggedDispatcher kind 26). */
public final class CryptoProviderInstaller {
}
