package unnamed;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

/**
 * Holds exactly one identity under the fixed alias "adb". Every chooser returns it for both client
 * and server roles, whatever the key types, issuers or connection.
 */
public final class AdbKeyManager extends X509ExtendedKeyManager {
    public final X509Certificate certificate;
    public final PrivateKey privateKey;

    public AdbKeyManager(PrivateKey privateKey, X509Certificate certificate) {
        this.privateKey = privateKey;
        this.certificate = certificate;
    }

    @Override
    public final String chooseClientAlias(String[] strArr, Principal[] principalArr, Socket socket) {
        return "adb";
    }

    @Override
    public final String chooseEngineClientAlias(String[] strArr, Principal[] principalArr, SSLEngine sSLEngine) {
        return "adb";
    }

    @Override
    public final String chooseEngineServerAlias(String str, Principal[] principalArr, SSLEngine sSLEngine) {
        return "adb";
    }

    @Override
    public final String chooseServerAlias(String str, Principal[] principalArr, Socket socket) {
        return "adb";
    }

    @Override
    public final X509Certificate[] getCertificateChain(String str) {
        // Only the alias "adb" resolves. Any other alias gets null.
        if (Objects2.areEqual(str, "adb")) {
            // A new one-element array is built on each call, so callers never share a chain array.
            return new X509Certificate[]{certificate};
        }
        return null;
    }

    @Override
    public final String[] getClientAliases(String str, Principal[] principalArr) {
        return new String[]{"adb"};
    }

    @Override
    public final PrivateKey getPrivateKey(String str) {
        if (Objects2.areEqual(str, "adb")) {
            return privateKey;
        }
        return null;
    }

    @Override
    public final String[] getServerAliases(String str, Principal[] principalArr) {
        return new String[]{"adb"};
    }
}
