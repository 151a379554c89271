/*
 * Holds five byte arrays, each cloned when constructed so later changes to the caller's arrays do
 * not reach these copies. Any null argument throws NullPointerException.
 */
package unnamed;

public final class FiveByteArrays extends m04 {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    public FiveByteArrays(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first.clone();
        this.second = second.clone();
        this.third = third.clone();
        this.fourth = fourth.clone();
        this.fifth = fifth.clone();
    }
}
