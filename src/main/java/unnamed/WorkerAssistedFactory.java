package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * A worker's assisted factory (hilt-work's WorkerAssistedFactory): builds the worker from the
 * context and parameters WorkManager gives, its other dependencies coming from the component.
 */
public interface WorkerAssistedFactory {
    ListenableWorker create(Context context, WorkerParameters parameters);
}
