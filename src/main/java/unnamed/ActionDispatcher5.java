package unnamed;

import java.util.Arrays;

/**
 * One callback object whose behavior is chosen by kind, which is fixed at construction. Only the
 * kinds whose callers are in the build are here; the first commit's whole class waits in
 * src/unbuilt.
 * Kind 27: a byte as two lower-case hex digits (ReticulumAnnounceHandler's destination hash).
 */
public final class ActionDispatcher5 implements ResultCallback3 {
    public final byte kind;

    public ActionDispatcher5(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 27:
                Byte b = (Byte) obj;
                // Negative bytes format as their unsigned value: -1 gives "ff" and 10 gives
                // "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            default:
                throw new IllegalStateException("ActionDispatcher5 kind " + this.kind + " is not in the build");
        }
    }
}
