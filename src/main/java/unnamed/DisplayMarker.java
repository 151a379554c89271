/*
 * Declares a marker interface adding no members beyond MarkerBase.
 */
package unnamed;

public interface DisplayMarker extends MarkerBase {
}
