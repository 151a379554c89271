package unnamed;

import java.net.URLEncoder;

/**
 * Maps one input value to a result, with opCode choosing the mapping. Only the kinds whose callers
 * are in the build are here; the first commit's whole class waits in src/unbuilt.
 * Kind 1: a session provider's kind (SessionGroup names the transports it tried with it).
 * Kind 19: a stream key's path segment, URL-encoded with %20 for spaces.
 */
public final class SftpResultMapper implements ResultCallback3 {
   public final byte opCode;

   public SftpResultMapper(byte opCode) {
      this.opCode = opCode;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch (this.opCode) {
            case 1: {
               SessionProvider provider = (SessionProvider)value;
               // The getClass calls here and in later cases only force a NullPointerException on
               // null input.
               provider.getClass();
               String kind = provider.getKind();
               kind.getClass();
               return kind;
            }
            case 19: {
               String raw = (String)value;
               raw.getClass();
               // URLEncoder form-encodes spaces as '+', and swapping those for %20 gives
               // path-style encoding. A literal '+' is already %2B and stays as it is, so "a b+c"
               // becomes a%20b%2Bc.
               String encoded = URLEncoder.encode(raw, "UTF-8");
               encoded.getClass();
               return HexParser.replace(encoded, "+", "%20");
            }
            default:
               throw new IllegalStateException("SftpResultMapper kind " + this.opCode + " is not in the build");
         }
      } catch (Throwable thrown) {
         // Every exception, checked or not, propagates unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from URLEncoder) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
