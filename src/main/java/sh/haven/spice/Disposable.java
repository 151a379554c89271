/*
 * Defines objects that release resources through destroy. The companion destroys every Disposable
 * among a mixed list of arguments.
 */
package sh.haven.spice;

import java.util.ArrayList;
import java.util.Iterator;

public interface Disposable {
  void destroy();

  public final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {}

    /**
     * Nulls and non-Disposable arguments fail the instanceof check and are skipped. The rest are
     * destroyed in argument order, and an exception stops the remaining ones.
     */
    public final void destroy(Object... objects) {
        ArrayList<Object> disposables = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof Disposable) {
                disposables.add(object);
            }
        }
        Iterator<Object> iterator = disposables.iterator();
        while (iterator.hasNext()) {
           Disposable it = (Disposable) iterator.next();
           it.destroy();
        }
     }
  }

  public static final Companion COMPANION = Companion.INSTANCE;
}
