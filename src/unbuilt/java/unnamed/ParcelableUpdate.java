/*
 * An abstract parcelable update that subclasses attach to and detach from an EditableText.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableUpdate implements Parcelable
{
   /**
    * transient, so Java serialization skips it.
    */
   public transient UpdateState state;

   public abstract void bind(EditableText editableText);

   public abstract void unbind(EditableText editableText);

   /**
    * By default no update merges. A subclass that returns true here must also override mergeWith,
    * which otherwise throws.
    */
   public boolean canMerge(final ParcelableUpdate parcelableUpdate) {
      return false;
   }

   public void mergeWith(final ParcelableUpdate parcelableUpdate) {
      throw new UnsupportedOperationException();
   }
}
