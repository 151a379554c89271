package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The ML-DSA parameter sets of FIPS 204, each with the content bytes of its algorithm OID
 * (2.16.840.1.101.3.4.3.17 / .18 / .19) as a PKCS#8 key names them.
 */
public enum MlDsaParameterSet {
    ML_DSA_44(0x11),
    ML_DSA_65(0x12),
    ML_DSA_87(0x13);

    public static final List<MlDsaParameterSet> entries = List.of(values());

    public final byte[] oid;

    MlDsaParameterSet(int last) {
        byte[] prefix = {0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x03};
        byte[] bytes = Arrays.copyOf(prefix, prefix.length + 1);
        bytes[prefix.length] = (byte) last;
        this.oid = bytes;
    }
}
