package unnamed;

/**
 * Declares no members of its own. Everything it offers comes from Callable2.
 */
public interface ScopeMarker extends Callable2 {
}
