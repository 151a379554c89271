package unnamed;

/** Where a wire structure writes its raw bytes. */
public interface ByteWriter {
    void writeBytes(byte[] bytes);
}
