/*
 * Maps a one-byte opcode, fixed at construction, to one single-argument action that invoke runs.
 * Many opcodes return the shared unit or a constant; others read a label, format a byte as hex,
 * describe a parked proxy request schema, or read and write DER structures for an Ed25519 private
 * key. Case 15 hands the nested algorithm sequence to a fresh instance with opcode 14, so those
 * two cases work as a pair. Any exception, checked or not, leaves invoke unchanged through
 * rethrow.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import network.reticulum.interfaces.ble.DiscoveredPeer;

import org.json.JSONObject;

import sh.haven.core.local.proot.GuestAppPack;
import sh.haven.core.local.proot.GuestServicePreset;
import kotlin.jvm.internal.Reflection;

/**
 * Single-argument callbacks; {@code opcode} selects which one runs.
 */
public final class OpcodeDispatch implements ResultCallback3 {

    /**
     * Set once by the constructor, so each instance is one fixed callback; any value without its
     * own case, including every negative byte, falls to the default and returns the unit.
     */
    public final byte opcode;

    public OpcodeDispatch(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(Object o) {
        // Catching Throwable and passing it to rethrow lets the checked InvalidKeySpecException
        // from case 15 escape, although invoke declares no checked exceptions.
        try {
            UnitHolder unit = UnitHolder.INSTANCE;
            switch (this.opcode) {
                case 0:
                    return unit;
                case 1:
                    return ((Throwable) o).getCause();
                case 2:
                    return unit;
                case 3:
                    return unit;
                case 4:
                    return unit;
                case 5:
                    return ((GuestAppPack) o).getLabel();
                case 6:
                    return ((GuestServicePreset) o).getLabel();
                case 7:
                    return DiscoveredPeer.a((Byte) o);
                case 8:
                    return Objects2.describe(o);
                case 9:
                    return unit;
                case 10:
                    return unit;
                case 11:
                    return unit;
                case 12:
                    return Boolean.TRUE;
                case 13: {
                    DerReader reader = (DerReader) o;
                    BigInteger first = reader.readInteger();
                    BigInteger second = reader.readInteger();
                    return new Pair2(first, second);
                }
                case 14: {
                    // Checks that the algorithm identifier is the Ed25519 OID.
                    DerReader reader = (DerReader) o;
                    if (Arrays.equals(reader.readObjectIdentifier(), KeyOids.ed25519Oid)) {
                        return unit;
                    }
                    ErrorReporter.raise("Expected Ed25519 OID, got unexpected OID");
                    return null;
                }
                case 15: {
                    // Reads a PKCS#8 private key body and returns the 32-byte Ed25519 seed.
                    DerReader reader = (DerReader) o;
                    // The version INTEGER must equal zero; a version of 1, for example, throws
                    // InvalidKeySpecException naming that version before anything else is read.
                    BigInteger version = reader.readInteger();
                    if (!version.equals(BigInteger.ZERO)) {
                        throw new InvalidKeySpecException("Unsupported PKCS#8 version: " + version);
                    }
                    // The algorithm identifier is a nested SEQUENCE checked by a new opcode-14
                    // instance; it has to be read after the version and before the key octet
                    // string, or the reader would be at the wrong element.
                    reader.readSequence(new OpcodeDispatch((byte) 14));
                    byte[] privateKey = reader.readOctetString();
                    // The outer OCTET STRING holds a second DER OCTET STRING, so a new reader
                    // parses those bytes to reach the seed; any length other than 32, such as 31,
                    // throws InvalidKeySpecException naming the length.
                    byte[] seed = new DerReader(privateKey).readOctetString();
                    if (seed.length != 32) {
                        throw new InvalidKeySpecException(Strings.concat("Expected 32 byte seed, got ", seed.length));
                    }
                    return seed;
                }
                // Cases 16 and 17 write a DER element with tag 6, the OBJECT IDENTIFIER tag,
                // holding algorithmOid or keyTypeOid respectively, then return the unit.
                case 16:
                    ((DerWriter) o).writeTagged(6, ComposeKeys.algorithmOid);
                    return unit;
                case 17:
                    ((DerWriter) o).writeTagged(6, ComposeKeys.keyTypeOid);
                    return unit;
                case 18:
                    throw new ClassCastException();
                case 19:
                    return !((ToggleEntry) o).checked;
                case 20:
                    return false;
                case 21:
                    return Reflection.getOrCreateKotlinClass(o.getClass());
                case 22: {
                    Object[] args = new Object[1];
                    Byte b = (Byte) o;
                    args[0] = b;
                    // The Byte is boxed into a one-element array for the varargs call; %02x prints
                    // two lowercase hex digits and treats negatives as unsigned, so (byte) 10
                    // gives 0a and (byte) -1 gives ff.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 23: {
                    SchemaBuilder schema = (SchemaBuilder) o;
                    SchemaBuilder.addString(schema, "request_id", "Proxy-generated unique id for this parked request.", null, 4);
                    SchemaBuilder.addString(schema, "sandbox_id", "Identifier of the requesting sandbox.", null, 4);
                    SchemaBuilder.addString(schema, "host", "Target host exactly as the proxy will dial it (no normalisation).", null, 4);
                    schema.addInteger("port", "Target port.", true);
                    schema.addProperty("scheme", SchemaBuilder.typedSchema("string", "https or http.", ArrayLists.listOf(new String[]{"https", "http"})), true);
                    SchemaBuilder.addString(schema, "reason", "Proxy-generated display reason (untrusted text).", null, 12);
                    return unit;
                }
                case 24: {
                    JSONObject object = (JSONObject) o;
                    // Missing keys fall back to "?" for the host and 0 for the port before both go
                    // to joinWithNumber with the surrounding text.
                    String host = object.optString("host", "?");
                    return InlineHelpers.joinWithNumber(object.optInt("port", 0), "Allow internet egress to ", host, ":", "?");
                }
                case 25:
                    return "Reveal the egress signing secret to provision the host?";
                case 26: {
                    Object[] args = new Object[1];
                    Byte b = (Byte) o;
                    args[0] = b;
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 27:
                    return unit;
                case 28:
                    return unit;
                default:
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so no check happens and the
        // original Throwable is thrown as is; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
