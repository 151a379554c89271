package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.ui.Alignment;

/**
 * Edwards25519 arithmetic for the SPAKE2 exchange of wireless ADB pairing (Spake2): points in
 * affine coordinates over the prime 2^255 - 19 with the curve constant CURVE_D, encoded as
 * 32 little-endian bytes of y with the low bit of x in the top bit.
 */
public final class ActionRunner2 {
    /** The columns SafFileSystem reads of a document: id, name, MIME type, size, time, flags. */
    public static final String[] DOCUMENT_PROJECTION = {
        "document_id", "_display_name", "mime_type", "_size", "last_modified", "flags",
    };

    /** The Files tab's up button's icon. */
    public static final Function2 DEFAULT = FilesUpIcon.content;

    /** The SFTP toolbar's icons (ConnectionSettingsContent kind 2): clear filter, sort, clear selection, storage access. */
    public static final Function2 primaryButtonIcon = SftpToolbarIcons.clearFilter;
    public static final Function2 menuButtonIcon = SftpToolbarIcons.sortMenu;
    public static final Function2 actionButtonIcon = SftpToolbarIcons.clearSelection;
    public static final Function2 safButtonIcon = SftpToolbarIcons.storageAccess;

    /** A name clash's choices (ContentSwitchFunction kind 7): resume, overwrite, rename, skip. */
    public static final Function3 ICON_A = FilesClipboardParts.resumeLabel;
    public static final Function3 ICON_B = FilesClipboardParts.overwriteLabel;
    public static final Function3 ICON_C = FilesClipboardParts.renameLabel;
    public static final Function3 ICON_D = FilesClipboardParts.skipLabel;

    /** The Files clipboard bar's button that empties the clipboard (ContentSwitchFunction kind 8). */
    public static final Function3 ICON_G = FilesClipboardParts.clearLabel;

    /** The Files screen's floating action column's labels (SettingsScreenContent3 variant 6). */
    public static final Function2 RESET_LABEL = FilesFabParts.newFolder;
    public static final Function2 PRIMARY_ACTION_LABEL = FilesFabParts.upload;
    public static final Function2 REMOTE_ACTION_LABEL = FilesFabParts.uploadFiles;
    public static final Function2 SECOND_REMOTE_ACTION_LABEL = FilesFabParts.uploadFolder;
    public static final Function2 SFTP_ACTION_LABEL = FilesFabParts.refresh;
    public static final Function2 COMPLETED_ACTION_LABEL = FilesFabParts.resetStats;

    /** The file list's placeholder for an empty folder. */
    public static final Function3 emptyListContent = FileListRows.emptyListContent;

    private static final BigInteger PRIME = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger CURVE_D = BigInteger.valueOf(-121665L)
            .multiply(BigInteger.valueOf(121666L).modInverse(PRIME)).mod(PRIME);
    private static final BigInteger SQRT_MINUS_ONE = BigInteger.valueOf(2L)
            .modPow(PRIME.subtract(BigInteger.ONE).shiftRight(2), PRIME);
    private static final EdPoint IDENTITY = new EdPoint(BigInteger.ZERO, BigInteger.ONE);

    private ActionRunner2() {
    }

    /** "0a1b" gives {0x0a, 0x1b}. */
    public static byte[] fromHex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** The bytes read as an unsigned little-endian number. */
    public static BigInteger toBigInteger(byte[] littleEndian) {
        byte[] bigEndian = new byte[littleEndian.length];
        for (int i = 0; i < littleEndian.length; i++) {
            bigEndian[i] = littleEndian[littleEndian.length - 1 - i];
        }
        return new BigInteger(1, bigEndian);
    }

    /** Adds two points with the twisted Edwards formulas for a = -1. */
    public static EdPoint addPoints(EdPoint p, EdPoint q) {
        BigInteger prime = PRIME;
        BigInteger xx = p.x.multiply(q.x).mod(prime);
        BigInteger yy = p.y.multiply(q.y).mod(prime);
        BigInteger dxy = CURVE_D.multiply(xx).multiply(yy).mod(prime);
        BigInteger x = p.x.multiply(q.y).add(p.y.multiply(q.x))
                .multiply(BigInteger.ONE.add(dxy).modInverse(prime)).mod(prime);
        BigInteger y = yy.add(xx)
                .multiply(BigInteger.ONE.subtract(dxy).mod(prime).modInverse(prime)).mod(prime);
        return new EdPoint(x, y);
    }

    /** scalar times point, by double-and-add from the identity (0, 1). */
    public static EdPoint multiplyPoint(EdPoint point, BigInteger scalar) {
        EdPoint result = IDENTITY;
        for (int i = scalar.bitLength() - 1; i >= 0; i--) {
            result = addPoints(result, result);
            if (scalar.testBit(i)) {
                result = addPoints(result, point);
            }
        }
        return result;
    }

    public static byte[] encodePoint(EdPoint point) {
        byte[] out = new byte[32];
        byte[] y = point.y.toByteArray();
        for (int i = 0; i < y.length && i < 32; i++) {
            out[i] = y[y.length - 1 - i];
        }
        if (point.x.testBit(0)) {
            out[31] |= (byte) 0x80;
        }
        return out;
    }

