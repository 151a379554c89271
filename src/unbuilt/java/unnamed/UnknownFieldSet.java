/*
 * Keeps protobuf unknown fields as two parallel arrays, tags and values, of which only the first
 * count slots are in use. addField appends to a mutable set, growing the arrays through
 * ensureCapacity. getSerializedSize and writeTo walk the same slots by wire type, and nested
 * groups recurse into their own UnknownFieldSet. The size is computed once and cached in
 * memoizedSize. equals and hashCode look only at count, tags and values, not at the mutable flag
 * or spare capacity.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty, immutable set; addField on it goes to Logger4.throwUnsupported.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    public int[] tags;
    public Object[] values;
    /**
     * -1 means not yet computed; any real size is zero or more.
     */
    public int memoizedSize = -1;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if(minCapacity <= currentTags.length) {
            return;
        }
        int currentCount = this.count;
        // Growth starts from count, not from the array length. With count 10 and a request for 11,
        // the arrays grow to 15; with count 2 and a request for 3, the result 3 is raised to the
        // floor of 8.
        int grown = currentCount + currentCount / 2;
        if(grown >= minCapacity) {
            minCapacity = grown;
        }
        if(minCapacity < 8) {
            minCapacity = 8;
        }
        this.tags = Arrays.copyOf(currentTags, minCapacity);
        this.values = Arrays.copyOf(this.values, minCapacity);
    }

    public final int getSerializedSize() {
        int fieldSize;
        int cached = this.memoizedSize;
        if(cached != -1) {
            return cached;
        }
        int size = 0;
        for(int i = 0; i < this.count; ++i) {
            int tag = this.tags[i];
            // Low three bits hold the wire type, the rest the field number.
            int fieldNumber = tag >>> 3;
            // Wire types 0, 1, 2, 3 and 5 are sized, while 4 (group end), 6 and 7 throw. For tag
            // 10 the field number is 1 and the wire type 2.
            switch(tag & 7) {
                case 0: {
                    long value = ((Long)this.values[i]).longValue();
                    fieldSize = CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeInt64Size(value);
                    break;
                }
                case 1: {
                    ((Long)this.values[i]).getClass();
                    // The value is cast and checked for null but not otherwise used, since a
                    // fixed64 takes 8 bytes after its tag whatever it holds.
                    fieldSize = CodedOutputStream.computeTagSize(fieldNumber) + 8;
                    break;
                }
                case 2: {
                    fieldSize = CodedOutputStream.computeBytesSize(fieldNumber, ((ByteString)this.values[i]));
                    break;
                }
                case 3: {
                    // A group costs its contents plus two tags, the start tag and the matching end
                    // tag, both with this field number.
                    fieldSize = ((UnknownFieldSet)this.values[i]).getSerializedSize() + CodedOutputStream.computeTagSize(fieldNumber) * 2;
                    break;
                }
                case 5: {
                    ((Integer)this.values[i]).getClass();
                    // Like fixed64, a fixed32 is its tag plus 4 bytes regardless of value.
                    fieldSize = CodedOutputStream.computeTagSize(fieldNumber) + 4;
                    break;
                }
                default: {
                    throw new IllegalStateException(WireErrors.invalidWireType());
                }
            }
            size += fieldSize;
        }
        this.memoizedSize = size;
        return size;
    }

    public final void addField(int tag, Object value) {
        // Appends at index count after making room; on an immutable set nothing is stored.
        if(this.mutable) {
            this.ensureCapacity(this.count + 1);
            int[] currentTags = this.tags;
            int index = this.count;
            currentTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        Logger4.throwUnsupported();
    }

    public final void writeTo(DiscoveryAdapter adapter) {
        CodedOutputStream output = (CodedOutputStream)adapter.target;
        // An empty set writes nothing itself, though a nested empty group still gets its start and
        // end tags from the parent.
        if(this.count == 0) {
            return;
        }
        for(int i = 0; i < this.count; ++i) {
            int tag = this.tags[i];
            Object value = this.values[i];
            int fieldNumber = tag >>> 3;
            switch(tag & 7) {
                case 0: {
                    output.writeUInt64(fieldNumber, ((Long)value).longValue());
                    break;
                }
                case 1: {
                    output.writeFixed64(fieldNumber, ((Long)value).longValue());
                    break;
                }
                case 2: {
                    output.writeBytes(fieldNumber, ((ByteString)value));
                    break;
                }
                case 3: {
                    // The start and end tags use wire types 3 and 4 with the same field number,
                    // and the nested fields are written between them through the same adapter.
                    output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet)value).writeTo(adapter);
                    output.writeTag(fieldNumber, 4);
                    break;
                }
                case 5: {
                    output.writeFixed32(fieldNumber, ((Integer)value).intValue());
                    break;
                }
                default: {
                    // An unknown wire type stops the write here; fields before it have already
                    // been written to the output.
                    TinkSerializationDispatcher.throwUnchecked(WireErrors.invalidWireType());
                    return;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null) {
            return false;
        }
        if(!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet that = (UnknownFieldSet)other;
        int size = this.count;
        // Sets with different counts are unequal without further checks, and all tags are compared
        // before any value.
        if(size == that.count) {
            int[] ownTags = this.tags;
            int[] otherTags = that.tags;
            for(int i = 0; i < size; ++i) {
                if(ownTags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = that.values;
            int valueCount = this.count;
            for(int i = 0; i < valueCount; ++i) {
                // Values are compared with equals, so each used value slot must be non-null.
                if(!ownValues[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // For an empty set, result is (527 + 0) * 31 = 16337, and the final hash is (16337 + 17) *
        // 31 + 17 = 506991.
        int result = (527 + size) * 0x1F;
        int[] ownTags = this.tags;
        int tagsHash = 17;
        for(int i = 0; i < size; ++i) {
            tagsHash = tagsHash * 0x1F + ownTags[i];
        }
        result = (result + tagsHash) * 0x1F;
        Object[] ownValues = this.values;
        int valuesHash = 17;
        for(int i = 0; i < this.count; ++i) {
            valuesHash = valuesHash * 0x1F + ownValues[i].hashCode();
        }
        return result + valuesHash;
    }
}
