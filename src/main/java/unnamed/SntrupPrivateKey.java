package unnamed;

/** The five parts of an sntrup761 secret key (f, 1/g, the public key, rho, the public key's hash). */
public final class SntrupPrivateKey {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    public SntrupPrivateKey(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
