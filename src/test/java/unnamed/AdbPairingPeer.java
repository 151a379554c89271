package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocket;

/**
 * The phone's pairing service on loopback for one connection: TLS 1.3 with the code's own pairing
 * context, SPAKE2 (server side, as Spake2Test builds it) over code + exported key material, then
 * the encrypted 8192-byte PeerInfo blocks. A PeerInfo that does not decrypt ends the connection.
 */
final class AdbPairingPeer implements AutoCloseable {
    final ServerSocket server;
    final Thread thread;
    volatile String clientInfo;

    AdbPairingPeer(String code, String name) throws Exception {
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(() -> {
            try (Socket tcp = server.accept()) {
                SSLSocket tls = (SSLSocket) PairingOptions.pairingTls.createEphemeralPairingSslContext()
                        .getSocketFactory().createSocket(tcp, "127.0.0.1", tcp.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                byte[] exported = AdbKeyingExporter.INSTANCE.exportKeyingMaterial(tls);
                byte[] codeBytes = code.getBytes(StandardCharsets.UTF_8);
                byte[] password = new byte[codeBytes.length + exported.length];
                System.arraycopy(codeBytes, 0, password, 0, codeBytes.length);
                System.arraycopy(exported, 0, password, codeBytes.length, exported.length);
                DataInputStream in = new DataInputStream(tls.getInputStream());
                DataOutputStream out = new DataOutputStream(tls.getOutputStream());
                byte[] key = Spake2Test.serverKey(CoroutineScopeProvider.readPacket(in, (byte) 0), password);
                CoroutineScopeProvider.writePacket(out, (byte) 0, Spake2Test.serverMessage);
                PairingCipher cipher = new PairingCipher(key);
                byte[] info = cipher.decrypt(CoroutineScopeProvider.readPacket(in, (byte) 1));
                int end = 1;
                while (info[end] != 0) {
                    end++;
                }
                clientInfo = new String(info, 1, end - 1, StandardCharsets.UTF_8);
                byte[] reply = new byte[8192];
                reply[0] = 1;
                byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(nameBytes, 0, reply, 1, nameBytes.length);
                CoroutineScopeProvider.writePacket(out, (byte) 1, cipher.encrypt(reply));
                tls.close();
            } catch (Exception e) {
                // the client sees the connection end
            }
        });
        thread.start();
    }

    int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws Exception {
        server.close();
        thread.join(20000);
    }
}
