/*
 * Callable that takes exactly seven untyped arguments and returns one untyped result.
 */
package unnamed;

public interface SevenArgFunction extends Callable2 {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
