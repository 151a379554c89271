/*
 * Gives CopyableList a second type name and adds no methods of its own.
 */
package unnamed;

public interface ChainedSink extends CopyableList {
}
