/*
 * Declares a marker interface that adds no members to FieldHolder.
 */
package unnamed;

public interface ScopedContentSource extends FieldHolder {
}
