package unnamed;

import java.util.Map;

/** Dagger's map-binding builder under the name the start graph (DependencyProvider) uses. */
public class MapBuilder {
    private final dagger.internal.MapBuilder<Object, Object> builder;

    public MapBuilder(int size) {
        this.builder = dagger.internal.MapBuilder.newMapBuilder(size);
    }

    public MapBuilder put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public Map build() {
        return builder.build();
    }
}
