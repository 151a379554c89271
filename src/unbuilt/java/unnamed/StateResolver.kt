package unnamed

/** Resolves the target of a state, or [UnknownCallbackKind] when there is none. */
class StateResolver(val store: StateStore) {
    /**
     * Never returns null: a null handle and an unresolved target both give UnknownCallbackKind.
     */
    suspend fun resolve(dispatcher: SessionHandle?): NodeSource =
        if (dispatcher == null) {
            UnknownCallbackKind
        } else {
            HavenShellUtils.resolveTargetStatesWrapped(store, dispatcher) ?: UnknownCallbackKind
        }

}
