package sh.haven.feature.tunnel

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import okhttp3.OkHttpClient
import unnamed.CoroutineBlock
import unnamed.CoroutineLauncher
import unnamed.HttpClient

/**
 * Cloudflare Access sign-in for a Cloudflare Tunnel's published [hostname] (extra "hostname"):
 * the Access login page (where the hostname redirects to it, else its constructed address) is shown
 * in a WebView (CoroutineBlock kind 6), and once the sign-in has set the CF_Authorization
 * cookie for the hostname the login is finished and the token goes back as the result (extra
 * "token"). The sign-in itself is the service's own page; nothing of it is done here.
 */
class CloudflareAccessLoginActivity : ComponentActivity() {
    /** Probes the hostname for its Access login redirect (redirects are not followed). */
    @JvmField
    val httpClient = HttpClient(OkHttpClient.Builder().followRedirects(false).followSslRedirects(false))

    @JvmField
    var hostname: String = ""

    @Volatile
    @JvmField
    var loginFinished = false

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = intent.getStringExtra("hostname")?.trim()
        if (host.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        hostname = host
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                checkSignedIn()
            }
        }
        setContentView(webView)
        CoroutineLauncher.launch(lifecycleScope, null, null, CoroutineBlock(this, null, 6), 3)
    }

    /** Finishes with the token when the sign-in has set the hostname's CF_Authorization cookie. */
    fun checkSignedIn() {
        if (loginFinished) return
        val cookies = CookieManager.getInstance().getCookie("https://$hostname/") ?: return
        val token = cookies.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("CF_Authorization=") }?.substringAfter('=')?.takeIf { it.isNotEmpty() } ?: return
        loginFinished = true
        setResult(RESULT_OK, Intent().putExtra("hostname", hostname).putExtra("token", token))
        finish()
    }
}
