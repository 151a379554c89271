/*
 * Keeps field entries in a SortedEntryMap behind an immutability flag, and encodes single field
 * values in protobuf wire format. writeField is static and uses no instance state: it writes a tag
 * from the field number and the type's wire type, then encodes the value according to the type's
 * ordinal. makeImmutable freezes the map and then the set. equals and hashCode both work through
 * the map and ignore the flag.
 */
package unnamed;

public final class FieldSet {
    public static final int DEFAULT_FLAGS = 0;
    public final SortedEntryMap entries;
    /**
     * Set to true only by makeImmutable; nothing in this class sets it back to false.
     */
    public boolean immutable;

    static {
        new FieldSet(0);
    }

    /**
     * Builds an empty set that is already immutable when the constructor returns.
     */
    public FieldSet(int i) {
        this.entries = new SortedEntryMap();
        makeImmutable();
        makeImmutable();
    }

    public static void writeField(CodedOutput output, WireFieldType fieldType, int fieldNumber, Object value) {
        // Groups carry no length prefix, so the message is bracketed by a start-group tag (wire
        // type 3) and an end-group tag (wire type 4) under the same field number.
        if (fieldType == WireFieldType.GROUP) {
            ProtoWrapper group = (ProtoWrapper) value;
            output.writeTag(fieldNumber, 3);
            ((ProtoMessage) group).writeTo(output);
            output.writeTag(fieldNumber, 4);
            return;
        }
        // Every type other than a group writes a single tag using the wire type that the enum
        // constant carries.
        output.writeTag(fieldNumber, fieldType.wireType);
        switch (fieldType.ordinal()) {
            case 0:
                // Doubles and floats are written as their raw IEEE bits, so NaN payloads are kept
                // exactly, because the raw conversions do not canonicalize NaN.
                output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                return;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits((Float) value));
                return;
            case 2:
                output.writeUInt64((Long) value);
                return;
            case 3:
                output.writeUInt64((Long) value);
                return;
            case 4:
                output.writeInt32((Integer) value);
                return;
            case 5:
                output.writeFixed64((Long) value);
                return;
            case 6:
                output.writeFixed32((Integer) value);
                return;
            case 7:
                // A boolean takes one byte: 1 for true and 0 for false.
                output.writeRawByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case 8:
                // This type accepts either bytes that are already encoded as a ByteSequence or a
                // String to encode.
                if (value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence) value);
                    return;
                }
                output.writeString((String) value);
                return;
            // Here the message body is written alone, with no length in front of it.
            case 9:
                ((ProtoMessage) (ProtoWrapper) value).writeTo(output);
                return;
            // The embedded message gets its length first, the size from serializedSize written as
            // an unsigned 32-bit value, so a reader knows where it ends.
            case 10: {
                ProtoWrapper message = (ProtoWrapper) value;
                output.writeUInt32(((ProtoMessage) message).serializedSize(null));
                ((ProtoMessage) message).writeTo(output);
                return;
            }
            case 11: {
                if (value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence) value);
                    return;
                }
                // A raw byte array gets its length and then all its bytes, so an empty array
                // encodes as a zero length and nothing else.
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                output.writeUInt32(length);
                output.writeRaw(bytes, 0, length);
                return;
            }
            case 12:
                output.writeUInt32((Integer) value);
                return;
            case 13:
                output.writeInt32((Integer) value);
                return;
            case 14:
                output.writeFixed32((Integer) value);
                return;
            case 15:
                output.writeFixed64((Long) value);
                return;
            // ZigZag mapping turns signed values into unsigned ones so small negatives stay short:
            // -1 becomes (-1 >> 31) ^ (-2) = 1, and 1 becomes 2.
            case 16: {
                int intValue = (Integer) value;
                output.writeUInt32(intValue >> 31 ^ intValue << 1);
                return;
            }
            case 17: {
                // The same ZigZag mapping on 64 bits, where the arithmetic shift by 63 spreads the
                // sign bit across the whole value.
                long longValue = (Long) value;
                output.writeUInt64(longValue >> 63 ^ longValue << 1);
                return;
            }
            // Any other ordinal has already written the tag above but writes no value after it.
            default:
                return;
        }
    }

    /**
     * Returns at once if the set is already immutable. For an empty map it marks the map immutable
     * first and then the set.
     */
    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SortedEntryMap map = this.entries;
        int count = map.entryCount;
        if (count > 0) {
            map.firstEntry();
            throw null;
        }
        // The map's own flag is checked so that a map that is already frozen is not touched again.
        if (!map.immutable) {
            Object[] array = map.entryArray;
            if (array != null && count > 0) {
                array[0].getClass();
                MapGuards.checkEntry();
                return;
            }
            map.immutable = true;
        }
        this.immutable = true;
    }

    @Override // java.lang.Object
    public final Object clone() {
        FieldSet fieldSet = new FieldSet();
        SortedEntryMap map = this.entries;
        // An empty set clones to a new empty FieldSet, which is mutable because the no-argument
        // constructor does not call makeImmutable.
        if (map.entryCount <= 0) {
            return fieldSet;
        }
        map.firstEntry();
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FieldSet) {
                FieldSet fieldSet = (FieldSet) obj;
                SortedEntryMap map = this.entries;
                int i = map.entryCount;
                SortedEntryMap other = fieldSet.entries;
                // Count and key set are compared first, so sets of different size or with
                // different keys are unequal without visiting any entry, and two empty sets are
                // equal.
                if (i == other.entryCount && map.keySet().equals(other.keySet())) {
                    EntryIterator iterator = (EntryIterator) ((EntrySet) map.entrySet()).iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw null;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash depends only on the entries, which matches equals ignoring the immutable flag.
        return this.entries.hashCode();
    }

    /**
     * Builds an empty, mutable set, which stays mutable until makeImmutable is called.
     */
    public FieldSet() {
        this.entries = new SortedEntryMap();
    }
}
