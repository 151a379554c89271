package unnamed;

import com.google.protobuf.WireFormat;

/**
 * protobuf's WireFormat.FieldType as the code takes it (an enum, so held rather than extended):
 * ordinal() is the held type's, in the library's declaration order that
 * NetworkUtils.readPrimitiveField2 switches on.
 */
public final class ProtoFieldType {
    public final WireFormat.FieldType type;

    public ProtoFieldType(WireFormat.FieldType type) {
        this.type = type;
    }

    public int ordinal() {
        return type.ordinal();
    }
}
