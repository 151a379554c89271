package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin's emptySet() under the holder name the keys screen reads it from. */
public final class EmptySets {
    public static final Set a = SetsKt.emptySet();

    private EmptySets() {
    }
}
