package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of text the SSH channel requests carry (the terminal type of a pty-req). */
public final class CharsetTable {
    public static final Charset payloadCharset = StandardCharsets.UTF_8;

    private CharsetTable() {
    }
}
