/*
 * Base for tasks that keep an EditorView and an EditableText, with one thread pool shared by every
 * subclass.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class PooledTask implements TaskSource {

    /**
     * Threads beyond the 2 core ones start only after the 128-slot queue fills; with both full,
     * execute throws RejectedExecutionException.
     */
    public static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(2, Math.max(2, Runtime.getRuntime().availableProcessors()), 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>(128));

    public EditorView sink;
    public EditableText scheduler;

    public PooledTask(EditorView sink, EditableText scheduler) {
        this.sink = sink;
        this.scheduler = scheduler;
    }
}
