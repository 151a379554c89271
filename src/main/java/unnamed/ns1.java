/*
 * Declares no members of its own beyond those of Callable2.
 */
package unnamed;

public interface ns1 extends Callable2 {
}
