/*
 * When dispatch gets n of zero or less, posts to the task's view a TerminalEvent built from kind,
 * the task and that view; the array is ignored.
 */
package unnamed;

public final class EventDispatchTask implements ArgsDispatcher {
    public final TaskRef task;
    public final int kind;

    public EventDispatchTask(final TaskRef task, final int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void dispatch(final int n, final Object[] array) {
        final TaskRef task = this.task;
        final EditorView view = task.view;
        // A null view, or a positive n such as 1, posts nothing.
        if (view != null && n <= 0) {
            view.postEvent(new TerminalEvent((byte)3, this.kind, task, view));
        }
    }
}
