/*
 * Wraps the low twelve bits of a mode in mutable state, as an int for type 0 and as a four-digit
 * octal string for any other type.
 */
package unnamed;

import java.util.Arrays;

public final class FileMode implements ValueProducer {
    public final byte type;
    public final int mode;

    @Override
    public final Object produce() {
        byte type = this.type;
        int mode = this.mode;
        switch (type) {
            case 0:
                // Mode 33188 (octal 100644) masks to 420, which is octal 644.
                return MutableStates.mutableStateOf(mode & 4095);
            default:
                // permission bits as a four-digit octal string
                return MutableStates.mutableStateOf(String.format("%04o", Arrays.copyOf(new Object[]{Integer.valueOf(mode & 4095)}, 1)));
        }
    }

    public FileMode(int mode, byte type) {
        this.type = type;
        this.mode = mode;
    }
}
