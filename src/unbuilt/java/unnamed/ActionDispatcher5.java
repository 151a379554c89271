/*
 * Extends the built dispatcher with bodies for the kinds that the built dispatcher rejects. These
 * cover confirmation prompts for queued SSH input, ML-DSA key decoding from DER, probing for
 * signature algorithms, settings dump lines, crash-record JSON and registration of Reticulum
 * interfaces. Kinds 14 and 17 hand their nested algorithm SEQUENCE to new dispatchers of kinds 15
 * and 18, so decoding one key runs two instances in turn. Throwables leave through rethrow
 * unchanged.
 */
package unnamed;

import android.util.Log;

import java.math.BigInteger;
import java.security.Signature;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.InterfaceAdapterKt;
import network.reticulum.transport.Transport;

import org.json.JSONObject;

import sh.haven.core.local.proot.MirrorCatalog;
import kotlin.Result.Failure;

public final class ActionDispatcher5 implements ResultCallback3 {
    public final byte kind;

    public ActionDispatcher5(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // A missing "text" becomes an empty string, which passes through
                // GlobFilter.stringForModel with 80 before it is quoted in the prompt. Kind 2
                // builds the identical question.
                case 0:
                    JSONObject args = (JSONObject) obj;
                    String stringOptional = args.optString("text", "");
                    return "Queue \"" + GlobFilter.stringForModel(80, stringOptional) + "\" to be typed into the SSH session at the next prompt?";
                case 2:
                    JSONObject args2 = (JSONObject) obj;
                    String stringOptional2 = args2.optString("text", "");
                    return "Queue \"" + GlobFilter.stringForModel(80, stringOptional2) + "\" to be typed into the SSH session at the next prompt?";
                case 8:
                    String id = (String) obj;
                    return StringJoiners.join(id, "`", id, "`");
                case 11:
                    NamedOption namedOption = (NamedOption) obj;
                    return namedOption.name;
                case 13:
                    String p1 = (String) obj;
                    return MirrorCatalog.lookup(p1);
                case 14:
                    DerReader reader = (DerReader) obj;
                    // Parses a SubjectPublicKeyInfo: a kind-15 dispatcher reads the algorithm
                    // SEQUENCE and maps its OID to a parameter set, and then the BIT STRING
                    // holding the key is read.
                    MlDsaParameterSet params = (MlDsaParameterSet) reader.readSequence(new ActionDispatcher5((byte) 15));
                    byte[] bytesIncludeTag = reader.readBitStringBytes();
                    // The key length must equal the set's publicKeySize exactly. Otherwise
                    // ChannelException2 reports the actual length and the set's name.
                    if (bytesIncludeTag.length != params.publicKeySize) {
                        throw new ChannelException2(StringTemplates.format("Invalid ", bytesIncludeTag.length, params.name, " public key size: "), null);
                    }
                    return new Pair2(params, bytesIncludeTag);
                case 15:
                    DerReader reader2 = (DerReader) obj;
                    byte[] readASN1ObjectIdentifier = reader2.readObjectIdentifier();
                    // Searches the known parameter sets in order, comparing raw OID bytes with
                    // Arrays.equals, and the first match wins.
                    Iterator it = MlDsaParameterSet.entries.iterator();
                    MlDsaParameterSet match = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Arrays.equals(((MlDsaParameterSet) next).oid, readASN1ObjectIdentifier)) {
                            match = (MlDsaParameterSet) next;
                            break;
                        }
                    }
                    if (match != null) {
                        return match;
                    }
                    // An unknown OID is logged and yields null rather than an exception.
                    HavenLog.i("Unsupported ML-DSA public key algorithm identifier", null);
                    return null;
                case 17:
                    DerReader reader3 = (DerReader) obj;
                    // Parses a PKCS#8 private key in this order: version INTEGER, algorithm
                    // SEQUENCE through a kind-18 dispatcher, private key OCTET STRING, then the
                    // optional [0] attributes and the optional [1] public key.
                    BigInteger readInt = reader3.readInteger();
                    MlDsaParameterSet keyParams = (MlDsaParameterSet) reader3.readSequence(new ActionDispatcher5((byte) 18));
                    if (keyParams != null) {
                        // Only versions 0 and 1 are accepted, and any other number is logged and
                        // yields null.
                        if (!readInt.equals(BigInteger.ZERO) && !readInt.equals(BigInteger.ONE)) {
                            HavenLog.i("Invalid ML-DSA PKCS#8 version", null);
                            return null;
                        }
                        byte[] bytesIncludeTag2 = reader3.readOctetStringBytes();
                        // optional attributes [0]
                        if (reader3.peekTag() == 160) {
                            reader3.skipElement();
                        }
                        byte[] publicKey = null;
                        // optional public key [1]
                        if (reader3.peekTag() == 129) {
                            reader3.expectTag(129, "primitive context tag [1]");
                            byte[] valueBytes = reader3.readBytes(reader3.readLength(), "primitive context tag [1]", true);
                            if (valueBytes.length == 0) {
                                HavenLog.i("Invalid ML-DSA public-key BIT STRING", null);
                                return null;
                            }
                            // The first content byte is the unused-bit count and must be 0. The
                            // key is the rest, so 00 AB CD gives the two bytes AB CD.
                            if (valueBytes[0] != 0) {
                                HavenLog.i("Invalid ML-DSA public-key BIT STRING", null);
                                return null;
                            }
                            publicKey = ByteArrays.copyOfRange(valueBytes, 1, valueBytes.length);
                        }
                        boolean z = publicKey != null;
                        // Version 1 requires the public key and version 0 forbids it. Version 0
                        // with a [1] field, or version 1 without one, is logged and returns null.
                        if (z != readInt.equals(BigInteger.ONE)) {
                            HavenLog.i("ML-DSA PKCS#8 version does not match public-key field", null);
                            return null;
                        }
                        return new KeyParts(keyParams, bytesIncludeTag2, publicKey);
                    }
                    // With an unknown algorithm, the remaining elements are skipped so the
                    // reader's buffer is fully consumed before null is returned.
                    while (reader3.buffer.hasRemaining()) {
                        reader3.skipElement();
                    }
                    return null;
                case 18:
                    DerReader reader4 = (DerReader) obj;
                    MlDsaParameterSet found = MlDsaParameterLookup.findByEncodedId(reader4.readObjectIdentifier());
                    if (found != null) {
                        return found;
                    }
                    // An unmatched OID drains the rest of this reader's buffer and returns null,
                    // so the caller sees null instead of an error.
                    while (reader4.buffer.hasRemaining()) {
                        reader4.skipElement();
                    }
                    return found;
                case 19:
                    String p12 = (String) obj;
                    SignatureProbe signatureProbe = SignatureProbe.INSTANCE;
                    Object instance;
                    // Any failure to obtain the Signature, not only NoSuchAlgorithmException, is
                    // kept as a Failure. For example, "Ed25519" gives "Ed25519=ok" when a provider
                    // supports it and "Ed25519=unavailable" otherwise.
                    try {
                        instance = Signature.getInstance(p12);
                    } catch (Throwable th) {
                        instance = new Failure(th);
                    }
                    return p12 + '=' + (!(instance instanceof Failure) ? "ok" : "unavailable");
                case 21:
                    PropertyWriter.applyTo((EntityWriter) obj);
                    return UnitHolder.INSTANCE;
                case 22:
                    EntityWriter schema5 = (EntityWriter) obj;
                    ArgumentKey[] argumentKeyArr = PropertyWriter.keys;
                    PropertyKey properties = ArgumentKeys.properties;
                    UnitHolder unitHolder2 = UnitHolder.INSTANCE;
                    schema5.set(properties, unitHolder2);
                    return unitHolder2;
                case 24:
                    return ((DisplayItem) obj).text;
                case 25:
                    Map.Entry setting = (Map.Entry) obj;
                    Object value = setting.getValue();
                    // Byte arrays are joined with ", " instead of printing their identity. Other
                    // values go through String.valueOf, so null prints as "null".
                    String string2 = value instanceof byte[] ? ByteArrays.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(setting.getValue());
                    // Each line is indented by two spaces, as in "  name = value".
                    return "  " + ((SettingKey) setting.getKey()).name + " = " + string2;
                case 26:
                    NativeCrashRecord record = (NativeCrashRecord) obj;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("timestampMs", record.timestampMs);
                    jSONObject.put("description", record.description);
                    jSONObject.put("signal", record.signal);
                    Object trace = record.trace;
                    // org.json drops a key that is put with null, so JSONObject.NULL keeps "trace"
                    // in the output as an explicit null.
                    jSONObject.put("trace", trace == null ? JSONObject.NULL : trace);
                    String string4 = jSONObject.toString();
                    return string4;
                case 28:
                    // Only a Reticulum Interface is registered with Transport and remembered in
                    // NetworkDefaults.activeInterface. Anything else is logged and ignored, and
                    // both paths return UnitHolder.INSTANCE.
                    if (obj instanceof Interface) {
                        Interface reticulumInterface = (Interface) obj;
                        Transport.INSTANCE.registerInterface(InterfaceAdapterKt.toRef(reticulumInterface));
                        NetworkDefaults.activeInterface = reticulumInterface;
                    } else {
                        Log.e("NativeReticulumTransport", "cannot register " + obj.getClass().getName() + ": not a Reticulum interface");
                    }
                    return UnitHolder.INSTANCE;
            }
        } catch (Throwable th) {
            // Rethrows the caught throwable unchanged, because rethrow never returns.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
