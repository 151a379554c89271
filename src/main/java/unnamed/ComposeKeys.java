/*
 * Gathers unrelated helpers in one class whose instances differ only by a byte tag. The tag picks
 * the branch taken in the window-bounds, signing and verifying methods; the remaining interface
 * methods ignore it. Public static fields hold shared key-kind instances, bias and alignment
 * objects, a unit density and a layout direction, many of them under several alias names. Static
 * helpers decode and re-encode images through Base64 with power-of-two sampling, decode
 * uncompressed EC points, pick a saved connection profile from request parameters, and send one
 * ICMP echo request. Signing wraps JCA signatures as SSH-style blobs, and verifying rebuilds JCA
 * keys and DER signatures from parsed SSH fields. Checked exceptions in the instance methods and
 * encodeBitmap are rethrown unchanged through threw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.widget.layout.AbstractLayout;
import io.github.rosemoe.sora.widget.layout.BidiLayoutHelper;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import kotlin.Result;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.security.AlgorithmParameters;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * An instance carries nothing but keyTag, so any instance can serve each of the implemented
 * interfaces; only the tag changes what the tag-switching methods do.
 */
public class ComposeKeys implements WindowBoundsCalculator, SizeSource, SshSigner, DimensionMeasurer, KeyExchangeVerifier, LayoutDensityScope, TaggedSingleton {

