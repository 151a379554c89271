/*
 * Runs each command on the calling thread when mode is non-zero. When mode is 0 it hands the
 * command to the app container's service executor, which is looked up again on every call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {

    public final byte mode;

    public SwitchingExecutor(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        if (this.mode != 0) {
            command.run();
        } else {
            Executor executor = AppContainer.getInstance().services.executor;
            executor.execute(command);
        }
    }
}
