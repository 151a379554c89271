/*
 * Holds an optional parent runner and a state value, and runs a block through CoroutineLauncher
 * under that parent.
 */
package unnamed

class ScopeRunner2(parent: ScopeRunner2?) {

    val parent: ScopeRunner2? = parent
    val state = MutableStates.create(InitialState)

    suspend fun runInScope(
        scope: PlatformServices,
        block: Function2<*, *, *>,
    ): Nothing {
        // The Nothing return type means this call never returns normally.
        CoroutineLauncher.run(scope, this.parent, RunContinuation(block, this, null, 10))
    }
}
