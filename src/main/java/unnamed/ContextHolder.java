package unnamed;

import android.content.Context;

/**
 * Holds an Android [Context] that can be set and read back.
 */
public interface ContextHolder {
    void setContext(Context context);

    Context getContext();
}
