package unnamed;

import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * The app's name for dagger's MapBuilder over the view-model keys (class names to TRUE).
 */
public final class KeyMapBuilder {
    private final MapBuilder<String, Boolean> builder;

    public KeyMapBuilder(int size) {
        builder = MapBuilder.newMapBuilder(size);
    }

    public KeyMapBuilder put(String key, Boolean value) {
        builder.put(key, value);
        return this;
    }

    public Map build() {
        return builder.build();
    }
}
