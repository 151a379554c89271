package unnamed;

public final class EmptyMarker extends EnumBase {
   /**
    * Shared instance with a null name and kind 2.
    */
   public static final EmptyMarker INSTANCE = new EmptyMarker(null, (byte)2);

   public EmptyMarker(String name, byte kind) {
      super(name, kind);
   }
}
