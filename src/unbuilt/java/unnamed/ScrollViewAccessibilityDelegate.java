/*
 * Presents a NestedScrollView to accessibility services as a platform ScrollView and carries out
 * page scrolls for them. b fills scroll events with the current offsets and range. c marks an
 * enabled view with a positive range as scrollable and adds one action pair when it can move up
 * and another when it can move down. performAccessibilityAction scrolls by one visible page minus
 * vertical padding, clamped to the scroll range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
   @Override
   public final void b(View view, AccessibilityEvent event) {
      super.b(view, event);
      NestedScrollView scrollView = (NestedScrollView)view;
      event.setClassName(ScrollView.class.getName());
      boolean flag;
      // Content that fits (range 0) reports the view as not scrollable.
      if (scrollView.getScrollRange() > 0) {
         flag = true;
      } else {
         flag = false;
      }

      event.setScrollable(flag);
      event.setScrollX(scrollView.getScrollX());
      event.setScrollY(scrollView.getScrollY());
      event.setMaxScrollX(scrollView.getScrollX());
      event.setMaxScrollY(scrollView.getScrollRange());
   }

   @Override
   public final void c(View view, h3 info) {
      AccessibilityNodeInfo nativeInfo = info.a;
      this.a.onInitializeAccessibilityNodeInfo(view, nativeInfo);
      NestedScrollView scrollView = (NestedScrollView)view;
      info.g("android.widget.ScrollView");
      // A disabled view, or one whose content fits, gets no scroll actions.
      if (scrollView.isEnabled()) {
         int range = scrollView.getScrollRange();
         if (range > 0) {
            nativeInfo.setScrollable(true);
            // Both pairs are added when scrollY lies strictly between 0 and the range.
            if (scrollView.getScrollY() > 0) {
               info.a(d3.g);
               info.a(d3.h);
            }

            if (scrollView.getScrollY() < range) {
               info.a(d3.f);
               info.a(d3.j);
            }
         }
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      // The superclass gets the first chance; only actions it does not handle reach the scrolling
      // code.
      if (super.performAccessibilityAction(view, action, arguments)) {
         return true;
      } else {
         NestedScrollView scrollView = (NestedScrollView)view;
         if (!scrollView.isEnabled()) {
            return false;
         } else {
            int visibleHeight = scrollView.getHeight();
            Rect rect = new Rect();
            boolean visible;
            // The on-screen height replaces getHeight only when the view has no transform and is
            // at least partly visible, so a clipped view pages by what is actually shown.
            if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(rect)) {
               visible = true;
            } else {
               visible = false;
            }

            if (visible) {
               visibleHeight = rect.height();
            }

            // 4096 and 16908346 fall through to the downward scroll below, 8192 and 16908344
            // scroll up, and any other action returns false.
            if (action != 4096) {
               if (action == 8192 || action == 16908344) {
                  visibleHeight = visibleHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                  // Example: scrollY 500 and a page of 800 gives max(-300, 0) = 0, so the view
                  // moves to the top; already at 0 it returns false.
                  int targetY = Math.max(scrollView.getScrollY() - visibleHeight, 0);
                  if (targetY != scrollView.getScrollY()) {
                     // The deltas are relative: x returns to 0 and y moves by targetY minus
                     // scrollY.
                     scrollView.v(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
                     return true;
                  }

                  return false;
               }

               if (action != 16908346) {
                  return false;
               }
            }

            visibleHeight = visibleHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
            // Example: scrollY 500, a page of 800 and a range of 1000 give min(1300, 1000) = 1000,
            // a move of 500 down; at the range it returns false.
            int scrollY = Math.min(scrollView.getScrollY() + visibleHeight, scrollView.getScrollRange());
            if (scrollY != scrollView.getScrollY()) {
               scrollView.v(0 - scrollView.getScrollX(), scrollY - scrollView.getScrollY(), true);
               return true;
            } else {
               return false;
            }
         }
      }
   }
}
