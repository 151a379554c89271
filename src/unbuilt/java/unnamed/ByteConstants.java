/*
 * Holds one shared MatcherFactory built from the byte 0x1C.
 */
package unnamed;

public final class ByteConstants {

    public static final MatcherFactory FILE_SEPARATOR = new MatcherFactory((byte) 0x1C);
}
