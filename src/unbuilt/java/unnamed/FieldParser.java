/*
 * Parses a header of a kind-21 name, a kind-3 token and a kind-21 super name, then repeated field
 * entries, each a kind-4 token, a kind-21 name, a kind-5 token and a type of kind 19, 20 or 21.
 * Names and types go into parallel lists. generateParseError consumes one token of a required
 * kind. peekKind looks one token ahead and caches its kind in nextKind. errorPositions records the
 * generation at which each choice point failed, so one error can list every kind that was
 * acceptable at that position.
 */
package unnamed;

import java.io.StringReader;
import java.util.ArrayList;

public final class FieldParser implements ParserConstants {
    /**
     * Bitmasks of token kinds, one per errorPositions slot: 16 has bit 4 set, 2097152 bit 21, and
     * 3670016 bits 19, 20 and 21.
     */
    public static final int[] FIRST_SETS = {2, 16, 2097152, 3670016};
    public String className;
    /**
     * Rebuilt on every parse error, one single-element int array per expected kind.
     */
    public final ArrayList expectedTokens = new ArrayList<>();
    /**
     * Filled together with fieldTypes, so index i in both lists describes the same field.
     */
    public final ArrayList fieldNames = new ArrayList<>();
    public final ArrayList fieldTypes = new ArrayList<>();
    /**
     * Starts at -1 so no slot matches generation 0 before a failure is recorded.
     */
    public final int[] errorPositions = new int[4];
    /**
     * Begins as a blank token; its next chain holds tokens already read ahead.
     */
    public Token currentToken;
    /**
     * Counts successful consumes; a recorded failure only shows in an error while no token has
     * been consumed since.
     */
    public int generation;
    public int pendingKind;
    /**
     * -1 means no lookahead kind is cached.
     */
    public int nextKind;
    public final TokenManager tokenManager;
    public String superClassName;

    public FieldParser(StringReader reader) {
        JavaCharStream stream = new JavaCharStream((byte) 1);
        stream.bufferPos = -1;
        stream.prevCharIsCR = false;
        stream.prevCharIsLF = false;
        stream.column = 0;
        stream.tokenBegin = 0;
        stream.reader = reader;
        stream.line = 1;
        stream.bufferIndex = 0;
        stream.bufferSize = 4096;
        stream.bufferLimit = 4096;
        stream.buffer = new char[4096];
        stream.bufline = new int[4096];
        stream.bufcolumn = new int[4096];
        this.tokenManager = new TokenManager(stream, (byte) 0);
        this.currentToken = new Token((byte) 1);
        this.pendingKind = -1;
        this.nextKind = -1;
        this.generation = 0;
        int i = 0;
        while (true) {
            int[] iArr = this.errorPositions;
            if (i < iArr.length) {
                iArr[i] = -1;
                i++;
            } else {
                return;
            }
        }
    }

