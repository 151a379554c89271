/*
 * A three-way callback bound to a ServiceHost and a device path. Kind 0 decodes byte input as
 * UTF-8 and sends it to the session manager, and kind 1 resizes the active session for the path.
 * Any other kind fills a JSON object with a bus id taken from the path, the server's local port
 * and its client count. The two-argument constructor selects kind 2, so it always builds the JSON
 * branch. Each branch returns Unit, and any throwable escaping a branch is rethrown unchanged.
 */
package unnamed;

import java.net.ServerSocket;
import java.util.List;

import org.talrelix.terminal.TerminalDimensions;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionCallback3 implements Function1 {
   public final byte kind;
   public final ServiceHost owner;
   public final String devicePath;

   public SessionCallback3(String devicePath, ServiceHost owner) {
      this.kind = 2;
      this.devicePath = devicePath;
      this.owner = owner;
   }

   public SessionCallback3(ServiceHost owner, String devicePath, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.devicePath = devicePath;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         Object result;
         switch (this.kind) {
            case 0:
               byte[] bytes = (byte[])input;

               try {
                  // Exceptions from decoding or sending are caught and dropped, so a failed send
                  // still returns Unit.
                  this.owner.sessionManager.sendInput(this.devicePath, new String(bytes, Charsets.UTF_8));
               } catch (Exception ignored) {
               }

               result = Unit.INSTANCE;
               break;
            case 1:
               TerminalDimensions dimensions = (TerminalDimensions)input;
               // If no session is active for the path, the resize is skipped without error.
               LocalPtySession session = this.owner.sessionManager.getActiveSession(this.devicePath);
               if (session != null) {
                  session.resize(dimensions.getColumns(), dimensions.getRows());
               }

               result = Unit.INSTANCE;
               break;
            default:
               JSONObject json = (JSONObject)input;
               String path = this.devicePath;
               // With a null path no "busid" key is written, but port and clients are still added.
               if (path != null) {
                  // After StringUtils.trimEnd and a split on '/', the next-to-last segment gives
                  // the bus number and the last segment gives the device number. A segment that is
                  // missing or does not parse becomes 1, so a path whose last two segments parse
                  // as 3 and 7 gives "3-7".
                  List parts = StringUtils.split(StringUtils.trimEnd(path, '/'), new char[]{'/'}, 0, 6);
                  String busPart = (String)CollectionUtils.getOrNull(parts.size() - 2, parts);
                  int busNumber;
                  if (busPart != null) {
                     Integer parsedBus = HexParser.parseIntOrNull(10, busPart);
                     if (parsedBus != null) {
                        busNumber = parsedBus;
                     } else {
                        busNumber = 1;
                     }
                  } else {
                     busNumber = 1;
                  }

                  String devicePart = (String)CollectionUtils.lastOrNull(parts);
                  int deviceNumber = 1;
                  if (devicePart != null) {
                     Integer parsedDevice = HexParser.parseIntOrNull(10, devicePart);
                     if (parsedDevice != null) {
                        deviceNumber = parsedDevice;
                     }
                  }

                  StringBuilder busId = new StringBuilder();
                  busId.append(busNumber);
                  busId.append("-");
                  busId.append(deviceNumber);
                  json.put("busid", busId.toString());
               }

               // The socket is null-checked here because the port can only be read from an
               // existing socket.
               ServerSocket serverSocket = this.owner.server.serverSocket;
               Object port;
               if (serverSocket != null) {
                  port = serverSocket.getLocalPort();
               } else {
                  port = null;
               }

               if (port == null) {
                  // org.json removes a key when given a Java null, so JSONObject.NULL keeps "port"
                  // present with an explicit null value.
                  port = JSONObject.NULL;
               }

               json.put("port", port);
               // The client count is read once at this moment, so the JSON holds a snapshot rather
               // than a live value.
               json.put("clients", this.owner.server.clientCount.get());
               result = Unit.INSTANCE;
         }

         return result;
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the throw keyword only lets the compiler accept
         // this catch block as a complete exit.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without wrapping them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable object is thrown as is
      // without a wrapper.
      throw (T) thrown;
   }
}
