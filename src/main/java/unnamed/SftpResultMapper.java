package unnamed;

import java.net.URLEncoder;
import java.util.List;

/**
 * Maps one input value to a result, with opCode choosing the mapping. The SFTP cases turn a reply
 * packet into SftpSuccess, SftpFailure or a parsed status error, depending on the packet type.
 * Partial: kinds 6-11, 13-15, 20-22 and the default, whose bodies use names the build lacks,
 * wait with the first commit's whole class in src/unbuilt.
 */
public final class SftpResultMapper implements ResultCallback3 {
   public final byte opCode;

   // Always selects the READ response mapping
   public SftpResultMapper(SftpResultMapper other) {
      this.opCode = 14;
   }

   /**
    * Any opCode outside 0 to 28 falls to the default branch, which expects a String name.
    */
   public SftpResultMapper(byte opCode) {
      this.opCode = opCode;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         String text;
         switch (this.opCode) {
            case 0: {
               String sessionName = (String)value;
               // The name is quoted once for the inner shell and again for the outer quotes
               String quotedName = sessionName;
               if (sessionName != null) {
                  // For the name x this gives '\''x'\'', which the outer sh -c quoting turns back
                  // into 'x' for the inner shell.
                  quotedName = ("'" + sessionName.replace("'", "'\\''") + "'").replace("'", "'\\''");
               }
               // The PATH assignment appends common user install directories, so rmux resolves
               // even when the remote PATH lacks them.
               return JsonBuilder.concat(sessionName, "sh -c 'PATH=\"$PATH:/opt/homebrew/bin:/usr/local/bin:$HOME/.local/bin:$HOME/.cargo/bin\"; rmux kill-session -t ", quotedName, "'");
            }
            case 1: {
               SessionProvider provider = (SessionProvider)value;
               // The getClass calls here and in later cases only force a NullPointerException on
               // null input.
               provider.getClass();
               String kind = provider.getKind();
               kind.getClass();
               return kind;
            }
            case 2: {
               ((List)value).getClass();
               return UnitHolder.INSTANCE;
            }
            case 3: {
               ((String)value).getClass();
               return UnitHolder.INSTANCE;
            }
            case 4: {
               ((String)value).getClass();
               return UnitHolder.INSTANCE;
            }
            case 5: {
               ((String)value).getClass();
               return UnitHolder.INSTANCE;
            }
            case 12: {
               SeqBlock block = (SeqBlock)value;
               block.getClass();
               return block.payload;
            }
            case 16: {
               ((String)value).getClass();
               return UnitHolder.INSTANCE;
            }
            case 17: {
               String field = (String)value;
               field.getClass();
               // A field containing a comma or '=' is wrapped in double quotes, so a=b becomes
               // "a=b".
               if (!StringUtils.contains(field, ',') && !StringUtils.contains(field, '=')) {
                  return field;
               }

               return Strings.concat("\"", field, "\"");
            }
            case 18: {
               ((String)value).getClass();
               return UnitHolder.INSTANCE;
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
            case 23:
               return ((PublishedPathEntry)value).path;
            case 24:
               // Same space-to-%20 encoding as above.
               text = URLEncoder.encode((String)value, "UTF-8");
               text.getClass();
               return HexParser.replace(text, "+", "%20");
            case 25:
               text = URLEncoder.encode((String)value, "UTF-8");
               text.getClass();
               return HexParser.replace(text, "+", "%20");
            case 26:
               text = URLEncoder.encode((String)value, "UTF-8");
               text.getClass();
               return HexParser.replace(text, "+", "%20");
            case 27: {
               String key = (String)value;
               return HashCombiner.combine(key, key);
            }
            case 28: {
               String name = (String)value;
               name.getClass();
               boolean isRegularName;
               // Rejects empty names and the . and .. directory entries.
               if (name.length() > 0 && !name.equals(".") && !name.equals("..")) {
                  isRegularName = true;
               } else {
                  isRegularName = false;
               }

               return isRegularName;
            }
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 20:
            case 21:
            case 22:
            case 6:
            case 7:
            case 8:
            case 9:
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
