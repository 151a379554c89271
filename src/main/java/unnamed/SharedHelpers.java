package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.graphics.vector.ImageVector;
import dagger.internal.Preconditions;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The class its callers name SharedHelpers: dagger's provision check for the start graph
 * (DependencyProvider), and the first commit's file of top-level functions (its partial is
 * SharedHelpers.kt, facade SharedHelpersKt) handed on to under this name.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The four bytes of a dotted IPv4 literal, or null (the first commit's parseIpv4). */
    public static byte[] parseIpv4(String host) {
        return SharedHelpersKt.parseIpv4(host);
    }

    /** The sixteen bytes of an IPv6 literal, or null (the first commit's parseIpv6). */
    public static byte[] parseIpv6(String host) {
        return SharedHelpersKt.parseIpv6(host);
    }

    /** A provision method's result: the value itself, or NullPointerException when it is null. */
    public static <T> T checkProvidesNonNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** A component builder's build(): IllegalStateException naming the type when a bound instance was not set (dagger's check). */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }

    /*
     * Compose's Snapshot.withoutReadObservation as the first commit's callers spell it out around a block:
     * the current thread's snapshot (or null), a snapshot made current that records no reads, and the
     * previous snapshot and its read observer restored afterwards.
     */

    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Snapshot asWritableSnapshot(Snapshot previous) {
        return Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    public static void restoreSnapshotWrite(Snapshot previous, Snapshot nonObservable, Function1<Object, Unit> readObserver) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, readObserver);
    }

    /** A layout node's composite key hash remembered and set on the node (Compose's Updater.set step). */
    public static void setAndBind(int remembered, Composer composer, int value, Function2 setter) {
        CompositeKeys.update(remembered, composer, value, setter);
    }

    /** A float state made for a slot the caller found empty, remembered there (the image viewer's zoom). */
    public static ConnectionInfo rememberFloatState(float initial, Composer composer) {
        ConnectionInfo state = new ConnectionInfo(initial);
        composer.updateRememberedValue(state);
        return state;
    }

    /** An icon path's step: a move to (x, y), then relative horizontal dx and vertical dy lines. */
    public static void moveHorizontalVertical(IconPathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }

    /** An icon path's step: a line to (x, y), a relative vertical line dy, and the subpath closed. */
    public static void lineToThenVerticalClose(IconPathBuilder path, float x, float y, float dy) {
        path.lineTo(x, y);
        path.verticalLineToRelative(dy);
        path.close();
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual) under the name the desktop state uses. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** SharedHelpers2.isValidSshEntry under the name the prompt detector uses. */
    public static boolean isValidSshEntry(String line, boolean retried) {
        return SharedHelpers2.isValidSshEntry(line, retried);
    }

    /** The first commit's keyboardArrowDownIcon (Filled.KeyboardArrowDown), built once. */
    public static ImageVector keyboardArrowDownIcon() {
        return SharedHelpersKt.keyboardArrowDownIcon();
    }

    /** The first commit's sendIconVector (AutoMirrored.Filled.Send), built once. */
    public static ImageVector sendIconVector() {
        return SharedHelpersKt.sendIconVector();
    }

    /** "part1" + part2 + "part3" (the session's TERM and argument-count limit messages). */
    public static String concat(String part1, int part2, String part3) {
        return HashCombiner.concat(part1, part2, part3);
    }

    /** Appends firstLabel, first, secondLabel, second to builder (a toString's two int fields). */
    public static void appendPair(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel).append(first).append(secondLabel).append(second);
    }

    // SFTP v3 packets as the Reticulum SFTP client (SftpClient) sends them: the first commit's builders.

    public static byte[] buildHelloPacket() throws IOException {
        return SharedHelpersKt.buildHelloPacket();
    }

    public static byte[] buildPacketType3(int requestId, int flags, String path) {
        return SharedHelpersKt.buildPacketType3(requestId, flags, path);
    }

    public static byte[] buildPacketType4(int requestId, byte[] handle) {
        return SharedHelpersKt.buildPacketType4(requestId, handle);
    }

    public static byte[] buildPacketType5(long offset, byte[] handle, int requestId, int length) {
        return SharedHelpersKt.buildPacketType5(offset, handle, requestId, length);
    }

    public static byte[] buildPacketType6(int requestId, byte[] handle, long offset, byte[] buf, int off, int len) {
        return SharedHelpersKt.buildPacketType6(requestId, handle, offset, buf, off, len);
    }

    public static byte[] buildPacketType7(int requestId, String path) {
        return SharedHelpersKt.buildPacketType7(requestId, path);
    }

    public static byte[] buildPacketType11(int requestId, String path) {
        return SharedHelpersKt.buildPacketType11(requestId, path);
    }

    public static byte[] buildPacketType12(int requestId, byte[] handle) {
        return SharedHelpersKt.buildPacketType12(requestId, handle);
    }

    public static byte[] buildPacketType13(int requestId, String path) {
        return SharedHelpersKt.buildPacketType13(requestId, path);
    }

    public static byte[] buildPacketType14(int requestId, String path) {
        return SharedHelpersKt.buildPacketType14(requestId, path);
    }

    public static byte[] buildPacketType15(int requestId, String path) {
        return SharedHelpersKt.buildPacketType15(requestId, path);
    }

    public static byte[] buildPacketType17(int requestId, String path) {
        return SharedHelpersKt.buildPacketType17(requestId, path);
    }

    public static byte[] buildPacketType18(int requestId, String oldPath, String newPath) {
        return SharedHelpersKt.buildPacketType18(requestId, oldPath, newPath);
    }

    /**
     * One SFTP v3 reply (type byte and fields, its length already taken off): Version, Attrs,
     * DataRecord, NameRecord (of SftpDirEntry), SftpHandleResponse or SftpStatusResponse.
     */
    public static VersionSpec parseResponse(byte[] packet) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet));
        int type = in.readUnsignedByte();
        if (type == 2) {
            int version = in.readInt();
            LinkedHashMap<String, String> extensions = new LinkedHashMap<>();
            while (in.available() > 0) {
                extensions.put(sftpString(in), sftpString(in));
            }
            return new Version(version, extensions);
        }
        int id = in.readInt();
        switch (type) {
            case 101: {
                int code = in.readInt();
                return new SftpStatusResponse(id, code, in.available() > 0 ? sftpString(in) : "");
            }
            case 102:
                return new SftpHandleResponse(id, sftpBytes(in));
            case 103:
                return new DataRecord(id, sftpBytes(in));
            case 104: {
                int count = in.readInt();
                ArrayList<SftpDirEntry> entries = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    entries.add(new SftpDirEntry(sftpString(in), sftpString(in), sftpAttributes(in)));
                }
                return new NameRecord(id, entries);
            }
            case 105:
                return new Attrs(id, sftpAttributes(in));
            default:
                throw new IOException("unexpected SFTP reply type " + type);
        }
    }

    private static byte[] sftpBytes(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new IOException("SFTP string length " + length + " out of range");
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static String sftpString(DataInputStream in) throws IOException {
        return new String(sftpBytes(in), StandardCharsets.UTF_8);
    }

    private static SftpAttributes2 sftpAttributes(DataInputStream in) throws IOException {
        int flags = in.readInt();
        long size = (flags & 1) != 0 ? in.readLong() : 0L;
        int uid = 0;
        int gid = 0;
        if ((flags & 2) != 0) {
            uid = in.readInt();
            gid = in.readInt();
        }
        int permissions = (flags & 4) != 0 ? in.readInt() : 0;
        long atime = 0L;
        long mtime = 0L;
        if ((flags & 8) != 0) {
            atime = in.readInt() & 0xFFFFFFFFL;
            mtime = in.readInt() & 0xFFFFFFFFL;
        }
        if ((flags & Integer.MIN_VALUE) != 0) {
            for (int n = in.readInt(); n > 0; n--) {
                sftpBytes(in);
                sftpBytes(in);
            }
        }
        return new SftpAttributes2(size, uid, gid, permissions, atime, mtime, flags);
    }
    /** The distance between two points (SharedHelpersKt.distance under the name Point2D uses). */
    public static float distance(float x1, float y1, float x2, float y2) {
        return SharedHelpersKt.distance(x1, y1, x2, y2);
    }

    /**
     * The current material3 motion scheme's spec for a motion token (material3's
     * MotionSchemeKeyTokens.value), as ComposeLambda6 animates with it (DefaultSpatial, FastSpatial,
     * FastEffects).
     */
    public static FiniteAnimationSpec motionSpec(MotionSchemeKeyTokens token, Composer composer) {
        return MotionSchemeKt.value(token, composer, 0);
    }

    /** The desktop setup card's port field label (ProotSetupScreen). */
    public static final ComposableLambda fieldLabel =
            ComposableLambdaKt.composableLambdaInstance(-1853190310, false, new ConnectionDialogTitle(R.string.proot_setup_port));
}
