/*
 * Declares the operations a client handle offers: connecting, disconnecting, querying connection
 * state, sending key and mouse input, and registering cursor, frame and session callbacks.
 * SpiceClient implements it over native calls.
 */
package sh.haven.spice;

public interface SpiceClientInterface {

   Companion Companion = SpiceClientInterface.Companion.$$INSTANCE;

   void connect_qEOnv9Y(String host, short port, String password);

   void disconnect();

   boolean isConnected();

   void sendKey_qim9Vi0(int scancode, boolean pressed);

   void sendMouseButton(MouseButton button, boolean pressed);

   void sendMouseMove(int x, int y);

   void sendMouseWheel(int delta);

   void setCursorCallback(CursorCallback callback);

   void setFrameCallback(FrameCallback callback);

   void setSessionCallback(SessionCallback callback);

   /**
    * Empty holder reached through the interface's Companion field; it has no members and only the
    * private constructor.
    */
   final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
