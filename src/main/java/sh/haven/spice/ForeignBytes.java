/*
 * JNA structure describing a byte block by length and pointer; FieldOrder fixes len before data in
 * memory.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
   public int len;
   public Pointer data;

   public static final class ByValue extends ForeignBytes implements Structure.ByValue {
   }
}
