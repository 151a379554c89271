/*
 * Builds and runs an ordered list of one-dimensional barcode row readers, narrowed by the
 * POSSIBLE_FORMATS hint. Mode 1 builds only UpcEanReader instances; any other mode builds a
 * general list whose UPC/EAN entry is itself a nested mode 1 group that reads the same hints.
 * decodeRow returns the result of the first reader that does not throw ReaderException and throws
 * the shared PreallocatedThrowable when all of them fail. On the UPC/EAN path the start guard is
 * located once and handed to every reader, and an EAN-13 result with a leading zero is turned into
 * UPC-A.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Tries a group of one-dimensional barcode readers in turn. Mode 1 holds only the UPC/EAN readers,
 * any other mode holds all supported one-dimensional formats.
 */
public final class BarcodeReaderGroup extends RowReader {
    /**
     * These empty arrays only give toArray its element type, so mode 1 stores a real UpcEanReader
     * array, which the cast in decodeRow relies on.
     */
    public static final RowReader[] NO_READERS = new RowReader[0];
    public static final UpcEanReader[] NO_UPC_READERS = new UpcEanReader[0];
    public final byte mode;
    public final RowReader[] readers;

    public BarcodeReaderGroup(Map hints, byte mode) {
        this.mode = mode;
        Collection possibleFormats = null;
        switch (mode) {
            case 1: {
                if (hints != null) {
                    possibleFormats = (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                }
                ArrayList<UpcEanReader> list = new ArrayList<>();
                if (possibleFormats != null) {
                    // EAN-13 and UPC-A hints are either-or: kind 0 is added for EAN-13, and kind 3
                    // only when EAN-13 is absent, because decodeRow already turns EAN-13 results
                    // with a leading zero into UPC-A.
                    if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                        list.add(new StandardUpcEanReader((byte) 0));
                    } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                        list.add(new StandardUpcEanReader((byte) 3));
                    }
                    if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                        list.add(new StandardUpcEanReader((byte) 2));
                    }
                    if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                        list.add(new StandardUpcEanReader((byte) 1));
                    }
                }
                // With no hint, or a hint naming none of the four formats, the fallback adds kinds
                // 0, 2 and 1, the same readers the EAN-13, EAN-8 and UPC-E hints select, and no
                // separate kind 3 reader.
                if (list.isEmpty()) {
                    list.add(new StandardUpcEanReader((byte) 0));
                    list.add(new StandardUpcEanReader((byte) 2));
                    list.add(new StandardUpcEanReader((byte) 1));
                }
                readers = list.toArray(NO_UPC_READERS);
                return;
            }
            default: {
                if (hints != null) {
                    possibleFormats = (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                }
                // Only the presence of this hint counts and its value is ignored; the fallback
                // list below always passes false.
                boolean assumeCheckDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
                ArrayList<RowReader> list = new ArrayList<>();
                if (possibleFormats != null) {
                    // Any one of the four UPC/EAN formats adds a single nested group, which picks
                    // its own readers from the same hints.
                    if (possibleFormats.contains(BarcodeFormat.EAN_13) || possibleFormats.contains(BarcodeFormat.UPC_A)
                            || possibleFormats.contains(BarcodeFormat.EAN_8) || possibleFormats.contains(BarcodeFormat.UPC_E)) {
                        list.add(new BarcodeReaderGroup(hints, (byte) 1));
                    }
                    if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
                        list.add(new Code39Reader(assumeCheckDigit));
                    }
                    if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
                        list.add(new Code93Reader());
                    }
                    if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
                        list.add(new Code128Reader());
                    }
                    if (possibleFormats.contains(BarcodeFormat.ITF)) {
                        list.add(new ItfReader());
                    }
                    if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
                        list.add(new CodabarReader());
                    }
                    if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
                        list.add(new Rss14Reader());
                    }
                    if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
                        list.add(new RssExpandedReader());
                    }
                }
                // Fallback when the hint is missing or names no known format: all eight reader
                // kinds, UPC/EAN first, and in a different order from the hinted list, with
                // Codabar right after Code 39.
                if (list.isEmpty()) {
                    list.add(new BarcodeReaderGroup(hints, (byte) 1));
                    list.add(new Code39Reader(false));
                    list.add(new CodabarReader());
                    list.add(new Code93Reader());
                    list.add(new Code128Reader());
                    list.add(new ItfReader());
                    list.add(new Rss14Reader());
                    list.add(new RssExpandedReader());
                }
                readers = list.toArray(NO_READERS);
                return;
            }
        }
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws PreallocatedThrowable {
        RowReader[] readers = this.readers;
        // Mode 0 tries the general readers in order; every other mode takes the UPC/EAN path,
        // whose cast needs the UpcEanReader array that only mode 1 builds.
        switch (this.mode) {
            case 0: {
                for (RowReader reader : readers) {
                    try {
                        return reader.decodeRow(rowNumber, row, hints);
                    } catch (ReaderException ignored) {
                        // try the next reader
                    }
                }
                // Every reader failed; the preallocated instance is thrown rather than a new
                // exception.
                throw PreallocatedThrowable.getInstance();
            }
            default: {
                // Found once per call and shared by every reader in the loop below.
                int[] startGuard = UpcEanReader.findStartGuard(row);
                for (UpcEanReader reader : (UpcEanReader[]) readers) {
                    try {
                        DecodeResult result = reader.decodeRowFrom(rowNumber, row, startGuard, hints);
                        // an EAN-13 code starting with 0 is a UPC-A code
                        boolean ean13WithLeadingZero = result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0';
                        Collection possibleFormats;
                        if (hints == null) {
                            possibleFormats = null;
                        } else {
                            possibleFormats = (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                        }
                        // Without a format hint the conversion is always allowed; with one, it
                        // happens only if UPC_A was requested.
                        boolean canReturnUpcA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);
                        if (ean13WithLeadingZero && canReturnUpcA) {
                            // For example, EAN-13 text 0036000291452 becomes UPC-A text
                            // 036000291452, while raw bytes, points and metadata carry over
                            // unchanged.
                            DecodeResult upcA = new DecodeResult(result.text.substring(1), result.rawBytes, result.points, BarcodeFormat.UPC_A);
                            upcA.putAllMetadata(result.metadata);
                            result = upcA;
                        }
                        return result;
                    } catch (ReaderException ignored) {
                        // try the next reader
                    }
                }
                throw PreallocatedThrowable.getInstance();
            }
        }
    }
}
