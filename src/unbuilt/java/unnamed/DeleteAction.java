/*
 * Records a text deletion between (startLine, startColumn) and (endLine, endColumn) together with
 * the removed text: bind deletes the range from an EditableText and unbind inserts the text back
 * at the start. Adjacent deletions made close together merge, and the record can be written to a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeleteAction extends ParcelableUpdate {
    public static final Parcelable.Creator<DeleteAction> CREATOR = new ParcelCreator((byte) 16);
    public int startLine;
    public int endLine;
    public int startColumn;
    public int endColumn;
    public CharSequence text;
    /**
     * Set when the object is created and left out of writeToParcel; canMerge uses it to limit
     * merging by age.
     */
    public final transient long createTime = System.currentTimeMillis();

    @Override
    public final boolean canMerge(ParcelableUpdate other) {
        if (!(other instanceof DeleteAction)) return false;
        DeleteAction d = (DeleteAction) other;
        // other must end where this one starts: if this removed c from column 5 to 6 and other
        // removed b from 4 to 5, they merge into bc from column 4. The combined text stays under
        // 10000 chars, and the two were created less than 8000 ms apart.
        return d.endColumn == startColumn
                && d.endLine == startLine
                && d.text.length() + text.length() < 10000
                && Math.abs(d.createTime - createTime) < 8000;
    }

    @Override
    public final void mergeWith(ParcelableUpdate other) {
        if (!canMerge(other)) {
            SignatureKeyDispatcher.throwIllegalArgument();
            return;
        }
        DeleteAction d = (DeleteAction) other;
        startColumn = d.startColumn;
        startLine = d.startLine;
        StringBuilder sb;
        // text becomes a StringBuilder only once, so later merges insert in place.
        if (text instanceof StringBuilder) {
            sb = (StringBuilder) text;
        } else {
            sb = new StringBuilder(text);
            text = sb;
        }
        sb.insert(0, d.text);
    }

    @Override
    public final void bind(EditableText editable) {
        editable.delete(startLine, startColumn, endLine, endColumn);
    }

    @Override
    public final void unbind(EditableText editable) {
        editable.insert(startLine, startColumn, text);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "DeleteAction{"
                + "startLine="
                + startLine
                + ", endLine="
                + endLine
                + ", startColumn="
                + startColumn
                + ", endColumn="
                + endColumn
                + ", createTime="
                + createTime
                + ", text="
                + text
                + '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startLine);
        dest.writeInt(startColumn);
        dest.writeInt(endLine);
        dest.writeInt(endColumn);
        dest.writeString(text.toString());
    }
}
