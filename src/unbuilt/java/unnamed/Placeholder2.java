/*
 * Subtype that passes byte 1 to AbstractByteWriter.
 */
package unnamed;

public final class Placeholder2 extends AbstractByteWriter {
   public Placeholder2(Object o) {
      super((byte) 1);
   }
}
