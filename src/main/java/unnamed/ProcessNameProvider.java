/*
 * Singleton that returns Application.getProcessName() and throws NullPointerException when that
 * returns null.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameProvider {

    public static final ProcessNameProvider INSTANCE = new ProcessNameProvider();

    public final String getProcessName() {
        String processName = Application.getProcessName();
        processName.getClass();
        return processName;
    }
}
