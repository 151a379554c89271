package unnamed;

public final class EmptyMarker extends EnumBase {
   /**
    * Shared instance with a null name and kind 2.
    */
   public static final EmptyMarker INSTANCE = new EmptyMarker(null, (byte)2);

   public EmptyMarker(String name, byte kind) {
      super(name, kind);
   }

   /** The bytes a hex string spells (okio's decodeHex). */
   public static ByteString3 decodeHex(String hex) {
      return new ByteString3(okio.ByteString.decodeHex(hex).toByteArray());
   }
}
