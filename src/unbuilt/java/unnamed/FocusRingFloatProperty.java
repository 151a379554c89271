/*
 * Lets animators drive the k field of a FocusRingDrawable: get boxes the current value, and
 * setValue stores a new one and invalidates the drawable so it redraws.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingFloatProperty extends FloatProperty {
   public FocusRingFloatProperty(String name) {
      super(name);
   }

   @Override
   public final Object get(Object object) {
      return Float.valueOf(((FocusRingDrawable)object).k);
   }

   @Override
   public final void setValue(Object object, float value) {
      FocusRingDrawable drawable = (FocusRingDrawable)object;
      drawable.k = value;
      drawable.invalidateSelf();
   }
}
