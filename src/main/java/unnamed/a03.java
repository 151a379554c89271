package unnamed;

/** Kotlin's Function2 under the shrunk name that suspend lambdas and content lambdas implement. */
public interface a03 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
