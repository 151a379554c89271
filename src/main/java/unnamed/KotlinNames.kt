package unnamed

// The Kotlin sources' names for Kotlin and kotlinx.coroutines types (the Java sources were
// pointed at the real types; Java cannot see these aliases).

typealias zg1 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope4 = kotlinx.coroutines.CoroutineScope
typealias CoroutineContext2 = kotlin.coroutines.CoroutineContext
typealias DesktopToolHandler = (Any?, Any?) -> Any?
typealias BinaryFunction = (Any?, Any?) -> Any?
typealias TwoArgFunction = (Any?, Any?) -> Any?
typealias UnaryFunction = (Any?) -> Any?
typealias UnitValue = Unit
typealias SuspendLambdaBase = ContinuationImpl3
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope3 = kotlinx.coroutines.CoroutineScope
