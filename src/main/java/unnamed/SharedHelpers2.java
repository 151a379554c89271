/*
 * Static helpers used across the app, all kept on one abstract class. They cover small int-to-int
 * code mappers that reject unknown values, strict UTF-8 decoding steps, header name and value
 * checks with a flat name/value list, and SSH key generation with wire-format public keys and
 * SHA-256 fingerprints. Also here are tunnel option and access-spec parsing, a probe for a system
 * VPN that already owns a configured address, a byte format for sets of URI/flag entries, and
 * Compose screens that list and edit certificate authorities. The key generator builds each public
 * blob through chained writeLengthPrefixed calls and gives that same blob to encodePublicKeyLine
 * and computeFingerprint. parseTunnelOptions calls validateAccessTokens and parseAllowMode and
 * wraps what they throw in a FailureResult, while PeerList draws PeerItem rows and opens
 * ShowTunnelEditor for adding or editing.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.node.TraversableNodeKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * Has only static members; its only state is two lazily filled static ImageVector caches.
 */
public abstract class SharedHelpers2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Cache filled by getVisibilityOffIcon on its first call; null until then, and every later
     * call returns this same instance.
     */
    public static ImageVector visibilityOffIcon;

    /**
     * Maps codes 0 to 4 onto 1 to 5, and 5 onto 6 only when the device runs API 30 or newer. Any
     * other input, including 5 on an older device, goes to
     * Preconditions.throwIllegalArgumentMessage with a message built from the value.
     */
    public static final int toNetworkType(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (Build.VERSION.SDK_INT >= 30 && i == 5) {
            return 6;
        }
        Preconditions.throwIllegalArgumentMessage(HashUtils.formatMessage("Could not convert ", i, " to NetworkType"));
        return 0;
    }

    /**
     * Maps 0 to 1 and 1 to 2; every other value is reported through
     * Preconditions.throwIllegalArgumentMessage with a message built from it.
     */
    public static final int toOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        Preconditions.throwIllegalArgumentMessage(HashUtils.formatMessage("Could not convert ", i, " to OutOfQuotaPolicy"));
        return 0;
    }

    /**
     * Same shape for six codes with no API-level gate: 0 through 5 become 1 through 6, and
     * anything else is reported as unconvertible to State.
     */
    public static final int toState(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (i == 5) {
            return 6;
        }
        Preconditions.throwIllegalArgumentMessage(HashUtils.formatMessage("Could not convert ", i, " to State"));
        return 0;
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    public static final boolean isSelectedAt(TextFieldSelectionManager mapState, boolean z) {
        // Compose's own check (this was an inlined copy of it): the text field's visible bounds
        // hold the handle's position.
        return TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(mapState, z);
    }

    /**
     * Accepts a line as a prompt candidate only when every guard holds: at most 120 chars,
     * contains ':', contains no ';', has no "COMMAND=", and matches one of the sudo or doas prompt
     * patterns. The generic PASSWORD_PATTERN counts only when z is true. The tests run left to
     * right and stop at the first failure, so the cheap length and character checks run before any
     * regex.
     */
    public static boolean isValidSshEntry(String str, boolean z) {
        return str.length() <= 120 && StringUtils.containsChar(str, ':') && !StringUtils.hasChar(str, ';')
                && !StringUtils.containsString(str, "COMMAND=", false)
                && (TerminalPromptDetector2.SUDO_PROMPT_PATTERN.matches(str)
                || TerminalPromptDetector2.DOAS_PROMPT_PATTERN.matches(str)
                || TerminalPromptDetector2.SUDO_PASSWORD_PATTERN.matches(str)
                || z && TerminalPromptDetector2.PASSWORD_PATTERN.matches(str));
    }

    /**
     * Passes i through CodeHelpers.decrementChecked and returns results 0 to 4 unchanged. i == 6
     * maps to 5 only on API 30+, and anything else reaches JsonRpcErrors.fail. i == 0 is rejected
     * first by throw null, which raises a NullPointerException.
     */
    public static final int toPolicyInt(int i) {
        if (i != 0) {
            int decrementChecked = CodeHelpers.decrementChecked(i);
            if (decrementChecked == 0) {
                return 0;
            }
            if (decrementChecked == 1) {
                return 1;
            }
            if (decrementChecked == 2) {
                return 2;
            }
            if (decrementChecked == 3) {
                return 3;
            }
            if (decrementChecked == 4) {
                return 4;
            }
            if (Build.VERSION.SDK_INT >= 30 && i == 6) {
                return 5;
            }
            JsonRpcErrors.fail("Could not convert ", Strings.describeCode(i), " to int");
            return 0;
        }
        throw null;
    }

    /**
     * Builds a public key line: the algorithm name, a space and the standard Base64 of the wire
     * blob. " comment" is added only when str2 is non-empty, so ("ssh-ed25519", "", blob) gives
     * "ssh-ed25519 <base64>" with no trailing space.
     */
    public static String encodePublicKeyLine(String str, String str2, byte[] bArr) {
        return Strings.join(str, " ", Base64.getEncoder().encodeToString(bArr), str2.length() > 0 ? " ".concat(str2) : "");
    }

    // Combines the bits already held in the high word with the raw float bits in the low word.
    public static final long packLongAndFloat(long j, float f) {
        // Precedence makes this j | (bits & 0xffffffffL). The mask is needed because
        // floatToRawIntBits returns a signed int, and a negative float such as -1.0f (bits
        // 0xBF800000) would otherwise sign-extend over the high word. Example: j = 1L << 32 with f
        // = 1.0f (bits 0x3F800000) gives 0x1_3F800000.
        long packed = j | Float.floatToRawIntBits(f) & 0xffffffffL;
        UnitKind[] unitKinds = UnitKinds.ALL;
        return packed;
    }

    /**
     * Returns one of three things. It returns null when host or accessSpec is null or blank after
     * trimming, and a FailureResult wrapping whatever validateAccessTokens or parseAllowMode
     * threw. Otherwise it returns a TunnelOptions with every string trimmed. A blank username or
     * pin becomes null, and a port outside 1..65535 becomes 62201, so 0 or 70000 yield 62201 while
     * 22 stays 22.
     */
    public static Object parseTunnelOptions(String host, boolean authEnabled, String username, boolean autoStart, String accessSpec, String allowMode, String caSha256Pin, int port) {
        String pin = null;
        String trimmedHost;
        if (host != null) {
            trimmedHost = StringUtils.trim(host).toString();
        } else {
            trimmedHost = null;
        }
        if (trimmedHost == null) {
            trimmedHost = "";
        }
        String trimmedSpec;
        if (accessSpec != null) {
            trimmedSpec = StringUtils.trim(accessSpec).toString();
        } else {
            trimmedSpec = null;
        }
        if (trimmedSpec == null) {
            trimmedSpec = "";
        }
        // This check runs before the try block, so missing required fields give null rather than a
        // FailureResult; callers must tell the two apart.
        if (trimmedHost.length() == 0 || trimmedSpec.length() == 0) {
            return null;
        }
        try {
            // Called only for its exceptions: it returns nothing and throws on the first bad
            // token, which the catch below turns into a FailureResult.
            validateAccessTokens(trimmedSpec);
            AllowMode mode = parseAllowMode(allowMode);
            String trimmedUser;
            String user;
            if (username != null && (trimmedUser = StringUtils.trim(username).toString()) != null) {
                user = trimmedUser.length() == 0 ? null : trimmedUser;
            } else {
                user = null;
            }
            if (caSha256Pin != null) {
                String trimmedPin = StringUtils.trim(caSha256Pin).toString();
                if (trimmedPin != null && trimmedPin.length() != 0) {
                    pin = trimmedPin;
                }
            }
            int effectivePort = 1 <= port && port < 65536 ? port : 62201;
            return new TunnelOptions(trimmedHost, authEnabled, user, autoStart, trimmedSpec, mode, pin, effectivePort);
        } catch (Throwable th) {
            return new FailureResult(th);
        }
    }

    /**
     * Ignores case and surrounding whitespace. The input is trimmed and upper-cased with
     * Locale.ROOT so the device locale cannot change it, then matched against SOURCE, EXPLICIT or
     * RESOLVE. Null input and input that trims to empty both give SOURCE. Anything else is
     * reported with the untrimmed original in quotes, e.g. "bogus" gives unknown allow mode
     * 'bogus'.
     */
    public static AllowMode parseAllowMode(String allowMode) {
        String trimmed;
        String upper;
        if (allowMode != null && (trimmed = StringUtils.trim(allowMode).toString()) != null) {
            upper = trimmed.toUpperCase(Locale.ROOT);
        } else {
            upper = null;
        }
        if (upper != null) {
            // A string switch: the hash only picks a branch and equals() confirms it, so a
            // different string with a colliding hash still reaches the error. Hash 0 is the empty
            // string's branch.
            int hashCode = upper.hashCode();
            if (hashCode != -1843176421) {
                if (hashCode != -1146464716) {
                    if (hashCode != 0) {
                        if (hashCode == 1815350732 && upper.equals("RESOLVE")) {
                            return AllowMode.RESOLVE;
                        }
                    } else if (upper.equals("")) {
                        return AllowMode.SOURCE;
                    }
                } else if (upper.equals("EXPLICIT")) {
                    return AllowMode.EXPLICIT;
                }
            } else if (upper.equals("SOURCE")) {
                return AllowMode.SOURCE;
            }
            Preconditions.throwIllegalArgumentMessage(Strings.concatParts("unknown allow mode '", allowMode, "'"));
            return null;
        }
        return AllowMode.SOURCE;
    }

    /**
     * API 35 and newer, and API 30 and newer, each use their own LightBars routine and return;
     * only older devices reach the decor view flags below.
     */
    public static void setLightStatusBars(Window window, boolean z) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            LightBars.applyApi35(window, z);
            return;
        }
        if (sdkInt >= 30) {
            LightBars.applyApi30(window, z);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Changes only bits 0x700 of the view's system UI visibility and keeps all others: z true
        // clears them, z false sets them.
        decorView.setSystemUiVisibility(z ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * Writes nothing at all for an empty set, not even the stream header, and deserializeUriSet
     * treats a zero-length array as empty. Otherwise the layout is the ObjectOutputStream header,
     * an int count, then each entry's URI string via writeUTF followed by its flag as a boolean,
     * in the set's iteration order. Every element must be a UriFlagKey or the cast in the loop
     * fails.
     */
    public static final byte[] serializeUriSet(Set set) {
        try {
            if (set.isEmpty()) {
                return new byte[0];
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    objectOutputStream.writeInt(set.size());
                    for (UriFlagKey entry : (Set<UriFlagKey>) set) {
                        // writeUTF uses modified UTF-8 and throws UTFDataFormatException for a
                        // string over 65535 encoded bytes; that exception leaves through
                        // rethrowUnchecked.
                        objectOutputStream.writeUTF(entry.uri.toString());
                        objectOutputStream.writeBoolean(entry.flag);
                    }
                } catch (Throwable th) {
                    Broadcast.closeFinally(objectOutputStream, th);
                    throw th;
                }
                // The object stream must be closed before toByteArray below. It buffers primitive
                // writes in block-data mode, and closing flushes them into the byte stream;
                // reading the bytes earlier would give a truncated record.
                objectOutputStream.close();
            } catch (Throwable th) {
                Broadcast.closeFinally(byteArrayOutputStream, th);
                throw th;
            }
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable undeclared) {
            // Checked IOExceptions from the streams pass through rethrowUnchecked unchanged, so
            // the method needs no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static final Object invokeSuspendSafely(ScopedCoroutine coroutine, boolean alwaysRethrow, Object receiver, Function2 block) {
        // kotlinx.coroutines' own undispatched start (this was an inlined copy of it): a timeout
        // raised for this same coroutine is ignored unless alwaysRethrow.
        return alwaysRethrow ? UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block)
                : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, receiver, block);
    }

    /**
     * Same pattern as toPolicyInt but for six codes. i == 0 throws a NullPointerException, results
     * 0 to 5 of CodeHelpers.decrementChecked are returned as is, and anything else goes to
     * Unreachable.fail.
     */
    public static final int toJobInfoKind(int i) {
        if (i != 0) {
            int decrementChecked = CodeHelpers.decrementChecked(i);
            if (decrementChecked == 0) {
                return 0;
            }
            if (decrementChecked == 1) {
                return 1;
            }
            if (decrementChecked == 2) {
                return 2;
            }
            if (decrementChecked == 3) {
                return 3;
            }
            if (decrementChecked == 4) {
                return 4;
            }
            if (decrementChecked == 5) {
                return 5;
            }
            Unreachable.fail();
            return 0;
        }
        throw null;
    }

    public static final void visitAncestorsWithKey(NodeHolder nodeHolder, Object key, Function1 visitor) {
        // Compose's own traversal (this was an inlined copy of it).
        TraversableNodeKt.traverseAncestors(nodeHolder, key, visitor);
    }

    public static final void visitAncestorsOfType(ValueProvider2 valueProvider2, Function1 visitor) {
        // Compose's own traversal (this was an inlined copy of it).
        TraversableNodeKt.traverseAncestors(valueProvider2, visitor);
    }

    public static final void visitSubtreeByKey(ModifierNode modifierNode, String key, Function1 visitor) {
        // Compose's own traversal (this was an inlined copy of it).
        TraversableNodeKt.traverseDescendants(modifierNode, key, toDescendantsAction(visitor));
    }

    /**
     * Like visitSubtreeByKey, but a node matches on equal value and identical runtime class.
     */
    public static final void visitSubtreeOfType(ValueProvider2 valueProvider2, Function1 visitor) {
        // Compose's own traversal (this was an inlined copy of it).
        TraversableNodeKt.traverseDescendants(valueProvider2, toDescendantsAction(visitor));
    }

    /** The visitor's TraversalResult as the action Compose's traversal takes. */
    private static Function1 toDescendantsAction(Function1 visitor) {
        // Converts the visitor's TraversalResult to Compose's TraverseDescendantsAction by
        // constant name, so the two enums must keep matching names. A name with no counterpart
        // makes valueOf throw IllegalArgumentException, and a visitor returning anything other
        // than a TraversalResult fails the cast.
        return node -> TraverseDescendantsAction.valueOf(((TraversalResult) visitor.invoke(node)).name());
    }

    /**
     * Converts only numeric IPv4 or IPv6 literals, tried in that order; null, blank or non-literal
     * input returns null. getByAddress takes the raw bytes, so no name lookup happens. The
     * returned address carries hostName as its name, or the trimmed literal when hostName is
     * empty.
     */
    public static final InetAddress resolveInetAddress(String hostName, String address) {
        try {
            if (address != null) {
                String trimmed = StringUtils.trim(address).toString();
                if (trimmed != null) {
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        int proxyMode = ProxyConfig.DEFAULT_MODE;
                        byte[] parseIpv4 = SharedHelpers.parseIpv4(trimmed);
                        if (parseIpv4 != null) {
                            return InetAddress.getByAddress(hostName.length() == 0 ? trimmed : hostName, parseIpv4);
                        }
                        byte[] parseIpv6 = SharedHelpers.parseIpv6(trimmed);
                        if (parseIpv6 != null) {
                            return InetAddress.getByAddress(hostName.length() == 0 ? trimmed : hostName, parseIpv6);
                        }
                    }
                }
            }
            return null;
        } catch (Throwable undeclared) {
            // getByAddress declares UnknownHostException (thrown for a byte array of illegal
            // length); it leaves unchecked through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns null for a valid layout, otherwise the first problem found as a readable message
     * with 1-based row and position. The text must be a non-empty JSON array of arrays. Each
     * element is either a key ID string that ByteBufferPool.findById knows, or an object with both
     * "label" and "send". Example: [[{"label":"x"}]] gives Custom key at row 1, position 1 missing
     * "send".
     */
    public static String validateKeyLayout(String str) {
        try {
            JSONArray jSONArray = new JSONArray(str);
            if (jSONArray.length() == 0) {
                return "Layout must have at least one row";
            }
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONArray optJSONArray = jSONArray.optJSONArray(i);
                if (optJSONArray == null) {
                    return "Row " + (i + 1) + " is not an array";
                }
                int length2 = optJSONArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    Object obj = optJSONArray.get(i2);
                    if (obj instanceof String) {
                        if (ByteBufferPool.findById((String) obj) == null) {
                            return "Unknown key ID: \"" + obj + "\"";
                        }
                    } else {
                        if (!(obj instanceof JSONObject)) {
                            return "Invalid element at row " + (i + 1) + ", position " + (i2 + 1);
                        }
                        if (!((JSONObject) obj).has("label")) {
                            return "Custom key at row " + (i + 1) + ", position " + (i2 + 1) + " missing \"label\"";
                        }
                        if (!((JSONObject) obj).has("send")) {
                            return "Custom key at row " + (i + 1) + ", position " + (i2 + 1) + " missing \"send\"";
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return Strings.concatPair("Invalid JSON: ", e.getMessage());
        }
    }

    public static final String getInsecureUrlError(Context context, String str, String str2) {
        if (!HexParser.startsWith(StringUtils.trim(str2).toString(), "https://", false)) {
            return context.getString(2131823038, str);
        }
        return null;
    }

    /**
     * Returns the formatted error naming field str when str2 is null or empty, otherwise null.
     */
    public static final String getEmptyFieldError(Context context, String str, String str2) {
        if (StringUtils.isNullOrEmpty(str2)) {
            return context.getString(2131823037, str);
        }
        return null;
    }

    /**
     * Throws on the first invalid token and returns normally only for a good spec. The spec is
     * split on commas, every piece trimmed and empty pieces dropped, so " tcp/22,, udp/53 " holds
     * two tokens. Each token must be proto/port, with proto tcp or udp in any case and port
     * 1..65535. "tcp", "tcp/22/x", "icmp/1", "tcp/ssh" and "tcp/0" each fail with their own
     * message. A spec with no non-empty token fails as empty access spec.
     */
    public static void validateAccessTokens(String spec) {
        Iterable splitOn = StringUtils.splitOn(spec, new char[]{','}, 0, 6);
        ArrayList trimmedTokens = new ArrayList<>(CollectionExtensions.sizeOrDefault(splitOn, 10));
        for (String token : (Iterable<String>) splitOn) {
            TextAppenders.addTrimmed(trimmedTokens, token);
        }
        ArrayList nonEmptyTokens = new ArrayList<>();
        for (Object token : trimmedTokens) {
            if (((String) token).length() > 0) {
                nonEmptyTokens.add(token);
            }
        }
        if (!nonEmptyTokens.isEmpty()) {
            for (String token : (ArrayList<String>) nonEmptyTokens) {
                List parts = StringUtils.splitOn(token, new char[]{'/'}, 0, 6);
                // Exactly two parts are required: an extra slash or none at all leads to the
                // proto/port message at the end of the loop body.
                if (parts.size() == 2) {
                    String protocol = ((String) parts.get(0)).toLowerCase(Locale.ROOT);
                    if (!protocol.equals("tcp") && !protocol.equals("udp")) {
                        ErrorMessages.throwJoined("unknown protocol '", parts.get(0), "' in '", token, "' (expected tcp or udp)");
                        return;
                    }
                    Integer parseIntOrNull = HexParser.parseIntOrNull((String) parts.get(1));
                    if (parseIntOrNull != null) {
                        int intValue = parseIntOrNull;
                        if (1 <= intValue && intValue < 65536) {
                            continue;
                        }
                        Preconditions.throwIllegalArgumentValue(StringFormatter.format(intValue, "port out of range: ", " (token '", token, "')"));
                        return;
                    }
                    Checks.fail("not a port: '", parts.get(1), "' in '", token, "'");
                    return;
                }
                Preconditions.throwIllegalArgumentValue(Strings.concatParts("access token must be proto/port: '", token, "'"));
                break;
            }
            return;
        }
        Preconditions.throwIllegalArgumentMessage("empty access spec");
    }

    // Writes a big-endian 32-bit length followed by the bytes and returns the next offset.
    public static int writeLengthPrefixed(byte[] bArr, int i, byte[] bArr2) {
        // The caller must size bArr to hold 4 + bArr2.length bytes from i. Each length byte comes
        // from a shift and a mask, so a 300-byte array writes 00 00 01 2C.
        bArr[i] = (byte) (bArr2.length >> 24 & 0xff);
        bArr[i + 1] = (byte) (bArr2.length >> 16 & 0xff);
        bArr[i + 2] = (byte) (bArr2.length >> 8 & 0xff);
        bArr[i + 3] = (byte) (bArr2.length & 0xff);
        int offset = i + 4;
        ByteArrays.copyInto(bArr2, bArr, offset, 0, 0, 12);
        // The returned offset is the start of the next field, which lets the key encoders chain
        // these calls to lay fields back to back.
        return offset + bArr2.length;
    }

    /**
     * Shows the editor dialog for a new CA when caAuthority is null, or for an existing one. All
     * form state lives in remembered values created in a fixed order. Slots are matched by
     * position, so these remember blocks must keep their order and must never sit inside a branch.
     * Field states are seeded from caAuthority only on first composition, so passing a different
     * caAuthority later does not refill them.
     */
    public static final void ShowTunnelEditor(CaAuthority caAuthority, Function0 onDismiss, Function1 onSubmit, Function3 onAddProvisioner, Function3 onRemoveProvisioner, Composer composerParam, int changedFlags) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(1289390648);
        // Each parameter owns a 3-bit group of change flags. The first group is computed only when
        // the caller left it unset. The onSubmit, onAddProvisioner and onRemoveProvisioner groups
        // get their changed or unchanged bit from the composer, while onDismiss's group comes only
        // from changedFlags.
        int dirty = ((changedFlags & 6) == 0 ? changedFlags | (composer.changedInstance(caAuthority) ? 4 : 2) : changedFlags)
                | (composer.changedInstance(onSubmit) ? 256 : 128) | (composer.changed(onAddProvisioner) ? 2048 : 1024)
                | (composer.changed(onRemoveProvisioner) ? 16384 : 8192);
        // The body is skipped only when every masked group reads unchanged and bit 0 is clear,
        // i.e. dirty & 0x2493 equals 0x2492 (9362). PeerList passes 54 or 48, both of which set
        // onDismiss's group bits, so skipping can happen there.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object existingValue = composer.rememberedValue();
            Object empty = ComposerCompanion.empty;
            if (existingValue == empty) {
                // True when editing an existing authority; the same state object goes to both
                // content lambdas below.
                existingValue = Snapshots.mutableStateOf(caAuthority != null);
                composer.updateRememberedValue(existingValue);
            }
            MutableState existingState = (MutableState) existingValue;
            Object issuerInputValue = composer.rememberedValue();
            String emptyText = "";
            if (issuerInputValue == empty) {
                issuerInputValue = Snapshots.mutableStateOf("");
                composer.updateRememberedValue(issuerInputValue);
            }
            MutableState issuerInputState = (MutableState) issuerInputValue;
            Object lookupMessageValue = composer.rememberedValue();
            if (lookupMessageValue == empty) {
                lookupMessageValue = Snapshots.mutableStateOf("");
                composer.updateRememberedValue(lookupMessageValue);
            }
            MutableState lookupMessageState = (MutableState) lookupMessageValue;
            Object lookingUpValue = composer.rememberedValue();
            if (lookingUpValue == empty) {
                lookingUpValue = Snapshots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(lookingUpValue);
            }
            MutableState lookingUpState = (MutableState) lookingUpValue;
            Object lookupResultValue = composer.rememberedValue();
            if (lookupResultValue == empty) {
                lookupResultValue = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(lookupResultValue);
            }
            MutableState lookupResultState = (MutableState) lookupResultValue;
            Object provisionerListValue = composer.rememberedValue();
            if (provisionerListValue == empty) {
                provisionerListValue = Snapshots.mutableStateOf(EmptyItems.INSTANCE);
                composer.updateRememberedValue(provisionerListValue);
            }
            MutableState provisionerListState = (MutableState) provisionerListValue;
            Object secretInputValue = composer.rememberedValue();
            if (secretInputValue == empty) {
                secretInputValue = Snapshots.mutableStateOf("");
                composer.updateRememberedValue(secretInputValue);
            }
            MutableState secretInputState = (MutableState) secretInputValue;
            Object nameValue = composer.rememberedValue();
            if (nameValue == empty) {
                String name;
                if (caAuthority != null) {
                    name = caAuthority.name;
                } else {
                    name = null;
                }
                // Null fields become empty strings, so every text field state holds a non-null
                // String from the start.
                nameValue = Snapshots.mutableStateOf(name == null ? "" : name);
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object urlValue = composer.rememberedValue();
            if (urlValue == empty) {
                String url;
                if (caAuthority != null) {
                    url = caAuthority.url;
                } else {
                    url = null;
                }
                urlValue = Snapshots.mutableStateOf(url == null ? "" : url);
                composer.updateRememberedValue(urlValue);
            }
            MutableState urlState = (MutableState) urlValue;
            Object fingerprintValue = composer.rememberedValue();
            if (fingerprintValue == empty) {
                String fingerprint;
                if (caAuthority != null) {
                    fingerprint = caAuthority.rootFingerprint;
                } else {
                    fingerprint = null;
                }
                fingerprintValue = Snapshots.mutableStateOf(fingerprint == null ? "" : fingerprint);
                composer.updateRememberedValue(fingerprintValue);
            }
            MutableState fingerprintState = (MutableState) fingerprintValue;
            Object provisionerValue = composer.rememberedValue();
            if (provisionerValue == empty) {
                String provisioner;
                if (caAuthority != null) {
                    provisioner = caAuthority.oidcAuthUrl;
                } else {
                    provisioner = null;
                }
                provisionerValue = Snapshots.mutableStateOf(provisioner == null ? "" : provisioner);
                composer.updateRememberedValue(provisionerValue);
            }
            MutableState provisionerState = (MutableState) provisionerValue;
            Object clientIdValue = composer.rememberedValue();
            if (clientIdValue == empty) {
                String clientId;
                if (caAuthority != null) {
                    clientId = caAuthority.clientId;
                } else {
                    clientId = null;
                }
                clientIdValue = Snapshots.mutableStateOf(clientId == null ? "" : clientId);
                composer.updateRememberedValue(clientIdValue);
            }
            MutableState clientIdState = (MutableState) clientIdValue;
            Object clientSecretValue = composer.rememberedValue();
            if (clientSecretValue == empty) {
                String clientSecret;
                if (caAuthority != null) {
                    clientSecret = caAuthority.clientSecret;
                } else {
                    clientSecret = null;
                }
                clientSecretValue = Snapshots.mutableStateOf(clientSecret == null ? "" : clientSecret);
                composer.updateRememberedValue(clientSecretValue);
            }
            MutableState clientSecretState = (MutableState) clientSecretValue;
            Object issuerValue = composer.rememberedValue();
            if (issuerValue == empty) {
                String issuer;
                if (caAuthority != null) {
                    issuer = caAuthority.issuer;
                } else {
                    issuer = null;
                }
                issuerValue = Snapshots.mutableStateOf(issuer == null ? "" : issuer);
                composer.updateRememberedValue(issuerValue);
            }
            MutableState issuerState = (MutableState) issuerValue;
            Object authorizationEndpointValue = composer.rememberedValue();
            if (authorizationEndpointValue == empty) {
                String authorizationEndpoint;
                if (caAuthority != null) {
                    authorizationEndpoint = caAuthority.authorizationEndpoint;
                } else {
                    authorizationEndpoint = null;
                }
                authorizationEndpointValue = Snapshots.mutableStateOf(authorizationEndpoint == null ? "" : authorizationEndpoint);
                composer.updateRememberedValue(authorizationEndpointValue);
            }
            MutableState authorizationEndpointState = (MutableState) authorizationEndpointValue;
            Object tokenEndpointValue = composer.rememberedValue();
            if (tokenEndpointValue == empty) {
                String tokenEndpoint;
                if (caAuthority != null) {
                    tokenEndpoint = caAuthority.tokenEndpoint;
                } else {
                    tokenEndpoint = null;
                }
                tokenEndpointValue = Snapshots.mutableStateOf(tokenEndpoint == null ? "" : tokenEndpoint);
                composer.updateRememberedValue(tokenEndpointValue);
            }
            MutableState tokenEndpointState = (MutableState) tokenEndpointValue;
            Object certificateValue = composer.rememberedValue();
            if (certificateValue == empty) {
                String certificate;
                if (caAuthority != null) {
                    certificate = caAuthority.certificatePem;
                } else {
                    certificate = null;
                }
                certificateValue = Snapshots.mutableStateOf(certificate == null ? "" : certificate);
                composer.updateRememberedValue(certificateValue);
            }
            MutableState certificateState = (MutableState) certificateValue;
            Object keyValue = composer.rememberedValue();
            if (keyValue == empty) {
                String key;
                if (caAuthority != null) {
                    key = caAuthority.keyPem;
                } else {
                    key = null;
                }
                keyValue = Snapshots.mutableStateOf(key != null ? key : emptyText);
                composer.updateRememberedValue(keyValue);
            }
            MutableState keyState = (MutableState) keyValue;
            Object savingValue = composer.rememberedValue();
            if (savingValue == empty) {
                savingValue = Snapshots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(savingValue);
            }
            MutableState savingState = (MutableState) savingValue;
            Object saveErrorValue = composer.rememberedValue();
            if (saveErrorValue == empty) {
                saveErrorValue = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(saveErrorValue);
            }
            MutableState saveErrorState = (MutableState) saveErrorValue;
            Object fileErrorValue = composer.rememberedValue();
            if (fileErrorValue == empty) {
                fileErrorValue = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(fileErrorValue);
            }
            MutableState fileErrorState = (MutableState) fileErrorValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The scope is remembered, so coroutines started from the form content share one
                // scope across recompositions.
                scopeValue = CoroutineLauncher.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object pendingDeleteValue = composer.rememberedValue();
            if (pendingDeleteValue == empty) {
                pendingDeleteValue = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(pendingDeleteValue);
            }
            MutableState pendingDeleteState = (MutableState) pendingDeleteValue;
            // The context and this string resource feed both file-reading callbacks below, which
            // are rebuilt whenever either changes.
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            String stringResource = NetworkUtils.getStringResource(composer, 2131823025);
            // Each file picker pairs a fresh ActionKey with a remembered callback. The certificate
            // and key callbacks differ only in their target state (certificateState or keyState)
            // and their trailing byte, and both write to the shared fileErrorState.
            ActionKey certificateKey = new ActionKey((byte) 0);
            boolean certificateChanged = composer.changedInstance(context) | composer.changed(stringResource);
            Object certificateCallback = composer.rememberedValue();
            if (certificateChanged || certificateCallback == empty) {
                certificateCallback = new ReadFileAction(context, stringResource, fileErrorState, certificateState, (byte) 0);
                composer.updateRememberedValue(certificateCallback);
            }
            ActionCallbacks certificateLauncher = DispatcherKey.rememberLauncher(certificateKey, (Function1) certificateCallback, composer, 0);
            ActionKey keyKey = new ActionKey((byte) 0);
            boolean keyChanged = composer.changedInstance(context) | composer.changed(stringResource);
            Object keyCallback = composer.rememberedValue();
            if (keyChanged || keyCallback == empty) {
                keyCallback = new ReadFileAction(context, stringResource, fileErrorState, keyState, (byte) 1);
                composer.updateRememberedValue(keyCallback);
            }
            ActionCallbacks keyLauncher = DispatcherKey.rememberLauncher(keyKey, (Function1) keyCallback, composer, 0);
            // Every state and both launchers go into the content lambdas. Each lambda is
            // remembered under its own fixed key, so those keys must stay distinct.
            ShapeFactory.alertDialog(onDismiss,
                    ComposableLambdas.rememberLambda(337500912,
                    new ScaffoldContent(context, caAuthority, onSubmit, existingState, nameState, urlState, fingerprintState,
                    provisionerState, clientIdState, clientSecretState, authorizationEndpointState, certificateState, keyState,
                    pendingDeleteState, tokenEndpointState, issuerState), composer), null,
                    ComposableLambdas.rememberLambda(-352330578, new NavigateLambda(onDismiss, (byte) 27), composer), null,
                    ComposableLambdas.rememberLambda(-1042162068, new TerminalComposables(caAuthority, (byte) 1), composer),
                    ComposableLambdas.rememberLambda(-1387077813,
                    new ServerSettingsContent(scope, onRemoveProvisioner, certificateLauncher, onAddProvisioner, existingState,
                    issuerInputState, lookupMessageState, lookingUpState, provisionerListState, authorizationEndpointState,
                    clientSecretState, issuerState, fingerprintState, provisionerState, clientIdState, secretInputState,
                    certificateState, urlState, nameState, lookupResultState, tokenEndpointState, keyState, keyLauncher,
                    savingState, saveErrorState, fileErrorState, pendingDeleteState), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        } else {
            // A skipped body keeps the previous output and all remembered state as they were.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group cannot be restarted; otherwise EditorUpdate
        // captures the original arguments and flags so Compose can rerun this function.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new EditorUpdate(caAuthority, onDismiss, onSubmit, onAddProvisioner, onRemoveProvisioner, changedFlags));
        }
    }

    /**
     * Fills the form after a provisioner has been resolved. Name, client ID and client secret come
     * from the provisioner, with a null secret becoming "", and issuer and both endpoints come
     * from the discovered endpoints. storedValueState takes a copy of enteredValueState, and
     * urlState takes the trimmed URL input. The list is then reset to empty and resolvedState set
     * to true.
     */
    public static final void updateFormState(MutableState nameState, MutableState clientIdState, MutableState clientSecretState,
            MutableState issuerState, MutableState authorizationEndpointState, MutableState tokenEndpointState,
            MutableState enteredValueState, MutableState storedValueState, MutableState urlInputState, MutableState urlState,
            MutableState labelState, MutableState listState, MutableState resolvedState, ResolvedProvisioner resolvedProvisioner) {
        OidcProvisioner provisioner = resolvedProvisioner.provisioner;
        Endpoints wellKnown = resolvedProvisioner.endpoints;
        nameState.setValue(provisioner.name);
        OidcProvisioner parsed = resolvedProvisioner.provisioner;
        clientIdState.setValue(parsed.clientId);
        String clientSecret = parsed.clientSecret;
        String host = "";
        clientSecretState.setValue(clientSecret == null ? "" : clientSecret);
        issuerState.setValue(wellKnown.issuer);
        authorizationEndpointState.setValue(wellKnown.authorizationEndpoint);
        tokenEndpointState.setValue(wellKnown.tokenEndpoint);
        storedValueState.setValue((String) enteredValueState.getValue());
        urlState.setValue(StringUtils.trim((String) urlInputState.getValue()).toString());
        if (StringUtils.isNullOrEmpty((String) labelState.getValue())) {
            Object parsedHost;
            try {
                parsedHost = new URI(StringUtils.trim((String) urlInputState.getValue()).toString()).getHost();
            } catch (Throwable th) {
                parsedHost = new FailureResult(th);
            }
            String hostName = (String) (parsedHost instanceof FailureResult ? null : parsedHost);
            if (hostName != null) {
                host = hostName;
            }
            boolean noHost = StringUtils.isNullOrEmpty(host);
            String name = parsed.name;
            labelState.setValue(!noHost ? Strings.concatParts(name, "@", host) : name);
        }
        listState.setValue(EmptyItems.INSTANCE);
        resolvedState.setValue(Boolean.TRUE);
    }

    /**
     * Draws one row per CA. z marks a check in progress and hides the status line. Otherwise the
     * status is chosen by failure type in this order: PendingCheck, BadRootCert (with
     * fingerprint), HttpErrorResult (code and message), NetworkError (message). Any other failure,
     * null included, shows the CA's URL. The open state of the row's action menu is remembered per
     * row.
     */
    public static final void PeerItem(CaAuthority caAuthority, CertFailure certFailure, boolean z, Function0 onClick, Function0 onEdit, Function0 onDelete, Composer composerParam, int changedFlags) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(85825204);
        int dirty = changedFlags | (composer.changedInstance(caAuthority) ? 4 : 2) | (composer.changed(certFailure) ? 32 : 16)
                | (composer.changed(z) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onEdit) ? 16384 : 8192) | (composer.changedInstance(onDelete) ? 131072 : 65536);
        // Skips only when all six groups read unchanged: dirty & 0x12493 must equal 0x12492
        // (74898). Every group is computed from the composer here; changedFlags only adds bits.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.empty) {
                rememberedValue = Snapshots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState menuState = (MutableState) rememberedValue;
            ComposableLambda supportingContent = null;
            String status;
            if (z) {
                // Each branch opens a replace group with its own key, even when it holds nothing,
                // so switching branch between recompositions replaces the slots instead of
                // misreading them.
                composer.startReplaceGroup(1313411945);
                composer.endReplaceGroup();
                status = null;
            } else if (certFailure instanceof PendingCheck) {
                status = CodeHelpers.groupedStringResource(composer, 873654459, 2131823033, composer, false);
            } else if (certFailure instanceof BadRootCert) {
                composer.startReplaceGroup(873658201);
                status = NetworkUtils.formatString(2131823029, new Object[]{((BadRootCert) certFailure).fingerprint}, composer);
                composer.endReplaceGroup();
            } else if (certFailure instanceof HttpErrorResult) {
                composer.startReplaceGroup(873662824);
                Object[] objArr = new Object[2];
                HttpErrorResult httpErrorResult = (HttpErrorResult) certFailure;
                objArr[0] = httpErrorResult.code;
                objArr[1] = httpErrorResult.message;
                status = NetworkUtils.formatString(2131823031, objArr, composer);
                composer.endReplaceGroup();
            } else if (certFailure instanceof NetworkError) {
                composer.startReplaceGroup(873667994);
                status = NetworkUtils.formatString(2131823032, new Object[]{((NetworkError) certFailure).message}, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(873670937);
                composer.endReplaceGroup();
                status = caAuthority.url;
            }
            ComposableLambda leadingContent = ComposableLambdas.rememberLambda(1376032697, new StatusLambda(z, certFailure, (byte) 9), composer);
            // Two group keys that differ by one keep the with-status and without-status slot
            // layouts apart; supportingContent stays null when there is no status.
            if (status == null) {
                composer.startReplaceGroup(1315028409);
            } else {
                composer.startReplaceGroup(1315028410);
                supportingContent = ComposableLambdas.rememberLambda(-2056569958, new SupportingText(status, (byte) 16), composer);
            }
            composer.endReplaceGroup();
            AnimationDefaults.listItem(ComposableLambdas.rememberLambda(-2132552046, new TerminalComposables(caAuthority, (byte) 2), composer), null,
                    supportingContent, leadingContent,
                    ComposableLambdas.rememberLambda(-1270481641, new PeerActions(menuState, onClick, onEdit, onDelete, (byte) 7), composer),
                    null, composer, 221190, 454);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeRenderer(caAuthority, certFailure, z, onClick, onEdit, onDelete, changedFlags));
        }
    }

    /**
     * Lists CAs from the repository: the authorities, the failures keyed by CA id and the set of
     * ids being checked are each read as State. A header row toggles expansion through onToggle
     * and holds an add button, and when z is true each authority becomes a PeerItem. Three
     * remembered states drive the dialogs after the list. adding opens ShowTunnelEditor with no
     * CA, a non-null editingState opens it for that CA, and a non-null deletingState opens a
     * delete confirmation.
     */
    public static final void PeerList(CaDiscoveryRepository caDiscoveryRepository, boolean z, Function0 onToggle, Composer composerParam, int changedFlags) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-1927687123);
        int dirty = changedFlags | (composer.changedInstance(caDiscoveryRepository) ? 4 : 2) | (composer.changed(z) ? 32 : 16)
                | (composer.changedInstance(onToggle) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Each repository value is read into State, so a new list, failure map or checking set
            // recomposes this section.
            State authoritiesState = UiUtils.rememberValueOf(caDiscoveryRepository.authorities, composer, 0);
            State failuresState = UiUtils.rememberValueOf(caDiscoveryRepository.failures, composer, 0);
            State checkingState = UiUtils.rememberValueOf(caDiscoveryRepository.checkingIds, composer, 0);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.empty;
            if (rememberedValue == empty) {
                rememberedValue = Snapshots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState addingState = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState editingState = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = Snapshots.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState deletingState = (MutableState) rememberedValue3;
            Modifier modifierRoot = ComposeUnits.INSTANCE;
            Modifier columnModifier = DimensionUtils.fillMaxWidth(modifierRoot, 1.0F);
            MeasurePolicy columnPolicy = ItemStateFactory.create(ComposeUtil.defaultArrangement, ComposeKeys.alignStart, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composer, columnModifier);
            // Node protocol: create the node on first insertion and reuse it afterward. Then set
            // the measure policy, composition locals, key hash and modifier before emitting
            // children. This column's matching endNode comes after the list.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ViewUtilsKt.emitValue(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeKeys.setCompositionLocalMap;
            ViewUtilsKt.emitValue(composer, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            ViewUtilsKt.emitValue(composer, setKeyHash, boxedKeyHash);
            ViewUtilsKt.emitUnit(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ViewUtilsKt.emitValue(composer, setModifier, materialized);
            // The count text is built once and used twice: as the header label and as the argument
            // of the icon's description string.
            String countText = NetworkUtils.formatString(2131821744, new Object[]{((List) authoritiesState.getValue()).size()}, composer);
            Modifier rowModifier = Globals.clickable(DimensionUtils.fillMaxWidth(modifierRoot, 1.0F), false, null, null, onToggle, 15);
            VerticalAlign centerVertically = ComposeKeys.centerVertically;
            MeasurePolicy rowPolicy = ModifierFactory.create(ComposeUtil.columnArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = Broadcast.materialize(composer, rowModifier);
            // Second node: the clickable header row inside the column, closed by the endNode right
            // after the add button.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, setMeasurePolicy, rowPolicy);
            ViewUtilsKt.emitValue(composer, setLocalMap, rowLocalMap);
            JsonBuilder.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ViewUtilsKt.emitValue(composer, setModifier, rowMaterialized);
            // The icon follows expansion: the visibility icon when z, the cached visibility-off
            // icon otherwise. The description resource switches on z as well.
            ImageVector icon = z ? TerminalUtils2.getVisibilityIcon() : getVisibilityOffIcon();
            String iconDescription = NetworkUtils.formatString(z ? 2131821745 : 2131821747, new Object[]{countText}, composer);
            ProvidableCompositionLocal contentColorKey = LocalContentColor.key;
            long iconColor = ColorValue.of(composer, contentColorKey).value;
            DividerComponent.drawTextLabel(icon, iconDescription, Paddings.padding(modifierRoot, 16.0F, 0.0F, 0.0F, 0.0F, 14), iconColor, composer, 384, 0);
            TextStyle bodyStyle = TextStyleHolder.of(composer, LocalTextStyle.key).bodyStyle;
            long textColor = ColorValue.of(composer, contentColorKey).value;
            TextComposable.text(countText, Paddings.paddingSymmetric(new WeightElement(1.0F, true), 8.0F, 12.0F), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                    composer, 0, 0, 131064);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // StateSetter's kind 20 sets TRUE (its kind 4 sets FALSE): the add button opens the editor.
                rememberedValue4 = new StateSetter(addingState, (byte) 20);
                composer.updateRememberedValue(rememberedValue4);
            }
            ArrayUtils.iconButton((Function0) rememberedValue4, null, false, null, null, MaterialUiKt.addIconContent, composer, 1572870, 62);
            composer.endNode();
            composer.startReplaceGroup(-1139892923);
            // A collapsed section shows no rows, but the replace group still opens, so the slot
            // layout has the same shape either way.
            List<CaAuthority> shown = z ? (List<CaAuthority>) authoritiesState.getValue() : (List<CaAuthority>) EmptyItems.INSTANCE;
            for (CaAuthority ca : shown) {
                // A missing entry is normal: get gives null for a CA with no recorded failure, and
                // PeerItem then shows its URL.
                CertFailure certFailure = (CertFailure) ((Map) failuresState.getValue()).get(ca.id);
                boolean contains = ((Set) checkingState.getValue()).contains(ca.id);
                // Decides whether the remembered click lambda is rebuilt; & binds tighter than ^,
                // so the left part is (dirty & 0xe) ^ 6. With the repository group at 4 (changed),
                // (dirty & 6) == 4 is true. At 2 (unchanged), 2 ^ 6 = 4 is not above 4 and the
                // right side is false, so only a changed ca forces a rebuild. The bitwise | makes
                // changedInstance(ca) run every time.
                boolean clickChanged = ((dirty & 0xe ^ 6) > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4) | composer.changedInstance(ca);
                Object clickValue = composer.rememberedValue();
                if (clickChanged || clickValue == empty) {
                    clickValue = new LambdaDispatch(caDiscoveryRepository, ca, (byte) 24);
                    composer.updateRememberedValue(clickValue);
                }
                Function0 onClick = (Function0) clickValue;
                // The lambdas are remembered by position in the list, so when the CA at a position
                // changes, changedInstance(ca) rebuilds all three of them.
                boolean editChanged = composer.changedInstance(ca);
                Object editValue = composer.rememberedValue();
                if (editChanged || editValue == empty) {
                    editValue = new LambdaAction(ca, editingState, (byte) 0);
                    composer.updateRememberedValue(editValue);
                }
                Function0 onEdit = (Function0) editValue;
                boolean deleteChanged = composer.changedInstance(ca);
                Object deleteValue = composer.rememberedValue();
                if (deleteChanged || deleteValue == empty) {
                    deleteValue = new LambdaAction(ca, deletingState, (byte) 1);
                    composer.updateRememberedValue(deleteValue);
                }
                PeerItem(ca, certFailure, contains, onClick, onEdit, (Function0) deleteValue, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The add dialog has its own replace group, so its remembered slots are dropped when
            // it closes and reopening starts ShowTunnelEditor with fresh empty state.
            if ((Boolean) addingState.getValue()) {
                composer.startReplaceGroup(283211578);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Kind 4 sets FALSE (kind 5 would set null, which the Boolean read above can't take).
                    dismissValue = new StateSetter(addingState, (byte) 4);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                int repositoryBits = dirty & 0xe ^ 6;
                boolean submitChanged = repositoryBits > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4;
                Object submitValue = composer.rememberedValue();
                if (submitChanged || submitValue == empty) {
                    // The add and edit branches build the same kinds of objects; they differ only
                    // in the state passed to EditorBinder and in the trailing bytes (1, and
                    // PairedSuspendTask 0 and 1, here; 0, 2 and 3 below).
                    submitValue = new EditorBinder(caDiscoveryRepository, addingState, (byte) 1);
                    composer.updateRememberedValue(submitValue);
                }
                Function1 onSubmit = (Function1) submitValue;
                boolean addChanged = repositoryBits > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4;
                Object addValue = composer.rememberedValue();
                if (addChanged || addValue == empty) {
                    addValue = new PairedSuspendTask(caDiscoveryRepository, null, (byte) 0);
                    composer.updateRememberedValue(addValue);
                }
                Function3 onAddProvisioner = (Function3) addValue;
                boolean removeChanged = repositoryBits > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4;
                Object removeValue = composer.rememberedValue();
                if (removeChanged || removeValue == empty) {
                    removeValue = new PairedSuspendTask(caDiscoveryRepository, null, (byte) 1);
                    composer.updateRememberedValue(removeValue);
                }
                // 54 marks the null caAuthority argument as static so it is not compared, and sets
                // onDismiss's group. The edit branch passes 48, which leaves the CA to be compared
                // because editingCa can change.
                ShowTunnelEditor(null, onDismiss, onSubmit, onAddProvisioner, (Function3) removeValue, composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(283668053);
                composer.endReplaceGroup();
            }
            // Editing and deleting use a nullable CA in state rather than a flag: a non-null value
            // opens the dialog for that CA, and the dismiss lambda is a SelectedCallback on the
            // same state.
            CaAuthority editingCa = (CaAuthority) editingState.getValue();
            if (editingCa == null) {
                composer.startReplaceGroup(283697223);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(283697224);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new SelectedCallback(editingState, (byte) 28);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                int repositoryBits = dirty & 0xe ^ 6;
                boolean submitChanged = repositoryBits > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4;
                Object submitValue = composer.rememberedValue();
                if (submitChanged || submitValue == empty) {
                    submitValue = new EditorBinder(caDiscoveryRepository, editingState, (byte) 0);
                    composer.updateRememberedValue(submitValue);
                }
                Function1 onSubmit = (Function1) submitValue;
                boolean addChanged = repositoryBits > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4;
                Object addValue = composer.rememberedValue();
                if (addChanged || addValue == empty) {
                    addValue = new PairedSuspendTask(caDiscoveryRepository, null, (byte) 2);
                    composer.updateRememberedValue(addValue);
                }
                Function3 onAddProvisioner = (Function3) addValue;
                boolean removeChanged = repositoryBits > 4 && composer.changedInstance(caDiscoveryRepository) || (dirty & 6) == 4;
                Object removeValue = composer.rememberedValue();
                if (removeChanged || removeValue == empty) {
                    removeValue = new PairedSuspendTask(caDiscoveryRepository, null, (byte) 3);
                    composer.updateRememberedValue(removeValue);
                }
                ShowTunnelEditor(editingCa, onDismiss, onSubmit, onAddProvisioner, (Function3) removeValue, composer, 48);
                composer.endReplaceGroup();
            }
            CaAuthority selected = (CaAuthority) deletingState.getValue();
            if (selected == null) {
                composer.startReplaceGroup(284214334);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(284214335);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new SelectedCallback(deletingState, (byte) 29);
                    composer.updateRememberedValue(dismissValue);
                }
                // The confirm content gets the repository, the selected CA and deletingState; the
                // dismiss content gets only deletingState.
                ShapeFactory.alertDialog((Function0) dismissValue,
                        ComposableLambdas.rememberLambda(-783685359, new ComposeLambda9(caDiscoveryRepository, selected, deletingState, (byte) 19), composer), null,
                        ComposableLambdas.rememberLambda(-1052850737, new BenchmarkScreenLambda(deletingState, (byte) 15), composer), null,
                        ComposableLambdas.rememberLambda(-1322016115, new TerminalComposables(selected, (byte) 3), composer), MaterialUiKt.deleteIconContent,
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registered like EditorUpdate above, capturing the original arguments and flags so
            // PeerList can be rerun.
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new PeerListUpdate((byte) 12, changedFlags, caDiscoveryRepository, onToggle, z));
        }
    }

    public static final void SelectableBlock(boolean z, ResolvedTextDirection layoutDirection, TextFieldSelectionManager mapState, Composer composerParam, int changedFlags) {
        // Compose's own text-field selection handle (this was an inlined copy of it).
        TextFieldSelectionManagerKt.TextFieldSelectionHandle(z, layoutDirection, mapState, composerParam, changedFlags);
    }

    /**
     * Reads the format written by serializeUriSet into a LinkedHashSet that keeps the stored
     * order, so equal entries collapse into one. An empty array gives an empty set without opening
     * a stream. An IOException while opening or reading is printed, and the entries read before it
     * are returned.
     */
    public static final LinkedHashSet deserializeUriSet(byte[] bArr) {
        try {
            LinkedHashSet linkedHashSet = new LinkedHashSet<>();
            if (bArr.length == 0) {
                return linkedHashSet;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        // The loop runs count times; if fewer entries follow, a read hits end of
                        // stream and the IOException handler takes over with the entries read so
                        // far.
                        int count = objectInputStream.readInt();
                        for (int i = 0; i < count; i++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean flag = objectInputStream.readBoolean();
                            linkedHashSet.add(new UriFlagKey(flag, Objects.requireNonNull(uri)));
                        }
                    } catch (Throwable th) {
                        Broadcast.closeFinally(objectInputStream, th);
                        throw th;
                    }
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                Broadcast.closeFinally(byteArrayInputStream, th);
                throw th;
            }
            // The set is returned whether or not reading ended early.
            byteArrayInputStream.close();
            return linkedHashSet;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Finds a VPN that already holds an address from an INI-style config. It collects every
     * address in Address keys under [Interface] sections and drops any /prefix. Comments and blank
     * lines are skipped, and section and key names match case-insensitively. It then scans
     * networks with the VPN transport for a link address equal to one of them. The first match
     * with a non-null interface name is returned, not thrown, as a VpnConflictException. No
     * addresses, no match or a failed probe give null.
     */
    public static VpnConflictException resolveSystemVpnAddress(String str, VpnProbeContext vpnProbeContext) {
        ArrayList addresses = new ArrayList<>();
        LineIterator lines = new LineIterator(str);
        boolean inInterface = false;
        while (lines.hasNext()) {
            String line = StringUtils.trim((String) lines.next()).toString();
            if (line.length() == 0 || HexParser.startsWith(line, "#", false)) {
                continue;
            }
            if (HexParser.startsWith(line, "[", false)) {
                // Every section header resets the flag, so Address keys in later sections not
                // named Interface are ignored.
                inInterface = StringUtils.stripWrapper(line, "[", "]").equalsIgnoreCase("Interface");
                continue;
            }
            if (inInterface) {
                String key = StringUtils.trim(StringUtils.substringBefore(line, '=')).toString().toLowerCase(Locale.ROOT);
                if (key.equals("address")) {
                    // A line like Address = A/32, B/128 yields two candidates; entries that
                    // InetAddress.getByName rejects are skipped silently.
                    for (String entry : (List<String>) StringUtils.splitOn(StringUtils.substringAfter(line, '=', line), new char[]{','}, 0, 6)) {
                        String trimmedEntry = StringUtils.trim(entry).toString();
                        if (trimmedEntry.length() == 0) {
                            continue;
                        }
                        String hostPart = StringUtils.substringBefore(trimmedEntry, '/');
                        try {
                            InetAddress byName = InetAddress.getByName(hostPart);
                            addresses.add(byName);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        if (!addresses.isEmpty()) {
            String interfaceName;
            InetAddress matchedAddress = null;
            // Labeled blocks stand in for flags. break match skips the reset to null that closes
            // that block. break probe leaves both loops with interfaceName set. Finishing the loop
            // or catching an exception reaches the reset at the end of probe.
            probe:
            {
                try {
                    ConnectivityManager manager = (ConnectivityManager) vpnProbeContext.context.getSystemService("connectivity");
                    Network[] allNetworks = manager.getAllNetworks();
                    int length = allNetworks.length;
                    for (int i = 0; i < length; i++) {
                        Network network = allNetworks[i];
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
                        match:
                        {
                            // Transport 4 is the VPN transport.
                            if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                                LinkProperties linkProperties = manager.getLinkProperties(network);
                                if (linkProperties != null) {
                                    List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                                    if (!linkAddresses.isEmpty()) {
                                        // Link addresses are compared with candidates by address
                                        // only; the configured prefix was dropped and the link's
                                        // prefix length is not checked.
                                        for (LinkAddress linkAddress : linkAddresses) {
                                            if (addresses.isEmpty()) {
                                                continue;
                                            }
                                            Iterator iterator = addresses.iterator();
                                            while (iterator.hasNext()) {
                                                InetAddress candidate = (InetAddress) iterator.next();
                                                if (Objects2.equal(candidate, linkAddress.getAddress())) {
                                                    matchedAddress = candidate;
                                                    interfaceName = linkProperties.getInterfaceName();
                                                    break match;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            interfaceName = null;
                        }
                        // A match on an interface whose name is null does not stop the scan; the
                        // next network is tried.
                        if (interfaceName != null) {
                            break probe;
                        }
                    }
                } catch (Exception e) {
                    // A failed probe is logged and then treated as no conflict.
                    StringFormatter.warn("system-VPN probe failed: ", e.getMessage(), "SystemVpnAddressProbe");
                }
                interfaceName = null;
            }
            if (interfaceName != null) {
                // The reported address is the parsed address that matched.
                String hostAddress = matchedAddress.getHostAddress();
                return new VpnConflictException(interfaceName, hostAddress == null ? "" : hostAddress);
            }
        }
        return null;
    }

    /**
     * Appends one pair to the flat list, with the name unchanged and the value trimmed, so the
     * list always holds name, value, name, value.
     */
    public static final void appendKeyValue(PathBuilder2 pathBuilder2, String str, String str2) {
        ArrayList commands = pathBuilder2.commands;
        commands.add(str);
        commands.add(StringUtils.trim(str2).toString());
    }

    /**
     * toArray copies the list, so later appends to the builder do not show up in the built
     * HeaderList.
     */
    public static final HeaderList buildKeyValueArray(PathBuilder2 pathBuilder2) {
        return new HeaderList((String[]) pathBuilder2.commands.toArray(new String[0]));
    }

    /**
     * Pair i's name sits at index 2i and its value at 2i + 1, so with entries [a, 1, b, 2]
     * getKeyAt(1) is "b". A null from elementAt is reported as IndexOutOfBoundsException naming
     * the pair index.
     */
    public static final String getKeyAt(HeaderList keyValueArray, int i) {
        String elementAt = (String) ByteArrays.elementAt(i * 2, keyValueArray.entries);
        if (elementAt == null) {
            throw new IndexOutOfBoundsException("name[" + i + "]");
        }
        return elementAt;
    }

    /**
     * Copies the entries in pair order into a new builder, so further appendKeyValue calls extend
     * the same layout.
     */
    public static final PathBuilder2 toBuilder(HeaderList keyValueArray) {
        PathBuilder2 pathBuilder2 = new PathBuilder2((byte) 2);
        CollectionAdditions.addAll(pathBuilder2.commands, keyValueArray.entries);
        return pathBuilder2;
    }

    /**
     * Same layout as getKeyAt: with [a, 1, b, 2], getValueAt(0) is "1".
     */
    public static final String getValueAt(HeaderList keyValueArray, int i) {
        String elementAt = (String) ByteArrays.elementAt(i * 2 + 1, keyValueArray.entries);
        if (elementAt == null) {
            throw new IndexOutOfBoundsException("value[" + i + "]");
        }
        return elementAt;
    }

    // SSH wire encoding: algorithm name, curve name and the uncompressed EC point.
    public static byte[] encodeEcdsaPublicKey(ECPublicKey eCPublicKey, EcCurve eCParams) {
        String algorithmName = eCParams.algorithmName;
        Charset charset = TextCharsets.UTF_8;
        byte[] algoBytes = algorithmName.getBytes(charset);
        byte[] curveBytes = eCParams.curveName.getBytes(charset);
        ECPoint w = eCPublicKey.getW();
        // BigInteger.toByteArray is minimal two's complement: it adds a leading zero byte when the
        // top bit is set, and it can be shorter than a coordinate when high bytes are zero.
        // takeLast drops the extra byte, and shorter values are right-aligned in a zeroed array,
        // so each coordinate is exactly coordinateSize bytes. With size 4, 00 F1 02 03 04 becomes
        // F1 02 03 04 and 05 06 becomes 00 00 05 06.
        byte[] xBytes = w.getAffineX().toByteArray();
        byte coordinateSize = eCParams.coordinateSize;
        byte[] x;
        if (xBytes.length >= coordinateSize) {
            x = CollectionUtils.toByteArray(ByteArrays.takeLast(coordinateSize, xBytes));
        } else {
            x = new byte[coordinateSize];
            ByteArrays.copyInto(xBytes, x, coordinateSize - xBytes.length, 0, 0, 12);
        }
        byte[] yBytes = w.getAffineY().toByteArray();
        byte[] y;
        if (yBytes.length >= coordinateSize) {
            y = CollectionUtils.toByteArray(ByteArrays.takeLast(coordinateSize, yBytes));
        } else {
            y = new byte[coordinateSize];
            ByteArrays.copyInto(yBytes, y, coordinateSize - yBytes.length, 0, 0, 12);
        }
        int pointLength = coordinateSize * 2 + 1;
        byte[] point = new byte[pointLength];
        // 0x04 marks an uncompressed point: X, then Y, 2 * coordinateSize + 1 bytes in all.
        point[0] = 4;
        ByteArrays.copyInto(x, point, 1, 0, 0, 12);
        ByteArrays.copyInto(y, point, coordinateSize + 1, 0, 0, 12);
        // Three fields with a 4-byte length each: algorithm + curve + point + 12 bytes, summed
        // from algoBytes.length + 8, curveBytes.length, 4 and pointLength.
        byte[] blob = new byte[CodeHelpers.sumFour(algoBytes.length + 8, curveBytes.length, 4, pointLength)];
        // The innermost call writes the algorithm at 0, and each returned offset starts the next
        // field, so the point ends exactly at the array's end.
        writeLengthPrefixed(blob, writeLengthPrefixed(blob, writeLengthPrefixed(blob, 0, algoBytes), curveBytes), point);
        return blob;
    }

    /** encodeEcdsaPublicKey under the name the hardware key code uses. */
    public static byte[] encodePublicKey(ECPublicKey eCPublicKey, EcCurve eCParams) {
        return encodeEcdsaPublicKey(eCPublicKey, eCParams);
    }

    /**
     * SHA-256 gives 32 bytes, which unpadded Base64 writes as 43 characters, so the result is
     * "SHA256:" plus 43 characters. The digest covers the same wire blob that encodePublicKeyLine
     * embeds.
     */
    public static String computeFingerprint(byte[] bArr) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bArr);
        return Strings.concatPair("SHA256:", Base64.getEncoder().withoutPadding().encodeToString(digest));
    }

    /**
     * Formats with two decimals under Locale.US so the separator is '.', then strips trailing
     * zeros and then a trailing dot. 1.5 gives "1.50", then "1.5". 10 gives "10.00", "10." and
     * then "10". 0.004 rounds to "0.00" and ends as "0".
     */
    public static final String formatFloatTrimmed(float f) {
        return StringUtils.trimTrailing(StringUtils.trimTrailing(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)), '0'),
                '.');
    }

    /**
     * Generates a fresh key for the KeyType's ordinal: 0 is Ed25519 via Bouncy Castle, 1 is RSA
     * 4096, 2 is EC 384 encoded as NIST P-384, and any other ordinal goes to Unreachable.fail.
     * Each branch builds the SSH public blob and derives the public line (str as comment) and the
     * fingerprint from that one blob. Dispatch is by ordinal, so reordering KeyType constants
     * changes which key a value produces.
     */
    public static GeneratedKey generateKeyPair(KeyType type, String str) {
        try {
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // The "EC" generator at 384 bits takes the provider's 384-bit curve; the
                        // encoding labels it through EcCurve.NIST_P384.
                        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");
                        keyPairGenerator.initialize(384, new SecureRandom());
                        KeyPair pair = keyPairGenerator.generateKeyPair();
                        PublicKey publicKey = pair.getPublic();
                        byte[] blob = encodeEcdsaPublicKey((ECPublicKey) publicKey, EcCurve.NIST_P384);
                        String publicLine = encodePublicKeyLine("ecdsa-sha2-nistp384", str, blob);
                        String fingerprint = computeFingerprint(blob);
                        // getEncoded on a JCA private key gives its PKCS#8 encoding. The Ed25519
                        // branch stores Bouncy Castle's raw private key bytes instead, so the byte
                        // format in GeneratedKey depends on the key type.
                        byte[] encoded = pair.getPrivate().getEncoded();
                        KeyType keyType = KeyType.ECDSA_384;
                        return new GeneratedKey(keyType, encoded, publicLine, fingerprint);
                    }
                    Unreachable.fail();
                    return null;
                }
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                keyPairGenerator.initialize(4096, new SecureRandom());
                KeyPair pair = keyPairGenerator.generateKeyPair();
                PublicKey publicKey = pair.getPublic();
                RSAPublicKey rsaPublicKey = (RSAPublicKey) publicKey;
                byte[] algoBytes = "ssh-rsa".getBytes(TextCharsets.UTF_8);
                // The exponent and modulus keep BigInteger's two's-complement form, with a sign
                // byte when the top bit is set, which is the SSH mpint layout. The blob is 7 + 8 +
                // exponent + 4 + modulus bytes: three length prefixes in all.
                byte[] exponent = rsaPublicKey.getPublicExponent().toByteArray();
                byte[] modulus = rsaPublicKey.getModulus().toByteArray();
                byte[] blob = new byte[algoBytes.length + 8 + exponent.length + 4 + modulus.length];
                writeLengthPrefixed(blob, writeLengthPrefixed(blob, writeLengthPrefixed(blob, 0, algoBytes), exponent), modulus);
                String publicLine = encodePublicKeyLine("ssh-rsa", str, blob);
                String fingerprint = computeFingerprint(blob);
                byte[] encoded = pair.getPrivate().getEncoded();
                KeyType keyType = KeyType.RSA_4096;
                return new GeneratedKey(keyType, encoded, publicLine, fingerprint);
            }
            // Ed25519 comes from Bouncy Castle's lightweight generator rather than
            // KeyPairGenerator, seeded from a fresh SecureRandom.
            Ed25519KeyPairGenerator ed25519KeyPairGenerator = new Ed25519KeyPairGenerator();
            SecureRandom random = new SecureRandom();
            ed25519KeyPairGenerator.init(new Ed25519KeyGenerationParameters(random));
            AsymmetricCipherKeyPair pair = ed25519KeyPairGenerator.generateKeyPair();
            AsymmetricKeyParameter privateParameter = pair.getPrivate();
            Ed25519PrivateKeyParameters privateKey = (Ed25519PrivateKeyParameters) privateParameter;
            AsymmetricKeyParameter publicParameter = pair.getPublic();
            byte[] publicEncoded = ((Ed25519PublicKeyParameters) publicParameter).getEncoded();
            byte[] algoBytes = "ssh-ed25519".getBytes(TextCharsets.UTF_8);
            // Two fields: the 11 bytes of "ssh-ed25519" and the 32-byte public key, plus two
            // 4-byte prefixes, 51 bytes in total.
            byte[] blob = new byte[algoBytes.length + 8 + publicEncoded.length];
            writeLengthPrefixed(blob, writeLengthPrefixed(blob, 0, algoBytes), publicEncoded);
            String publicLine = encodePublicKeyLine("ssh-ed25519", str, blob);
            String fingerprint = computeFingerprint(blob);
            byte[] privateEncoded = privateKey.getEncoded();
            KeyType keyType = KeyType.ED25519;
            return new GeneratedKey(keyType, privateEncoded, publicLine, fingerprint);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The three pack helpers all put 1 in the high word (4294967296L is 1L << 32) and the value's
     * float bits in the low word. packDouble narrows to float first, so precision beyond float is
     * lost.
     */
    public static final long packDouble(double d) {
        return packLongAndFloat(4294967296L, (float) d);
    }

    public static final long packFloat(float f) {
        return packLongAndFloat(4294967296L, f);
    }

    /**
     * The int is widened to float, so values past 2^24 round: 16777217 packs as 16777216.
     */
    public static final long packInt(int i) {
        return packLongAndFloat(4294967296L, i);
    }

    /**
     * Built on the first call and cached in visibilityOffIcon. The vector is one filled path in a
     * 24 by 24 viewport, drawn with a solid brush of AvatarColor.color.
     */
    public static final ImageVector getVisibilityOffIcon() {
        ImageVector cached = visibilityOffIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultAlpha = ColorBoxes.DEFAULT_ALPHA;
        SolidColorBrush brush = new SolidColorBrush(AvatarColor.color);
        PathBuilder2 path = HashUtils.newPath(12.0F, 7.0F);
        path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
        path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
        path.lineToRelative(2.92F, 2.92F);
        path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
        path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
        path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
        path.lineToRelative(2.16F, 2.16F);
        path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
        JsonBuilder.addCircle(path, 2.0F, 4.27F, 2.28F, 2.28F);
        path.lineToRelative(0.46F, 0.46F);
        path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
        path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
        path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
        path.lineToRelative(0.42F, 0.42F);
        path.lineTo(19.73F, 22.0F);
        path.lineTo(21.0F, 20.73F);
        HashUtils.addRoundArc(path, 3.27F, 3.0F, 2.0F, 4.27F);
        path.moveTo(7.53F, 9.8F);
        path.lineToRelative(1.55F, 1.55F);
        path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
        path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
        path.lineToRelative(1.55F, 1.55F);
        path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
        path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
        path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
        JsonBuilder.addCircle(path, 11.84F, 9.02F, 3.15F, 3.15F);
        path.lineToRelative(0.02F, -0.16F);
        path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
        path.lineToRelative(-0.17F, 0.01F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, brush);
        return visibilityOffIcon = builder.build();
    }

    /** Cache for fullscreenIcon. */
    private static ImageVector fullscreenIconCache;

    /**
     * Material's Filled.Fullscreen (four corner brackets), the enter-fullscreen icon beside
     * TerminalUtils2.exitFullscreenIcon; built on first use and kept.
     */
    public static final ImageVector fullscreenIcon() {
        ImageVector cached = fullscreenIconCache;
        if (cached != null) {
            return cached;
        }
        // Same viewport and brush as the visibility-off icon; the four closed subpaths below do
        // not share points.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidColorBrush brush = new SolidColorBrush(AvatarColor.color);
        PathBuilder2 path = HashUtils.newPath(7.0F, 14.0F);
        path.lineTo(5.0F, 14.0F);
        path.verticalLineToRelative(5.0F);
        path.horizontalLineToRelative(5.0F);
        path.verticalLineToRelative(-2.0F);
        path.lineTo(7.0F, 17.0F);
        path.verticalLineToRelative(-3.0F);
        path.close();
        path.moveTo(5.0F, 10.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(7.0F, 7.0F);
        path.horizontalLineToRelative(3.0F);
        path.lineTo(10.0F, 5.0F);
        path.lineTo(5.0F, 5.0F);
        path.verticalLineToRelative(5.0F);
        path.close();
        path.moveTo(17.0F, 17.0F);
        path.horizontalLineToRelative(-3.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(5.0F);
        path.verticalLineToRelative(-5.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(3.0F);
        path.close();
        path.moveTo(14.0F, 5.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(19.0F, 5.0F);
        path.horizontalLineToRelative(-5.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, brush);
        return fullscreenIconCache = builder.build();
    }

    /**
     * Writes one four-byte sequence as a surrogate pair at cArr[i] and cArr[i + 1]; only the lead
     * byte's low three bits enter the value. The arithmetic test rejects, in one expression, three
     * cases. It catches overlong forms under lead 0xF0 (second byte below 0x90) and code points
     * past U+10FFFF under lead 0xF4 (second byte 0x90 or above). It also rejects leads of 0xF5 and
     * higher.
     */
    public static void decodeFourByteUtf8(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws InvalidProtocol {
        // Worked bounds: lead 0xF0 shifts to 0, so second byte 0x90 gives 0 (kept) and 0x8F gives
        // -1 (rejected). Lead 0xF4 shifts to 0x40000000, so 0x8F stays under 2^30 (kept) while
        // 0x90 reaches it (rejected).
        if (isNotContinuationByte(b2) || b2 + 112 + (b << 28) >> 30 != 0 || isNotContinuationByte(b3) || isNotContinuationByte(b4)) {
            throw InvalidProtocol.create();
        }
        int codePoint = (b & 7) << 18 | (b2 & 0x3f) << 12 | (b3 & 0x3f) << 6 | b4 & 0x3f;
        // 55232 is 0xD800 minus (0x10000 >> 10), which folds the usual subtraction of 0x10000 into
        // the high surrogate, and 56320 is 0xDC00. Example: F0 9F 98 80 is U+1F600, written as
        // D83D DE00.
        cArr[i] = (char) ((codePoint >>> 10) + 55232);
        cArr[i + 1] = (char) ((codePoint & 0x3ff) + 56320);
    }

    /**
     * Writes one char at cArr[i]. Besides the continuation checks, it rejects overlong forms (lead
     * 0xE0 with second byte below 0xA0) and surrogate code points (lead 0xED with second byte 0xA0
     * or above). Example: E2 82 AC gives U+20AC.
     */
    public static void decodeThreeByteUtf8(byte b, byte b2, byte b3, char[] cArr, int i) throws InvalidProtocol {
        if (isNotContinuationByte(b2) || b == -32 && b2 < -96 || b == -19 && b2 >= -96 || isNotContinuationByte(b3)) {
            throw InvalidProtocol.create();
        }
        cArr[i] = (char) ((b & 0xf) << 12 | (b2 & 0x3f) << 6 | b3 & 0x3f);
    }

    /**
     * Writes one char at cArr[i]. Leads below 0xC2 are rejected, which covers the overlong leads
     * 0xC0 and 0xC1 as well as continuation bytes used as leads. Example: C3 A9 gives U+00E9.
     */
    public static void decodeTwoByteUtf8(byte b, byte b2, char[] cArr, int i) throws InvalidProtocol {
        if (b < -62 || isNotContinuationByte(b2)) {
            throw InvalidProtocol.create();
        }
        cArr[i] = (char) ((b & 0x1f) << 6 | b2 & 0x3f);
    }

    /**
     * Accepts only a non-empty name of printable ASCII, '!' through '~', so spaces, control chars
     * and non-ASCII fail. The message gives the char in hex padded to at least two digits, its
     * index and the whole name: "a b" fails with Unexpected char 0x20 at 1 in header name: a b.
     */
    public static final void requireValidHeaderName(String str) {
        if (str.length() > 0) {
            int length = str.length();
            int i = 0;
            while (i < length) {
                char ch = str.charAt(i);
                if ('!' <= ch && ch < '\u007f') {
                    i++;
                    continue;
                }
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                DelayHelper.requireRadix(16);
                String hex = Integer.toString(ch, 16);
                TextAppenders.appendParts(builder, hex.length() < 2 ? "0".concat(hex) : hex, " at ", i, " in header name: ");
                String message = builder.append(str).toString();
                throw new IllegalArgumentException(message.toString());
            }
            return;
        }
        Preconditions.throwIllegalArgumentMessage("name is empty");
    }

    /**
     * Allows tab plus ' ' through '~'; an empty value passes. The message names the header (str2)
     * and adds ": " and the full value unless NameUtils.isPseudoHeader(str2) is true. Example:
     * value "x\ny" for Foo gives Unexpected char 0x0a at 1 in Foo value: x\ny.
     */
    public static final void requireValidHeaderValue(String str, String str2) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                DelayHelper.requireRadix(16);
                String hex = Integer.toString(ch, 16);
                TextAppenders.appendParts(builder, hex.length() < 2 ? "0".concat(hex) : hex, " at ", i, " in ");
                String message = builder.append(str2).append(" value").append(NameUtils.isPseudoHeader(str2) ? "" : ": ".concat(str)).toString();
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * 0 maps to 1 and 1 maps to 2; anything else is reported as unconvertible to BackoffPolicy.
     */
    public static final int toBackoffPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        Preconditions.throwIllegalArgumentMessage(HashUtils.formatMessage("Could not convert ", i, " to BackoffPolicy"));
        return 0;
    }

    // The names other callers give to the members above.

    /** encodePublicKeyLine under the name the hardware key code uses. */
    public static String formatPublicKeyLine(String str, String str2, byte[] bArr) {
        return encodePublicKeyLine(str, str2, bArr);
    }

    /** computeFingerprint under the name the hardware key code uses. */
    public static String fingerprint(byte[] bArr) {
        // Unlike computeFingerprint, this declares no checked exception: a missing SHA-256
        // algorithm leaves through rethrowUnchecked.
        try {
            return computeFingerprint(bArr);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /** getInsecureUrlError under the name the account form's URL checks use. */
    public static final String getFormatError(Context context, String str, String str2) {
        return getInsecureUrlError(context, str, str2);
    }

    /**
     * Forwards to the decode routines above under the names other callers use; the same holds for
     * the two methods after it.
     */
    public static void handleFourBytes(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws InvalidProtocol {
        decodeFourByteUtf8(b, b2, b3, b4, cArr, i);
    }

    public static void handleThreeBytes(byte b, byte b2, byte b3, char[] cArr, int i) throws InvalidProtocol {
        decodeThreeByteUtf8(b, b2, b3, cArr, i);
    }

    public static void handleTwoBytes(byte b, byte b2, char[] cArr, int i) throws InvalidProtocol {
        decodeTwoByteUtf8(b, b2, cArr, i);
    }

    /** A text unit of the given unit bits and value (packLongAndFloat). */
    public static final long pack(long j, float f) {
        return packLongAndFloat(j, f);
    }

    /** A value in sp (packDouble). */
    public static final long sp(double d) {
        return packDouble(d);
    }

    /** A whole value in sp (packInt). */
    public static final long spInt(int i) {
        return packInt(i);
    }

    /**
     * Same as spInt: the int is packed as a float with 1 in the high word.
     */
    public static final long toSp(int i) {
        return packInt(i);
    }

    /**
     * Forwards to invokeSuspendSafely with the same arguments.
     */
    public static final Object startUndispatched(ScopedCoroutine coroutine, boolean alwaysRethrow, Object receiver, Function2 block) {
        return invokeSuspendSafely(coroutine, alwaysRethrow, receiver, block);
    }

    /**
     * Forwards to visitSubtreeOfType.
     */
    public static final void traverseDescendants(ValueProvider2 valueProvider2, Function1 visitor) {
        visitSubtreeOfType(valueProvider2, visitor);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable passes with
        // no throws clause. The cast is unchecked and erased, so the original object is thrown
        // unchanged. The method never returns; callers write throw rethrowUnchecked(x) so that
        // path visibly ends.
        throw (T) thrown;
    }
}
