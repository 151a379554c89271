package unnamed;

/**
 * Common type of item holders; ItemHolder2 holds an array of items.
 */
public interface ItemSource {
}
