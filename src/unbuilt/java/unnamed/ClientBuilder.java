/*
 * Checks the connection settings and builds a KvmClient on three HTTP engines that share one base
 * setup. The base engine gets a 10-second connect timeout and 20-second read and write timeouts.
 * When a trust manager is set, it also gets the given socket factory, a chain cleaner built from
 * that trust manager, and a KvmHostnameVerifier. Two more engines are derived from the base one:
 * one with a 6000 ms read timeout, and one with a zero read timeout and a 15-second ping interval.
 * The URL is baseUrl as given, or else it is built from the trimmed host and the port.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class ClientBuilder {
    public X509TrustManager trustManager;
    public String baseUrl;
    /**
     * Trimmed in build, so "  " counts as empty; an empty host is allowed only when baseUrl is
     * set.
     */
    public String host = "";
    public int port = 443;
    public String username = "admin";
    /**
     * Build strips only trailing CR and LF characters, so "pw\r\n" becomes "pw" and leading spaces
     * stay.
     */
    public String password = "";
    /**
     * Must be set whenever trustManager is set, or build fails.
     */
    public SSLSocketFactory sslSocketFactory;

    public final KvmClient build() {
        String string = StringUtils.trim(this.host).toString();
        String string2 = StringUtils.trimEnd(this.password, '\r', '\n');
        if (string.length() <= 0 && this.baseUrl == null) {
            ArgumentChecks.throwIllegalArgumentMessage("GLKVM host is required");
            return null;
        }
        String baseUrl = this.baseUrl;
        if (baseUrl == null) {
            baseUrl = Concat.join("https://", this.port, string, ":");
        }
        HttpEngineBuilder builder = new HttpEngineBuilder();
        builder.connectTimeout = DurationChecks.checkDuration("timeout", 10L, TimeUnit.SECONDS);
        builder.setReadTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout = DurationChecks.checkDuration("timeout", 20L, TimeUnit.SECONDS);
        X509TrustManager trustManager = this.trustManager;
        // Checked before any TLS setting reaches the builder, so a trust manager without a socket
        // factory stops the build.
        if (trustManager != null && this.sslSocketFactory == null) {
            ArgumentChecks.throwIllegalStateMessage("trustManager set without socket factory");
            return null;
        }
        if (trustManager != null) {
            SSLSocketFactory sslSocketFactory = this.sslSocketFactory;
            if (sslSocketFactory != null) {
                boolean equals = sslSocketFactory.equals(builder.sslSocketFactory);
                if (!equals || !trustManager.equals(builder.trustManager)) {
                    builder.eventListenerFactory = null;
                }
                builder.sslSocketFactory = sslSocketFactory;
                PlatformSupport platform = PlatformSupport.INSTANCE;
                builder.certificatePinner = PlatformSupport.INSTANCE.buildChainCleaner(trustManager);
                builder.trustManager = trustManager;
                // A newly created verifier never has the same reference as the builder's, so this
                // path always clears eventListenerFactory.
                KvmHostnameVerifier hostnameVerifier = new KvmHostnameVerifier((byte) 0);
                if (hostnameVerifier != builder.hostnameVerifier) {
                    builder.eventListenerFactory = null;
                }
                builder.hostnameVerifier = hostnameVerifier;
            }
        }
        HttpEngine httpClient = new HttpEngine(builder);
        HttpEngineBuilder commandBuilder = httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        commandBuilder.setReadTimeout(6000L, timeUnit);
        HttpEngine goLKVMClient = new HttpEngine(commandBuilder);
        HttpEngineBuilder streamBuilder = httpClient.newBuilder();
        streamBuilder.setReadTimeout(0L, timeUnit);
        streamBuilder.pingInterval = DurationChecks.checkDuration("interval", 15L, TimeUnit.SECONDS);
        HttpEngine httpClient2 = new HttpEngine(streamBuilder);
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, baseUrl);
        // The trimmed host is used only to form the URL; username is passed on unchanged.
        return new KvmClient(httpClient, goLKVMClient, httpClient2, urlBuilder.build(), this.username, string2);
    }
}
