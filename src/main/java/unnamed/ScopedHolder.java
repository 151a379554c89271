/*
 * Mutable holder grouping a Compose update scope, a value and a list.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import java.util.ArrayList;

public final class ScopedHolder {
    public ScopeUpdateScope scope;
    public Object value;
    public ArrayList items;
}
