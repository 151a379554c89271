/*
 * Compose container that hosts a dialog's content inside its Window and sizes, places and insets
 * that content itself. Content runs whatever composable function contentState holds, and measure
 * and layout center the single child within the padding. When decorFitsSystemWindows is false,
 * measuring can widen the window to full screen on overflow, and onApplyWindowInsets reports the
 * gaps around the child as system insets. usePlatformDefaultWidth and decorFitsSystemWindows steer
 * both the measuring and the window changes.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;
import kotlin.jvm.functions.Function2;
import androidx.core.view.WindowInsetsCompat;

public final class DialogWrapperView extends ComposeContainerBase implements WindowProvider, InsetsListener {
    public final Window window;
    /**
     * Must hold a Function2 by the time Content runs, because its value is cast to one and
     * invoked.
     */
    public final MutableState contentState;
    public boolean shouldCreateComposition;
    public boolean decorFitsSystemWindows;
    public boolean usePlatformDefaultWidth;
    public boolean isDismissable;

    public DialogWrapperView(Context context, Window window) {
        super(context);
        this.window = window;
        this.contentState = MutableStates.mutableStateOf(Objects2.NO_VALUE);

        WeakHashMap weakHashMap = ViewCompat.TAGS;
        WindowInsetsHelper.setWindowInsetsCallback(this, this);
        InsetsAnimationHolder.setInsetsListener(this, new InsetsListener2(this, (byte) 1));
    }

    @Override
    public final void Content(Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1735448596);
        // Merges this view's changed flag with the caller's flags, and the content runs unless the
        // composer reports that the group may be skipped.
        int dirty = (composerImpl.changed(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ((Function2) this.contentState.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // Registers a restart lambda so recomposition can call Content again with the same
            // flags.
            scopeEndRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda2(this, i, (byte) 2));
        }
    }

    @Override
    public final void internalOnLayout(boolean z, int i, int i2, int i3, int i4) {
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        int paddingLeft = getPaddingLeft() + getPaddingRight() + view.getMeasuredWidth();
        int paddingTop = getPaddingBottom() + getPaddingTop() + view.getMeasuredHeight();
        int paddingLeft2 = getPaddingLeft();
        // Centers the child: a 1000-pixel span, 20 pixels of padding on each side and a 400-pixel
        // child give i5 = (1000 - 440) / 2 + 20 = 300, so the child spans 300 to 700.
        int i5 = (((i3 - i) - paddingLeft) / 2) + paddingLeft2;
        int paddingTop2 = getPaddingTop();
        int i6 = (((i4 - i2) - paddingTop) / 2) + paddingTop2;
        view.layout(i5, i6, view.getMeasuredWidth() + i5, view.getMeasuredHeight() + i6);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }

    @Override
    public final void internalOnMeasure(int i, int i2) {
        View view = getChildAt(0);
        if (view == null) {
            super.internalOnMeasure(i, i2);
            return;
        }
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        // Height offered to the child; the reported height still uses the original size.
        int targetHeight = size2;
        // Applies only for an AT_MOST height, a WRAP_CONTENT (-2) window height and no platform
        // default width. Without decor fitting, the child is offered one pixel more than is
        // available, so a child that fills its limit ends up taller than size2 and triggers the
        // overflow step below. Otherwise a per-API helper picks the height below SDK 32.
        if (View.MeasureSpec.getMode(i2) == Integer.MIN_VALUE && !this.usePlatformDefaultWidth && this.window.getAttributes().height == -2) {
            targetHeight = !this.decorFitsSystemWindows ? size2 + 1 : Build.VERSION.SDK_INT < 30 ? WindowHeightApi30.INSTANCE.getTargetHeight(this.window) : Build.VERSION.SDK_INT < 32 ? WindowHeightApi32.INSTANCE.getTargetHeight(this.window) : size2;
        }
        int paddingLeft = getPaddingLeft() + getPaddingRight();
        int paddingTop = getPaddingBottom() + getPaddingTop();
        int i3 = size - paddingLeft;
        if (i3 < 0) {
            i3 = 0;
        }
        int i4 = targetHeight - paddingTop;
        if (i4 < 0) {
            i4 = 0;
        }
        int mode = View.MeasureSpec.getMode(i);
        // A width spec that is not UNSPECIFIED becomes AT_MOST the size minus padding, floored at
        // zero above, and UNSPECIFIED passes through unchanged.
        int widthSpec = mode != 0 ? View.MeasureSpec.makeMeasureSpec(i3, Integer.MIN_VALUE) : i;
        int mode2 = View.MeasureSpec.getMode(i2);
        int heightSpec = mode2 != 0 ? View.MeasureSpec.makeMeasureSpec(i4, Integer.MIN_VALUE) : i2;
        view.measure(widthSpec, heightSpec);
        // AT_MOST reports the child plus padding capped at the offered size, EXACTLY reports the
        // size, and UNSPECIFIED reports the child plus padding, so AT_MOST 800 with a 500 child
        // and 40 padding gives 540.
        setMeasuredDimension(mode != Integer.MIN_VALUE ? mode != 1073741824 ? view.getMeasuredWidth() + paddingLeft : size : Math.min(size, view.getMeasuredWidth() + paddingLeft), mode2 != Integer.MIN_VALUE ? mode2 != 1073741824 ? view.getMeasuredHeight() + paddingTop : size2 : Math.min(size2, view.getMeasuredHeight() + paddingTop));
        if (this.decorFitsSystemWindows) {
            return;
        }
        // When a wrap-content window's child overflows the offered height, the window gets an
        // extra flag and, unless platform default width is in use, is set to MATCH_PARENT (-1)
        // both ways.
        if ((view.getMeasuredHeight() + paddingTop > size2) && this.window.getAttributes().height == -2) {
            this.window.addFlags(Integer.MIN_VALUE);
            if (this.usePlatformDefaultWidth) {
                return;
            }
            this.window.setLayout(-1, -1);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        if (this.decorFitsSystemWindows) {
            return windowInsetsCompat;
        }
        // Assumes a child is present. Each inset is the gap between the child and this view's
        // edge, clamped at zero, so a child ending at 900 in a 1000-tall view gives a bottom inset
        // of 100.
        View child = getChildAt(0);
        int insetLeft = Math.max(0, child.getLeft());
        int insetTop = Math.max(0, child.getTop());
        int insetRight = Math.max(0, getWidth() - child.getRight());
        int insetBottom = Math.max(0, getHeight() - child.getBottom());
        // Insets pass through unchanged when the child touches all four edges.
        return (insetLeft == 0 && insetTop == 0 && insetRight == 0 && insetBottom == 0) ? windowInsetsCompat : windowInsetsCompat.impl.replaceSystemInsets(insetLeft, insetTop, insetRight, insetBottom);
    }
}
