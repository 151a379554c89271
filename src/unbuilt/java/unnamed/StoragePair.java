/*
 * Pairs a HeaderList and a ByteArrayWriteSegment in two final fields, with no checks.
 */
package unnamed;

public final class StoragePair {

    public final HeaderList headerList;

    public final ByteArrayWriteSegment writeSegment;

    public StoragePair(HeaderList headerList, ByteArrayWriteSegment writeSegment) {
        this.headerList = headerList;
        this.writeSegment = writeSegment;
    }
}
