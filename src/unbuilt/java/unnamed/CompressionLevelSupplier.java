/*
 * Supplier that defers a call into the jzlib Compression class for a fixed level. Kind 0 calls b
 * and any other kind calls a.
 */
package unnamed;

import com.jcraft.jsch.jzlib.Compression;

import java.util.function.Supplier;

public final class CompressionLevelSupplier implements Supplier {
    public final int level;
    public final byte kind;

    public CompressionLevelSupplier(int level, byte kind) {
        this.kind = kind;
        this.level = level;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        int level = this.level;
        switch (kind) {
            case 0:
                // The level is passed through as given, with no range check in this class.
                return Compression.b(level);
            default:
                return Compression.a(level);
        }
    }
}
