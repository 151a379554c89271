package unnamed;

/** Kotlin's function marker (kotlin.Function) under the name the function interfaces extend. */
public interface FunctionMarker<R> extends kotlin.Function<R> {
}
