package unnamed;

import java.io.ByteArrayOutputStream;

/** A session's output buffer as StreamBufferCache keeps it: the bytes written so far, in order. */
public final class Base64Entry extends ByteArrayOutputStream {
}
