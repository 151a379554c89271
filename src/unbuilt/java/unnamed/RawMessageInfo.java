/*
 * Holds a message schema, an info string and an object array, and decodes an int of flags from the
 * start of the info string when constructed. getSyntax maps those flag bits to 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo {

    public final SerializableMessage schema;
    public final Object[] objects;
    public final int flags;
    public final String info;

    public RawMessageInfo(SerializableMessage schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // Flags are stored as 13-bit chunks in chars from 0xD800 up, ended by a lower char
        char charAt = info.charAt(0);
        // A first char below 0xD800 is the whole flags value. An empty info string throws at
        // charAt(0), and a run of high chars with no lower char after it runs off the end and
        // throws.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int shift = 13;
        int i2 = 1;
        while (true) {
            int i3 = i2 + 1;
            char charAt2 = info.charAt(i2);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << shift;
                shift += 13;
                i2 = i3;
            } else {
                // The lower char is shifted in as the top chunk. Example: chars 0xE001 then 0x0002
                // give i = 1 and flags = (2 << 13) | 1 = 16385.
                this.flags = (charAt2 << shift) | i;
                return;
            }
        }
    }

    /**
     * Bit 0 wins over bit 2. Flags 5 give 1, flags 4 give 3, and flags 0 give 2.
     */
    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        if ((i & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
