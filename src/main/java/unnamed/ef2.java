package unnamed;

import java.util.Collections;
import java.util.Map;

/** The code's name for Kotlin's empty map: a is its instance. */
public final class ef2 {
    public static final Map a = Collections.emptyMap();

    private ef2() {
    }
}
