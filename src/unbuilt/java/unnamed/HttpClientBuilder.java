/*
 * A mutable set of HTTP client settings whose public fields are filled with defaults by the
 * instance initializer. The defaults are: a new connection pool and two empty interceptor lists
 * for each builder, retries and both kinds of redirect on, the platform default socket factory,
 * connection specs and protocols from HttpClient, and three timeouts of 10000. setReadTimeout
 * replaces the read timeout with a value checked and converted by Lists.checkDuration.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
    public int pingInterval;
    public List protocols;
    public SSLSocketFactory sslSocketFactory;
    public SocketFactory socketFactory;
    public Coroutines certificatePinner;
    public int connectTimeout;
    public Dispatcher connectionPool;
    /**
     * Final but mutable: callers add to this list rather than replace it, and each builder has its
     * own list.
     */
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public ProxySelector proxySelector;
    public char pingIntervalMillis;
    public int writeTimeout;
    public ListenerFactory eventListenerFactory;
    public HostnameVerifier hostnameVerifier;
    public int callTimeout;
    public DiscoveryAdapter cache;
    public boolean followSslRedirects;
    public Resolver cookieJar;
    public short maxBufferSize;
    public boolean retryOnConnectionFailure;
    public List connectionSpecs;
    public TaskRunner taskRunner;
    public boolean authenticatorEnabled;
    public ComposeKeys cookiePolicy;
    public ComposeKeys authenticator;
    public int readTimeout;
    public CertificateChainCleaner certificateChainCleaner;
    public ViewHandle routeDatabase;
    public ComposeKeys proxyAuthenticator;
    public X509TrustManager trustManager;
    public boolean followRedirects;

    {
        // Every builder creates its own Dispatcher, so two builders never share a pool unless a
        // caller assigns one.
        this.connectionPool = new Dispatcher((byte) 7);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        TimeZone timeZone = Lists.DEFAULT_TIME_ZONE;
        this.eventListenerFactory = new ListenerFactory((byte) 26);
        this.retryOnConnectionFailure = true;
        this.followRedirects = true;
        // The same ComposeKeys value is used for both authenticator and proxyAuthenticator.
        ComposeKeys composeKeys = ComposeKeys.keyTypeEd25519;
        this.authenticator = composeKeys;
        this.followSslRedirects = true;
        this.authenticatorEnabled = true;
        this.cookiePolicy = ComposeKeys.keyTypeFallback;
        this.cookieJar = Resolver.DEFAULT_RESOLVER;
        this.proxyAuthenticator = composeKeys;
        DefaultSocketHolder.INSTANCE.getClass();
        // The getClass call throws NullPointerException if the platform returns no default
        // factory.
        SocketFactory socketFactory = SocketFactory.getDefault();
        socketFactory.getClass();
        this.socketFactory = socketFactory;
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = HostnameVerifierDefaults.INSTANCE;
        this.certificatePinner = Coroutines.DEFAULT;
        // The connect, read and write timeouts all start at 10000, in whatever unit the fields are
        // read in.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.pingIntervalMillis = '\uea60';
        this.maxBufferSize = 1024;
    }

    /**
     * timeUnit must not be null. The field takes the int that checkDuration returns for the name
     * "timeout", so any range check or unit conversion happens there.
     */
    public final void setReadTimeout(long j, TimeUnit timeUnit) {
        timeUnit.getClass();
        this.readTimeout = Lists.checkDuration("timeout", j, timeUnit);
    }
}
