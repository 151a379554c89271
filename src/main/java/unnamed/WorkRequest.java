package unnamed;

import androidx.work.PeriodicWorkRequest;

/** The code's name for a built periodic androidx.work request, as PeriodicWorkBuilder makes it. */
public final class WorkRequest {
    public final PeriodicWorkRequest request;

    public WorkRequest(PeriodicWorkRequest request) {
        this.request = request;
    }
}
