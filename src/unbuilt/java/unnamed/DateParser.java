/*
 * Provides a parser with two separate modes, chosen by constructor. The StringReader constructor
 * feeds a TokenManager, and parseDate then walks one fixed grammar with the peek/consume pair
 * nextToken and expect. At each choice point that takes its default branch, parseDate records
 * matchCount so that a failed expect can list the token kinds that were acceptable. The int/List
 * constructor instead stores two Alternative sequences, and advance, skipTo and computeLength step
 * through them together. Because fields are cast differently in each mode, a method only works on
 * an object built by its own constructor.
 */
package unnamed;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class DateParser implements ParserConstants2 {
    /**
     * Each index is one choice point, and bit n of the LOW entry means kind n while bit n of the
     * HIGH entry means kind n+32. For example, entry 3 has LOW bits 28–31 and HIGH bits 0–7,
     * giving kinds 28–39, which are the month tokens. Entry 1 has HIGH bits 8–14, giving kinds
     * 40–46. Entry 5 covers kinds 5–16, and entry 6 covers kinds 6–16.
     */
    public static final int[] BITMASK_LOW = {2, 0, 0, -268435456, 16, 131040, 131008};
    public static final int[] BITMASK_HIGH = {0, 32512, 32512, 255, 0, 0, 0};
    public final Object tokenStream;
    /**
     * In parse mode this is the last consumed Token, and its next chain caches tokens already
     * peeked. In the second mode it is a boolean array that marks which sequences moved on the
     * last advance.
     */
    public Serializable lookahead;
    public int matchCount;
    /**
     * In parse mode, -1 means no peeked kind is cached. In the second mode it holds the upper
     * bound given to the constructor.
     */
    public int currentToken;
    /**
     * In parse mode, each entry holds the matchCount at which that choice point last took its
     * default branch. In the second mode, each entry is the read index into its sequence.
     */
    public final int[] expectedMasks;
    public final List pendingSets;
    /**
     * The kind that expect was asked for when it failed, or -1. In the second mode it holds the
     * value chosen by the latest advance.
     */
    public int rejectPos;

    public DateParser(StringReader stringReader) {
        this.expectedMasks = new int[7];
        this.pendingSets = new ArrayList();
        this.rejectPos = -1;
        JavaCharStream javaCharStream = new JavaCharStream((byte) 2);
        javaCharStream.bufpos = -1;
        javaCharStream.prevCharIsCR = false;
        javaCharStream.prevCharIsLF = false;
        javaCharStream.maxNextCharInd = 0;
        javaCharStream.inBuf = 0;
        javaCharStream.inputStream = stringReader;
        javaCharStream.line = 1;
        javaCharStream.column = 0;
        javaCharStream.bufsize = 4096;
        javaCharStream.available = 4096;
        javaCharStream.buffer = new char[4096];
        javaCharStream.bufline = new int[4096];
        javaCharStream.bufcolumn = new int[4096];
        this.tokenStream = new TokenManager(javaCharStream, '\0');
        this.lookahead = new Token((byte) 2);
        this.currentToken = -1;
        this.matchCount = 0;
        // Starting every entry at -1 ensures no choice point matches matchCount before one has
        // been recorded.
        for (int i = 0; i < 7; i = i + 1) {
            this.expectedMasks[i] = -1;
        }
    }

    public ParsedDate parseDate() throws ParseException {
        int i;
        int month;
        int parsedValue;
        int parsedValue2;
        ParsedDate expected;
        int[] iArr = this.expectedMasks;
        String str3 = null;
        // An optional prefix of one of kinds 40–46 followed by kind 3. When it is absent, choice
        // point 1 is recorded at the current matchCount.
        switch ((i = this.currentToken) == -1 ? nextToken() : i) {
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
                int i2 = this.currentToken;
                switch (i2 == -1 ? nextToken() : i2) {
                    case 40:
                        expect(40);
                        break;
                    case 41:
                        expect(41);
                        break;
                    case 42:
                        expect(42);
                        break;
                    case 43:
                        expect(43);
                        break;
                    case 44:
                        expect(44);
                        break;
                    case 45:
                        expect(45);
                        break;
                    case 46:
                        expect(46);
                        break;
                    default:
                        iArr[2] = this.matchCount;
                        expect(-1);
                        throw new ParseException();
                }
                str3 = ((Token) this.lookahead).image;
                expect(3);
                break;
            default:
                iArr[1] = this.matchCount;
                break;
        }
        // The first kind-27 number is parsed in base 10 and later passed to ParsedDate ahead of
        // the month.
        int parseInt = Integer.parseInt(expect(27).image, 10);
        int i3 = this.currentToken;
        // Kinds 28–39 map in order to months 1–12. Kind 30 keeps the preset value 3.
        month = 3;
        switch (i3 == -1 ? nextToken() : i3) {
            case 28:
                expect(28);
                month = 1;
                break;
            case 29:
                expect(29);
                month = 2;
                break;
            case 30:
                expect(30);
                break;
            case 31:
                expect(31);
                month = 4;
                break;
            case 32:
                expect(32);
                month = 5;
                break;
            case 33:
                expect(33);
                month = 6;
                break;
            case 34:
                expect(34);
                month = 7;
                break;
            case 35:
                expect(35);
                month = 8;
                break;
            case 36:
                expect(36);
                month = 9;
                break;
            case 37:
                expect(37);
                month = 10;
                break;
            case 38:
                expect(38);
                month = 11;
                break;
            case 39:
                expect(39);
                month = 12;
                break;
            default:
                // With no month token, point 3 is recorded and expect(-1) raises the detailed
                // ParseException that lists kinds 28–39.
                iArr[3] = this.matchCount;
                expect(-1);
                throw new ParseException();
        }
        // The year is kept as text. For example, "85" becomes "1985" and "42" becomes "2042". "69"
        // becomes "2069" because '6' is not greater than '6'. Years of any other length pass
        // through unchanged.
        String str4 = expect(27).image;
        // Two-digit years above 6x belong to the 1900s, the rest to the 2000s
        if (str4.length() == 2) {
            if (str4.charAt(0) > '6') {
                str4 = "19".concat(str4);
            } else {
                str4 = "20".concat(str4);
            }
        }
        // Two more numbers follow, separated by a kind-4 token.
        int parseInt2 = Integer.parseInt(expect(27).image, 10);
        expect(4);
        int parseInt3 = Integer.parseInt(expect(27).image, 10);
        int i6 = this.currentToken;
        // A second kind-4 token introduces an optional third number. Without it the value is 0 and
        // choice point 4 is recorded.
        if ((i6 == -1 ? nextToken() : i6) != 4) {
            iArr[4] = this.matchCount;
            parsedValue = 0;
        } else {
            expect(4);
            parsedValue = Integer.parseInt(expect(27).image, 10);
        }
        int i7 = this.currentToken;
        switch (i7 == -1 ? nextToken() : i7) {
            case 5:
                Token sign = expect(5);
                // A kind-5 sign token is followed by a number. For example, "-" with "0500" gives
                // -500, and any other sign image keeps the value positive.
                parsedValue2 = Integer.parseInt(expect(27).image, 10) * (!sign.image.equals("-") ? 1 : -1);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                int i8 = this.currentToken;
                // Each named kind from 6 to 16 yields a fixed integer.
                switch (i8 == -1 ? nextToken() : i8) {
                    case 6:
                        expect(6);
                        parsedValue2 = 0;
                        break;
                    case 7:
                        expect(7);
                        parsedValue2 = 0;
                        break;
                    case 8:
                        expect(8);
                        parsedValue2 = -5;
                        break;
                    case 9:
                        expect(9);
                        parsedValue2 = -4;
                        break;
                    case 10:
                        expect(10);
                        parsedValue2 = -6;
                        break;
                    case 11:
                        expect(11);
                        parsedValue2 = -5;
                        break;
                    case 12:
                        expect(12);
                        parsedValue2 = -7;
                        break;
                    case 13:
                        expect(13);
                        parsedValue2 = -6;
                        break;
                    case 14:
                        expect(14);
                        parsedValue2 = -8;
                        break;
                    case 15:
                        expect(15);
                        parsedValue2 = -7;
                        break;
                    case 16:
                        expect(16).image.charAt(0);
                        parsedValue2 = 0;
                        break;
                    default:
                        iArr[6] = this.matchCount;
                        expect(-1);
                        throw new ParseException();
                }
                // The named values are multiplied by 100 here, so -5 becomes -500. The signed
                // numeric branch passes its number unscaled.
                expected = new ParsedDate(str4, month, parseInt, parseInt2, parseInt3, parsedValue, parsedValue2 * 100);
                // A token of kind 0 must follow, or expect throws.
                expect(0);
                return expected;
            default:
                iArr[5] = this.matchCount;
                expect(-1);
                throw new ParseException();
        }
        expected = new ParsedDate(str4, month, parseInt, parseInt2, parseInt3, parsedValue, parsedValue2);
        expect(0);
        return expected;
    }

    /**
     * Works only in the second mode. It returns the first sequence's read index, or that index
     * minus one when its last advance flag is set or when its next element lies in the range from
     * rejectPos up to the bound. An exhausted sequence uses the bound in place of its next
     * element.
     */
    public int computeLength() {
        int i;
        int i2 = this.currentToken;
        int i3 = this.expectedMasks[0];
        Alternative[] alternativeArr = (Alternative[]) this.tokenStream;
        if (i3 < alternativeArr[0].size()) {
            i = alternativeArr[0].get(i3);
        } else {
            i = i2;
        }
        return (this.rejectPos > i || i >= i2) && !((boolean[]) this.lookahead)[0] ? this.expectedMasks[0] : this.expectedMasks[0] - 1;
    }

    /**
     * Consumes the next token, reusing a peeked one if the chain already holds it. On a kind match
     * it increments matchCount and returns the token. On a mismatch it throws.
     */
    public Token expect(int i) {
        Token token;
        Token token2 = (Token) this.lookahead;
        Token token3 = (Token) token2.next;
        if (token3 != null) {
            token = token3;
            this.lookahead = token3;
        } else {
            token = ((TokenManager) this.tokenStream).getNextToken();
            token2.next = token;
            this.lookahead = token;
        }
        // Clearing the cached kind forces the next peek to look one token further.
        this.currentToken = -1;
        if (token.kind == i) {
            this.matchCount++;
            return token;
        }
        // On failure the lookahead is restored to the last good token, so the exception reports
        // the position before the bad token.
        this.lookahead = token2;
        this.rejectPos = i;
        List list = this.pendingSets;
        ArrayList arrayList = (ArrayList) list;
        arrayList.clear();
        // The array has one slot per token kind, 0–48. The wanted kind is set first, then every
        // kind from each choice point recorded at the current matchCount.
        boolean[] zArr = new boolean[49];
        int i2 = this.rejectPos;
        if (i2 >= 0) {
            zArr[i2] = true;
            this.rejectPos = -1;
        }
        for (int i3 = 0; i3 < 7; i3 = i3 + 1) {
            // Only choice points whose default branch was taken at this same position contribute
            // alternatives.
            if (this.expectedMasks[i3] == this.matchCount) {
                for (int i4 = 0; i4 < 32; i4 = i4 + 1) {
                    if ((BITMASK_LOW[i3] & (1 << i4)) != 0) {
                        zArr[i4] = true;
                    }
                    if ((BITMASK_HIGH[i3] & (1 << i4)) != 0) {
                        zArr[i4 + 32] = true;
                    }
                }
            }
        }
        for (int i5 = 0; i5 < 49; i5 = i5 + 1) {
            if (zArr[i5]) {
                // Each acceptable kind becomes a one-element expected sequence.
                arrayList.add(new int[]{i5});
            }
        }
        int[][] iArr2 = new int[arrayList.size()][];
        for (int i6 = 0; i6 < arrayList.size(); i6 = i6 + 1) {
            iArr2[i6] = (int[]) arrayList.get(i6);
        }
        Token token4 = (Token) this.lookahead;
        // The exception carries the last good token, the expected sequences, the token image table
        // and the system line separator.
        ParseException parseException = new ParseException("");
        parseException.lineSeparator = System.getProperty("line.separator", "\n");
        parseException.specialConstructor = true;
        parseException.currentToken = token4;
        parseException.expectedTokenSequences = iArr2;
        parseException.tokenImage = ParserConstants2.tokenImage;
        throw rethrow(parseException);
    }

    /**
     * Peeks at the next token without consuming it. The token is fetched and linked into the chain
     * if needed, and its kind is cached in currentToken.
     */
    public int nextToken() {
        Token token = (Token) this.lookahead;
        Token token2 = (Token) token.next;
        if (token2 == null) {
            token2 = ((TokenManager) this.tokenStream).getNextToken();
            token.next = token2;
            this.currentToken = token2.kind;
            return token2.kind;
        }
        this.currentToken = token2.kind;
        return token2.kind;
    }

    /**
     * Moves matchCount to the previous rejectPos. It then finds the smallest next element across
     * the sequences, ignoring elements above the bound, and stores it in rejectPos. Every sequence
     * whose next element equals that value moves forward and gets its flag set. For example, with
     * sequences [3,7] and [5] and a bound of 10, the value 3 is chosen, only the first sequence
     * moves on, and the flags become true, false.
     */
    public void advance() {
        int min;
        boolean[] zArr = (boolean[]) this.lookahead;
        Alternative[] alternativeArr = (Alternative[]) this.tokenStream;
        this.matchCount = this.rejectPos;
        int i = this.currentToken;
        int i2 = i;
        int i3 = 0;
        while (true) {
            int[] iArr = this.expectedMasks;
            if (i3 >= alternativeArr.length) {
                break;
            }
            if (iArr[i3] >= alternativeArr[i3].size() || (min = alternativeArr[i3].get(iArr[i3])) > i) {
                min = i;
            }
            i2 = Math.min(min, i2);
            i3 = i3 + 1;
        }
        this.rejectPos = i2;
        for (int i4 = 0; i4 < alternativeArr.length; i4 = i4 + 1) {
            if (this.expectedMasks[i4] < alternativeArr[i4].size() && alternativeArr[i4].get(this.expectedMasks[i4]) == i2) {
                this.expectedMasks[i4]++;
                zArr[i4] = true;
            } else {
                zArr[i4] = false;
            }
        }
    }

    /**
     * The target must not exceed the bound, or SignatureKeyDispatcher.throwIllegalArgument() is
     * called. matchCount must be 0, or Checks.fail() is called and nothing moves.
     */
    public void skipTo(int i) {
        int i2 = this.currentToken;
        if (i <= i2) {
            if (this.matchCount == 0) {
                do {
                    advance();
                } while (Math.min(this.rejectPos, i2) <= i && this.rejectPos < i2);
                this.matchCount = i;
                return;
            }
            Checks.fail();
            return;
        }
        SignatureKeyDispatcher.throwIllegalArgument();
    }

    /**
     * Builds the second mode: two Alternative objects over p1 and p2 with read indexes starting at
     * 0, p0 as the bound, and p1 also kept as pendingSets.
     */
    public DateParser(int p0, List p1, List p2) {
        Alternative[] alternatives = new Alternative[2];
        alternatives[0] = new Alternative((byte) 2, p1);
        alternatives[1] = new Alternative((byte) 1, p2);
        this.currentToken = p0;
        tokenStream = alternatives;
        expectedMasks = new int[2];
        lookahead = new boolean[2];
        pendingSets = p1;
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
