package unnamed;

import java.util.List;

/**
 * One key's outcome from the dead-key handler: the code points to emit, and whether the key was taken
 * (resolved/handled hold the same flag, read under either name by the key handlers).
 */
public final class DeadKeyResult {
    public final List chars;
    public final boolean resolved;
    public final boolean handled;

    public DeadKeyResult(List chars, boolean resolved) {
        this.chars = chars;
        this.resolved = resolved;
        this.handled = resolved;
    }
}
