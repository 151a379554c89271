package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import sh.haven.feature.tunnel.CloudflareAccessLoginActivity;

/**
 * The activity-result contract of the proxy section's Cloudflare Access sign-in (kind 9, its only
 * kind): a {@link SearchRequest} opens {@link CloudflareAccessLoginActivity} on the hostname (extra
 * "hostname", the team domain beside it as "teamDomain"); the result is the Access token it hands
 * back (extra "token"), or null when the sign-in was cancelled.
 */
public final class LauncherContract extends ActivityResultContract<Object, String> {
    public final byte kind;

    public LauncherContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        SearchRequest request = (SearchRequest) input;
        return new Intent(context, CloudflareAccessLoginActivity.class)
                .putExtra("hostname", request.hostname)
                .putExtra("teamDomain", request.teamDomain);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra("token");
    }
}
