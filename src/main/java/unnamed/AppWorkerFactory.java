package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The application's WorkerFactory (hilt-work's HiltWorkerFactory): the worker class name picks the
 * assisted factory's provider; a class with none is left to WorkManager's default factory (null).
 */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<WorkerAssistedFactory>> factories;

    public AppWorkerFactory(Map factories) {
        this.factories = factories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerAssistedFactory> provider = factories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        return provider.get().create(appContext, workerParameters);
    }
}
