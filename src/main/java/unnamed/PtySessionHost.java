package unnamed;

import kotlin.jvm.functions.Function1;

/** Finds a local PTY session by its id (null when it is gone). */
public final class PtySessionHost {
    public final Function1 lookup;

    public PtySessionHost(Function1 lookup) {
        this.lookup = lookup;
    }
}
