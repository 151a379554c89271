package unnamed;

public final class ThrowingSupplier implements PrimitiveProvider {
   public final byte kind;
   public final String message;

   public ThrowingSupplier(String message, byte kind) {
      this.kind = kind;
      this.message = message;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      String message = this.message;
      // Every kind throws DecodeException with the stored message, so get() never returns.
      switch(kind) {
      case 0:
         throw new DecodeException(message);
      case 1:
         throw new DecodeException(message);
      default:
         throw new DecodeException(message);
      }
   }
}
