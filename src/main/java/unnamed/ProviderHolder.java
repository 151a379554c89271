package unnamed;

/** The owner of the step that installs Bouncy Castle as a security provider (TaggedDispatcher kind 24). */
public final class ProviderHolder {
}
