/*
 * Provides a set of keys and a root SessionHandle.
 */
package unnamed;

import java.util.Set;

public interface NodeSource {
    public Set getKeys();

    public SessionHandle getRoot();
}
