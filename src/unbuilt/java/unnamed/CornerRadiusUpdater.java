/*
 * Coroutine body that hides the hosting window's bars and reports the screen's corner radius. It
 * reaches the window through the view's parent, picks a bars controller by SDK level, hides bars
 * and applies the controller's behavior. On API 31 and up it then publishes the largest
 * rounded-corner radius to the sink. If the parent is not a WindowProvider, or it has no window,
 * it returns with no side effects.
 */
package unnamed;

import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class CornerRadiusUpdater extends ContinuationImpl3 implements Function2 {
    public final View $view;
    public final CornerRadiusSink $cornerRadiusSink;

    public CornerRadiusUpdater(View view, CornerRadiusSink cornerRadiusSink, Continuation continuation) {
        super(2, continuation);
        this.$view = view;
        this.$cornerRadiusSink = cornerRadiusSink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh copy bound to the given continuation, carrying over the same view and
        // sink.
        return new CornerRadiusUpdater(this.$view, this.$cornerRadiusSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke starts a new copy and runs its body synchronously, since invokeSuspend has
        // no suspension point.
        CornerRadiusUpdater cornerRadiusUpdaterCreate = (CornerRadiusUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cornerRadiusUpdaterCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WindowProvider windowProvider = null;
        View view = this.$view;
        ViewParent parent = view.getParent();
        if (parent instanceof WindowProvider) {
            windowProvider = (WindowProvider) parent;
        }
        if (windowProvider != null) {
            Window window = windowProvider.getWindow_2();
            if (window == null) {
                return Unit.INSTANCE;
            }
            Helper helper = new Helper(view);
            int i = Build.VERSION.SDK_INT;
            // API 35 and up, API 30 to 34, and older levels each get their own controller over the
            // same window and helper.
            SystemBarsController controller = i >= 35 ? new WindowInsetsControllerApi302(window, helper) : i >= 30 ? new WindowInsetsControllerApi30(window, helper) : new SystemBarsStrategy(window, helper);
            controller.hideBars(519);
            controller.applyBarsBehavior();
            if (Build.VERSION.SDK_INT >= 31) {
                WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
                int maxRadius = 0;
                // Largest radius among the four screen corners
                if (rootWindowInsets != null) {
                    // All four corners are read, and their order does not affect the maximum. A
                    // corner the device does not report counts as 0, so radii 40, 40, none and 40
                    // give 40. Null insets leave 0, and 0 is still written to the sink.
                    int[] iArr = {0, 1, 3, 2};
                    RoundedCorner firstCorner = rootWindowInsets.getRoundedCorner(iArr[0]);
                    maxRadius = firstCorner != null ? firstCorner.getRadius() : 0;
                    for (int i2 = 1; i2 < 4; i2++) {
                        RoundedCorner roundedCorner = rootWindowInsets.getRoundedCorner(iArr[i2]);
                        int radius = roundedCorner != null ? roundedCorner.getRadius() : 0;
                        if (maxRadius < radius) {
                            maxRadius = radius;
                        }
                    }
                }
                ((MutableIntHolder) this.$cornerRadiusSink).setInt(maxRadius);
            }
        }
        return Unit.INSTANCE;
    }
}
