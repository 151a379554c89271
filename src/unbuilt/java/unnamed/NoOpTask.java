/*
 * RunnableTask whose run method returns immediately without doing anything.
 */
package unnamed;

public final class NoOpTask implements RunnableTask {
    @Override // unnamed.RunnableTask
    public void run() {
    }
}
