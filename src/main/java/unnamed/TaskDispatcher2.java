/*
 * Runs one of many single-argument callbacks through invoke, picked by the kind byte fixed at
 * construction. Some kinds toggle or query UI objects, and others run SQL on the paste queue and
 * port-forward tables, closing each prepared statement in a finally block. Kinds 14 to 26 read
 * DER: 16 builds an EC and 17 an RSA SshKeyPair, while 25, 26, 20, 21, 22, 23 and 24 nest to read
 * PBES2 encrypted-key parameters. Each nested level constructs a new dispatcher of the next kind
 * and hands it to DerReader.readSequence or readTagged.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;

public final class TaskDispatcher2 implements ResultCallback3 {
    /**
     * Chooses the branch of invoke for the instance's lifetime; any value without its own case,
     * including negative bytes, runs the port_forward_rules query.
     */
    public final byte kind;

    /**
     * The ModeCodec argument is not read; this constructor always gives kind 29, the default
     * branch that loads port-forward rules.
     */
    public TaskDispatcher2(ModeCodec modeCodec) {
        this.kind = (byte) 29;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in one try so checked exceptions from SQL, DER or JCA calls can
        // leave invoke, which declares none.
        try {
            byte b = this.kind;
            Unit unit = Unit.INSTANCE;
            // Starts at 0 so the pending count in kind 12 stays 0 when the query returns no row.
            int i = 0;
            switch (b) {
                // Kinds 0 and 1 behave the same: the primary flag is cleared only on an active
                // state, and an inactive one is left untouched.
                case 0:
                    if (((AlignmentHandleState) obj).isActive()) {
                        ((AlignmentHandleState) obj).setPrimary(false);
                    }
                    return unit;
                case 1:
                    if (((AlignmentHandleState) obj).isActive()) {
                        ((AlignmentHandleState) obj).setPrimary(false);
                    }
                    return unit;
                // Kinds 2 and 3 mirror 0 and 1 for the secondary flag.
                case 2:
                    if (((AlignmentHandleState) obj).isActive()) {
                        ((AlignmentHandleState) obj).setSecondary(false);
                    }
                    return unit;
                case 3:
                    if (((AlignmentHandleState) obj).isActive()) {
                        ((AlignmentHandleState) obj).setSecondary(false);
                    }
                    return unit;
                case 4:
                    Ownable ownable = (Ownable) obj;
                    // True when the object is not owned.
                    return Boolean.valueOf(!ownable.isOwned());
                case 5:
                    // Kinds 5 to 7 give one byte as two zero-padded lowercase hex digits; a
                    // negative byte such as -1 prints as ff, since %x on a Byte uses its unsigned
                    // value.
                    return String.format("%02x", ((Byte) obj).byteValue());
                case 6:
                    return String.format("%02x", ((Byte) obj).byteValue());
                case 7:
                    return String.format("%02x", ((Byte) obj).byteValue());
                case 8:
                    // Kinds 8 and 27 only cast their argument and return Unit.
                    LayoutNode layoutNode = (LayoutNode) obj;
                    return unit;
                case 9:
                    String str = (String) obj;
                    return str;
                case 10:
                    SqlConnection connection = (SqlConnection) obj;
                    // Removes every row whatever its status; the statement is closed in finally
                    // even if step throws.
                    SqlStatement deleteStatement = connection.prepare("DELETE FROM paste_queue_entries");
                    try {
                        deleteStatement.step();
                        return unit;
                    } finally {
                        deleteStatement.close();
                    }
                case 11:
                    SqlConnection connection2 = (SqlConnection) obj;
                    // Only PENDING rows come back, in ascending indexInBatch order.
                    SqlStatement selectStatement = connection2.prepare("SELECT * FROM paste_queue_entries WHERE status = ? ORDER BY indexInBatch ASC");
                    try {
                        selectStatement.bindText(1, "PENDING");
                        // Column positions are looked up once by name before the loop, so row
                        // reading does not depend on the SELECT * column order.
                        int idColumn = CommonUtils2.requireColumnIndex(selectStatement, "id");
                        int indexInBatchColumn = CommonUtils2.requireColumnIndex(selectStatement, "indexInBatch");
                        int sourceBackendTypeColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourceBackendType");
                        int sourceProfileIdColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourceProfileId");
                        int sourceRemoteNameColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourceRemoteName");
                        int sourcePathColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourcePath");
                        int sourceNameColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourceName");
                        int sourceSizeColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourceSize");
                        int sourceIsDirectoryColumn = CommonUtils2.requireColumnIndex(selectStatement, "sourceIsDirectory");
                        int destBackendTypeColumn = CommonUtils2.requireColumnIndex(selectStatement, "destBackendType");
                        int destProfileIdColumn = CommonUtils2.requireColumnIndex(selectStatement, "destProfileId");
                        int destRemoteColumn = CommonUtils2.requireColumnIndex(selectStatement, "destRemote");
                        int destPathColumn = CommonUtils2.requireColumnIndex(selectStatement, "destPath");
                        int isCutColumn = CommonUtils2.requireColumnIndex(selectStatement, "isCut");
                        int conflictActionColumn = CommonUtils2.requireColumnIndex(selectStatement, "conflictAction");
                        int bytesTransferredColumn = CommonUtils2.requireColumnIndex(selectStatement, "bytesTransferred");
                        int statusColumn = CommonUtils2.requireColumnIndex(selectStatement, "status");
                        int lastErrorColumn = CommonUtils2.requireColumnIndex(selectStatement, "lastError");
                        int createdAtColumn = CommonUtils2.requireColumnIndex(selectStatement, "createdAt");
                        int updatedAtColumn = CommonUtils2.requireColumnIndex(selectStatement, "updatedAt");
                        ArrayList arrayList = new ArrayList();
                        while (selectStatement.step()) {
                            // sourceRemoteName, destRemote and lastError may be NULL and map to
                            // null; isCut and sourceIsDirectory become true for any non-zero
                            // value, and indexInBatch is narrowed to int.
                            arrayList.add(new PasteQueueEntry(selectStatement.getLong(idColumn), (int) selectStatement.getLong(indexInBatchColumn), selectStatement.getText(sourceBackendTypeColumn), selectStatement.getText(sourceProfileIdColumn), selectStatement.isNull(sourceRemoteNameColumn) ? null : selectStatement.getText(sourceRemoteNameColumn), selectStatement.getText(sourcePathColumn), selectStatement.getText(sourceNameColumn), selectStatement.getLong(sourceSizeColumn), ((int) selectStatement.getLong(sourceIsDirectoryColumn)) != 0, selectStatement.getText(destBackendTypeColumn), selectStatement.getText(destProfileIdColumn), selectStatement.isNull(destRemoteColumn) ? null : selectStatement.getText(destRemoteColumn), selectStatement.getText(destPathColumn), ((int) selectStatement.getLong(isCutColumn)) != 0, selectStatement.getText(conflictActionColumn), selectStatement.getLong(bytesTransferredColumn), selectStatement.getText(statusColumn), selectStatement.isNull(lastErrorColumn) ? null : selectStatement.getText(lastErrorColumn), selectStatement.getLong(createdAtColumn), selectStatement.getLong(updatedAtColumn)));
                        }
                        return arrayList;
                    } finally {
                        selectStatement.close();
                    }
                case 12:
                    SqlConnection connection3 = (SqlConnection) obj;
                    SqlStatement countStatement = connection3.prepare("SELECT COUNT(*) FROM paste_queue_entries WHERE status = ?");
                    try {
                        countStatement.bindText(1, "PENDING");
                        if (countStatement.step()) {
                            i = (int) countStatement.getLong(0);
                        }
                        return Integer.valueOf(i);
                    } finally {
                        countStatement.close();
                    }
                case 13:
                    SqlConnection connection4 = (SqlConnection) obj;
                    // COALESCE turns the NULL that SUM gives over no rows into 0; e.g. pending
                    // entries of size 100 with 40 sent and size 50 with 50 sent give 60.
                    SqlStatement sumStatement = connection4.prepare("SELECT COALESCE(SUM(sourceSize - bytesTransferred), 0) FROM paste_queue_entries WHERE status = ?");
                    try {
                        sumStatement.bindText(1, "PENDING");
                        long j = sumStatement.step() ? sumStatement.getLong(0) : 0L;
                        return Long.valueOf(j);
                    } finally {
                        sumStatement.close();
                    }
                case 14:
                    DerReader derReader = (DerReader) obj;
                    // Discards every remaining element so nothing is left unread in this buffer.
                    while (derReader.buffer.hasRemaining()) {
                        derReader.skip();
                    }
                    return unit;
                case 15:
                    return ((DerReader) obj).readBitString();
                case 16:
                    DerReader derReader2 = (DerReader) obj;
                    // Reads version, private scalar octets, then optional [0] curve OID and [1]
                    // public key bits, the SEC 1 ECPrivateKey layout; only version 1 is accepted.
                    BigInteger version = derReader2.readInteger();
                    if (!version.equals(BigInteger.ONE)) {
                        throw new KeyFormatException("Wrong version (" + version + ") in EC PRIVATE KEY", null);
                    }
                    byte[] octets = derReader2.readOctetString();
                    byte[] curveOid = null;
                    byte[] publicKeyBits = null;
                    // Tag 160 (0xA0) is context-specific constructed [0] and 161 (0xA1) is [1];
                    // other tags are skipped, and a repeated tag overwrites the earlier value.
                    while (derReader2.buffer.hasRemaining()) {
                        int tag = derReader2.nextTag();
                        if (tag == 160) {
                            curveOid = (byte[]) derReader2.readTagged(0, new TaskDispatcher2((byte) 18));
                        } else if (tag != 161) {
                            derReader2.skip();
                        } else {
                            publicKeyBits = (byte[]) derReader2.readTagged(1, new TaskDispatcher2((byte) 19));
                        }
                    }
                    // Both optional fields are required here; a missing one is logged and null is
                    // returned instead of throwing.
                    if (curveOid == null) {
                        AppLog.error("EC key missing curve OID", null);
                        return null;
                    }
                    if (publicKeyBits == null) {
                        AppLog.error("EC key missing public key", null);
                        return null;
                    }
                    // Only the three NIST curves match, each paired with its SSH key type name;
                    // any other OID gives null.
                    Pair2 curve = Arrays.equals(curveOid, CurveOids.SECP256R1) ? new Pair2(new ECGenParameterSpec("secp256r1"), "ecdsa-sha2-nistp256") : Arrays.equals(curveOid, CurveOids.SECP384R1) ? new Pair2(new ECGenParameterSpec("secp384r1"), "ecdsa-sha2-nistp384") : Arrays.equals(curveOid, CurveOids.SECP521R1) ? new Pair2(new ECGenParameterSpec("secp521r1"), "ecdsa-sha2-nistp521") : null;
                    if (curve == null) {
                        AppLog.error("Unknown EC curve OID", null);
                        return null;
                    }
                    ECGenParameterSpec eCGenParameterSpec = (ECGenParameterSpec) curve.first;
                    String keyType = (String) curve.second;
                    // The JCA expands the named-curve spec into the full ECParameterSpec that both
                    // key specs need.
                    AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance("EC");
                    algorithmParameters.init(eCGenParameterSpec);
                    ECParameterSpec eCParameterSpec = (ECParameterSpec) algorithmParameters.getParameterSpec(ECParameterSpec.class);
                    // new BigInteger(1, octets) reads the scalar as unsigned, so a leading byte of
                    // 0x80 or more does not turn it negative; the public point is decoded from the
                    // bit string against the same curve.
                    return new SshKeyPair(keyType, JceKeyFactories.createKeyPair("EC", new ECPublicKeySpec(ComposeKeys.decodePoint(publicKeyBits, eCParameterSpec), eCParameterSpec), new ECPrivateKeySpec(new BigInteger(1, octets), eCParameterSpec)), keyType);
                case 17:
                    DerReader derReader3 = (DerReader) obj;
                    // Fields are read in PKCS#1 RSAPrivateKey order; versions 0 and 1 are accepted
                    // and anything else throws.
                    BigInteger rsaVersion = derReader3.readInteger();
                    if (rsaVersion.equals(BigInteger.ZERO) || rsaVersion.equals(BigInteger.ONE)) {
                        BigInteger modulus = derReader3.readInteger();
                        BigInteger publicExponent = derReader3.readInteger();
                        BigInteger privateExponent = derReader3.readInteger();
                        BigInteger primeP = derReader3.readInteger();
                        BigInteger primeQ = derReader3.readInteger();
                        BigInteger primeExponentP = derReader3.readInteger();
                        BigInteger primeExponentQ = derReader3.readInteger();
                        BigInteger crtCoefficient = derReader3.readInteger();
                        // The key type is ssh-rsa while the third name is rsa-sha2-512, unlike the
                        // EC branch where both names are equal.
                        return new SshKeyPair("ssh-rsa", JceKeyFactories.createKeyPair("RSA", new RSAPublicKeySpec(modulus, publicExponent), new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient)), "rsa-sha2-512");
                    }
                    throw new KeyFormatException("Wrong version (" + rsaVersion + ") in RSA PRIVATE KEY", null);
                case 18:
                    // Kinds 18 and 19 read the contents of the EC key's [0] and [1] tagged fields.
                    return ((DerReader) obj).readObjectIdentifier();
                case 19:
                    return ((DerReader) obj).readBitString();
                case 20:
                    DerReader derReader4 = (DerReader) obj;
                    // A key-derivation sequence (kind 21) comes first, then an encryption-scheme
                    // sequence (kind 22) whose content is the IV.
                    KdfParameters kdfParameters = (KdfParameters) derReader4.readSequence(new TaskDispatcher2((byte) 21));
                    byte[] iv = (byte[]) derReader4.readSequence(new TaskDispatcher2((byte) 22));
                    // AES-CBC works on 16-byte blocks, so any other IV length is rejected.
                    if (iv.length != 16) {
                        StringBuilder sb = new StringBuilder("Invalid AES-256-CBC IV length: ");
                        sb.append(iv.length);
                        throw new KeyFormatException(sb.toString(), null);
                    }
                    return new AesParams(kdfParameters.salt, kdfParameters.iterations, iv);
                case 21:
                    DerReader derReader5 = (DerReader) obj;
                    // Any key-derivation algorithm other than PBKDF2 is rejected before its
                    // parameters are read.
                    SshKdf.requireOid(derReader5.readObjectIdentifier(), SshKdf.PBKDF2_CONTEXT, "PBKDF2");
                    return (KdfParameters) derReader5.readSequence(new TaskDispatcher2((byte) 23));
                case 22:
                    DerReader derReader6 = (DerReader) obj;
                    // Only AES-256-CBC is accepted; its parameter is the IV octet string.
                    SshKdf.requireOid(derReader6.readObjectIdentifier(), SshKdf.AES_CONTEXT, "AES-256-CBC");
                    return derReader6.readOctetString();
                case 23:
                    DerReader derReader7 = (DerReader) obj;
                    byte[] salt = derReader7.readOctetString();
                    int iterations = SshKdf.toInt(derReader7.readInteger(), "PBKDF2 iteration count");
                    // Iteration counts above 10,000,000 are logged and rejected with a
                    // KeyFormatException.
                    if (iterations <= 10000000) {
                        int keyLength;
                        // Tag 2 is a DER INTEGER, marking the optional key length; when absent 32
                        // bytes, the AES-256 key size, is assumed, and any other explicit length
                        // throws.
                        if (derReader7.nextTag() == 2) {
                            keyLength = SshKdf.toInt(derReader7.readInteger(), "PBKDF2 key length");
                        } else {
                            keyLength = 32;
                        }
                        if (keyLength != 32) {
                            throw new KeyFormatException("Unsupported PBKDF2 key length: " + keyLength, null);
                        }
                        // The PRF sequence is read last and checked as HMAC-SHA256 by kind 24; its
                        // result is discarded.
                        derReader7.readSequence(new TaskDispatcher2((byte) 24));
                        return new KdfParameters(salt, iterations);
                    }
                    AppLog.error("PBKDF2 iteration count exceeds supported maximum", null);
                    throw new KeyFormatException("PBKDF2 iteration count exceeds supported maximum", null);
                case 24:
                    DerReader derReader8 = (DerReader) obj;
                    SshKdf.requireOid(derReader8.readObjectIdentifier(), SshKdf.HMAC_CONTEXT, "HMAC-SHA256");
                    // Skips at most one element after the OID, such as a NULL parameter.
                    if (derReader8.buffer.hasRemaining()) {
                        derReader8.skip();
                    }
                    return unit;
                case 25:
                    DerReader derReader9 = (DerReader) obj;
                    // The algorithm sequence is read first, then the encrypted key bytes.
                    return new EncryptedKeyData((AesParams) derReader9.readSequence(new TaskDispatcher2((byte) 26)), derReader9.readOctetString());
                case 26:
                    DerReader derReader10 = (DerReader) obj;
                    // Root of the encrypted-key chain: PBES2 OID check, then kind 20 for its
                    // parameters.
                    SshKdf.requireOid(derReader10.readObjectIdentifier(), SshKdf.PBES2_CONTEXT, "PBES2");
                    return (AesParams) derReader10.readSequence(new TaskDispatcher2((byte) 20));
                case 27:
                    CallbackArgument callbackArgument = (CallbackArgument) obj;
                    return unit;
                case 28:
                    AttachedView attachedView = (AttachedView) obj;
                    // Detach runs only on a view still attached to a window, so a repeated call
                    // does nothing.
                    if (attachedView.isAttachedToWindow()) {
                        attachedView.detach();
                    }
                    return unit;
                default:
                    SqlConnection connection5 = (SqlConnection) obj;
                    // Loads every rule with no filter or order; the type text goes through
                    // ModeCodec.fromName and enabled is true for any non-zero value.
                    SqlStatement ruleStatement = connection5.prepare("SELECT * FROM port_forward_rules");
                    try {
                        int idColumn = CommonUtils2.requireColumnIndex(ruleStatement, "id");
                        int profileIdColumn = CommonUtils2.requireColumnIndex(ruleStatement, "profileId");
                        int typeColumn = CommonUtils2.requireColumnIndex(ruleStatement, "type");
                        int bindAddressColumn = CommonUtils2.requireColumnIndex(ruleStatement, "bindAddress");
                        int bindPortColumn = CommonUtils2.requireColumnIndex(ruleStatement, "bindPort");
                        int targetHostColumn = CommonUtils2.requireColumnIndex(ruleStatement, "targetHost");
                        int targetPortColumn = CommonUtils2.requireColumnIndex(ruleStatement, "targetPort");
                        int enabledColumn = CommonUtils2.requireColumnIndex(ruleStatement, "enabled");
                        ArrayList arrayList2 = new ArrayList();
                        while (ruleStatement.step()) {
                            arrayList2.add(new PortForwardRule(ruleStatement.getText(idColumn), ruleStatement.getText(profileIdColumn), ModeCodec.fromName(ruleStatement.getText(typeColumn)), ruleStatement.getText(bindAddressColumn), (int) ruleStatement.getLong(bindPortColumn), ruleStatement.getText(targetHostColumn), (int) ruleStatement.getLong(targetPortColumn), ((int) ruleStatement.getLong(enabledColumn)) != 0));
                        }
                        return arrayList2;
                    } finally {
                        ruleStatement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by the DER branches to build the child callback of a given kind.
     */
    public TaskDispatcher2(byte b) {
        this.kind = b;
    }

    // Rethrows checked exceptions (e.g. from key parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