    /** Throws IllegalArgumentException when the bytes are not a point of the curve. */
    public static EdPoint decodePoint(byte[] encoded) {
        if (encoded.length != 32) {
            throw new IllegalArgumentException("Expected a 32-byte point, got " + encoded.length);
        }
        BigInteger prime = PRIME;
        boolean xOdd = (encoded[31] & 0x80) != 0;
        byte[] yBytes = encoded.clone();
        yBytes[31] &= 0x7f;
        BigInteger y = toBigInteger(yBytes);
        if (y.compareTo(prime) >= 0) {
            throw new IllegalArgumentException("Point y coordinate out of range");
        }
        BigInteger yy = y.multiply(y).mod(prime);
        BigInteger u = yy.subtract(BigInteger.ONE).mod(prime);
        BigInteger v = CURVE_D.multiply(yy).add(BigInteger.ONE).mod(prime);
        BigInteger xx = u.multiply(v.modInverse(prime)).mod(prime);
        BigInteger x = xx.modPow(prime.add(BigInteger.valueOf(3)).shiftRight(3), prime);
        if (!x.multiply(x).mod(prime).equals(xx)) {
            x = x.multiply(SQRT_MINUS_ONE).mod(prime);
        }
        if (!x.multiply(x).mod(prime).equals(xx)) {
            throw new IllegalArgumentException("Bytes do not encode a curve point");
        }
        if (x.signum() == 0 && xOdd) {
            throw new IllegalArgumentException("Bytes do not encode a curve point");
        }
        if (x.testBit(0) != xOdd) {
            x = prime.subtract(x);
        }
        return new EdPoint(x, y);
    }

    /** Adds data to the transcript with its length first, as 8 little-endian bytes. */
    public static void updateDigest(MessageDigest digest, byte[] data) {
        long length = data.length;
        byte[] prefix = new byte[8];
        for (int i = 0; i < 8; i++) {
            prefix[i] = (byte) (length >>> (8 * i));
        }
        digest.update(prefix);
        digest.update(data);
    }

    /**
     * The handle of the network a tunnel of the given type binds its underlay to: a connected
     * non-VPN network with internet on that transport, the active one first, then a validated one;
     * 0 when there is none.
     */
    public static long boundHandleFor(NetworkType type, long activeHandle, java.util.List networks) {
        NetworkInfo chosen = null;
        for (Object item : networks) {
            NetworkInfo network = (NetworkInfo) item;
            if (!network.notVpn || !network.internet || !network.matches(type)) {
                continue;
            }
            if (network.handle == activeHandle) {
                return network.handle;
            }
            if (chosen == null || (network.validated && !chosen.validated)) {
                chosen = network;
            }
        }
        return chosen != null ? chosen.handle : 0L;
    }

    /** LaunchedEffect(key) running the block (the screens' effect helper under this name). */
    public static void launchEffect(Composer composer, Function2 block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }

    public static void launchEffect(Composer composer, EffectBlock block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }

    /** The same (MainActivityContent's name). */
    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    /** The Text tab's page, the AI chat ({@link TextPage}): the profile asked for, its click, the chat's view model or null. */
    public static void textPage(String profileId, Modifier modifier, ValueProducer onClick, ChatContext chat,
            Composer composer, int changed) {
        TextPage.render(profileId, modifier, onClick, chat, composer, changed);
    }

    /** Auto-sync's push after a change of the profiles, keys or settings: one push run now. */
    public static void run(Context context) {
        SyncScheduler.requestImmediate(context);
    }

    /**
     * The desktop key handler's keysym of a named (non-character) key, by DesktopKeysyms; null for a
     * character key. keyCode is the Compose key code (KeyCodes).
     */
    public static Integer keysymFor(long keyCode) {
        return DesktopKeysyms.keysymFor(KeyCodes.toNativeKeyCode(keyCode));
    }

    /**
     * The keysym of a key that no dead key took: a named key's, else the character's it types (unicodeChar,
     * looked up without Ctrl; the handler's third argument is its shift state, which the lookup already
     * holds). Null for a key that is neither, or a dead key's combining accent.
     */
    public static Integer resolveKeysym(int unicodeChar, long keyCode, boolean ctrl) {
        Integer named = keysymFor(keyCode);
        if (named != null) {
            return named;
        }
        return keysymFromCodepoint(unicodeChar);
    }

    /** A code point's keysym by DesktopKeysyms' rule; null for none (0, negative or a combining accent). */
    public static Integer keysymFromCodepoint(int codepoint) {
        if (codepoint <= 0 || (codepoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            return null;
        }
        return DesktopKeysyms.fromCodepoint(codepoint);
    }

    /** Whether the desktop's Ctrl latch (a MutableState of Boolean) is set. */
    public static boolean isCtrlLatched(MutableState latch) {
        return Boolean.TRUE.equals(latch.getValue());
    }

    public static boolean isShiftLatched(MutableState latch) {
        return Boolean.TRUE.equals(latch.getValue());
    }

    public static boolean isAltLatched(MutableState latch) {
        return Boolean.TRUE.equals(latch.getValue());
    }

    public static boolean isMetaLatched(MutableState latch) {
        return Boolean.TRUE.equals(latch.getValue());
    }

    /** A snapshot list's current content, as the connection list compares it with a new order. */
    public static StateListRecord readRecord(androidx.compose.runtime.snapshots.SnapshotStateList list) {
        return new StateListRecord(new java.util.ArrayList(list));
    }

    /** launchEffect under the name the key screens call. */
    public static void n(Composer composer, Function2 block, Object key) {
        launchEffect(composer, block, key);
    }

    /**
     * animation's AnimatedContent under the name the editor screen (EditorScreenContent kind 0) calls: [content] for
     * each [target] state keyed by [contentKey], in [modifier]; a null transition spec or alignment takes
     * AnimatedContent's own default.
     */
    public static void animate(Object target, Modifier modifier, Function1 transitionSpec, Alignment alignment, String label, ResultCallback3 contentKey, Function4 content, Composer composer, int changed) {
        int defaults = (transitionSpec == null ? 4 : 0) | (alignment == null ? 8 : 0);
        AnimatedContentKt.AnimatedContent(target, modifier, transitionSpec, alignment, label, contentKey, content, composer, changed, defaults);
    }
}
