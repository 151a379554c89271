/*
 * SeekBar that applies the app theme and passes extra drawable work to a TintHelper built for this
 * view; the helper's drawable is kept in step with the view's state and drawn after the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class ThemedSeekBar extends SeekBar {
    public final TintHelper tintHelper;

    public ThemedSeekBar(Context context, AttributeSet attrs) {
        // 2130969717 is the default style attribute
        super(context, attrs, 2130969717);
        ThemeUtils.applyTheme(this, getContext());
        this.tintHelper = new TintHelper(this);
        this.tintHelper.init(attrs, 2130969717);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.tintHelper;
        View view = tintHelper.view;
        Drawable drawable = tintHelper.drawable;
        // The helper's drawable gets the view's state only when it is stateful, and the view is
        // invalidated only if setState reports a change.
        if (drawable != null
                && drawable.isStateful()
                && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.tintHelper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after super.onDraw, so its drawing appears on top of the bar.
        this.tintHelper.draw(canvas);
    }
}
