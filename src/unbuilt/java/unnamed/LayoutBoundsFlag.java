/*
 * Reflection helpers used around Compose views: one searches a view tree for a given accessibility
 * view id, and the other reads the debug.layout system property. Both cache the Class or Method
 * they look up in static fields on AndroidComposeView, so each reflective lookup is done once.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LayoutBoundsFlag {
    public static View findViewByAccessibilityId(View view, int i) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Runs only below API level 29; from 29 on it returns null without searching. Reflection
        // errors propagate to the caller.
        if (Build.VERSION.SDK_INT < 29) {
            Method method = AndroidComposeView.getAccessibilityViewIdMethod;
            if (method == null) {
                Class<?> cls = Class.forName("android.view.View");
                method = cls.getDeclaredMethod("getAccessibilityViewId", new Class[0]);
                AndroidComposeView.getAccessibilityViewIdMethod = method;
                method.setAccessible(true);
            }
            // Depth-first: the view itself is checked before its children, and the first match in
            // child order is returned.
            if (Objects2.equals(method.invoke(view, new Object[0]), Integer.valueOf(i))) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View found = findViewByAccessibilityId(viewGroup.getChildAt(index), i);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public static boolean isDebugLayoutEnabled() {
        Class<?> cls;
        Boolean bool = null;
        try {
            cls = AndroidComposeView.systemPropertiesClass;
            if (cls == null) {
                cls = Class.forName("android.os.SystemProperties");
                AndroidComposeView.systemPropertiesClass = cls;
            }
            Method method = AndroidComposeView.getBooleanMethod;
            if (method == null) {
                Class<?> cls3 = AndroidComposeView.systemPropertiesClass;
                if (cls3 == null) {
                    method = null;
                } else {
                    method = cls3.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
                }
                AndroidComposeView.getBooleanMethod = method;
            }
            Method method2 = AndroidComposeView.getBooleanMethod;
            // Calls SystemProperties.getBoolean with false as the default; if the method was not
            // found the result is null, which counts as false.
            Object invoke = method2 == null ? null : method2.invoke(null, "debug.layout", Boolean.FALSE);
            if (invoke instanceof Boolean) {
                bool = (Boolean) invoke;
            }
            return Objects2.equals(bool, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }
}
