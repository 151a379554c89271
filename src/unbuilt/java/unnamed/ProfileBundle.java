/*
 * Parcelable container holding string lists, typed lists, a session array, a label and a port,
 * written field by field. writeToParcel writes port before label rather than in declaration order,
 * and CREATOR must read the fields back in exactly this order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProfileBundle implements Parcelable {
    public static final Parcelable.Creator<ProfileBundle> CREATOR = new ParcelCreators((byte) 6);
    public ArrayList names;
    public ArrayList aliases;
    public SessionEntry[] sessions;
    public String label;
    public int port;
    public ArrayList tags;
    public ArrayList profiles;
    public ArrayList forwards;

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.names);
        parcel.writeStringList(this.aliases);
        parcel.writeTypedArray(this.sessions, i);
        parcel.writeInt(this.port);
        parcel.writeString(this.label);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.profiles);
        parcel.writeTypedList(this.forwards);
    }
}
