/*
 * Callback that receives a MenuBase through deliver.
 */
package unnamed;

public interface ResultCallback2 {
    void deliver(MenuBase menu);
}
