package unnamed;

import java.util.Set;

public final class FirstElementHolder implements Event {
    public final SessionHandle first;
    public final Set items;

    public FirstElementHolder(Set set) {
        this.items = set;
        // Which element counts as first depends on the set's iteration order.
        this.first = (SessionHandle) CollectionUtils.first(set);
    }
}
