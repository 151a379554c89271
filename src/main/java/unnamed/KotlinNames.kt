package unnamed

// The Kotlin sources' names for Kotlin and kotlinx.coroutines types (the Java sources were
// pointed at the real types; Java cannot see these aliases).

typealias nf1 = kotlin.coroutines.Continuation<Any?>
typealias SuspendLambdaBase = ContinuationImpl3
typealias g48 = ContinuationImpl3
typealias a03 = (Any?, Any?) -> Any?
typealias wz2 = (Any?) -> Any?
typealias lz2 = () -> Any?
