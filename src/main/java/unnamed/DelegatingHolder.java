package unnamed;

/**
 * Holds a single delegate and adds no behavior of its own.
 */
public final class DelegatingHolder implements FieldHolder {

    public final NoOpMarker delegate;

    public DelegatingHolder(NoOpMarker noOpMarker) {
        this.delegate = noOpMarker;
    }
}
