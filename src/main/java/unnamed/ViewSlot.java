package unnamed;

import android.view.View;

/** Mutable holder for a view and its position and size. */
public final class ViewSlot {
   /**
    * Plain public fields, written in place with no copy or check.
    */
   public boolean enabled;
   public int x;
   public int y;
   public int width;
   public int height;
   public Object tag;
   public Object payload;
   public Object key;
   public View view;
}
