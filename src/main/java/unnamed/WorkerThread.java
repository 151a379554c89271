package unnamed;

import kotlin.jvm.functions.Function0;

/** The thread kotlin's thread { } starts, under the name the servers keep it as. */
public class WorkerThread extends CallbackThread {
    public WorkerThread(Function0 block) {
        super(block);
    }
}
