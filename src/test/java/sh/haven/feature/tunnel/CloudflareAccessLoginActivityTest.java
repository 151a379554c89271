package sh.haven.feature.tunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The Access sign-in opens the hostname's login page and, once the sign-in page has set the
 * CF_Authorization cookie, finishes with that token (the sign-in service itself is not run).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudflareAccessLoginActivityTest {
    @Test
    public void signInReturnsTheAccessCookieAsToken() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudflareAccessLoginActivity.class)
                .putExtra("hostname", "127.0.0.1");
        CloudflareAccessLoginActivity activity = Robolectric.buildActivity(CloudflareAccessLoginActivity.class, intent)
                .setup().get();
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
}
