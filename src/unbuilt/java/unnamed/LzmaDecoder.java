/*
 * Decodes an LZMA stream into an OutWindow, reading every bit through rangeDecoder and adapting
 * the probability tables held here. Each decode call first finishes a repeat left pending in the
 * window. It then loops until the window position reaches its limit, and each step yields a
 * literal, a new match, a short rep or a rep that uses one of four saved distances. The state
 * field tracks recent symbol kinds and selects probability rows. reset must run before a new
 * stream, and the constructor calls it.
 */
package unnamed;

import java.lang.reflect.Array;

public final class LzmaDecoder {
    /**
     * Saved distances, with reps[0] the newest. Each is one less than the backward distance, as
     * the matched-literal lookup at pos - rep0 - 1 shows.
     */
    public final int[] reps = new int[4];
    /**
     * state.value stays in 0 to 11. Every literal leaves it below 7, and every match kind leaves
     * it at 7 or above.
     */
    public final LzmaState state = new LzmaState((byte) 11);
    /**
     * Indexed by state and then posState, 12 by 16, so posState must stay below 16.
     */
    public final short[][] matchProbs;
    public final short[] repProbs;
    public final short[] rep0Probs;
    public final short[] rep1Probs;
    public final short[] rep2Probs;
    public final short[][] rep0LongProbs;
    public final short[][] distSlotProbs;
    /**
     * Reverse bit trees for distance slots 4 to 13, two slots per size. A tree of length n yields
     * log2 n bits, so slot 4 reads 1 bit and slot 13 reads 5.
     */
    public final short[][] distSpecialProbs;
    public final short[] distAlignProbs;
    public final int posMask;
    public final BidiLayoutHolder matchLenDecoder;
    public final BidiLayoutHolder repLenDecoder;
    public final OutWindow window;
    public final ByteSink rangeDecoder;
    public final ConstructorArg literalDecoder;

    public LzmaDecoder(OutWindow window, ByteSink rangeDecoder, int literalContextBits, int literalPosBits, int posBits) {
        int[] matchDims = new int[2];
        matchDims[1] = 16;
        matchDims[0] = 12;
        Class shortType = short.class;
        matchProbs = (short[][]) Array.newInstance(shortType, matchDims);
        repProbs = new short[12];
        rep0Probs = new short[12];
        rep1Probs = new short[12];
        rep2Probs = new short[12];
        int[] rep0LongDims = new int[2];
        rep0LongDims[1] = 16;
        rep0LongDims[0] = 12;
        rep0LongProbs = (short[][]) Array.newInstance(shortType, rep0LongDims);
        int[] distSlotDims = new int[2];
        distSlotDims[1] = 64;
        distSlotDims[0] = 4;
        distSlotProbs = (short[][]) Array.newInstance(shortType, distSlotDims);
        distSpecialProbs = new short[][]{new short[2], new short[2], new short[4], new short[4], new short[8], new short[8],
                new short[16], new short[16], new short[32], new short[32]};
        distAlignProbs = new short[16];
        // For posBits 2 the mask is 3, so posState runs from 0 to 3.
        posMask = (1 << posBits) - 1;
        matchLenDecoder = new BidiLayoutHolder(this);
        repLenDecoder = new BidiLayoutHolder(this);
        this.window = window;
        this.rangeDecoder = rangeDecoder;
        // Must be built before reset runs, because reset reads its literal coders.
        literalDecoder = new ConstructorArg(this, literalContextBits, literalPosBits);
        reset();
    }

