/*
 * Pairs with an ADB wireless-debugging endpoint and returns the peer's name as a PairedKey. It
 * opens a TCP socket and layers TLS 1.3 over it. It then builds a password from the pairing code
 * plus 64 bytes of TLS exported keying material and runs SPAKE2 to get a session key. Last, it
 * swaps encrypted 8192-byte PeerInfo blocks. The constructor fixes the keying exporter and the
 * SSLContext provider that pair uses. On an IOException the TCP socket is closed and the exception
 * is rethrown unchanged; any other Exception closes it and goes to PrimitiveConfigFactory.throwIo
 * with a prefixed message.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class AdbPairingClient {
    /**
     * pair casts this to AdbKeyingExporter, so it must be of that type.
     */
    public final TlsExporter keyMaterialExporter;
    /**
     * Asked for a new SSLContext on every pair call; the constructor sets it to a TaggedDispatcher
     * naming PairingTls.createEphemeralPairingSslContext.
     */
    public final ValueProducer sslContextProvider;

    public AdbPairingClient(PairingOptions options) {
        TaggedDispatcher createEphemeralPairingSslContext = new TaggedDispatcher(0, PairingOptions.pairingTls, PairingTls.class, "createEphemeralPairingSslContext", "createEphemeralPairingSslContext()Ljavax/net/ssl/SSLContext;", 0, (byte) 0);
        // Null check only: a null options throws NullPointerException.
        options.getClass();
        this.keyMaterialExporter = AdbKeyingExporter.INSTANCE;
        this.sslContextProvider = createEphemeralPairingSslContext;
    }

    /**
     * str is the host, i the port, str2 the pairing code and str3 the PeerInfo text sent to the
     * peer; host and code must be non-null, and the code must be non-blank after StringUtils.O0.
     */
    public static PairedKey pair(AdbPairingClient adbPairingClient, String str, int i, String str2, String str3) throws IOException {
        adbPairingClient.getClass();
        str.getClass();
        str2.getClass();
        String trim = StringUtils.O0(str2).toString();
        if (trim.length() > 0) {
            SSLContext sslContext = (SSLContext) adbPairingClient.sslContextProvider.produce();
            Socket tcp = new Socket();
            try {
                // A 15-second limit applies both to reads and to the connect below, so an
                // unresponsive peer fails instead of hanging.
                tcp.setSoTimeout(15000);
                tcp.connect(new InetSocketAddress(str, i), 15000);
                // autoClose is true, so closing the TLS socket also closes tcp.
                Socket wrapped = sslContext.getSocketFactory().createSocket(tcp, str, i, true);
                wrapped.getClass();
                SSLSocket tls = (SSLSocket) wrapped;
                tls.setSoTimeout(15000);
                // Only TLS 1.3 is allowed; the keying material exported after the handshake must
                // be exactly 64 bytes.
                tls.setEnabledProtocols(new String[]{"TLSv1.3"});
                PairedKey pairedKey;
                try {
                    tls.startHandshake();
                    TlsExporter tlsExporter = adbPairingClient.keyMaterialExporter;
                    byte[] exportKeyingMaterial = ((AdbKeyingExporter) tlsExporter).exportKeyingMaterial(tls);
                    if (exportKeyingMaterial == null) {
                        throw new IOException("TLS 1.3 key-material export returned null");
                    }
                    if (exportKeyingMaterial.length != 64) {
                        throw new IOException("Expected 64-byte exported key material, got " + exportKeyingMaterial.length);
                    }
                    byte[] bytes = trim.getBytes(Charsets.d);
                    bytes.getClass();
                    // pwd is the code bytes followed by the exporter bytes; a code that encodes to
                    // 6 bytes gives a 70-byte password.
                    byte[] pwd = new byte[bytes.length + exportKeyingMaterial.length];
                    System.arraycopy(bytes, 0, pwd, 0, bytes.length);
                    System.arraycopy(exportKeyingMaterial, 0, pwd, bytes.length, exportKeyingMaterial.length);
                    Spake2 spake = new Spake2();
                    byte[] A = spake.generateMessage(pwd);
                    DataInputStream in = new DataInputStream(tls.getInputStream());
                    DataOutputStream out = new DataOutputStream(tls.getOutputStream());
                    // Type-0 packets carry SPAKE2 messages; our message is written before the
                    // peer's is read.
                    CoroutineScopeProvider.writePacket(out, (byte) 0, A);
                    byte[] B = CoroutineScopeProvider.readPacket(in, (byte) 0);
                    byte[] sessionKey;
                    try {
                        sessionKey = spake.processMessage(B);
                    } catch (Exception e7) {
                        throw new IOException("SPAKE2 peer point validation failed: " + e7.getMessage(), e7);
                    }
                    PairingCipher cipher = new PairingCipher(sessionKey);
                    byte[] bytes2 = str3.getBytes(Charsets.a);
                    bytes2.getClass();
                    // Index 0 holds the type byte, so at most 8190 payload bytes fit while leaving
                    // index 8191 zero; the reader can always find a terminating zero.
                    if (bytes2.length >= 8191) {
                        throw new IllegalArgumentException("PeerInfo payload exceeds 8190 bytes");
                    }
                    // The block is fixed at 8192 bytes, and every byte after the payload stays
                    // zero.
                    byte[] plaintext = new byte[8192];
                    plaintext[0] = 0;
                    System.arraycopy(bytes2, 0, plaintext, 1, bytes2.length);
                    byte[] encPeerInfo = cipher.encrypt(plaintext);
                    // Type-1 packets carry the encrypted PeerInfo blocks in both directions.
                    CoroutineScopeProvider.writePacket(out, (byte) 1, encPeerInfo);
                    byte[] serverResponse = CoroutineScopeProvider.readPacket(in, (byte) 1);
                    byte[] decrypted;
                    try {
                        // If decryption fails, the two sides derived different session keys, and
                        // this is reported as an authentication failure.
                        decrypted = cipher.decrypt(serverResponse);
                    } catch (Exception e6) {
                        throw new IOException("ADB pairing authentication failed (wrong 6-digit code or expired dialog)", e6);
                    }
                    Pair2 peerInfoValues;
                    // Example: decrypted[0]=1 and bytes 1..4 are 'a','b','c',0, so end stops at 4
                    // and the name "abc" has length 3.
                    if (decrypted.length == 8192) {
                        // the name runs from index 1 up to the first zero byte
                        int end;
                        for (end = 1; end < decrypted.length && decrypted[end] != 0; end++) {
                        }
                        peerInfoValues = new Pair2(Byte.valueOf(decrypted[0]), new String(decrypted, 1, end - 1, Charsets.a));
                    } else {
                        Unreachable.fail(Strings.concatInt("Expected 8192-byte PeerInfo, got ", decrypted.length));
                        peerInfoValues = null;
                    }
                    byte type = ((Number) peerInfoValues.a).byteValue();
                    String name = (String) peerInfoValues.b;
                    // Only a reply block of type 1 is accepted.
                    if (type != 1) {
                        throw new IOException("Unexpected PeerInfo type " + ((int) type) + " from pairing server");
                    }
                    pairedKey = new PairedKey(name);
                } catch (Throwable th) {
                    Broadcast.r(tls, th);
                    throw th;
                }
                // Because of autoClose, this also closes the underlying TCP socket.
                tls.close();
                return pairedKey;
            } catch (IOException e8) {
                try {
                    tcp.close();
                } catch (Throwable th2) {
                }
                throw e8;
            } catch (Exception e9) {
                try {
                    tcp.close();
                } catch (Throwable th2) {
                }
                PrimitiveConfigFactory.throwIo(Strings.concat("ADB wireless pairing failed: ", e9.getMessage()), e9);
                return null;
            }
        }
        ArgumentChecks.fail("Pairing code must not be blank");
        return null;
    }
}
