package unnamed

// The Kotlin sources' names for Kotlin and kotlinx.coroutines types (the Java sources were
// pointed at the real types; Java cannot see these aliases).

typealias SuspendLambdaBase = ContinuationImpl3
