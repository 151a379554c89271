package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * Kotlin's Function4 under its shrunk name (ShapeFactory's arity check counts it as 4).
 */
public interface c03 extends Function4<Object, Object, Object, Object, Object> {
}
