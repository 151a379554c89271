/*
 * Holds a slot's listener, flags and count, plus a shared EMPTY marker.
 */
package unnamed;

public final class SftpSlot {
    public static final SlotMarker EMPTY = new SlotMarker((byte) 3);

    public SlotListener listener;
    public int flags;
    public int count;
}