    public final void decode() throws DecodeException {
        OutWindow window = this.window;
        // A repeat left unfinished by the previous call is completed before any new symbol is
        // decoded.
        int pendingLength = window.pendingLength;
        if (pendingLength > 0) {
            window.repeat(window.pendingDistance, pendingLength);
        }
        ByteSink rangeDecoder;
        while (true) {
            int pos = window.pos;
            int limit = window.limit;
            rangeDecoder = this.rangeDecoder;
            if (pos >= limit) {
                break;
            }
            int posState = pos & this.posMask;
            short[][] matchProbs = this.matchProbs;
            LzmaState state = this.state;
            int isMatch = rangeDecoder.decodeBit(matchProbs[state.value], posState);
            // These are defaults that the branches below may change. Length 1 is what a short rep
            // keeps.
            int shortRepState = 9;
            int distState = 3;
            int matchState = 7;
            int length = 1;
            if (isMatch == 0) {
                // Literal: context from the previous byte and the position
                ConstructorArg literalDecoder = this.literalDecoder;
                OutWindow ownerWindow = ((LzmaDecoder) literalDecoder.owner).window;
                int ownerPos = ownerWindow.pos;
                int prevIndex = ownerPos - 1;
                // At position 0 the previous byte is the last byte of the circular buffer.
                if (ownerPos <= 0) {
                    prevIndex += ownerWindow.size;
                }
                int prevByte = ownerWindow.buf[prevIndex] & 0xff;
                int contextBits = literalDecoder.contextBits;
                // The index mixes the top contextBits of the previous byte with the low position
                // bits. For contextBits 3, a position mask of 0 and previous byte 0xE5, the index
                // is 0xE5 >> 5 = 7.
                int coderIndex = (prevByte >> 8 - contextBits) + ((ownerPos & literalDecoder.posMask) << contextBits);
                LiteralCoder coder = ((LiteralCoder[]) literalDecoder.subDecoders)[coderIndex];
                short[] probs = (short[]) coder.probs;
                LzmaDecoder decoder = (LzmaDecoder) ((ConstructorArg) coder.parent).owner;
                OutWindow out = decoder.window;
                ByteSink rc = decoder.rangeDecoder;
                LzmaState decoderState = decoder.state;
                int symbol = 1;
                // After a literal the byte comes from a plain 8-bit tree. symbol starts at 1 and
                // gains one bit per step until it reaches 256, which leaves the byte in its low 8
                // bits.
                if (decoderState.value < 7) {
                    do {
                        symbol = symbol << 1 | rc.decodeBit(probs, symbol);
                    } while (symbol < 256);
                } else {
                    // Matched literal: use the byte at distance rep0 as extra context
                    int rep0 = decoder.reps[0];
                    int outPos = out.pos;
                    // When rep0 is at least the position, the index wraps to the end of the
                    // buffer.
                    int matchIndex = outPos - rep0 - 1;
                    if (rep0 >= outPos) {
                        matchIndex += out.size;
                    }
                    int matchByte = out.buf[matchIndex] & 0xff;
                    symbol = 1;
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        int bit = rc.decodeBit(probs, offset + matchBit + symbol);
                        symbol = symbol << 1 | bit;
                        // offset survives only while the decoded bit equals the match bit. On the
                        // first mismatch it drops to 0, and the remaining bits use the plain
                        // contexts.
                        offset &= ~matchBit ^ 0 - bit;
                    } while (symbol < 256);
                }
                byte literal = (byte) symbol;
                byte[] buf = out.buf;
                int writePos = out.pos;
                int nextPos = writePos + 1;
                out.pos = nextPos;
                buf[writePos] = literal;
                // full is a high-water mark of positions written and never decreases.
                if (out.full < nextPos) {
                    out.full = nextPos;
                }
                int stateValue = decoderState.value;
                // After a literal, states 0 to 3 go to 0, states 4 to 9 drop by 3, and states 10
                // and 11 drop by 6. For example, 7 becomes 4 and 11 becomes 5.
                if (stateValue <= 3) {
                    decoderState.value = 0;
                    continue;
                }
                if (stateValue <= 9) {
                    stateValue -= 3;
                    decoderState.value = stateValue;
                    continue;
                }
                stateValue -= 6;
                decoderState.value = stateValue;
                continue;
            }
            int isRep = rangeDecoder.decodeBit(this.repProbs, state.value);
            int[] reps = this.reps;
            decodeMatch: {
                if (isRep == 0) {
                    // A new match sets state 7 after a literal and 10 otherwise. It then shifts
                    // the saved distances back, which drops reps[3].
                    if (state.value >= 7) {
                        matchState = 10;
                    }
                    state.value = matchState;
                    reps[3] = reps[2];
                    reps[2] = reps[1];
                    reps[1] = reps[0];
                    length = matchLenDecoder.decode(posState);
                    // The length state is length minus 2, capped at 3.
                    if (length < 6) {
                        distState = length - 2;
                    }
                    int distSlot = rangeDecoder.decodeBitTree(distSlotProbs[distState]);
                    // Slots 0 to 3 are the distance itself. Larger slots start from 2 or 3 shifted
                    // left by footerBits - 1: slot 6 gives base 8 plus 2 reversed bits, which
                    // spans 8 to 11.
                    if (distSlot >= 4) {
                        int footerBits = distSlot >> 1;
                        int distance = (distSlot & 1 | 2) << footerBits - 1;
                        reps[0] = distance;
                        if (distSlot < 14) {
                            distSlot -= 4;
                            short[] probs = distSpecialProbs[distSlot];
                            int node = 1;
                            int reversed = 0;
                            int bitIndex = 0;
                            while (true) {
                                int bit = rangeDecoder.decodeBit(probs, node);
                                node = node << 1 | bit;
                                int nextIndex = bitIndex + 1;
                                // The first decoded bit lands lowest, so the footer is read in
                                // reverse bit order.
                                reversed |= bit << bitIndex;
                                if (node >= probs.length) {
                                    reps[0] = distance | reversed;
                                    break decodeMatch;
                                }
                                bitIndex = nextIndex;
                            }
                        }
                        // Slots 14 and above read footerBits - 5 direct bits and then 4 align
                        // bits. Slot 14 has base 128, 2 direct bits and 4 align bits, which spans
                        // 128 to 255.
                        footerBits -= 5;
                        int direct = 0;
                        // Direct bits decoded without probabilities
                        do {
                            rangeDecoder.normalize();
                            // Each direct bit halves the range. If code is at or above the new
                            // range, the range is subtracted from code and the bit is 1; otherwise
                            // code stays and the bit is 0. The sign of code - range chooses
                            // between these cases without a branch.
                            int range = rangeDecoder.range >>> 1;
                            rangeDecoder.range = range;
                            int code = rangeDecoder.code;
                            int mask = code - range >>> 31;
                            rangeDecoder.code = code - (range & mask - 1);
                            direct = direct << 1 | 1 - mask;
                        } while (--footerBits != 0);
                        int base = reps[0] = distance | direct << 4;
                        int node = 1;
                        int reversed = 0;
                        int bitIndex = 0;
                        while (true) {
                            short[] alignProbs = this.distAlignProbs;
                            int bit = rangeDecoder.decodeBit(alignProbs, node);
                            node = node << 1 | bit;
                            int nextIndex = bitIndex + 1;
                            reversed |= bit << bitIndex;
                            if (node >= alignProbs.length) {
                                reps[0] = base | reversed;
                                break decodeMatch;
                            }
                            bitIndex = nextIndex;
                        }
                    }
                    reps[0] = distSlot;
                } else {
                    int isRep0 = rangeDecoder.decodeBit(this.rep0Probs, state.value);
                    int longRepState = 11;
                    decodeRep: {
                        if (isRep0 == 0) {
                            // A 0 here is a short rep: one byte at reps[0], with state 9 after a
                            // literal or 11 otherwise. No length is decoded.
                            if (rangeDecoder.decodeBit(this.rep0LongProbs[state.value], posState) == 0) {
                                if (state.value >= 7) {
                                    shortRepState = 11;
                                }
                                state.value = shortRepState;
                                break decodeRep;
                            }
                        } else {
                            int distance;
                            // The chosen distance moves to reps[0], and the entries in front of it
                            // shift back by one. Entries behind it keep their places.
                            if (rangeDecoder.decodeBit(this.rep1Probs, state.value) == 0) {
                                distance = reps[1];
                            } else {
                                if (rangeDecoder.decodeBit(rep2Probs, state.value) == 0) {
                                    distance = reps[2];
                                } else {
                                    distance = reps[3];
                                    reps[3] = reps[2];
                                }
                                reps[2] = reps[1];
                            }
                            reps[1] = reps[0];
                            reps[0] = distance;
                        }
                        // A rep with a decoded length sets state 8 after a literal and 11
                        // otherwise.
                        if (state.value < 7) {
                            longRepState = 8;
                        }
                        state.value = longRepState;
                        length = repLenDecoder.decode(posState);
                    }
                }
            }
            // Every non-literal path ends here, with the distance in reps[0] and the length chosen
            // above.
            window.repeat(reps[0], length);
        }
        rangeDecoder.normalize();
    }

    public final void reset() {
        int[] reps = this.reps;
        int i = 0;
        reps[0] = 0;
        reps[1] = 0;
        reps[2] = 0;
        reps[3] = 0;
        state.value = 0;
        int i1 = 0;
        while (true) {
            short[][] matchProbs = this.matchProbs;
            if (i1 >= matchProbs.length) {
                break;
            }
            ByteSink.initProbs(matchProbs[i1]);
            i1++;
        }
        ByteSink.initProbs(repProbs);
        ByteSink.initProbs(rep0Probs);
        ByteSink.initProbs(rep1Probs);
        ByteSink.initProbs(rep2Probs);
        int i2 = 0;
        while (true) {
            short[][] rep0LongProbs = this.rep0LongProbs;
            if (i2 >= rep0LongProbs.length) {
                break;
            }
            ByteSink.initProbs(rep0LongProbs[i2]);
            i2++;
        }
        int i3 = 0;
        while (true) {
            short[][] distSlotProbs = this.distSlotProbs;
            if (i3 >= distSlotProbs.length) {
                break;
            }
            ByteSink.initProbs(distSlotProbs[i3]);
            i3++;
        }
        int i4 = 0;
        while (true) {
            short[][] distSpecialProbs = this.distSpecialProbs;
            if (i4 >= distSpecialProbs.length) {
                break;
            }
            ByteSink.initProbs(distSpecialProbs[i4]);
            i4++;
        }
        ByteSink.initProbs(distAlignProbs);
        while (true) {
            LiteralCoder[] coders = (LiteralCoder[]) literalDecoder.subDecoders;
            if (i >= coders.length) {
                break;
            }
            ByteSink.initProbs((short[]) coders[i].probs);
            i++;
        }
        matchLenDecoder.reset();
        repLenDecoder.reset();
    }
}
