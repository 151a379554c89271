/*
 * Static accessors for the content authorities and URIs that triggered a JobScheduler job; each
 * returns null when no content change triggered it.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {

    public static String[] getTriggeredAuthorities(JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredUris(JobParameters params) {
        return params.getTriggeredContentUris();
    }
}
