package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a sync profile's run treats the destination: rclone's sync/copy, sync/sync or sync/move
 * (the MCP tool's "copy", "sync" and "move", in that order).
 */
public enum SyncMode {
    COPY,
    SYNC,
    MOVE;

    /** The modes in declaration order (the profile editor shows one radio item each). */
    public static final List<SyncMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** The rc method that runs a job in this mode. */
    public final String rcMethod() {
        return "sync/" + name().toLowerCase(java.util.Locale.ROOT);
    }
}
