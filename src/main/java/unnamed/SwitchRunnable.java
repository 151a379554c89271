package unnamed;

/** TaskRunnable under the name the RDP audio sink starts its worker with. */
public final class SwitchRunnable implements Runnable {
    public final TaskRunnable task;

    public SwitchRunnable(Object target, byte kind) {
        this.task = new TaskRunnable(target, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
