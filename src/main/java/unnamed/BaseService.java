/*
 * Abstract Android Service base that exposes a flags constant set to 0.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int flags;
    
    static {
        flags = 0;
    }
}
