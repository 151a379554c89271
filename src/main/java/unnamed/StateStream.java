package unnamed;

/** A read-only state flow under the name the remote-desktop tab states use. */
public interface StateStream extends ValueHolderStateFlow {
}
