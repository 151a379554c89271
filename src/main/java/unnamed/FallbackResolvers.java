package unnamed;

import java.util.List;

/** Public resolvers a DNS proxy bridge asks when it is given no upstreams (each on port 53). */
public final class FallbackResolvers {
    public static final List<String> ADDRESSES = List.of("1.1.1.1", "8.8.8.8", "9.9.9.9");

    private FallbackResolvers() {
    }
}
