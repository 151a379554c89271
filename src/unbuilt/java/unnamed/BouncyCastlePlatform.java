/*
 * Socket adapter for Bouncy Castle JSSE sockets. It reports support when the Bouncy Castle JSSE
 * provider class can be found, sets the offered application protocols on the sockets it accepts,
 * and reads back the negotiated protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastlePlatform implements SocketAdapter {
   public static final PlatformSupport instance;
   public static final boolean bcAvailable;

   @Override
   public boolean isSupported() {
      return bcAvailable;
   }

   @Override
   public void configureProtocols(SSLSocket sslSocket, String uriHost, List protocolsList, ByteString3 tlsExtensions) {
      if (this.isBouncyCastleSocket(sslSocket)) {
         BCSSLSocket socket = (BCSSLSocket)sslSocket;
         BCSSLParameters sslParameters = socket.getParameters();
         EventLog socketAdapter = EventLog.INSTANCE;
         // The protocol list is turned into names by EditorKeyMapper.protocolNames and copied into
         // a String array, which is the form the parameters call takes.
         sslParameters.setApplicationProtocols((String[])EditorKeyMapper.protocolNames(protocolsList).toArray(new String[0]));
         socket.setParameters(sslParameters);
      }

   }

   @Override
   public boolean isBouncyCastleSocket(SSLSocket sslSocket) {
      return false;
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      String protocol = ((BCSSLSocket)sslSocket).getApplicationProtocol();
      // Both null and an empty protocol come back as null, so callers check for a single
      // no-protocol value.
      if (protocol != null && !protocol.equals("")) {
         return protocol;
      } else {
         return null;
      }
   }

   static {
      instance = new PlatformSupport();
      boolean available = false;

      try {
         // Passing false skips static initialization, so the check only tests whether the class
         // can be loaded.
         Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, MaterialUiKt.class.getClassLoader());
         available = true;
      } catch (ClassNotFoundException e) {
      }

      bcAvailable = available;
   }
}
