package unnamed;

/**
 * Adds no members to xq2.
 */
public interface Marker extends xq2 {}
