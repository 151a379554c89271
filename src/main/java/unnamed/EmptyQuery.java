package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The one empty map (no query parameters, no alignment lines). */
public final class EmptyQuery extends AbstractMap {
    public static final EmptyQuery INSTANCE = new EmptyQuery();
    /** Typed for callers passing no query parameters. */
    @SuppressWarnings("unchecked")
    public static final Map<String, String> NONE = (Map<String, String>) (Map) INSTANCE;
    public static final EmptyQuery EMPTY = INSTANCE;

    private EmptyQuery() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
