/*
 * Abstract subclass of ColorScheme that adds no members of its own.
 */
package unnamed;

public abstract class BaseTask extends ColorScheme {}
