/*
 * A Callable2 whose apply takes six untyped arguments and returns an untyped result.
 */
package unnamed;

public interface SixArgFunction extends Callable2 {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
