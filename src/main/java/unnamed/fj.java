package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * material3's DropdownMenu under its shrunk name (a): the callers' changed and default masks are those
 * of material3 1.4's DropdownMenu, whose shadowElevation and border they leave at their defaults (the
 * content's changed bits, in the second changed word, are left uncertain). Java can't name the
 * composable's JVM name, so it is reached by a method handle.
 */
public final class fj {
    private static final int DROPPED_DEFAULTS = (1 << 9) | (1 << 10);
    private static final MethodHandle MENU;

    static {
        try {
            MENU = MethodHandles.lookup().findStatic(AndroidMenu_androidKt.class, "DropdownMenu-IlH_yew", MethodType.methodType(void.class,
                    new Class<?>[]{boolean.class, Function0.class, Modifier.class, long.class, ScrollState.class, PopupProperties.class,
                            Shape.class, long.class, float.class, float.class, BorderStroke.class, Function3.class, Composer.class,
                            int.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private fj() {
    }

    public static void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState,
            PopupProperties properties, Shape shape, long containerColor, float tonalElevation, Function3 content,
            Composer composer, int changed, int defaults) {
        try {
            MENU.invokeExact(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
                    tonalElevation, 0.0F, (BorderStroke) null, content, composer, changed, 0, defaults | DROPPED_DEFAULTS);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
