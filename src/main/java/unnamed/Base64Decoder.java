/*
 * Decodes standard-alphabet Base64 text into bytes with the JDK basic decoder, which the
 * constructor creates once.
 */
package unnamed;

import java.util.Base64;

public final class Base64Decoder implements StringDecoder {
   public final Base64.Decoder decoder;

   public Base64Decoder() {
      Base64.getEncoder();
      Base64.getEncoder().withoutPadding();
      this.decoder = Base64.getDecoder();
   }

   @Override
   public final byte[] decode(String value) {
      // Throws IllegalArgumentException on characters outside the basic alphabet, such as '-' or
      // '_'; trailing '=' padding may be present or absent.
      byte[] bytes = this.decoder.decode(value);
      return bytes;
   }
}
