/*
 * An abstract subclass of ComposeUtil that declares no members of its own.
 */
package unnamed;

public abstract class BaseEntry
    extends ComposeUtil {
}
