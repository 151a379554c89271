/*
 * Holds one static SparseIntArray shared process-wide by its users.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SparseIntCache {
   public static final SparseIntArray cache = new SparseIntArray();

}
