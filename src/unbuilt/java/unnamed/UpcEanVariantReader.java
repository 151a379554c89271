/*
 * A UPC/EAN barcode reader whose variant picks the symbology: 0 EAN-13, 1 UPC-E, 2 EAN-8, and 3
 * UPC-A by way of a nested variant 0 reader. Variants 0 to 2 reuse one four-slot counter array
 * held in delegate, while variant 3 runs each decode on the nested reader and converts the EAN-13
 * result with convertToUpcA. decodeMiddle reads the digits between the guards for each variant,
 * and for UPC-E checkChecksum and decodeEnd are replaced.
 */
package unnamed;

import java.util.Map;

// Variant 0 reads EAN-13, 1 reads UPC-E, 2 reads EAN-8 and 3 reads UPC-A through a nested EAN-13 reader.
public final class UpcEanVariantReader extends UpcEanReader
{
    // Parity pattern of the first six EAN-13 digits for each implied leading digit
    public static final int[] FIRST_DIGIT_PARITIES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    /**
     * Six unit-width modules searched with white first, used by decodeEnd for variant 1.
     */
    public static final int[] UPC_E_END_GUARD = {1, 1, 1, 1, 1, 1};
    // Parity pattern of the six UPC-E digits per number system (row) and check digit (column)
    public static final int[][] NUMBER_SYSTEM_PARITIES = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    /**
     * Fixed at construction; it selects every switch below and what delegate holds.
     */
    public final byte variant;
    // Digit counters, or the nested EAN-13 reader for variant 3
    public final Object delegate;

