/*
 * Saved view state that adds a checked flag after the superclass state. It is restored through the
 * shared creator built with variant 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

public final class CheckableSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator((byte) 1);
   public boolean checked;

   @Override
   public final void writeToParcel(@NonNull Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // Written after the parent's data, as one byte: 1 for checked, 0 otherwise. A reader must
      // take it from the same position.
      out.writeByte((byte)(this.checked ? 1 : 0));
   }

   public CheckableSavedState(@NonNull Parcelable superState) {
      super(superState);
   }

   public CheckableSavedState(@NonNull Parcel source) {
      super(source);
   }
}
