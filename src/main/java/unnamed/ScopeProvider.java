package unnamed;

import kotlinx.coroutines.Job;

/**
 * A type that provides a {@link Job}.
 */
public interface ScopeProvider {

    /**
     * Returns the scope of this provider.
     *
     * @return the scope
     */
    Job getScope();

}
