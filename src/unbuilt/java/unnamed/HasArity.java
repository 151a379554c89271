/*
 * An Invocable that also reports an int arity through getArity.
 */
package unnamed;

public interface HasArity extends Invocable {
   int getArity();
}
