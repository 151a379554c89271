/*
 * Holds a replaceable list reference alongside a ReentrantLock created once per instance.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedList {
    public final ReentrantLock reentrantLock;
    public List stateList;

    public LockedList(List list) {
        this.reentrantLock = new ReentrantLock();
        this.stateList = list;
    }
}
