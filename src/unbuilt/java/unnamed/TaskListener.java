/*
 * Declares attach, which receives a TaskHandle, and matches, a test over two objects.
 */
package unnamed;

public interface TaskListener {
    void attach(TaskHandle handle);

    boolean matches(Object first, Object second);
}
