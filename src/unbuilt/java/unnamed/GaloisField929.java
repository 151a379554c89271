/*
 * Builds tables for arithmetic in the prime field of 929 elements: expTable[i] holds 3 to the
 * power i modulo 929, and logTable maps each value back to its exponent. multiply adds logs modulo
 * 928, inverse subtracts the log from 928, and addMod adds modulo 929.
 */
package unnamed;

public final class GaloisField929 {

    public static final GaloisField929 INSTANCE = new GaloisField929();
    public final UsbHandle one;
    public final UsbHandle zero;
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];

    public GaloisField929() {
        int value = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = value;
            value = (value * 3) % 929;
        }
        for (int j = 0; j < 928; j++) {
            this.logTable[this.expTable[j]] = j;
        }
        this.zero = new UsbHandle(this, new int[]{0});
        this.one = new UsbHandle(this, new int[]{1});
    }

    public final int inverse(int x) {
        if (x == 0) {
            throw new ArithmeticException();
        }
        // For x = 1 the log is 0 and the index is 928; expTable has 929 entries so that slot
        // exists, and it holds 3^928 mod 929, which is 1.
        int exp = 928 - this.logTable[x];
        return this.expTable[exp];
    }

    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        int index = (this.logTable[x] + this.logTable[y]) % 928;
        return this.expTable[index];
    }

    public final int addMod(int x, int y) {
        return (x + y) % 929;
    }
}
