/*
 * Defines the checked exception family for failures reported by the native client, with five final
 * nested subclasses, each naming one failure kind. ErrorHandler turns a native error buffer into
 * the matching SpiceException by delegating to FfiConverterTypeSpiceError.
 * SpiceClient.connect_qEOnv9Y passes that handler to its status check, so errors from connecting
 * surface as these types.
 */
package sh.haven.spice;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SpiceException extends Exception {

   /**
    * One shared handler instance, read by SpiceClient when checking the connect call's status.
    */
   public static final ErrorHandler ErrorHandler = new ErrorHandler((DefaultConstructorMarker) null);

   /**
    * Private, so outside code can only reach the base constructor through the marker overload, as
    * each nested subclass does.
    */
   private SpiceException() {
   }

   public SpiceException(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class AuthenticationFailed extends SpiceException {
      public AuthenticationFailed() {
         super((DefaultConstructorMarker) null);
      }

      @Override
      public String getMessage() {
         return "";
      }
   }

   public static final class ConnectionFailed extends SpiceException {
      public ConnectionFailed() {
         super((DefaultConstructorMarker) null);
      }

      @Override
      public String getMessage() {
         return "";
      }
   }

   public static final class Disconnected extends SpiceException {
      public Disconnected() {
         super((DefaultConstructorMarker) null);
      }

      @Override
      public String getMessage() {
         return "";
      }
   }

   /**
    * Adapts the status-check interface to this exception family so callers of
    * uniffiCheckCallStatus can receive a typed SpiceException.
    */
   public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<SpiceException> {

      public ErrorHandler(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @Override
      public SpiceException lift(RustBuffer.ByValue errorBuf) {
         return FfiConverterTypeSpiceError.INSTANCE.lift(errorBuf);
      }

      private ErrorHandler() {
      }
   }

   public static final class IoException extends SpiceException {
      public IoException() {
         super((DefaultConstructorMarker) null);
      }

      @Override
      public String getMessage() {
         return "";
      }
   }

   public static final class ProtocolException extends SpiceException {
      public ProtocolException() {
         super((DefaultConstructorMarker) null);
      }

      @Override
      public String getMessage() {
         return "";
      }
   }
}
