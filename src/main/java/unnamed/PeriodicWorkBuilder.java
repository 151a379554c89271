package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.TimeUnit;

/**
 * The code's name for androidx.work's PeriodicWorkRequest.Builder (a final class): a worker class
 * run once every interval. spec and workSpec are the builder's work spec (its constraints are set
 * there).
 */
public final class PeriodicWorkBuilder {
    private final PeriodicWorkRequest.Builder builder;
    public final WorkSpec spec;
    public final WorkSpec workSpec;

    public PeriodicWorkBuilder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
        this.builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
        this.spec = builder.getWorkSpec$work_runtime_release();
        this.workSpec = this.spec;
    }

    public WorkRequest build() {
        return new WorkRequest(builder.build());
    }
}
