/*
 * Implements FieldHolder while declaring no fields or methods of its own.
 */
package unnamed;

public final class EmptyOptions implements FieldHolder {
}
