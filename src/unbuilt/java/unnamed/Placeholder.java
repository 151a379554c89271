/*
 * Final subclass of ArrayUtils that declares no members of its own.
 */
package unnamed;

public final class Placeholder extends ArrayUtils {
}
