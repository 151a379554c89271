/*
 * Parcelable edit that couples one deletion with one insertion and never merges with other
 * updates. Parceling writes the insertion and then the deletion, binding attaches the deletion
 * first, and unbinding detaches in reverse order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReplaceAction extends ParcelableUpdate {
    /**
     * The creator has to read the two parcelables back in the order writeToParcel writes them:
     * insertion, then deletion.
     */
    public static final Parcelable.Creator<ReplaceAction> CREATOR = new ReplaceActionCreator((byte) 19);
    public DeleteAction deletion;
    public InsertAction insertion;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ReplaceAction{insert=" + this.insertion + ", delete=" + this.deletion + "}";
    }

    @Override
    public final boolean canMerge(ParcelableUpdate parcelableUpdate) {
        return false;
    }

    @Override
    public final void mergeWith(ParcelableUpdate parcelableUpdate) {
        // canMerge always returns false, so callers that check it first never reach this throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.insertion, i);
        parcel.writeParcelable(this.deletion, i);
    }

    @Override
    public final void bind(EditableText editableText) {
        this.deletion.bind(editableText);
        this.insertion.bind(editableText);
    }

    @Override
    public final void unbind(EditableText editableText) {
        this.insertion.unbind(editableText);
        this.deletion.unbind(editableText);
    }
}
