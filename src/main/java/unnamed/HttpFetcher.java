/*
 * Runs blocking HTTPS GET requests and returns the response body as UTF-8 text. All three methods
 * follow the same sequence: open the connection, set 10-second connect and read timeouts, read the
 * body on a 2xx status, and otherwise read the error body and throw an IllegalStateException. In
 * each method the connection is disconnected in a finally block, on success and on failure. The
 * methods differ only in TLS setup: fetchRoots builds its own context and hostname verifier,
 * getJsonWithSocketFactory takes the caller's socket factory, and getJson keeps the platform
 * defaults.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

public final class HttpFetcher {

    /**
     * Fetches the text at /roots.pem under the given base, which is joined to it by
     * Strings.concat. Certificate trust for this connection comes only from RootTrust.manager, the
     * single trust manager given to a fresh TLS context. Host names are checked by a HostVerifier
     * built with mode 1. Both are set on this connection alone, so other connections keep their
     * own defaults.
     */
    public static String fetchRoots(String str) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        URL url = new URL(Strings.concat(str, "/roots.pem"));
        TrustManager[] trustManagerArr = {RootTrust.manager};
        SSLContext sSLContext = SSLContext.getInstance("TLS");
        sSLContext.init(null, trustManagerArr, new SecureRandom());
        URLConnection openConnection = url.openConnection();
        // The cast throws ClassCastException for a non-HTTPS URL, and that happens before any
        // request is sent, because openConnection does not connect.
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
        httpsURLConnection.setSSLSocketFactory(sSLContext.getSocketFactory());
        httpsURLConnection.setHostnameVerifier(new HostVerifier((byte) 1));
        httpsURLConnection.setConnectTimeout(10000);
        httpsURLConnection.setReadTimeout(10000);
        httpsURLConnection.setRequestMethod("GET");
        try {
            int responseCode = httpsURLConnection.getResponseCode();
            // Any status from 200 through 299 counts as success. For example, a 204 returns
            // whatever text the body holds, which may be an empty string.
            if (200 <= responseCode && responseCode < 300) {
                InputStream inputStream = httpsURLConnection.getInputStream();
                Charset charset = Charsets.UTF_8;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                String readAllText;
                try {
                    // If reading fails, the reader and the original throwable go to CloseableKt.closeFinally before
                    // the error propagates, so the stream is not left open.
                    readAllText = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(bufferedReader, th);
                        throw th2;
                    }
                }
                // On success the reader is closed here, just before returning. Only the failure
                // path goes through closeFinally.
                bufferedReader.close();
                return readAllText;
            }
            // A non-2xx status always ends in an exception. The error stream is read first; when
            // it is null, the normal input stream is read instead, so the message can still carry
            // the server's text.
            InputStream errorStream = httpsURLConnection.getErrorStream();
            if (errorStream == null) {
                errorStream = httpsURLConnection.getInputStream();
            }
            Charset charset2 = Charsets.UTF_8;
            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(errorStream, charset2), 8192);
            String readAllText2;
            try {
                readAllText2 = TextStreamsKt.readText(bufferedReader2);
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    CloseableKt.closeFinally(bufferedReader2, th3);
                    throw th4;
                }
            }
            bufferedReader2.close();
            // Example: a 404 produces a message of the form "HTTP 404: " followed by what
            // StringUtils.take returns for 200 and the error text.
            throw new IllegalStateException(("HTTP " + responseCode + ": " + StringUtils.take(200, readAllText2)).toString());
        } finally {
            // Runs after both the return and the throw, so the connection is released on every
            // outcome, including read failures and timeouts.
            httpsURLConnection.disconnect();
        }
    }

    /**
     * Performs the same GET as getJson but uses the socket factory from the caller's TlsConfig, so
     * that config decides certificate trust. Hostname checks stay with the connection's default
     * verifier. The body is returned as an unparsed string.
     */
    public static String getJsonWithSocketFactory(String str, TlsConfig tlsConfig) throws IOException {
        URLConnection openConnection = new URL(str).openConnection();
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
        httpsURLConnection.setSSLSocketFactory(tlsConfig.socketFactory);
        httpsURLConnection.setConnectTimeout(10000);
        httpsURLConnection.setReadTimeout(10000);
        httpsURLConnection.setRequestMethod("GET");
        // Asks for JSON through the Accept header. The response's content type is not checked, so
        // any 2xx body comes back as text.
        httpsURLConnection.setRequestProperty("Accept", "application/json");
        try {
            int responseCode = httpsURLConnection.getResponseCode();
            if (200 <= responseCode && responseCode < 300) {
                InputStream inputStream = httpsURLConnection.getInputStream();
                Charset charset = Charsets.UTF_8;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                String readAllText;
                try {
                    // A failure here closes the reader through closeFinally with the original
                    // throwable, as in fetchRoots.
                    readAllText = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(bufferedReader, th);
                        throw th2;
                    }
                }
                bufferedReader.close();
                return readAllText;
            }
            // Same fallback as in fetchRoots: the error body is preferred, and the input stream is
            // read when no error stream exists.
            InputStream errorStream = httpsURLConnection.getErrorStream();
            if (errorStream == null) {
                errorStream = httpsURLConnection.getInputStream();
            }
            Charset charset2 = Charsets.UTF_8;
            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(errorStream, charset2), 8192);
            String readAllText2;
            try {
                readAllText2 = TextStreamsKt.readText(bufferedReader2);
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    CloseableKt.closeFinally(bufferedReader2, th3);
                    throw th4;
                }
            }
            bufferedReader2.close();
            throw new IllegalStateException(("HTTP " + responseCode + ": " + StringUtils.take(200, readAllText2)).toString());
        } finally {
            httpsURLConnection.disconnect();
        }
    }

    /**
     * Plain HTTPS GET that relies on the platform's default socket factory and hostname verifier.
     * Otherwise it matches getJsonWithSocketFactory, including the error message built with
     * StringUtils.take(200, ...).
     */
    public static String getJson(String str) throws IOException {
        URLConnection openConnection = new URL(str).openConnection();
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
        httpsURLConnection.setConnectTimeout(10000);
        httpsURLConnection.setReadTimeout(10000);
        httpsURLConnection.setRequestMethod("GET");
        httpsURLConnection.setRequestProperty("Accept", "application/json");
        try {
            int responseCode = httpsURLConnection.getResponseCode();
            if (200 <= responseCode && responseCode < 300) {
                InputStream inputStream = httpsURLConnection.getInputStream();
                Charset charset = Charsets.UTF_8;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                String readAllText;
                try {
                    readAllText = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(bufferedReader, th);
                        throw th2;
                    }
                }
                bufferedReader.close();
                return readAllText;
            }
            InputStream errorStream = httpsURLConnection.getErrorStream();
            if (errorStream == null) {
                errorStream = httpsURLConnection.getInputStream();
            }
            Charset charset2 = Charsets.UTF_8;
            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(errorStream, charset2), 8192);
            String readAllText2;
            try {
                readAllText2 = TextStreamsKt.readText(bufferedReader2);
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    CloseableKt.closeFinally(bufferedReader2, th3);
                    throw th4;
                }
            }
            bufferedReader2.close();
            throw new IllegalStateException(("HTTP " + responseCode + ": " + StringUtils.take(200, readAllText2)).toString());
        } finally {
            // Disconnects whether the body was returned or the status exception was thrown.
            httpsURLConnection.disconnect();
        }
    }
}
