package unnamed;

/**
 * Common type of DisplayMarker; it declares nothing of its own.
 */
public interface MarkerBase {
}
