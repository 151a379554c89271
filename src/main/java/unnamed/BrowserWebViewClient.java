package unnamed;

import android.webkit.WebViewClient;

/** The WebViewClient the in-app web views get (Android's own handling; the kind tells the callers apart). */
public final class BrowserWebViewClient extends WebViewClient {
    public final byte kind;

    public BrowserWebViewClient(byte kind) {
        this.kind = kind;
    }
}
