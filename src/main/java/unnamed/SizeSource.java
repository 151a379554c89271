package unnamed;

/**
 * Gives a size packed into a long (two floats, width in the high half).
 */
public interface SizeSource {
    long getSize();
}
