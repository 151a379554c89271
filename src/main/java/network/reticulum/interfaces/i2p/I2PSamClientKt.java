/*
 * Holds package-level helpers for the SAM client: a table from SAM result codes to exception
 * factories, and an unpadded Base32 encoder used to build destination names.
 */
package network.reticulum.interfaces.i2p;

import java.util.Map;

import unnamed.MapUtils;
import unnamed.Pair2;
import unnamed.ResultCallback3;

public final class I2PSamClientKt {
    /**
     * Each value takes the reply message and returns the matching SamException subtype; a code
     * that is not one of the nine keys has no entry.
     */
    private static final Map<String, ResultCallback3> SAM_EXCEPTIONS;

    static {
        Pair2[] entries = new Pair2[9];
        entries[0] = new Pair2("CANT_REACH_PEER", CantReachPeerFactory.INSTANCE);
        entries[1] = new Pair2("DUPLICATED_DEST", DuplicatedDestFactory.INSTANCE);
        entries[2] = new Pair2("DUPLICATED_ID", DuplicatedIdFactory.INSTANCE);
        entries[3] = new Pair2("I2P_ERROR", I2PErrorFactory.INSTANCE);
        entries[4] = new Pair2("INVALID_ID", InvalidIdFactory.INSTANCE);
        entries[5] = new Pair2("INVALID_KEY", InvalidKeyFactory.INSTANCE);
        entries[6] = new Pair2("KEY_NOT_FOUND", KeyNotFoundFactory.INSTANCE);
        entries[7] = new Pair2("PEER_NOT_FOUND", PeerNotFoundFactory.INSTANCE);
        entries[8] = new Pair2("TIMEOUT", I2PTimeoutFactory.INSTANCE);
        SAM_EXCEPTIONS = MapUtils.mapOf(entries);
    }

    private static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    // Base32 encoding without padding.
    static final String base32Encode(byte[] data) {
        StringBuilder result = new StringBuilder();
        int buffer = 0;
        int bufferLength = 0;

        for (byte b : data) {
            // The left shift may overflow int, but no more than 12 unread bits are ever held, so
            // only bits already emitted are lost.
            buffer = buffer << 8 | b & 0xff;
            bufferLength += 8;

            while (bufferLength >= 5) {
                bufferLength -= 5;
                result.append(BASE32_ALPHABET.charAt(buffer >> bufferLength & 0x1f));
            }
        }

        // Pads the leftover bits with zeros on the right to fill one group; an empty input yields
        // an empty string.
        if (bufferLength > 0) {
            buffer = buffer << (5 - bufferLength);
            result.append(BASE32_ALPHABET.charAt(buffer & 0x1f));
        }

        return result.toString();
    }

    public static final Map<String, ResultCallback3> getSAM_EXCEPTIONS() {
        return SAM_EXCEPTIONS;
    }
}
