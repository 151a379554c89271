/*
 * Exposes one shared instance, created when the class is loaded.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EmptyMapHolder {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();

    static {
        new LinkedHashMap<>();
    }
}
