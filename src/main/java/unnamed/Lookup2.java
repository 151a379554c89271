/*
 * Marker interface that declares nothing beyond what CopyableList already requires.
 */
package unnamed;

public interface Lookup2 extends CopyableList {
}
