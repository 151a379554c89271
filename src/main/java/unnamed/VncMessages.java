package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Server-to-client RFB messages read whole from the stream, from their type byte on. */
public final class VncMessages {
    private VncMessages() {
    }

    /**
     * SetColourMapEntries: type, padding, first colour and count (u16 each), then count colours of
     * three u16 channels; each channel's high byte makes the colour.
     */
    public static ColorMapEntries readColorMapEntries(InputStream stream) throws IOException {
        DataInputStream data = new DataInputStream(stream);
        data.readUnsignedByte();
        data.readUnsignedByte();
        int firstColor = data.readUnsignedShort();
        int count = data.readUnsignedShort();
        ArrayList<Integer> colors = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int red = data.readUnsignedShort() >> 8;
            int green = data.readUnsignedShort() >> 8;
            int blue = data.readUnsignedShort() >> 8;
            colors.add(0xff000000 | red << 16 | green << 8 | blue);
        }
        return new ColorMapEntries(firstColor, colors);
    }
}
