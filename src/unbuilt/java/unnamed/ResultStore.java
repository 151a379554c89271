package unnamed;

import java.util.LinkedHashMap;

public final class ResultStore {
    public final LinkedHashMap entries;
    public final BidiLayoutHolder cache;

    public ResultStore() {
        this.entries = new LinkedHashMap();
        this.cache = new BidiLayoutHolder(EmptyQuery.EMPTY);
    }

    public ResultStore(CharKeyMap charKeyMap) {
        this.entries = new LinkedHashMap();
        this.cache = new BidiLayoutHolder(charKeyMap);
    }
}
