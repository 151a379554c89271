package unnamed;

import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * The app's name for dagger's MapBuilder over providers keyed by class name (the worker factories).
 */
public final class ProviderMapBuilder {
    private final MapBuilder<String, javax.inject.Provider> builder;

    public ProviderMapBuilder(int size) {
        builder = MapBuilder.newMapBuilder(size);
    }

    public ProviderMapBuilder put(String key, javax.inject.Provider value) {
        builder.put(key, value);
        return this;
    }

    public Map build() {
        return builder.build();
    }
}
