package unnamed;

import android.util.Log;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import sh.haven.feature.tunnel.CloudflareAccessLoginActivity;

/**
 * Several suspend-lambda bodies merged into one class. kind selects the body, subject is the
 * object the body works on and started records whether the body has already suspended once.
 * Only the kinds whose callers are in the build are here; the first commit's whole class waits in
 * src/unbuilt. Kind 8: the Connections widget's load of the saved profiles. Kind 5: the backup
 * auto-sync collector (SyncContinuation variant 0) run on the latest auto-sync setting of start
 * binding 138 (SyncContext). Kind 26: an Animatable (subject) animated back to 0. Kind 6: the
 * Cloudflare Access sign-in's login page, found by probing its hostname.
 */
public final class CoroutineBlock extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final Object subject;
    public boolean started;

    public CoroutineBlock(Object subject, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoroutineBlock(this.subject, completion, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineBlock) create(p1, (Continuation) p2)).invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfError(result);
        if (this.kind == 6) {
            // probe the host for its Access login redirect, then load the login page
            CloudflareAccessLoginActivity holder = (CloudflareAccessLoginActivity) this.subject;
            Object probeResult = result;
            if (!this.started) {
                this.started = true;
                String probeUrl = Strings.concat3("https://", holder.hostname, "/");
                probeResult = CoroutineLauncher.runOn(CoroutineDefaults.io, new HttpClientCall(holder.httpClient, probeUrl, null, (byte) 2), this);
                if (probeResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return probeResult;
                }
            }
            String locationUrl = (String) probeResult;
            String d = holder.hostname;
            // The fallback is the login path followed by the hostname a second time.
            String loginUrl = Strings.concat4("https://", d, "/cdn-cgi/access/login/", d);
            // accept absolute URLs or host-relative paths, but only when they point at the Access login endpoint
            String lu = locationUrl == null ? "" : locationUrl.trim();
            String safeUrl = lu.regionMatches(true, 0, "https://", 0, 8) || lu.regionMatches(true, 0, "http://", 0, 7) ? lu
                    : lu.startsWith("/") ? "https://" + d + lu : loginUrl;
            if (!safeUrl.contains("/cdn-cgi/access/login")) {
                safeUrl = loginUrl;
            }
            if (safeUrl.equals(loginUrl) && locationUrl != null) {
                // Only the length of the rejected Location is logged, so its content never
                // reaches the log.
                Log.d("CFAccessLogin", "login Location unusable (" + locationUrl.length() + " chars); using constructed URL");
            } else if (safeUrl.equals(loginUrl)) {
                Log.d("CFAccessLogin", "probe found no Access login redirect; using constructed URL");
            }
            // The login may finish while the probe is running; the page is not loaded over a
            // finished login.
            if (!holder.loginFinished) {
                holder.getWebView().loadUrl(safeUrl);
            }
            return UnitHolder.INSTANCE;
        }
        if (this.started) {
            // On resumption the value delivered by the call is this lambda's result.
            return result;
        }
        if (this.kind == 26) {
            // A bottom sheet's drag offset settles back to 0 (McpServerLambda kind 5).
            this.started = true;
            return AnimatableSteps.animateToZero((Animatable) this.subject, this);
        }
        if (this.kind == 5) {
            RemoteLoader holder = (RemoteLoader) this.subject;
            this.started = true;
            // Only a change of the setting restarts the collector (the settings flow repeats its value on
            // every other settings change).
            return FlowKt.collectLatest(FlowKt.distinctUntilChanged(holder.settings.getBackupSyncEnabled()), new SyncContinuation(new ValueRef(), holder, null), this);
        }
        ConnectionProfileDao dataSource = ((HavenAppHolder) this.subject).dataSource();
        this.started = true;
        return dataSource.fetch(this);
    }
}
