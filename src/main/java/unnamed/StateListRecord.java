package unnamed;

import java.util.List;

/** A snapshot list's content read at one moment (ActionRunner2.readRecord). */
public final class StateListRecord {
    public final List items;

    public StateListRecord(List items) {
        this.items = items;
    }
}
