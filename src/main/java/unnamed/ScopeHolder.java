/*
 * Holds one coroutine Job, fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ScopeHolder {
    public final Job scope;

    public ScopeHolder(Job scope) {
        this.scope = scope;
    }
}
