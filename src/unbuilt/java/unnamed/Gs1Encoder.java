/*
 * Decoder base that writes an AI (01) item into a StringBuilder: the prefix "(01)", a leading '9',
 * twelve digits read from the bit array in four 10-bit groups, and a mod-10 check digit.
 * appendGtin records where the digits start, and appendCheckDigit both appends the groups and
 * computes the check over those 13 digits.
 */
package unnamed;

public abstract class Gs1Encoder extends TextSelector {
    public Gs1Encoder(BitArray bitArray) {
        super(bitArray);
    }

    public final void appendGtin(int offset, StringBuilder result) {
        result.append("(01)");
        int check = result.length();
        result.append('9');
        appendCheckDigit(result, offset, check);
    }

    public final void appendCheckDigit(StringBuilder result, int offset, int check) {
        for (int ptr = 0; ptr < 4; ptr++) {
            // Each group is a 10-bit value at offset, offset+10, offset+20 or offset+30, padded
            // with zeros to three digits, so 7 becomes "007".
            int lastDigit = CanvasState.readValue(ptr * 10 + offset, 10, (BitArray) ((CanvasState) target).bits);
            if (lastDigit / 100 == 0) {
                result.append('0');
            }
            if (lastDigit / 10 == 0) {
                result.append('0');
            }
            result.append(lastDigit);
        }
        int sum = 0;
        // Digits at even positions from check are weighted 3. For "9012345678901" the sum is 125,
        // so the check digit is 10 - 5 = 5. A sum that ends in 0 gives 0.
        for (int i = 0; i < 13; i++) {
            int digit = result.charAt(i + check) - '0';
            if ((i & 1) == 0) {
                digit *= 3;
            }
            sum += digit;
        }
        int checkDigit = 10 - (sum % 10);
        if (checkDigit == 10) {
            checkDigit = 0;
        }
        result.append(checkDigit);
    }
}
