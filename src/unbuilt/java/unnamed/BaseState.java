/*
 * Abstract subtype of ColorScheme with no members of its own.
 */
package unnamed;

public abstract class BaseState extends ColorScheme {
}
