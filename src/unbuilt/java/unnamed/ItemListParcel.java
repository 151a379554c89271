/*
 * A Parcelable that carries a list of strings and a typed list of ParcelItem objects.
 * writeToParcel writes names before items, and the Parcel constructor reads them back in that same
 * order. Both sides must keep the order in step, because a Parcel has no field tags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcel implements Parcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator((byte) 3);
    public final ArrayList items;
    public final ArrayList names;

    public ItemListParcel(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(ParcelItem.CREATOR);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // A return of 0 declares that the contents carry no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.items);
    }
}
