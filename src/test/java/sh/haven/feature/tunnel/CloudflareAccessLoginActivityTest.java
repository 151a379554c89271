package sh.haven.feature.tunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import sh.haven.stepca.stub.StepCaStub;

/**
 * The Access sign-in opens the hostname's login page (where the hostname redirects to it, else
 * its constructed address) and, once the sign-in page has set the CF_Authorization cookie,
 * finishes with that token (the sign-in service itself is not run).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudflareAccessLoginActivityTest {
    @Test
    public void signInReturnsTheAccessCookieAsToken() throws Exception {
        CloudflareAccessLoginActivity activity = open("127.0.0.1");
        ShadowWebView web = Shadows.shadowOf(activity.getWebView());
        assertEquals("https://127.0.0.1/cdn-cgi/access/login/127.0.0.1", web.getLastLoadedUrl());

        web.getWebViewClient().onPageFinished(activity.getWebView(), web.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        CookieManager.getInstance().setCookie("https://127.0.0.1/", "CF_Authorization=token-1");
        web.getWebViewClient().onPageFinished(activity.getWebView(), "https://127.0.0.1/");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("token-1", shadow.getResultIntent().getStringExtra("token"));
    }

    /** The host's own redirect to its Access login (a path with the query it needs) is the page opened. */
    @Test
    public void theHostsLoginRedirectIsThePageOpened() throws Exception {
        try (StepCaStub host = new StepCaStub(StepCaStub.newCaKey(), 60, true)) {
            String hostname = "127.0.0.1:" + host.baseUrl().replaceAll(".*:", "");
            String login = "/cdn-cgi/access/login/" + hostname + "?kid=k1&redirect_url=%2F";
            host.serve("/", exchange -> {
                exchange.getResponseHeaders().add("Location", login);
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            });
            File trust = File.createTempFile("trust", ".p12");
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("host", CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(host.rootsPem.getBytes(StandardCharsets.US_ASCII))));
            try (FileOutputStream out = new FileOutputStream(trust)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            try {
                CloudflareAccessLoginActivity activity = open(hostname);
                assertEquals("https://" + hostname + login, Shadows.shadowOf(activity.getWebView()).getLastLoadedUrl());
            } finally {
                System.clearProperty("javax.net.ssl.trustStore");
                System.clearProperty("javax.net.ssl.trustStorePassword");
                System.clearProperty("javax.net.ssl.trustStoreType");
                trust.delete();
            }
        }
    }

    /** Starts the sign-in for hostname and waits for the page it opens. */
    private static CloudflareAccessLoginActivity open(String hostname) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudflareAccessLoginActivity.class)
                .putExtra("hostname", hostname);
        CloudflareAccessLoginActivity activity = Robolectric.buildActivity(CloudflareAccessLoginActivity.class, intent)
                .setup().get();
        for (int i = 0; i < 500 && Shadows.shadowOf(activity.getWebView()).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }
}
