package unnamed;

/**
 * Common type of DelegatingHolder, EmptyOptions, NoOpMarker and ScopedContentSource; it declares
 * nothing of its own.
 */
public interface FieldHolder {
}
