/*
 * Reads and writes tagged field blocks in an Android Parcel. Each block begins with its byte size,
 * followed by its tag. Writing goes through beginHeader, which fills in a block's size only when
 * the next block starts. Reading goes through seekTag, which jumps from block to block by size
 * inside the start-to-end window. copy creates a nested reader or writer on the same parcel,
 * starting at the current data position with a prefix indented by two more spaces.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter2 extends ParcelWriterBase {

    public final Parcel parcel;

    public final int start;

    public final int end;

    public final String prefix;

    public final SparseIntArray offsets;

    public int position;

    public int lastHeader;

    public int currentTag;

    public ParcelWriter2(Parcel parcel) {
        // The window runs from the parcel's current data position to its data size, and the prefix
        // is empty.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ValueSlot(0), new ValueSlot(0), new ValueSlot(0));
    }

    public ParcelWriter2(Parcel parcel, int start, int end, String prefix, ValueSlot valueSlot, ValueSlot valueSlot2, ValueSlot valueSlot3) {
        super(valueSlot, valueSlot2, valueSlot3);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.prefix = prefix;
        this.position = start;
        offsets = new SparseIntArray();
        // -1 marks that no header has been written and no tag has been read yet.
        lastHeader = -1;
        currentTag = -1;
    }

    @Override
    public final ParcelWriter2 copy() {
        var parcelable = parcel;
        int dataPosition = parcelable.dataPosition();
        int current = position;
        // If no block has been read yet, the copy keeps this end. Otherwise it ends at the current
        // block position; for example, start 0, end 200 and position 48 give a copy ending at 48.
        int newEnd = current == start ? end : current;
        String nestedPrefix = StringBuilderEnds.finishWithString(new StringBuilder(), prefix, "  ");
        ValueSlot valueSlot = second;
        ValueSlot valueSlot2 = third;
        return new ParcelWriter2(parcelable, dataPosition, newEnd, nestedPrefix, first, valueSlot, valueSlot2);
    }

    // Skips field blocks until the given tag is found; tags are ordered by their string form.
    @Override
    public final boolean seekTag(int tag) {
        while (true) {
            int current = position;
            int foundTag = currentTag;
            // Once the window is used up, only the tag read last can still match.
            if (current >= end) {
                return foundTag == tag;
            }
            if (foundTag == tag) {
                return true;
            }
            // For example, seeking tag 3 while at tag 10 keeps going, because "10" sorts before
            // "3". At tag 5 the search stops and returns false.
            if (String.valueOf(foundTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            int blockStart = position;
            var parcelable = parcel;
            // A block is read by seeking to its start and reading its size and then its tag. The
            // size counts from the size field itself, so adding it to position lands on the next
            // block.
            parcelable.setDataPosition(blockStart);
            int blockSize = parcelable.readInt();
            currentTag = parcelable.readInt();
            position += blockSize;
        }
    }

    // Back-fills the size of the previous field block, then writes a placeholder size and the new tag.
    @Override
    public final void beginHeader(int header) {
        int lastHeaderLoc = lastHeader;
        SparseIntArray headerStarts = offsets;
        var parcelable = parcel;
        if (lastHeaderLoc >= 0) {
            // The previous block's size is measured from its size field to the current position
            // and written over the zero placeholder. The position is then restored so writing
            // continues where it left off.
            int headerStart = headerStarts.get(lastHeaderLoc);
            int currentPosition = parcelable.dataPosition();
            parcelable.setDataPosition(headerStart);
            parcelable.writeInt(currentPosition - headerStart);
            parcelable.setDataPosition(currentPosition);
        }
        lastHeader = header;
        // offsets is keyed by tag, so reusing a tag overwrites its recorded start.
        headerStarts.put(header, parcelable.dataPosition());
        parcelable.writeInt(0);
        parcelable.writeInt(header);
    }
}
