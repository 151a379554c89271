package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The one empty map (no query parameters, no alignment lines). */
public final class EmptyQuery extends AbstractMap {
    public static final EmptyQuery INSTANCE = new EmptyQuery();
    public static final EmptyQuery NONE = INSTANCE;
    public static final EmptyQuery EMPTY = INSTANCE;

    private EmptyQuery() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
