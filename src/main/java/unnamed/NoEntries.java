package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** An empty, read-only map under the name the step-CA view model starts its map with. */
public final class NoEntries extends AbstractMap {
    public static final NoEntries INSTANCE = new NoEntries();

    private NoEntries() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
