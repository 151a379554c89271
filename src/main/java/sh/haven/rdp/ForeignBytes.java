package sh.haven.rdp;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Bytes lent to the library: a 32-bit length, then the data pointer, as the native struct lays
 * them out.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
