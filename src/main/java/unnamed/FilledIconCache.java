package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.emoji2.text.EmojiCompat;
import java.nio.ByteBuffer;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers of unrelated parts under one name: cached filled icons, a tunnel config's
 * transport, packed text ranges, window-width breakpoints, text boundaries and USB/IP replies.
 */
public final class FilledIconCache {
    public static ImageVector filterList;
    public static ImageVector syncAltIcon;
    private static ImageVector keyboardArrowDown;

    private FilledIconCache() {
    }

    /** The transport a config's type string names; an unknown type throws. */
    public static VpnProtocol typeOf(TunnelConfig config) {
        return VpnProtocol.valueOf(config.type);
    }

    public static VpnProtocol tunnelType(TunnelConfig config) {
        return typeOf(config);
    }

    public static VpnProtocol lookup(TunnelConfig config) {
        return typeOf(config);
    }

    /** A text range packed as (start << 32 | end); neither end may be negative. */
    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static long of(int start, int end) {
        return pack(start, end);
    }

    public static long range(int start, int end) {
        return pack(start, end);
    }

    /** The window width class's lower breakpoint in dp: Expanded 840, Medium 600, else 0. */
    public static float toFloat(byte widthClass) {
        switch (widthClass) {
            case 2:
                return 840.0f;
            case 1:
                return 600.0f;
            default:
                return 0.0f;
        }
    }

    /** The emoji helper when EmojiCompat is set up and loaded, else null. */
    public static BoundaryHelper current() {
        if (!EmojiCompat.isConfigured()) {
            return null;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        return emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED ? new BoundaryHelper(emojiCompat) : null;
    }

    /** The next grapheme boundary after offset (an emoji's end first), or -1 at the end. */
    public static int indexOfBoundary(int offset, String text) {
        BoundaryHelper helper = current();
        if (helper != null) {
            int end = helper.findEnd(offset, text);
            if (end >= 0) {
                return end;
            }
        }
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text);
        return iterator.following(offset);
    }

    /** Filled.KeyboardArrowDown, built once. */
    public static ImageVector getIcon() {
        ImageVector icon = keyboardArrowDown;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        ArrayList<Object> nodes = new ArrayList<>();
        nodes.add(new MoveToNode(7.41f, 8.59f));
        nodes.add(new LineToNode(12.0f, 13.17f));
        nodes.add(new RelativeLineToNode(4.59f, -4.58f));
        nodes.add(new LineToNode(18.0f, 10.0f));
        nodes.add(new RelativeLineToNode(-6.0f, 6.0f));
        nodes.add(new RelativeLineToNode(-6.0f, -6.0f));
        nodes.add(new RelativeLineToNode(1.41f, -1.41f));
        nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
        ImageVectorBuilder.addPath(builder, nodes, new SolidBrush(ColorValues.black));
        return keyboardArrowDown = builder.build();
    }

    /**
     * A USB/IP RET_SUBMIT: the 48-byte header (command 3, seqnum, devid/direction/ep 0, status,
     * actual length, start frame, packet count and error count 0, 8 bytes of padding), then data.
     */
    public static byte[] buildReply(int seqNum, int status, int actualLength, byte[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(48 + data.length);
        buffer.putInt(3).putInt(seqNum).putInt(0).putInt(0).putInt(0);
        buffer.putInt(status).putInt(actualLength).putInt(0).putInt(0).putInt(0);
        buffer.putLong(0L);
        buffer.put(data);
        return buffer.array();
    }

    /** A copy of an exported key file's bytes (the certificate export writes the copy). */
    public static byte[] copy(Object bytes) {
        byte[] source = (byte[]) bytes;
        return Arrays.copyOf(source, source.length);
    }
}
