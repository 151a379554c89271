/*
 * Replays queued Binding and Unbinding changes from pendingEvents into sessionRegistry when reset
 * runs, while listenerRegistry caches one ActionLambda per target. The constructor advances
 * SnapshotManager's current state and adds a ComposeLambda to SnapshotManager.applyObservers under
 * its lock; flush disposes that registration through handler and empties every collection. writeTo
 * ties these together: it drops the target's cached action, queues an Unbinding for it and replays
 * the queue at once.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackManager extends AbstractByteWriter {
  public final CacheMap sessionRegistry = SharedHelpers.newSnapshotMap();
  public final ArrayList pendingEvents = new ArrayList<>();
  public final CacheMap listenerRegistry = new CacheMap();
  public final ObserverHandle handler;

  public CallbackManager() {
    super((byte) 2);
    ComposeLambda observer = new ComposeLambda(this, (byte) 29);
    SnapshotManager.advance(SnapshotManager.current);
    synchronized (SnapshotManager.lock) {
      SnapshotManager.applyObservers = CollectionUtils.plus(SnapshotManager.applyObservers, observer);
    }
    this.handler = new ObserverHandle(observer, (byte) 2);
  }

  @Override
  public final void write(ResultHandler2 target) {
    Unbinding change = new Unbinding(target);
    this.pendingEvents.add(change);
  }

  @Override
  public final void reset() {
    // Changes are applied while holding this.buffer, the same lock that flush takes before it
    // clears sessionRegistry.
    synchronized (this.buffer) {
      ArrayList events = this.pendingEvents;
      int size = events.size();
      for (int i = 0; i < size; i++) {
        PendingChange change = (PendingChange) events.get(i);
        if (change instanceof Binding) {
          SharedHelpers.putAccumulating(this.sessionRegistry, ((Binding) change).value, ((Binding) change).source);
        } else {
          // Any other change type throws IllegalDirection and skips the clear below, so
          // pendingEvents keeps its entries.
          if (!(change instanceof Unbinding)) {
            throw new IllegalDirection();
          }
          SharedHelpers.removeValue(this.sessionRegistry, ((Unbinding) change).target);
        }
      }
    }
    this.pendingEvents.clear();
  }

  @Override
  public final void flush() {
    this.handler.dispose();
    this.pendingEvents.clear();
    this.listenerRegistry.clear();
    synchronized (this.buffer) {
      this.sessionRegistry.clear();
    }
  }

  @Override
  public final ResultCallback3 createAction(ResultHandler2 target) {
    CacheMap registry = this.listenerRegistry;
    ResultCallback3 action = (ResultCallback3) registry.get(target);
    if (action == null) {
      action = new ActionLambda(this, target, (byte) 11);
      int index = registry.findInsertIndex(target);
      // a negative index encodes the free slot as its bitwise complement
      if (index < 0) {
        index ^= -1;
      }
      Object[] values = registry.values;
      Object previous = values[index];
      registry.keys[index] = target;
      values[index] = action;
    }
    return action;
  }

  @Override
  public final void writeTo(CoroutineJob job) {
    this.listenerRegistry.remove(job);
    // This is queued after the cache removal, so reset replays this Unbinding together with any
    // changes queued earlier.
    this.write(job);
    this.reset();
  }
}
