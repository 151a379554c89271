/*
 * Plain mutable holder for a view and its anchor, bounds, placement, animator, saved bundle, index
 * range, order, kind and flags. It has no behavior, so keeping the fields consistent is up to
 * whoever writes them.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.os.Bundle;
import android.view.View;

public final class ViewState2 {
    public View view;
    public View anchorView;
    public MenuBuilder typeface;
    public ViewBounds bounds;
    public ViewPlacement placement;
    public ViewAnimator animator;
    public Bundle savedState;
    public int startIndex;
    public int endIndex;
    public int order;
    public byte kind;
    public boolean isAttached;
    public boolean isVisible;
    public boolean isEnabled;
    public boolean isFocused;
    public boolean isSelected;
}