    /**
     * These instances differ only in keyTag. The shown methods test only tags 7 and 8 (window
     * bounds) and 25 and 26 (sign and verify), so every other tag, including this one, takes those
     * methods' default branches.
     */
    public static final ComposeKeys keyTypeRsaSha2 = new ComposeKeys((byte) 1);
    public static final ComposeKeys keyTypeEcdsaSha2 = new ComposeKeys((byte) 2);
    /**
     * These fields hold (horizontal, vertical) pairs using the same values as the BiasAlignment
     * fields below, from -1 at the top-left corner through 0 at the centre to 1 at the
     * bottom-right.
     */
    public static final BiasPoint topLeft = new BiasPoint(-1.0F, -1.0F);
    public static final BiasPoint topCenter = new BiasPoint(0.0F, -1.0F);
    public static final BiasPoint topRight = new BiasPoint(1.0F, -1.0F);
    public static final BiasPoint centerLeft = new BiasPoint(-1.0F, 0.0F);
    public static final BiasPoint center = new BiasPoint(0.0F, 0.0F);
    public static final BiasPoint centerRight = new BiasPoint(1.0F, 0.0F);
    public static final BiasPoint bottomLeft = new BiasPoint(-1.0F, 1.0F);
    public static final BiasPoint bottomCenter = new BiasPoint(0.0F, 1.0F);
    public static final BiasPoint bottomRight = new BiasPoint(1.0F, 1.0F);
    /**
     * The vertical and horizontal singles follow the same scale: -1 for top or start, 0 for
     * centre, 1 for bottom or end.
     */
    public static final VerticalBias top = new VerticalBias(-1.0F);
    public static final VerticalBias centerVertically = new VerticalBias(0.0F);
    public static final VerticalBias bottom = new VerticalBias(1.0F);
    public static final HorizontalBias start = new HorizontalBias(-1.0F);
    public static final HorizontalBias centerHorizontally = new HorizontalBias(0.0F);
    // The library's alignments, for the callers that hold them as BiasAlignment's.
    private static final BiasAlignment.Horizontal startBias = new BiasAlignment.Horizontal(-1.0F);
    private static final BiasAlignment.Horizontal centerHorizontallyBias = new BiasAlignment.Horizontal(0.0F);
    private static final BiasAlignment.Vertical centerVerticallyBias = new BiasAlignment.Vertical(0.0F);
    /**
     * Compose's BiasAlignment takes the horizontal bias first and the vertical bias second, so
     * (-1, -1) is top-start and (1, 1) is bottom-end.
     */
    private static final BiasAlignment topStartBias = new BiasAlignment(-1.0F, -1.0F), topCenterBias = new BiasAlignment(0.0F, -1.0F),
            topEndBias = new BiasAlignment(1.0F, -1.0F), centerBias = new BiasAlignment(0.0F, 0.0F),
            bottomStartBias = new BiasAlignment(-1.0F, 1.0F), bottomCenterBias = new BiasAlignment(0.0F, 1.0F),
            bottomEndBias = new BiasAlignment(1.0F, 1.0F);
    public static final HorizontalBias end = new HorizontalBias(1.0F);
    public static final ComposeKeys keyTypeEd25519 = new ComposeKeys((byte) 5);
    /**
     * The tag-7 and tag-8 branches of computeCurrentWindowBounds; the default branch falls back to
     * windowBoundsFallback when reflection fails.
     */
    public static final ComposeKeys legacyWindowBounds = new ComposeKeys((byte) 7);
    public static final ComposeKeys windowBoundsFallback = new ComposeKeys((byte) 8);
    public static final ComposeKeys keyTypeEd448Sk = new ComposeKeys((byte) 9);
    /**
     * Tag 10 matches no case in the shown switches, so it takes each method's default branch.
     */
    public static final ComposeKeys kind10 = new ComposeKeys((byte) 10);
    public static final HandlerHolder noOpHandler = new HandlerHolder(null);
    public static final ArgChecks argChecks26 = new ArgChecks((byte) 26);
    public static final ComposeKeys kind13 = new ComposeKeys((byte) 13);
    public static final ByteAction byteAction1 = new ByteAction((byte) 1);
    public static final ByteFunction byteFunction23 = new ByteFunction((byte) 23);
    public static final ByteFunction byteFunction24 = new ByteFunction((byte) 24);
    public static final ByteFunction byteFunction25 = new ByteFunction((byte) 25);
    public static final ByteFunction byteFunction26 = new ByteFunction((byte) 26);
    public static final ByteCallback byteCallback6 = new ByteCallback((byte) 6);
    public static final ComposeKeys kind14 = new ComposeKeys((byte) 14);
    public static final ComposeKeys kind15 = new ComposeKeys((byte) 15);
    public static final IntCallback intCallback0 = new IntCallback(0);
    public static final IntCallback intCallback1 = new IntCallback(1);
    public static final IntCallback intCallback2 = new IntCallback(2);
    public static final ComposeKeys kind17 = new ComposeKeys((byte) 17);
    public static final ComposeKeys kind18 = new ComposeKeys((byte) 18);
    public static final ComposeKey layoutAlignStart = new ComposeKey((byte) 23);
    public static final ComposeKey layoutAlignCenter = new ComposeKey((byte) 24);
    public static final ComposeKey layoutAlignEnd = new ComposeKey((byte) 25);
    public static final ComposeKey layoutAlignStretch = new ComposeKey((byte) 26);
    public static final ComposeKeys kind23 = new ComposeKeys((byte) 23);
    public static final ComposeKeys kind24 = new ComposeKeys((byte) 24);
    /**
     * Tag 25 selects ECDSA in sign and verifySignature, tag 26 selects Ed25519, and tag 27 below
     * reaches the Ed448 default branch.
     */
    public static final ComposeKeys ecdsaSigner = new ComposeKeys((byte) 25);
    public static final ComposeKeys ed25519Signer = new ComposeKeys((byte) 26);
    // DER body of OID 1.3.101.112
    public static final byte[] ed25519Oid = {43, 101, 112};
    public static final ComposeKeys ed448Signer = new ComposeKeys((byte) 27);
    // DER body of OID 1.3.101.113
    public static final byte[] ed448Oid = {43, 101, 113};
    public static final ComposeKeys kind28 = new ComposeKeys((byte) 28);
    /**
     * getLayoutDirection returns this left-to-right direction, and getDensity returns this
     * density. With density and font scale both 1, a dp or sp value measured through this scope
     * equals the same number of pixels.
     */
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public static final Density density = DensityKt.Density(1.0F, 1.0F);
    public static final ComposeKeys kind29 = new ComposeKeys((byte) 29);
    // The callers' other names for the shared instances above.
    // CommonDefaults.DEFAULT: the node setters' holder (Compose's ComposeUiNode companion), only
    // null-checked; its own instance under the one tag (11, B) the fields above leave free.
    public static final ComposeKeys keyTypeUnknownB = new ComposeKeys((byte) 11);
    // The widget configuration screen's column (start) and button row (top) alignments.
    public static final Alignment.Horizontal layoutAlignLarge = Alignment.Companion.getStart();
    /**
     * Unlike the app's HorizontalBias and VerticalBias fields, these two are Compose's own
     * Alignment objects, taken from Alignment.Companion.
     */
    public static final Alignment.Vertical layoutAlignVertical = Alignment.Companion.getTop();
    // Layout node setters (ComposeKey kinds 23-26).
    public static final ComposeKey SET_MODIFIER = layoutAlignStart, setModifier = layoutAlignStart, SetModifier = layoutAlignStart,
            modifierSetter = layoutAlignStart, modifierKey = layoutAlignStart, MODIFIER = layoutAlignStart, LayoutAlignStart = layoutAlignStart,
            D = layoutAlignStart;
    public static final ComposeKey SET_LOCALS = layoutAlignCenter, setLocals = layoutAlignCenter, SetLocals = layoutAlignCenter,
            SET_LOCAL_MAP = layoutAlignCenter, setLocalMap = layoutAlignCenter, localsSetter = layoutAlignCenter, localMapSetter = layoutAlignCenter,
            LOCAL_MAP = layoutAlignCenter, SET_COMPOSITION_LOCALS = layoutAlignCenter, setCompositionLocals = layoutAlignCenter,
            setCompositionLocalMap = layoutAlignCenter, SET_LOCAL_SCOPE = layoutAlignCenter, setLocalScope = layoutAlignCenter,
            localScopeKey = layoutAlignCenter, LayoutAlignCenter = layoutAlignCenter, E = layoutAlignCenter;
    public static final ComposeKey SET_MEASURE_POLICY = layoutAlignEnd, setMeasurePolicy = layoutAlignEnd, SetMeasurePolicy = layoutAlignEnd,
            measurePolicySetter = layoutAlignEnd, measurePolicyKey = layoutAlignEnd, MEASURE_POLICY = layoutAlignEnd, LayoutAlignEnd = layoutAlignEnd,
            SET_LAYOUT = layoutAlignEnd, setItemState = layoutAlignEnd, F = layoutAlignEnd, alignEndSmall = layoutAlignEnd;
    public static final ComposeKey SET_KEY_HASH = layoutAlignStretch, setKeyHash = layoutAlignStretch, SET_HASH = layoutAlignStretch,
            SET_COMPOSITE_KEY_HASH = layoutAlignStretch, SetCompositeKeyHash = layoutAlignStretch, setCompositeKeyHash = layoutAlignStretch,
            keyHashSetter = layoutAlignStretch, compoundHashKey = layoutAlignStretch, SET_COMPOUND_KEY = layoutAlignStretch,
            SET_COMPOSITE_KEY = layoutAlignStretch, SET_COMPOSITE_HASH = layoutAlignStretch, KEY_HASH = layoutAlignStretch,
            LayoutAlignStretch = layoutAlignStretch, G = layoutAlignStretch;
    // Alignments.
    public static final HorizontalBias START = start, Start = start, ALIGN_START = start, HORIZONTAL_START = start,
            startHorizontal = start, columnStart = start, alignStart = start,
            defaultAlignment = start, defaultHorizontalAlignment = start;
    /**
     * Both of these are Compose BiasAlignment.Horizontal values; the HorizontalBias fields next to
     * them are different types carrying the same bias numbers.
     */
    public static final BiasAlignment.Horizontal startAlignment = startBias;
    public static final BiasAlignment.Horizontal CenterHorizontally = centerHorizontallyBias;
    public static final HorizontalBias CENTER_HORIZONTALLY = centerHorizontally;
    public static final HorizontalBias ALIGN_CENTER_HORIZONTALLY = centerHorizontally, CENTER_HORIZONTAL = centerHorizontally,
            centerHorizontal = centerHorizontally;
    // Read as the app's HorizontalBias (the scale dialog's centred label; the key bar's and the lists' start).
    public static final HorizontalBias centerAlignLarge = new HorizontalBias(0.0F);
    public static final HorizontalBias startAlignLarge = new HorizontalBias(-1.0F);
    public static final HorizontalBias HORIZONTAL_END = end;
    public static final VerticalBias TOP = top, Top = top, topAlignment = top, VERTICAL_TOP = top, rowAlignTop = top,
            rowTop = top, topVertical = top, rowAlign = top;
    /**
     * Each of these names refers to the single VerticalBias(0) instance created as
     * centerVertically.
     */
    public static final VerticalBias CENTER_VERTICALLY = centerVertically, ALIGN_CENTER_VERTICALLY = centerVertically,
            CenterVertically = centerVertically, CENTER_VERTICAL = centerVertically, centerVertical = centerVertically,
            VERTICAL_CENTER = centerVertically, alignCenterVertically = centerVertically, rowAlignCenter = centerVertically,
            rowCenter = centerVertically;
    // A row's vertical alignment under the names its callers use (Row's defaults: Top, Column's: Start).
    public static final BiasAlignment.Vertical centerAlignSmall = centerVerticallyBias;
    // A spaced row's vertical start (Top), held as a VerticalAlignment.
    public static final VerticalBias ROW_ALIGNMENT = top, startAlignSmall = top, startAlignMedium = top;
    public static final HorizontalBias COLUMN_ALIGNMENT = start;
    /**
     * BOX_ALIGNMENT shares the topStartBias object, so a box using it places content at horizontal
     * -1 and vertical -1.
     */
    public static final BiasAlignment TOP_START = topStartBias, TopStart = topStartBias, topStart = topStartBias, topStartBox = topStartBias,
            topStartAlignment = topStartBias, alignTopStart = topStartBias, BOX_ALIGNMENT = topStartBias;
    public static final BiasAlignment CENTER = centerBias, Center = centerBias, centerAlignment = centerBias, alignCenter = centerBias;
    public static final BiasAlignment BOTTOM_CENTER = bottomCenterBias, BottomCenter = bottomCenterBias, alignBottomCenter = bottomCenterBias;
    public static final BiasAlignment TOP_CENTER = topCenterBias, TOP_END = topEndBias, BOTTOM_START = bottomStartBias, BOTTOM_END = bottomEndBias;
    // The signature kinds' algorithm identifiers.
    public static final byte[] algorithmOid = ed25519Oid, keyTypeOid = ed448Oid;

