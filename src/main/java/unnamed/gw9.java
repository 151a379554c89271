package unnamed;

import com.google.protobuf.WireFormat;

/**
 * protobuf's WireFormat.FieldType under its shrunk name (an enum, so held rather than extended):
 * ordinal() is the held type's, in the library's declaration order that
 * NetworkUtils.readPrimitiveField2 switches on.
 */
public final class gw9 {
    public final WireFormat.FieldType type;

    public gw9(WireFormat.FieldType type) {
        this.type = type;
    }

    public int ordinal() {
        return type.ordinal();
    }
}
