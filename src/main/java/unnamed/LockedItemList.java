/*
 * Bundles a ReentrantReadWriteLock and an ArrayList as public, reassignable fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockedItemList {
    public ReentrantReadWriteLock lock;
    public ArrayList items;
}
