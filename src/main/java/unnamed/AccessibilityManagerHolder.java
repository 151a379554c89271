/*
 * Looks up the platform accessibility service from the given Context and keeps it as an
 * AccessibilityManager for later use.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHolder implements AccessibilityProvider {
    public final AccessibilityManager manager;

    public AccessibilityManagerHolder(Context context) {
        Object systemService = context.getSystemService("accessibility");
        // getClass() on the result throws NullPointerException when the service lookup returns
        // null.
        systemService.getClass();
        this.manager = (AccessibilityManager) systemService;
    }
}