    /**
     * The only per-instance state. It is set once in the constructor and read by the switches in
     * computeCurrentWindowBounds, sign and verifySignature.
     */
    public final byte keyTag;

    /**
     * The tag is stored without any check; an unknown value simply reaches the default branches.
     */
    public ComposeKeys(byte b) {
        this.keyTag = b;
    }

    public static ECPoint decodeEcPoint(byte[] array, ECParameterSpec ecParameterSpec) {
        // getClass() is called only to throw NullPointerException early on a null array; the same
        // idiom recurs below.
        array.getClass();
        // n is the byte length of the curve order. For P-256 the order has 256 bits, so n = (256 +
        // 7) / 8 = 32 and a valid point has 65 bytes. For P-521, n = 66 and the point has 133
        // bytes.
        int n = (ecParameterSpec.getOrder().bitLength() + 7) / 8;
        // Only the uncompressed form 0x04 || X || Y is accepted
        if (array[0] == 4 && array.length == n * 2 + 1) {
            int n2;
            // X fills bytes 1 to n and Y fills bytes n+1 to the end. The signum 1 makes BigInteger
            // read each coordinate as unsigned big-endian, so a leading high bit is not taken as
            // negative.
            BigInteger x = new BigInteger(1, ByteArrays.copyOfRange(array, 1, n2 = n + 1));
            BigInteger y = new BigInteger(1, ByteArrays.copyOfRange(array, n2, array.length));
            return new ECPoint(x, y);
        }
        Failures.fail("Invalid EC point encoding", null);
        return null;
    }

