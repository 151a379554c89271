package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** protobuf's InvalidProtocolBufferException under the name the readers use, with its factories. */
public class InvalidProtocol extends InvalidProtocolBufferException {
    public InvalidProtocol(String message) {
        super(message);
    }

    public static InvalidProtocol invalidUtf8() {
        return new InvalidProtocol("Protocol message had invalid UTF-8.");
    }

    public static InvalidProtocol create() {
        return invalidUtf8();
    }

    /** The input ended inside a field. */
    public static InvalidProtocol g() {
        return new InvalidProtocol("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /** A varint longer than ten bytes. */
    public static InvalidProtocol d() {
        return new InvalidProtocol("CodedInputStream encountered a malformed varint.");
    }
}