    /**
     * Variant 3 builds a nested variant 0 reader; all other values get the four counters that
     * decodeDigit fills.
     */
    public UpcEanVariantReader(final byte variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                 this.delegate = new int[4];
                 return;
            case 2:
                 this.delegate = new int[4];
                 return;
            case 3:
                 this.delegate = new UpcEanVariantReader((byte) 0);
                 return;
            default:
                 this.delegate = new int[4];
                 break;
        }
    }

    /**
     * Turns an EAN-13 result into UPC-A by dropping the first digit, keeping the result points and
     * copying any metadata.
     */
    public static Result convertToUpcA(final Result result) throws FormatException {
        final String text = result.text;
        // Only a leading '0' can be dropped; "0123456789012" becomes "123456789012", while any
        // other first digit throws FormatException.
        if (text.charAt(0) == '0') {
            final Result upcAResult = new Result(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
            final Map metadata = result.resultMetadata;
            if (metadata != null) {
                // A result without metadata yields a UPC-A result that has none either.
                upcAResult.putAllMetadata(metadata);
            }
            return upcAResult;
        }
        throw FormatException.getFormatInstance();
    }
    
    @Override
    public Result decode(final BinaryBitmap binaryBitmap, final Map map) throws NotFoundException, FormatException {
        // Only variant 3 wraps the base decode; its nested reader does the whole decode and this
        // method converts the result.
        switch (this.variant) {
            default:
                return super.decode(binaryBitmap, map);
            case 3:
                return convertToUpcA(((UpcEanVariantReader)this.delegate).decode(binaryBitmap, map));
        }
    }
    
    @Override
    public Result decodeRow(final int rowNumber, final BitArray bitArray, final Map map) throws ChecksumException, NotFoundException, FormatException {
        // As in decode, variant 3 decodes the row on the nested reader and converts the result to
        // UPC-A.
        switch (this.variant) {
            default:
                return super.decodeRow(rowNumber, bitArray, map);
            case 3:
                return convertToUpcA(((UpcEanVariantReader)this.delegate).decodeRow(rowNumber, bitArray, map));
        }
    }
    
    @Override
    public boolean checkChecksum(final String s) throws FormatException {
        // Only UPC-E rewrites the string, expanding it to its UPC-A form before the base checksum
        // test.
        switch (this.variant) {
            default:
                return super.checkChecksum(s);
            case 1:
                final char[] value = new char[6];
                // Copies the six data digits at indices 1 to 6; s starts with the number system
                // digit and may end with the check digit at index 7.
                s.getChars(1, 7, value, 0);
                final StringBuilder sb = new StringBuilder(12);
                sb.append(s.charAt(0));
                final char c = value[5];
                // The last data digit, char codes 48 to 52 being '0' to '4', decides where the
                // zeros go in the expansion.
                switch (c) {
                    // For number system '0' and digits "123450", the last digit is '0', so the
                    // result is "0", "12", "0", "0000", "345", giving "01200000345".
                    case 48:
                    case 49:
                    case 50:
                        sb.append(value, 0, 2);
                        sb.append(c);
                        sb.append("0000");
                        sb.append(value, 2, 3);
                        break;
                    // A last digit of '3' keeps three leading digits, inserts five zeros and then
                    // the fourth and fifth digits.
                    case 51:
                        sb.append(value, 0, 3);
                        sb.append("00000");
                        sb.append(value, 3, 2);
                        break;
                    // A last digit of '4' keeps four leading digits, inserts five zeros and then
                    // the fifth digit.
                    case 52:
                        sb.append(value, 0, 4);
                        sb.append("00000");
                        sb.append(value[4]);
                        break;
                    // For digits "123456" the last digit '6' is not 0 to 4, so the result is "0",
                    // "12345", "0000", "6", giving "01234500006".
                    default:
                        sb.append(value, 0, 5);
                        sb.append("0000");
                        sb.append(c);
                        break;
                }
                // A string without a check digit is passed on with eleven digits; one with a check
                // digit gets it appended as the twelfth.
                if (s.length() >= 8) {
                    sb.append(s.charAt(7));
                }
                return super.checkChecksum(sb.toString());
        }
    }
    
    @Override
    public int[] decodeEnd(final BitArray bitArray, final int rowOffset) throws NotFoundException {
        // Only UPC-E has its own end guard; the other variants use the base end pattern.
        switch (this.variant) {
            default:
                return super.decodeEnd(bitArray, rowOffset);
            case 1:
                // A fresh six-slot array matches the six-module guard and leaves the shared
                // four-slot counters alone.
                final int[] counters = new int[6];
                return UpcEanReader.findGuardPattern(bitArray, rowOffset, true, UpcEanVariantReader.UPC_E_END_GUARD, counters);
        }
    }
    
    @Override
    public final int decodeMiddle(final BitArray bitArray, final int[] startRange, final StringBuilder sb) throws NotFoundException {
        // The pattern tables are read once here and shared by the branches below.
        final byte variant = this.variant;
        final int[][] lAndGPatterns = UpcEanReader.L_AND_G_PATTERNS;
        final int[] middlePattern = UpcEanReader.MIDDLE_PATTERN;
        final int[][] lPatterns = UpcEanReader.L_PATTERNS;
        final Object delegate = this.delegate;
        switch (variant) {
            default:
                // Variant 3 and any unlisted value send the middle decode to the nested EAN-13
                // reader.
                return ((UpcEanVariantReader)delegate).decodeMiddle(bitArray, startRange, sb);
            case 2: {
                final int[] counters = (int[])delegate;
                // The counters are shared with decodeDigit and cleared before each use.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                final int end = bitArray.size;
                int rowOffset = startRange[1];
                // Both EAN-8 halves read four digits each with L_PATTERNS, and after each digit
                // the offset moves past the widths that decodeDigit wrote into counters.
                for (int i = 0; i < 4 && rowOffset < end; ++i) {
                    sb.append((char)(UpcEanReader.decodeDigit(bitArray, counters, rowOffset, lPatterns) + 48));
                    for (final int counter : counters) {
                        rowOffset += counter;
                    }
                }
                // The middle guard must be found between the halves; the right half starts just
                // after it.
                final int[] middleRange = UpcEanReader.findGuardPattern(bitArray, rowOffset, true, middlePattern, new int[5]);
                int secondHalfOffset = middleRange[1];
                for (int i = 0; i < 4 && secondHalfOffset < end; ++i) {
                    sb.append((char)(UpcEanReader.decodeDigit(bitArray, counters, secondHalfOffset, lPatterns) + 48));
                    for (final int counter : counters) {
                        secondHalfOffset += counter;
                    }
                }
                // Returns the offset just past the last right-half digit, where the end guard is
                // looked for.
                return secondHalfOffset;
            }
            case 1: {
                final int[] counters = (int[])delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                final int end = bitArray.size;
                int rowOffset = startRange[1];
                int parityPattern = 0;
                int i = 0;
                // The loop stops after six digits or at the row's end, and any digit it does not
                // read leaves its parity bit clear.
                while (i < 6 && rowOffset < end) {
                    final int bestMatch = UpcEanReader.decodeDigit(bitArray, counters, rowOffset, lAndGPatterns);
                    // Match indices of 10 or more come from the second ten entries of
                    // L_AND_G_PATTERNS, so the modulo gives the digit and the index gives its
                    // parity.
                    sb.append((char)(bestMatch % 10 + 48));
                    for (final int counter : counters) {
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        // Digit i sets bit 5 - i, so the first digit is the highest bit; G parity
                        // on the first three digits gives 32 + 16 + 8 = 56.
                        parityPattern |= 1 << 5 - i;
                    }
                    ++i;
                }
                // The parity pattern encodes both the number system and the check digit; 56
                // matches row 0, column 0, so "0" is put in front and "0" appended.
                for (int numberSystem = 0; numberSystem <= 1; ++numberSystem) {
                    for (int checkDigit = 0; checkDigit < 10; ++checkDigit) {
                        if (parityPattern == UpcEanVariantReader.NUMBER_SYSTEM_PARITIES[numberSystem][checkDigit]) {
                            sb.insert(0, (char)(numberSystem + 48));
                            sb.append((char)(checkDigit + 48));
                            return rowOffset;
                        }
                    }
                }
                // A parity pattern that is in neither row means this row is not a UPC-E code.
                throw NotFoundException.getNotFoundInstance();
            }
            case 0: {
                final int[] counters = (int[])delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                final int end = bitArray.size;
                int rowOffset = startRange[1];
                int i = 0;
                int parityPattern = 0;
                // The first six EAN-13 digits are read with L and G patterns, with the same parity
                // bits as UPC-E.
                while (i < 6 && rowOffset < end) {
                    final int bestMatch = UpcEanReader.decodeDigit(bitArray, counters, rowOffset, lAndGPatterns);
                    sb.append((char)(bestMatch % 10 + 48));
                    for (final int counter : counters) {
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        parityPattern |= 1 << 5 - i;
                    }
                    ++i;
                }
                // The implied leading digit is the index whose table entry equals the parity
                // pattern; G parity at digits 2, 4 and 5 sets bits 3, 1 and 0, giving 11, so "1"
                // is put in front.
                for (int firstDigit = 0; firstDigit < 10; ++firstDigit) {
                    if (parityPattern == UpcEanVariantReader.FIRST_DIGIT_PARITIES[firstDigit]) {
                        sb.insert(0, (char)(firstDigit + 48));
                        // The middle guard is looked for only once the leading digit is known,
                        // just after the first six digits.
                        final int[] middleRange = UpcEanReader.findGuardPattern(bitArray, rowOffset, true, middlePattern, new int[5]);
                        int secondHalfOffset = middleRange[1];
                        // The right six digits use L_PATTERNS only, because their parity carries
                        // no meaning.
                        for (int j = 0; j < 6 && secondHalfOffset < end; ++j) {
                            sb.append((char)(UpcEanReader.decodeDigit(bitArray, counters, secondHalfOffset, lPatterns) + 48));
                            for (final int counter : counters) {
                                secondHalfOffset += counter;
                            }
                        }
                        return secondHalfOffset;
                    }
                }
                // No matching parity pattern means there is no valid EAN-13 leading digit.
                throw NotFoundException.getNotFoundInstance();
            }
        }
    }
    
    @Override
    public Result decodeRow(final int rowNumber, final BitArray bitArray, final int[] startRange, final Map map) throws ChecksumException, NotFoundException, FormatException {
        // The overload with a start range follows the same rule: variant 3 decodes on the nested
        // reader and converts.
        switch (this.variant) {
            default:
                return super.decodeRow(rowNumber, bitArray, startRange, map);
            case 3:
                return convertToUpcA(((UpcEanVariantReader)this.delegate).decodeRow(rowNumber, bitArray, startRange, map));
        }
    }
    
    @Override
    public final BarcodeFormat getBarcodeFormat() {
        // Any variant other than 0, 1 or 2, including 3, reports UPC_A.
        switch (this.variant) {
            default:
                return BarcodeFormat.UPC_A;
            case 1:
                return BarcodeFormat.UPC_E;
            case 2:
                return BarcodeFormat.EAN_8;
            case 0:
                return BarcodeFormat.EAN_13;
        }
    }
}