    /**
     * Returns null when the string is not valid Base64, when BitmapFactory cannot read the image
     * bounds, or when the sampled decode fails. Otherwise the result's longer side is at most 256
     * pixels.
     */
    public static Bitmap decodeBitmap(String s) {
        Object o;
        try {
            // Flag 0 is Base64.DEFAULT. Android's decoder throws IllegalArgumentException on bad
            // input; it is caught and wrapped as a Result.Failure so that the method returns null
            // instead of throwing.
            o = Base64.decode(s, 0);
        } catch (Throwable e) {
            o = new Result.Failure(e);
        }
        boolean failed = o instanceof Result.Failure;
        Bitmap bitmap = null;
        byte[] array = (byte[]) (failed ? null : o);
        if (array != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int n = 1;
            // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
            // allocates no pixels. Those dimensions drive the choice of sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(array, 0, array.length, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                // Largest power-of-two sample size that keeps both sides at least 256 px
                while (true) {
                    int outWidth = options.outWidth;
                    int n2 = n * 2;
                    // For a 2000x1500 image: 1000x750 passes, so n = 2; 500x375 passes, so n = 4;
                    // at 8 the width 250 falls below 256, so the loop stops and the decode samples
                    // by 4 to about 500x375.
                    if (outWidth / n2 < 256 || options.outHeight / n2 < 256) {
                        break;
                    }
                    n = n2;
                }
                int length = array.length;
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = n;
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(array, 0, length, options2);
                if (decodeByteArray == null) {
                    return bitmap;
                }
                // Sampling only moves in powers of two, so this exact scale makes the longer side
                // 256. The 500x375 example above becomes 256x192. scaleBitmap recycles the
                // intermediate bitmap.
                return scaleBitmap(decodeByteArray, 256);
            }
        }
        return bitmap;
    }

    /**
     * The input bitmap passes through scaleBitmap, which recycles it when it is larger than 1280
     * on its longer side, so a caller must not use it afterwards in that case. The result is the
     * MIME type plus single-line Base64 of the compressed bytes.
     */
    public static EncodedImage encodeBitmap(Bitmap bitmap, String s) {
        try {
            Bitmap scaled = scaleBitmap(bitmap, 1280);
            int b = 0;
            // PNG is chosen only when the image was actually downscaled, the name s mentions png
            // and the scaled bitmap has alpha. An image already within 1280 is always written as
            // JPEG.
            if (bitmap != scaled && s != null && StringUtils.contains(s, "png", false) && scaled.hasAlpha()) {
                b = 1;
            }
            Bitmap.CompressFormat compressFormat = b != 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Android ignores the quality value for lossless PNG. JPEG output uses 75.
            int quality = b != 0 ? 100 : 75;
            byte[] byteArray;
            try {
                scaled.compress(compressFormat, quality, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable e) {
                // On a compression failure, the stream is closed through Closeables.closeFinally
                // with the failure attached, and then the same throwable propagates to the outer
                // catch.
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(byteArrayOutputStream, e);
                }
            }
            byteArrayOutputStream.close();
            String mimeType = b != 0 ? "image/png" : "image/jpeg";
            // Flag 2 is Base64.NO_WRAP, so the encoded string contains no line breaks.
            return new EncodedImage(mimeType, Objects.requireNonNull(Base64.encodeToString(byteArray, 2)));
        } catch (Throwable thrown) {
            throw threw(thrown);
        }
    }

    /**
     * Passes every argument unchanged to BidiLayoutHelper.horizontalIndex. measureSelectionWidth
     * below is the matching call to horizontalOffset with the same kind of editor, layout and
     * content arguments.
     */
    public static int findOffsetAtX(EditorView qn, AbstractLayout a, Content editableText, int n, int n2, int n3, float n4) {
        return BidiLayoutHelper.INSTANCE.horizontalIndex(qn, a, editableText, n, n2, n3, n4);
    }

    /**
     * Sums the width from z up to z3, clamped into [z, z2], on line n, run by run. The result is
     * in the units of the editor's text paint.
     */
    public static float measureSelectionWidth(EditorView qn, AbstractLayout a, Content editableText, int n, int z, int z2, int z3) {
        return BidiLayoutHelper.INSTANCE.horizontalOffset(qn, a, editableText, n, z, z2, z3);
    }

    /**
     * Returns a SavedProfileTarget when exactly one profile survives the filters, and otherwise a
     * NewConnectionTarget built from the request. The request's session and command are carried
     * into either target.
     */
    public static ConnectionTarget selectMatchingProfile(List list, ConnectionParams connectionParams) {
        list.getClass();
        String transport = connectionParams.transport;
        String command = connectionParams.command;
        String session = connectionParams.session;
        String host = connectionParams.host;
        String id = connectionParams.id;
        ArrayList<Object> matches;
        filter: {
            // When an id is given, profiles are first matched by id alone. The result is kept if
            // it is non-empty or if there is no host to search by; otherwise the host-based search
            // below runs.
            if (id != null) {
                matches = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Objects2.areEqual(((ConnectionProfile) next).id, id)) {
                        matches.add(next);
                    }
                }
                // Fall back to matching by host only when no profile has this id and a host is given
                if (!matches.isEmpty() || host.length() == 0) {
                    break filter;
                }
            }
            matches = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next2 = iterator.next();
                ConnectionProfile connectionProfile = (ConnectionProfile) next2;
                // Host and username compare without regard to case; port and username restrict the
                // match only when the request supplies them.
                if (!HexParser.equalsIgnoreCase(connectionProfile.host, host)) {
                    continue;
                }
                String username = connectionParams.username;
                if (username != null && !HexParser.equalsIgnoreCase(connectionProfile.username, username)) {
                    continue;
                }
                Integer port = connectionParams.port;
                if (port != null && connectionProfile.port != port.intValue()) {
                    continue;
                }
                if (transport != null) {
                    String connectionType = connectionProfile.connectionType;
                    boolean b;
                    switch (transport) {
                        case "rdp":
                            b = Objects2.areEqual(connectionType, "RDP");
                            break;
                        case "ssh":
                            b = Objects2.areEqual(connectionType, "SSH");
                            break;
                        case "vnc":
                            b = Objects2.areEqual(connectionType, "VNC");
                            break;
                        case "mosh":
                            // mosh and the Eternal Terminal aliases match only profiles of type
                            // SSH that have the matching flag set, so a plain SSH profile is
                            // skipped for these transports.
                            b = Objects2.areEqual(connectionType, "SSH") && connectionProfile.useMosh;
                            break;
                        case "et":
                        case "eternal":
                        case "eternalterminal":
                            b = Objects2.areEqual(connectionType, "SSH") && connectionProfile.useEternalTerminal;
                            break;
                        default:
                            // An unrecognised transport does not restrict the match
                            b = true;
                            break;
                    }
                    if (!b) {
                        continue;
                    }
                }
                matches.add(next2);
            }
            // Several matches are narrowed by remoteCommand. For example, two SSH profiles for one
            // host, one with remoteCommand "tmux attach -t work", and a session "work" leave one
            // profile. The narrowed list replaces the matches only when exactly one remains.
            if (matches.size() > 1) {
                ArrayList<Object> narrowed = new ArrayList<>();
                for (Object next3 : matches) {
                    String remoteCommand = ((ConnectionProfile) next3).remoteCommand;
                    if (remoteCommand == null) {
                        continue;
                    }
                    boolean sessionMatch = session == null || StringUtils.contains(remoteCommand, session, true);
                    boolean commandMatch = command == null || StringUtils.contains(remoteCommand, command, true);
                    // A profile qualifies only if at least one of session and command is given and
                    // every given one occurs in its remoteCommand. Profiles with no remoteCommand
                    // never qualify.
                    if (session == null && command == null || !sessionMatch || !commandMatch) {
                        continue;
                    }
                    narrowed.add(next3);
                }
                if (narrowed.size() == 1) {
                    matches = narrowed;
                }
            }
        }
        // Zero matches, or several that the remoteCommand step could not reduce, lead to a new
        // connection target.
        ConnectionProfile profile = (ConnectionProfile) CollectionUtils.singleOrNull(matches);
        if (profile != null) {
            return new SavedProfileTarget(profile.id, session, command);
        }
        // A request without a transport defaults to ssh for the new connection. The username, port
        // and session come straight from the request, even when they are null.
        return new NewConnectionTarget(host, connectionParams.username, connectionParams.port, transport == null ? "ssh" : transport, connectionParams.session);
    }

    /**
     * Returns the same bitmap when its longer side is already at most n. Otherwise it returns a
     * new scaled copy and recycles the source, so ownership passes to the result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int n) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= n) {
            return bitmap;
        }
        // For 4000x3000 with n = 1280, the factor is 0.32 and the result is 1280x960. Both sides
        // are truncated, then raised to at least 1: 10000x2 gives a height of 0.256, stored as 1.
        float n2 = (float) n / max;
        int n3 = (int) (bitmap.getWidth() * n2);
        int n5 = n3 < 1 ? 1 : n3;
        int n6 = (int) (bitmap.getHeight() * n2);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, n5, n6 < 1 ? 1 : n6, true);
        scaledBitmap.getClass();
        // Bitmap.createScaledBitmap can hand back its own input, so the source is recycled only
        // when a different object came back.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * n is the payload length in bytes, and the datagram carries an 8-byte header in front of it.
     * IPv6 addresses use ICMPv6 and all others use ICMPv4.
     */
    public static void sendIcmpEcho(InetAddress inetAddress, int sequence, int n) throws IOException {
        boolean b = inetAddress instanceof Inet6Address;
        int n2 = b ? OsConstants.AF_INET6 : OsConstants.AF_INET;
        int protocol = b ? OsConstants.IPPROTO_ICMPV6 : OsConstants.IPPROTO_ICMP;
        int n3;
        if (b) {
            n3 = 65527;
        } else {
            n3 = 65507;
        }
        // Payloads outside 0 to n3 go to ArgChecks.illegalArgument. For example, 56 bytes gives a
        // 64-byte datagram, while 65508 bytes is refused for IPv4.
        if (n >= 0 && n <= n3) {
            int n4 = n + 8;
            // The new array is all zeros, so the payload and the identifier bytes 4 and 5 stay
            // zero unless set below.
            byte[] array = new byte[n4];
            // ICMP echo request header: type, code, checksum (left to the kernel), identifier, sequence
            array[0] = b ? (byte) -128 : (byte) 8;
            array[1] = 0;
            // Only the low 16 bits of sequence are sent, in big-endian order. For example, 70000
            // (0x11170) is written as 0x11, 0x70.
            array[6] = (byte) (sequence >>> 8 & 0xFF);
            array[7] = (byte) (sequence & 0xFF);
            FileDescriptor socket;
            try {
                // The socket is a datagram socket with the ICMP protocol, not a raw socket. An
                // errno failure is turned into an IOException message that carries strerror.
                socket = Os.socket(n2, OsConstants.SOCK_DGRAM, protocol);
            } catch (ErrnoException ex) {
                PrimitiveConfigFactory.throwIo(Strings.concatStrings("ICMP socket failed (", Os.strerror(ex.errno), "): ", ex.getMessage()), ex);
                return;
            }
            if (socket != null) {
                try {
                    int sendto = Os.sendto(socket, array, 0, n4, 0, inetAddress, 0);
                    // A partial send counts as a failure, so the caller either gets a complete
                    // datagram sent or an exception.
                    if (sendto != n4) {
                        throw new IOException("Short ICMP send: " + sendto + "/" + n4 + " bytes");
                    }
                } catch (ErrnoException ex) {
                    throw new IOException("ICMP sendto failed (" + Os.strerror(ex.errno) + "): " + ex.getMessage(), ex);
                } finally {
                    try {
                        // The socket is closed on every path, and a failure to close is ignored so
                        // that it cannot replace the send's own result or exception.
                        Os.close(socket);
                    } catch (ErrnoException ex2) {}
                }
                return;
            }
            Unreachable.error("Os.socket returned null FileDescriptor for ICMP");
            return;
        }
        ArgChecks.illegalArgument(Strings.concatInts("ICMP payloadBytes out of range (0..", n3, "): ", n));
    }

    @Override
    public Rect computeCurrentWindowBounds(Activity activity) {
        try {
            byte keyTag = this.keyTag;
            int navigationBarHeight = 0;
            WindowBoundsCalculatorCompanion companion = WindowBoundsCalculator.COMPANION;
            switch (keyTag) {
                // Tag 7 uses only the public Display API: the display rect size, grown by the
                // navigation bar height when not in multi-window mode.
                case 7:
                    {
                        Rect rect = new Rect();
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        defaultDisplay.getRectSize(rect);
                        if (!activity.isInMultiWindowMode()) {
                            Point point = new Point();
                            defaultDisplay.getRealSize(point);
                            Resources resources = activity.getResources();
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(identifier);
                            }
                            // The navigation bar is added to the bottom when that reaches the real
                            // display height, and otherwise to the right when that reaches the
                            // real width. For example, 1080x2220 with a 120 px bar on a 1080x2340
                            // display becomes 1080x2340.
                            int extendedBottom = rect.bottom + navigationBarHeight;
                            if (extendedBottom == point.y) {
                                rect.bottom = extendedBottom;
                            } else {
                                int extendedRight = rect.right + navigationBarHeight;
                                if (extendedRight == point.x) {
                                    rect.right = extendedRight;
                                }
                            }
                        }
                        return rect;
                    }
                case 8:
                    {
                        Rect rect = new Rect();
                        Configuration configuration = activity.getResources().getConfiguration();
                        try {
                            // windowConfiguration is a hidden field of Configuration. Reading it,
                            // or the methods called on it, can fail with one of the four
                            // reflection exceptions handled below.
                            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                            declaredField.setAccessible(true);
                            Object windowConfiguration = declaredField.get(configuration);
                            // Multi-window mode reads getBounds and full-screen mode reads
                            // getAppBounds. Either way the returned Rect is copied into rect
                            // through set.
                            if (activity.isInMultiWindowMode()) {
                                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null).invoke(windowConfiguration, null);
                                bounds.getClass();
                                rect.set((Rect) bounds);
                            } else {
                                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", null).invoke(windowConfiguration, null);
                                bounds.getClass();
                                rect.set((Rect) bounds);
                            }
                        } catch (Exception e) {
                            // Only the four reflection failures fall back to the display rect
                            // size, after a warning is logged. Any other exception is rethrown and
                            // leaves the method through threw.
                            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)) {
                                throw e;
                            }
                            companion.getClass();
                            Log.w(WindowBoundsCalculatorCompanion.TAG, e);
                            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                        }
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        if (!activity.isInMultiWindowMode()) {
                            Resources resources = activity.getResources();
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            int dimensionPixelSize;
                            if (identifier > 0) {
                                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
                            } else {
                                dimensionPixelSize = 0;
                            }
                            int extendedBottom = rect.bottom + dimensionPixelSize;
                            if (extendedBottom == point.y) {
                                rect.bottom = extendedBottom;
                            } else {
                                int extendedRight = rect.right + dimensionPixelSize;
                                if (extendedRight == point.x) {
                                    rect.right = extendedRight;
                                } else if (rect.left == dimensionPixelSize) {
                                    rect.left = 0;
                                }
                            }
                        }
                        // Extend the bounds over the display cutout when they stop at its safe insets
                        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                            DisplayCutout cutout = DisplayCutouts.getCutout(defaultDisplay);
                            if (cutout != null) {
                                // Each edge is moved out only when its gap to the display edge
                                // equals that side's safe inset. For example, a top of 80 with
                                // safeInsetTop 80 becomes 0, while a top of 40 stays.
                                if (rect.left == DisplayCutouts.safeInsetLeft(cutout)) {
                                    rect.left = 0;
                                }
                                if (point.x - rect.right == DisplayCutouts.safeInsetRight(cutout)) {
                                    int right = rect.right;
                                    rect.right = DisplayCutouts.safeInsetRight(cutout) + right;
                                }
                                if (rect.top == DisplayCutouts.safeInsetTop(cutout)) {
                                    rect.top = 0;
                                }
                                if (point.y - rect.bottom == DisplayCutouts.safeInsetBottom(cutout)) {
                                    int bottom = rect.bottom;
                                    rect.bottom = DisplayCutouts.safeInsetBottom(cutout) + bottom;
                                }
                            }
                        }
                        return rect;
                    }
                // Any tag other than 7 or 8 lands here, including every non-window kind. It reads
                // getBounds through reflection and, on a reflection failure, returns the tag-8
                // result.
                default:
                    {
                        Configuration configuration = activity.getResources().getConfiguration();
                        Rect rect;
                        try {
                            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                            declaredField.setAccessible(true);
                            Object windowConfiguration = declaredField.get(configuration);
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null).invoke(windowConfiguration, null);
                            bounds.getClass();
                            Rect boundsRect = (Rect) bounds;
                            rect = new Rect(boundsRect);
                        } catch (Exception e) {
                            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)) {
                                throw e;
                            }
                            companion.getClass();
                            Log.w(WindowBoundsCalculatorCompanion.TAG, e);
                            rect = ComposeKeys.windowBoundsFallback.computeCurrentWindowBounds(activity);
                        }
                        return rect;
                    }
            }
        } catch (Throwable thrown) {
            throw threw(thrown);
        }
    }

    /** decodeEcPoint under the name the key importer uses. */
    public static ECPoint decodePoint(byte[] array, ECParameterSpec ecParameterSpec) {
        return decodeEcPoint(array, ecParameterSpec);
    }

    /** The composer's current compound key hash. */
    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    @Override
    public float measureDimension(Context context) {
        // DisplayMetrics.density is the ratio of pixels to dp, so 3.0 means one dp covers three
        // pixels. It ignores the tag and the static density field.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public long getSize() {
        // Returns the same constant for every instance, whatever its tag.
        return 9205357640488583168L;
    }

    @Override
    public byte[] sign(PrivateKey privateKey, byte[] original, String s) {
        try {
            switch (this.keyTag) {
                case 25:
                    {
                        // The hash follows the byte length of the key's curve order. P-256 gives
                        // 32 and SHA256withECDSA, P-384 gives 48 and SHA384withECDSA, and P-521
                        // gives (521+7)/8 = 66 and SHA512withECDSA. Any other length throws
                        // ChannelException2.
                        int keySize = (((ECKey) privateKey).getParams().getOrder().bitLength() + 7) / 8;
                        byte[] result = null;
                        String algorithm;
                        if (keySize != 32) {
                            if (keySize != 48) {
                                if (keySize != 66) {
                                    throw new ChannelException2(Strings.concatInt("Unsupported EC key size: ", keySize), null);
                                }
                                algorithm = "SHA512withECDSA";
                            } else {
                                algorithm = "SHA384withECDSA";
                            }
                        } else {
                            algorithm = "SHA256withECDSA";
                        }
                        Signature instance = Signature.getInstance(algorithm);
                        instance.initSign(privateKey);
                        instance.update(original);
                        byte[] derSignature = instance.sign();
                        derSignature.getClass();
                        int fieldBits;
                        // The name in s sets the bit limit for r and s and is written into the
                        // result. The hash was chosen separately from the key's order.
                        switch (s) {
                            case "ecdsa-sha2-nistp256":
                                fieldBits = 256;
                                break;
                            case "ecdsa-sha2-nistp384":
                                fieldBits = 384;
                                break;
                            case "ecdsa-sha2-nistp521":
                                fieldBits = 521;
                                break;
                            default:
                                throw new ChannelException2("Unsupported ECDSA signature algorithm: ".concat(s), null);
                        }
                        // Convert the DER SEQUENCE { r, s } into the SSH signature blob
                        DerReader reader = new DerReader(derSignature);
                        // The JCA ECDSA output is a DER SEQUENCE of two INTEGERs. requireEnd makes
                        // trailing bytes after that sequence an error.
                        Pair2 components = (Pair2) reader.readSequence(new OpcodeDispatch((byte) 13));
                        reader.requireEnd();
                        BigInteger r = (BigInteger) components.first;
                        BigInteger sValue = (BigInteger) components.second;
                        // r and s must both be positive and no wider than the field size. For
                        // nistp521 each can be up to 521 bits.
                        if (r.signum() > 0 && sValue.signum() > 0 && r.bitLength() <= fieldBits && sValue.bitLength() <= fieldBits) {
                            byte[] rBytes = r.toByteArray();
                            rBytes.getClass();
                            byte[] rMpint = TerminalUtils2.toSshMpint(rBytes);
                            byte[] sBytes = sValue.toByteArray();
                            sBytes.getClass();
                            byte[] blob = ByteArrays.concat(rMpint, TerminalUtils2.toSshMpint(sBytes));
                            byte[] bytes = s.getBytes(TextCharsets.UTF_8);
                            bytes.getClass();
                            result = ByteArrays.concat(TerminalUtils2.toSshString(bytes), TerminalUtils2.toSshString(blob));
                        } else {
                            Failures.fail("ECDSA signature components must be positive and fit the selected curve", null);
                        }
                        return result;
                    }
                case 26:
                    {
                        Signature instance = Signature.getInstance("Ed25519");
                        instance.initSign(privateKey);
                        instance.update(original);
                        byte[] signature = instance.sign();
                        byte[] bytes = "ssh-ed25519".getBytes(TextCharsets.UTF_8);
                        bytes.getClass();
                        byte[] name = TerminalUtils2.toSshString(bytes);
                        signature.getClass();
                        // The raw Ed25519 signature goes into the blob unchanged, after the
                        // ssh-ed25519 name.
                        return ByteArrays.concat(name, TerminalUtils2.toSshString(signature));
                    }
                default:
                    {
                        Signature instance = Signature.getInstance("Ed448");
                        instance.initSign(privateKey);
                        instance.update(original);
                        byte[] signature = instance.sign();
                        byte[] bytes = "ssh-ed448".getBytes(TextCharsets.UTF_8);
                        bytes.getClass();
                        byte[] name = TerminalUtils2.toSshString(bytes);
                        signature.getClass();
                        return ByteArrays.concat(name, TerminalUtils2.toSshString(signature));
                    }
            }
        } catch (Throwable thrown) {
            throw threw(thrown);
        }
    }

    @Override
    public Density getDensity() {
        return density;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public boolean verifySignature(SshPublicKeyField sshPublicKeyField, SshPublicKeyField sshPublicKeyField2, byte[] original) {
        try {
            byte keyTag = this.keyTag;
            original.getClass();
            switch (keyTag) {
                case 25:
                    {
                        SshPublicKeyData keyData = sshPublicKeyField.keyData;
                        keyData.getClass();
                        EcdsaKey ecdsaKey = (EcdsaKey) keyData;
                        String curve = ecdsaKey.curve.name;
                        byte[] q = ecdsaKey.point.bytes;
                        // A null curve name, or any name other than the three NIST curves, returns
                        // false without attempting verification.
                        if (curve != null) {
                            Pair2 curveAndAlgorithm;
                            switch (curve) {
                                case "nistp256":
                                    // Each SSH curve name maps to its JCA curve and the hash that
                                    // SSH pairs with it: nistp256 goes to secp256r1 with SHA-256.
                                    curveAndAlgorithm = new Pair2(new ECGenParameterSpec("secp256r1"), "SHA256withECDSA");
                                    break;
                                case "nistp384":
                                    curveAndAlgorithm = new Pair2(new ECGenParameterSpec("secp384r1"), "SHA384withECDSA");
                                    break;
                                case "nistp521":
                                    curveAndAlgorithm = new Pair2(new ECGenParameterSpec("secp521r1"), "SHA512withECDSA");
                                    break;
                                default:
                                    return false;
                            }
                            ECGenParameterSpec curveSpec = (ECGenParameterSpec) curveAndAlgorithm.first;
                            String algorithm = (String) curveAndAlgorithm.second;
                            // The named curve's ECParameterSpec supplies the order that
                            // decodeEcPoint uses to size the coordinates, and the curve for the
                            // public key spec.
                            AlgorithmParameters instance = AlgorithmParameters.getInstance("EC");
                            instance.init(curveSpec);
                            ECParameterSpec ecParameterSpec = instance.getParameterSpec(ECParameterSpec.class);
                            q.getClass();
                            ecParameterSpec.getClass();
                            ECPoint ecPoint = decodeEcPoint(q, ecParameterSpec);
                            ECPublicKeySpec keySpec = new ECPublicKeySpec(ecPoint, ecParameterSpec);
                            Provider3 provider = JceKeyFactories.ed25519Provider;
                            PublicKey publicKey = JceKeyFactories.generatePublicKey("EC", keySpec);
                            SshPublicKeyData signatureData = sshPublicKeyField2.keyData;
                            signatureData.getClass();
                            SegmentedBlob segmentedBlob = (SegmentedBlob) signatureData;
                            // r and s are read as unsigned, so a leading zero byte in either
                            // component does not change its value.
                            BigInteger r = new BigInteger(1, (byte[]) segmentedBlob.components.r.value);
                            BigInteger s = new BigInteger(1, (byte[]) segmentedBlob.components.s.value);
                            // Re-encode (r, s) as a DER SEQUENCE for the JCA verifier
                            DerWriter derWriter = new DerWriter();
                            DerWriter derWriter2 = new DerWriter();
                            derWriter2.writeInteger(r);
                            derWriter2.writeInteger(s);
                            // Tag 48 is 0x30, the DER SEQUENCE tag. It wraps the two INTEGERs into
                            // the form Signature.verify expects for ECDSA.
                            derWriter.writeTlv(48, derWriter2.toByteArray());
                            byte[] derSignature = derWriter.toByteArray();
                            Signature verifier = Signature.getInstance(algorithm);
                            verifier.initVerify(publicKey);
                            verifier.update(original);
                            // A well-formed but wrong signature returns false. A malformed
                            // encoding makes JCA throw SignatureException, which leaves through
                            // threw.
                            return verifier.verify(derSignature);
                        }
                        return false;
                    }
                case 26:
                    {
                        SshPublicKeyData keyData = sshPublicKeyField.keyData;
                        keyData.getClass();
                        byte[] rawKey = ((Ed25519Key) keyData).publicKey.bytes;
                        // Wrap the raw key in a SubjectPublicKeyInfo structure
                        DerWriter derWriter = new DerWriter();
                        DerWriter derWriter2 = new DerWriter();
                        // The algorithm sequence is written through OpcodeDispatch tag 16, and the
                        // Ed448 branch uses tag 17. The raw key follows as a BIT STRING.
                        derWriter2.writeSequence(new OpcodeDispatch((byte) 16));
                        rawKey.getClass();
                        derWriter2.writeBitString(rawKey);
                        derWriter.writeTlv(48, derWriter2.toByteArray());
                        byte[] encoded = derWriter.toByteArray();
                        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encoded);
                        Provider3 provider = JceKeyFactories.ed25519Provider;
                        PublicKey publicKey = JceKeyFactories.generatePublicKey("Ed25519", x509EncodedKeySpec);
                        SshPublicKeyData signatureData = sshPublicKeyField2.keyData;
                        signatureData.getClass();
                        Ed25519Signature ed25519Signature = (Ed25519Signature) signatureData;
                        Signature instance = Signature.getInstance("Ed25519");
                        instance.initVerify(publicKey);
                        instance.update(original);
                        // The raw Ed25519 signature bytes are passed to verify as they are, with
                        // no DER wrapping.
                        return instance.verify(ed25519Signature.signature.bytes);
                    }
                default:
                    {
                        SshPublicKeyData keyData = sshPublicKeyField.keyData;
                        keyData.getClass();
                        byte[] rawKey = ((Ed448Key) keyData).publicKey.bytes;
                        // Wrap the raw key in a SubjectPublicKeyInfo structure
                        DerWriter derWriter = new DerWriter();
                        DerWriter derWriter2 = new DerWriter();
                        derWriter2.writeSequence(new OpcodeDispatch((byte) 17));
                        rawKey.getClass();
                        derWriter2.writeBitString(rawKey);
                        derWriter.writeTlv(48, derWriter2.toByteArray());
                        byte[] encoded = derWriter.toByteArray();
                        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(encoded);
                        Provider3 provider = JceKeyFactories.ed25519Provider;
                        PublicKey publicKey = JceKeyFactories.generatePublicKey("Ed448", x509EncodedKeySpec);
                        SshPublicKeyData signatureData = sshPublicKeyField2.keyData;
                        signatureData.getClass();
                        Ed448Signature ed448Signature = (Ed448Signature) signatureData;
                        Signature instance = Signature.getInstance("Ed448");
                        instance.initVerify(publicKey);
                        instance.update(original);
                        // Any tag other than 25 or 26 reaches this Ed448 check, so the key and
                        // signature fields must hold Ed448 types.
                        return instance.verify(ed448Signature.signature.bytes);
                    }
            }
        } catch (Throwable thrown) {
            throw threw(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException threw(Throwable t) throws T {
        throw (T) t;
    }

    // The alignments under the names the keys screen's inlined layouts read them by: n a row's
    // centre-vertical, m a row's top, q a column's start, s a column's end, d a box's top-start.
    public static final VerticalBias n = centerVertically, m = top;
    /**
     * q refers to the startBias object itself, so it is == to startAlignment.
     */
    public static final BiasAlignment.Horizontal q = startBias;
    /**
     * s shares its object with end and HORIZONTAL_END; d shares topStartBias with TOP_START and
     * BOX_ALIGNMENT.
     */
    public static final HorizontalBias s = end;
    public static final BiasAlignment d = topStartBias;
}
