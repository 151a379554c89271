/*
 * Writes the DER content of an EC key into a DerWriter. Variant 0 writes version 0, an algorithm
 * SEQUENCE holding the curve OID, then an OCTET STRING. It fills that OCTET STRING by running
 * variant 1 against a separate writer. Any other variant writes the raw encoded key as an OCTET
 * STRING.
 */
package unnamed;

import java.math.BigInteger;

public final class SequenceEncoder implements ResultCallback3 {
    public final byte variant;
    public final EcCurveParams source;

    public SequenceEncoder(EcCurveParams ecCurveParams, byte variant) {
        this.variant = variant;
        this.source = ecCurveParams;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        EcCurveParams ecCurveParams = this.source;
        DerWriter outer = (DerWriter) obj;
        switch (this.variant) {
            case 0:
                {
                    // version 0, the algorithm sequence, then the key wrapped in an octet string
                    BigInteger ZERO = BigInteger.ZERO;
                    outer.writeInteger(ZERO);
                    DerWriter derWriter = new DerWriter();
                    // In DER, tag 6 is OBJECT IDENTIFIER, 48 (0x30) is SEQUENCE and 4 is OCTET
                    // STRING.
                    derWriter.writeTlv(6, EcCurveParams.oid);
                    outer.writeTlv(48, derWriter.toByteArray());
                    ResultCallback3 resultCallback3 = new SequenceEncoder(ecCurveParams, (byte) 1);
                    DerWriter derWriter2 = new DerWriter();
                    // The inner encoder writes into its own buffer, so its bytes become the value
                    // of the outer OCTET STRING. The key ends up as an OCTET STRING nested inside
                    // another.
                    resultCallback3.invoke(derWriter2);
                    outer.writeTlv(4, derWriter2.toByteArray());
                    return unitHolder;
                }
            default:
                {
                    byte[] encoded = ecCurveParams.encoded;
                    // The bytes are written as they are, with no check on their length or content
                    // here.
                    outer.writeTlv(4, encoded);
                    return unitHolder;
                }
        }
    }
}
