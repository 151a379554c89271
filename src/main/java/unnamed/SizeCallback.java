package unnamed;

/**
 * A (width, height) callback: a remote-desktop session reports the size it connected with.
 */
public interface SizeCallback extends Function2 {
}
