package unnamed;

/**
 * A function of four untyped arguments. Callers cast the arguments and the result.
 */
public interface FourArgFunction extends FunctionMarker {
    Object apply(Object first, Object second, Object third, Object fourth);
}
