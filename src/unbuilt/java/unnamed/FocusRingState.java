/*
 * Holds the shareable configuration behind FocusRingDrawable, so drawables built by newDrawable
 * share one state while the copy constructor forks an independent one. Numeric settings start at
 * Integer.MIN_VALUE or NaN until assigned, and a copy from null keeps those defaults. Changing
 * configurations merge this state's own flags with those of an optional wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
   /**
    * The copy constructor shares this by reference, and getChangingConfigurations folds its flags
    * into the result.
    */
   public Drawable.ConstantState wrappedState;
   public int changingConfigurations = 0;
   public boolean firstFlag = false;
   /**
    * Every int field starts at Integer.MIN_VALUE and every float at NaN, and a copy keeps whatever
    * value the source holds, including these defaults.
    */
   public int firstIntValue = Integer.MIN_VALUE;
   public boolean secondFlag = false;
   public int secondIntValue = Integer.MIN_VALUE;
   public int thirdIntValue = Integer.MIN_VALUE;
   public int fourthIntValue = Integer.MIN_VALUE;
   public int fifthIntValue = Integer.MIN_VALUE;
   public float firstFloatValue = Float.NaN;
   public int sixthIntValue = Integer.MIN_VALUE;
   public float secondFloatValue = Float.NaN;
   public int seventhIntValue = Integer.MIN_VALUE;
   public float thirdFloatValue = Float.NaN;
   public int eighthIntValue = Integer.MIN_VALUE;
   public float fourthFloatValue = Float.NaN;
   public int ninthIntValue = Integer.MIN_VALUE;
   public float fifthFloatValue = Float.NaN;
   public int tenthIntValue = Integer.MIN_VALUE;
   public v77 shape = null;
   public int eleventhIntValue = Integer.MIN_VALUE;
   public int twelfthIntValue = Integer.MIN_VALUE;
   public Rect bounds = null;
   /**
    * The default is the FocusRingDrawable.r array itself; the copy constructor replaces it with a
    * copy of the source's array.
    */
   public int[] stateSet = FocusRingDrawable.r;

   // Copies another state; shapes, bounds and the state set are copied rather than shared.
   public FocusRingState(FocusRingState src) {
      // With a null source, every field keeps its declared default.
      if (src != null) {
         this.wrappedState = src.wrappedState;
         this.changingConfigurations = src.changingConfigurations;
         this.firstFlag = src.firstFlag;
         this.firstIntValue = src.firstIntValue;
         this.secondFlag = src.secondFlag;
         this.secondIntValue = src.secondIntValue;
         this.thirdIntValue = src.thirdIntValue;
         this.fourthIntValue = src.fourthIntValue;
         this.fifthIntValue = src.fifthIntValue;
         this.firstFloatValue = src.firstFloatValue;
         this.sixthIntValue = src.sixthIntValue;
         this.secondFloatValue = src.secondFloatValue;
         this.seventhIntValue = src.seventhIntValue;
         this.thirdFloatValue = src.thirdFloatValue;
         this.eighthIntValue = src.eighthIntValue;
         this.fourthFloatValue = src.fourthFloatValue;
         this.ninthIntValue = src.ninthIntValue;
         this.fifthFloatValue = src.fifthFloatValue;
         this.tenthIntValue = src.tenthIntValue;
         this.eleventhIntValue = src.eleventhIntValue;
         this.twelfthIntValue = src.twelfthIntValue;
         v77 sourceShape = src.shape;
         if (sourceShape instanceof x77) {
            this.shape = ((x77)sourceShape).i().a();
         } else if (sourceShape instanceof tx7) {
            // A tx7 shape is rebuilt through an hj builder, and the builder's count b, taken from
            // stateList.a, limits how many entries are copied.
            tx7 stateList = (tx7)sourceShape;
            hj builder = new hj();
            builder.b = stateList.a;
            builder.c = stateList.b;
            builder.d = (int[][])(new int[stateList.c.length][]);
            builder.e = new x77[stateList.d.length];
            // The arrays are sized to the source's full length, but only the first b entries are
            // copied, so c of length 4 with a count of 2 leaves two null slots; a count of 0 makes
            // the copied shape null.
            System.arraycopy(stateList.c, 0, builder.d, 0, builder.b);
            System.arraycopy(stateList.d, 0, builder.e, 0, builder.b);
            tx7 copy;
            if (builder.b != 0) {
               copy = new tx7(builder);
            } else {
               copy = null;
            }

            this.shape = copy;
         } else {
            this.shape = sourceShape;
         }

         if (src.bounds != null) {
            this.bounds = new Rect(src.bounds);
         }

         this.stateSet = Arrays.copyOf(src.stateSet, src.stateSet.length);
      }
   }

   @Override
   public int getChangingConfigurations() {
      int wrappedChanges;
      if (this.wrappedState != null) {
         wrappedChanges = this.wrappedState.getChangingConfigurations();
      } else {
         wrappedChanges = 0;
      }

      // Bitwise OR merges both flag sets, so wrapped flags 0x4 and own flags 0x1 give 0x5; without
      // a wrapped state only this state's flags count.
      return wrappedChanges | this.changingConfigurations;
   }

   @Override
   public Drawable newDrawable() {
      // Passes null Resources, so the drawable is built without any Resources.
      return new FocusRingDrawable(this, (Resources)null);
   }

   @Override
   public Drawable newDrawable(Resources resources) {
      return new FocusRingDrawable(this, resources);
   }
}
