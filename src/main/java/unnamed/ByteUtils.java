package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * The app's name for kotlin.collections' set functions (setOf, plus, minus) and for reading
 * fields out of a device's response bytes (space-padded ASCII text, big-endian unsigned 32-bit),
 * with the wrappers of USB bulk-only transport.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }

    /** Kotlin's setOf(element), as the SFTP steps name it. */
    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /** Kotlin's setOf(element), as the SFTP steps name it. */
    public static Set enumSetOf(Object element) {
        return Collections.singleton(element);
    }

    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** length ASCII bytes from offset, without the padding spaces around them. */
    public static String readAscii(int offset, int length, byte[] bytes) {
        return new String(bytes, offset, length, StandardCharsets.US_ASCII).trim();
    }

    /** Four bytes from offset, most significant first, as an unsigned value. */
    public static long readUInt32(int offset, byte[] bytes) {
        return ((bytes[offset] & 0xFFL) << 24) | ((bytes[offset + 1] & 0xFFL) << 16)
                | ((bytes[offset + 2] & 0xFFL) << 8) | (bytes[offset + 3] & 0xFFL);
    }

    /**
     * The 31-byte command block wrapper of USB bulk-only transport for cmd: signature "USBC", tag,
     * data length (little-endian), direction flag (0x80 for IN), LUN 0, then the CDB.
     */
    public static byte[] buildCommandBlock(ScsiCommand cmd, int tag) {
        ByteBuffer block = ByteBuffer.allocate(31).order(ByteOrder.LITTLE_ENDIAN);
        block.putInt(0x43425355);
        block.putInt(tag);
        block.putInt(cmd.dataLength);
        block.put(cmd.dataDirection == DataDirection.IN ? (byte) 0x80 : 0);
        block.put((byte) 0);
        block.put((byte) cmd.cdb.length);
        block.put(cmd.cdb);
        return block.array();
    }

    /**
     * Reads a 13-byte command status wrapper. A short reply, a wrong signature or another
     * command's tag throws; otherwise the status byte with the given residue.
     */
    public static ScsiStatus parseStatus(int tag, int residue, byte[] csw) throws ScsiException {
        if (csw.length < 13) {
            throw new ScsiException("command status too short: " + csw.length + " bytes", 0);
        }
        ByteBuffer status = ByteBuffer.wrap(csw).order(ByteOrder.LITTLE_ENDIAN);
        if (status.getInt(0) != 0x53425355) {
            throw new ScsiException("bad command status signature 0x" + Integer.toHexString(status.getInt(0)), 0);
        }
        if (status.getInt(4) != tag) {
            throw new ScsiException("command status tag " + status.getInt(4) + " does not match " + tag, 0);
        }
        return new ScsiStatus(tag, residue, csw[12] & 0xFF);
    }

    /** Fixed-format sense data as text: sense key, additional sense code and qualifier. */
    public static String parseSense(byte[] sense) {
        if (sense.length < 14) {
            throw new IllegalArgumentException("sense data too short: " + sense.length);
        }
        return String.format("sense key 0x%x, ASC 0x%02x, ASCQ 0x%02x", sense[2] & 0x0F, sense[12] & 0xFF, sense[13] & 0xFF);
    }

    /** The list's ints as an array, in order: kotlin.collections' toIntArray. */
    public static int[] toArray(IntList list) {
        return CollectionsKt.toIntArray(list);
    }

    /** A body-text line, as the challenge body (ComposeRenderer kind 2) shows its error and instruction. */
    public static void Label(String text, Modifier modifier, boolean unused, Composer composer, int changed, int defaults) {
        ChallengeFields.label(text, modifier, composer, 0);
    }

    /** The settings screen's dynamic colours row icon (SettingsScreenLambda kind 23); no file holds its path: a placeholder. */
    public static ImageVector emptyPainter() {
        return SettingsScreenIcons.named("ColorLens");
    }
}
