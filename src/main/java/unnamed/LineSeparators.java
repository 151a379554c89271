package unnamed;

import java.util.regex.Pattern;

/** Line separator pattern: CR, LF or CRLF. */
public final class LineSeparators {
   // Compiled when the class is loaded; the result is not kept.
   static {
      // Alternatives are tried left to right, so at a CR the single-CR branch wins.
      Pattern.compile("\\r|\\n|\\r\\n");
   }
}