    // Consumes the next token if it has the given kind, otherwise throws a parse error
    // listing the expected token kinds.
    public final Token generateParseError(int kind) {
        try {
            // A token already fetched by peekKind is reused instead of reading the stream again.
            Token previous = this.currentToken;
            Token nextToken = (Token) previous.next;
            if (nextToken != null) {
                this.currentToken = nextToken;
            } else {
                nextToken = this.tokenManager.getNextToken();
                previous.next = nextToken;
                this.currentToken = nextToken;
            }
            // The cached lookahead has just been consumed, so the cache is cleared.
            this.nextKind = -1;
            if (nextToken.kind == kind) {
                this.generation++;
                return nextToken;
            }
            // On a mismatch the last good token is restored and becomes the error token.
            this.currentToken = previous;
            this.pendingKind = kind;
            this.expectedTokens.clear();
            // Covers token kinds 0 to 23.
            boolean[] expected = new boolean[24];
            int i = this.pendingKind;
            if (i >= 0) {
                expected[i] = true;
                this.pendingKind = -1;
            }
            // Adds every kind from each slot whose recorded failure happened at the current
            // generation.
            for (int i2 = 0; i2 < FIRST_SETS.length; i2++) {
                if (this.errorPositions[i2] == this.generation) {
                    for (int i3 = 0; i3 < 32; i3++) {
                        if ((FIRST_SETS[i2] & (1 << i3)) != 0) {
                            expected[i3] = true;
                        }
                    }
                }
            }
            for (int i4 = 0; i4 < 24; i4++) {
                if (expected[i4]) {
                    int[] expectedTokenSequence = {i4};
                    this.expectedTokens.add(expectedTokenSequence);
                }
            }
            int[][] tokenSequences = new int[this.expectedTokens.size()][];
            for (int t = 0; t < this.expectedTokens.size(); t++) {
                tokenSequences[t] = (int[]) this.expectedTokens.get(t);
            }
            Token currentToken = this.currentToken;
            ParseSignal parseError = new ParseSignal("");
            parseError.lineSeparator = System.getProperty("line.separator", "\n");
            parseError.generated = true;
            parseError.errorToken = currentToken;
            parseError.expectedSequences = tokenSequences;
            parseError.tokenImages = ParserConstants.tokenImage;
            throw parseError;
        } catch (Throwable thrown) {
            // The ParseSignal built above and any stream failure leave with their own types.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads ahead without moving currentToken, so a later generateParseError gets the same token.
     */
    public final int peekKind() {
        Token nextToken;
        Token token = this.currentToken;
        Token next = (Token) token.next;
        if (next == null) {
            nextToken = this.tokenManager.getNextToken();
            token.next = nextToken;
            return this.nextKind = nextToken.kind;
        }
        return this.nextKind = next.kind;
    }

    public final void parseFields() {
        try {
            // Header order is fixed: kind 21, kind 3, kind 21.
            Token classToken = generateParseError(21);
            generateParseError(3);
            Token superClassToken = generateParseError(21);

            this.className = classToken.image;
            this.superClassName = superClassToken.image;

            while (true) {
                // Reuses the cached lookahead when one exists.
                int kind = this.nextKind;
                if (kind == -1) {
                    kind = peekKind();
                }
                if (kind == 4) {
                    generateParseError(4);
                    int fieldStartKind = this.nextKind;
                    if (fieldStartKind == -1) {
                        fieldStartKind = peekKind();
                    }
                    if (fieldStartKind == 21) {
                        Token fieldName = generateParseError(21);
                        generateParseError(5);
                        int typeKind = this.nextKind;
                        if (typeKind == -1) {
                            typeKind = peekKind();
                        }
                        Token fieldType;
                        switch (typeKind) {
                            case 19:
                                fieldType = generateParseError(19);
                                break;
                            case 20:
                                fieldType = generateParseError(20);
                                break;
                            case 21:
                                fieldType = generateParseError(21);
                                break;
                            default:
                                // generateParseError(-1) then throws with kinds 19, 20 and 21
                                // listed, because slot 3 matches the current generation; the
                                // "Cannot parse field" signal is reached only if that call
                                // returns.
                                this.errorPositions[3] = this.generation;
                                generateParseError(-1);
                                ParseSignal parseError = new ParseSignal("Cannot parse field");
                                parseError.lineSeparator = System.getProperty("line.separator", "\n");
                                parseError.generated = false;
                                throw parseError;
                        }
                        String typeName = fieldType.image;
                        // Name and type are added in the same step so the lists stay aligned.
                        this.fieldNames.add(fieldName.image);
                        this.fieldTypes.add(typeName);
                    } else {
                        // The loop then sees the same cached token, fails slot 1 at the same
                        // generation, and the error lists kinds 0, 4 and 21 unless that token has
                        // kind 0.
                        this.errorPositions[2] = this.generation;
                    }
                } else {
                    // Only a kind-0 token ends the loop normally; any other token raises an error
                    // listing kinds 0 and 4.
                    this.errorPositions[1] = this.generation;
                    generateParseError(0);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes with its own type; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
