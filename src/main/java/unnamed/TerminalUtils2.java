/*
 * Static helpers with no shared state except the icon fields. They cover SSH byte encoding,
 * parsing of serial settings and status lines, cursor geometry, span lookup, cached vector icons,
 * filtering of protocol and row entries, background notifications, and unpacking a disk image.
 * Each icon getter fills its static field on the first call and returns it on later calls. The
 * bell helper checks foreground state and picks the notification text, then hands off to the
 * posting helper, which owns channel creation. Checked exceptions from status-line parsing and
 * unpacking leave through a private rethrow helper without being wrapped.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.Density;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import io.github.rosemoe.sora.lang.styling.Span;
import io.github.rosemoe.sora.lang.styling.Spans;
import io.github.rosemoe.sora.lang.styling.Styles;
import io.github.rosemoe.sora.text.CharPosition;

public abstract class TerminalUtils2 {
    public abstract void onFailure(IOException iOException);

    public static final int defaultValue = 0;
    // Icons are built on first use and cached here.
    public static ImageVector systemUpdateIcon;
    public static ImageVector verticalSplitIcon;
    public static ImageVector visibilityIcon;
    public static ImageVector extraIcon;

    /**
     * Encodes [bytes] as a 32-bit big-endian length followed by the value: leading zero bytes
     * are dropped and a zero byte is prepended when the top bit of the first byte is set.
     */
    public static final byte[] toSshMpint(byte[] bytes) {
        int offset;
        // Throws NullPointerException on a null array before any work.
        bytes.getClass();
        int start = 0;
        // Leading zero bytes are skipped; an empty or all-zero array reaches the end and is
        // encoded as length zero with no payload.
        while (start < bytes.length && bytes[start] == 0) {
            start++;
        }
        if (start == bytes.length) {
            return new byte[]{0, 0, 0, 0};
        }
        // A set top bit would read as negative in two's complement, so a zero byte goes in front.
        // Example: {0x00, 0x80, 0x01} gives start 1, signByte 1, length 3 and the result
        // {0,0,0,3,0x00,0x80,0x01}; {0x7F} gives {0,0,0,1,0x7F}.
        int signByte = (bytes[start] & 128) != 0 ? 1 : 0;
        int length = bytes.length - start + signByte;
        byte[] result = new byte[length + 4];
        // The length is written most significant byte first; each byte cast keeps only the low
        // eight bits of its shift.
        result[0] = (byte) (length >> 24);
        result[1] = (byte) (length >> 16);
        result[2] = (byte) (length >> 8);
        result[3] = (byte) length;
        if (signByte != 0) {
            result[4] = 0;
            offset = 5;
        } else {
            offset = 4;
        }
        System.arraycopy(bytes, start, result, offset, bytes.length - start);
        return result;
    }

    /** Encodes [bytes] as a 32-bit big-endian length followed by the raw bytes. */
    public static final byte[] toSshString(byte[] bytes) {
        bytes.getClass();
        // Example: {1,2,3} becomes {0,0,0,3,1,2,3}, and an empty array becomes four zero bytes.
        // Unlike the mpint form, leading zeros and sign bits are kept as they are.
        byte[] result = new byte[bytes.length + 4];
        result[0] = (byte) (bytes.length >> 24);
        result[1] = (byte) (bytes.length >> 16);
        result[2] = (byte) (bytes.length >> 8);
        result[3] = (byte) bytes.length;
        System.arraycopy(bytes, 0, result, 4, bytes.length);
        return result;
    }

    /**
     * Parses a comma-separated serial settings string such as `8,N,1,none` (data bits, parity,
     * stop bits, flow control) into a [SerialConfig] for [baudRate].
     * Missing or malformed parts fall back to 8 data bits, no parity, one stop bit and no flow control.
     */
    public static SerialConfig parseSerialSettings(int baudRate, String settings) {
        String flowName = null;
        List parts;
        if (settings != null) {
            parts = StringUtils.split(settings, new String[]{","}, 0, 6);
        } else {
            parts = null;
        }
        // A null settings string leaves an empty list, so every field below takes its default.
        if (parts == null) {
            parts = EmptyList.instance;
        }
        String dataBitsText = TerminalUtils2.getTrimmedItem(0, parts);
        int dataBits = 8;
        if (dataBitsText != null) {
            Integer parsed = IntParser.parseRadix(10, dataBitsText);
            if (parsed != null) {
                // Numbers are pulled into 5..8, so "9" gives 8 and "4" gives 5; text that does not
                // parse as a decimal keeps 8.
                dataBits = MathUtils.clamp(parsed, 5, 8);
            }
        }
        String parityText = TerminalUtils2.getTrimmedItem(1, parts);
        String parityCode;
        if (parityText != null) {
            // Upper-casing first makes the parity letter case-insensitive, so "e" selects EVEN;
            // any other letter, "N" included, gives NONE.
            parityCode = parityText.toUpperCase(Locale.ROOT);
            parityCode.getClass();
        } else {
            parityCode = null;
        }
        Parity parity;
        if (parityCode != null) {
            switch (parityCode) {
                case "E":
                    parity = Parity.EVEN;
                    break;
                case "M":
                    parity = Parity.MARK;
                    break;
                case "O":
                    parity = Parity.ODD;
                    break;
                case "S":
                    parity = Parity.SPACE;
                    break;
                default:
                    parity = Parity.NONE;
                    break;
            }
        } else {
            parity = Parity.NONE;
        }
        String stopBitsText = TerminalUtils2.getTrimmedItem(2, parts);
        // Stop bits are compared as exact text: only "1.5" and "2" change the default, so "2.0" or
        // "1" both give ONE.
        StopBits stopBits = Intrinsics.areEqual(stopBitsText, "1.5") ? StopBits.ONE_POINT_FIVE
                : Intrinsics.areEqual(stopBitsText, "2") ? StopBits.TWO : StopBits.ONE;
        String flowText = TerminalUtils2.getTrimmedItem(3, parts);
        if (flowText != null) {
            flowName = flowText.toLowerCase(Locale.ROOT);
            flowName.getClass();
        }
        // Flow names are lower-cased before matching, so "RTSCTS" and "XonXoff" are accepted and
        // anything else is NONE. Example: " 7 ,e,2,RTSCTS" yields 7 data bits, EVEN, TWO and
        // RTS_CTS.
        FlowControl flowControl = Intrinsics.areEqual(flowName, "rtscts") ? FlowControl.RTS_CTS
                : Intrinsics.areEqual(flowName, "xonxoff") ? FlowControl.XON_XOFF : FlowControl.NONE;
        return new SerialConfig(baudRate, dataBits, stopBits, parity, flowControl);
    }

    /** The entry at [index] of [list], trimmed, or `null` when it is missing or empty after trimming. */
    public static final String getTrimmedItem(int index, List list) {
        // An index past the end gives null rather than an exception, which is how absent fields
        // fall back to their defaults.
        String item = (String) CollectionsKt.getOrNull(index, list);
        if (item != null) {
            String trimmed = StringUtils.trim(item).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * Builds the id from the spec's id and current generation; a null spec throws
     * NullPointerException.
     */
    public static final WorkGenerationalId toWorkSpecId(WorkSpec workSpec) {
        workSpec.getClass();
        return new WorkGenerationalId(workSpec.id, workSpec.getGeneration());
    }

    /** A two-pixel-wide cursor rectangle at [offset], mirrored against [width] when [mirrored] is set. */
    public static final Rect computeCursorBounds(
        Density density,
        int offset,
        TransformedText transformedText,
        TextLayoutResult layout,
        boolean mirrored,
        int width) {
        Rect rect;
        if (layout != null) {
            // The offset refers to the untransformed text, so it is mapped through the
            // transformation before the layout is asked. Without a layout the rectangle starts at
            // zero, which gives a cursor from 0 to the thickness with top and bottom 0.
            rect = layout.getCursorRect(transformedText.getOffsetMapping().originalToTransformed(offset));
        } else {
            rect = Rect.Companion.getZero();
        }
        // Two density-independent pixels in pixels, rounded: density 2.75 gives 5.5, which rounds
        // to 6.
        int thickness = Math.round(density.getDensity() * 2.0F);
        float left = rect.getLeft();
        // Mirroring reflects the left edge across width. Example: width 100, left 10 and thickness
        // 6 give 84..90 when mirrored and 10..16 otherwise; top and bottom come from the layout's
        // rectangle.
        return rect.copy(mirrored ? width - left - thickness : left, rect.getTop(), mirrored ? width - left : thickness + left, rect.getBottom());
    }

    /**
     * Returns the span [delta] positions away from the last span on the position's line that starts
     * at or before its column, or null when there is none. The cursor is always released afterwards.
     */
    public static Span findSpanAt(Styles source, CharPosition selection, int delta) {
        int start = selection.line;
        int end = selection.column;
        if (source != null) {
            Spans spans = source.spans;
            Spans.Reader cursor = spans.read();
            Span result;
            try {
                // Spans are read on the position's line; the cursor must be set back to -1 on
                // every exit path.
                cursor.moveToLine(start);
                // Starting from the last span means that a column past every span start picks the
                // final span.
                int index = cursor.getSpanCount() - 1;
                if (index == -1) {
                    result = null;
                } else {
                    int i = 0;
                    while (i < cursor.getSpanCount()) {
                        // The first span starting past the column stops the scan, and the one before
                        // it becomes the reference.
                        if (cursor.getSpanAt(i).column > end) {
                            // Example: spans at columns 0, 4 and 9 with column 5 stop at index 2,
                            // so the reference is index 1 (column 4); delta 1 returns the span at
                            // 9 and delta -1 the span at 0. If the first span already starts past
                            // the column, the reference is -1 and only a positive delta can reach
                            // a span.
                            index = i - 1;
                            break;
                        }
                        i++;
                    }
                    int target = index + delta;
                    // Targets outside the line's spans give null instead of throwing.
                    if (target >= 0 && target < cursor.getSpanCount()) {
                        result = cursor.getSpanAt(target);
                    } else {
                        result = null;
                    }
                }
            } catch (Exception e) {
                // An ordinary exception is logged and turned into null. A failure while resetting
                // the cursor is attached as suppressed, so the original stays the reported cause.
                try {
                    cursor.moveToLine(-1);
                } catch (Exception closeError) {
                    e.addSuppressed(closeError);
                }
                Log.e("StylesUtils", "failed to get spans from " + cursor + " at " + selection, e);
                return null;
            } catch (Throwable e) {
                // Errors and other throwables that are not Exceptions are still rethrown after the
                // reset attempt.
                try {
                    cursor.moveToLine(-1);
                } catch (Exception closeError) {
                    Log.e("StylesUtils", "failed to close " + cursor, closeError);
                }
                throw e;
            }
            // Reset on the normal path; a failure here is only logged, so the found span is still
            // returned.
            try {
                cursor.moveToLine(-1);
            } catch (Exception e) {
                Log.e("StylesUtils", "failed to close " + cursor, e);
            }
            return result;
        }
        // A null styles object has no spans to search.
        return null;
    }

    public static final ImageVector getSystemUpdateIcon() {
        // Later calls return the vector stored by the first call without rebuilding the path.
        final ImageVector systemUpdateIcon2 = TerminalUtils2.systemUpdateIcon;
        if (systemUpdateIcon2 != null) {
            return systemUpdateIcon2;
        }
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int fillType = VectorDefaults.defaultFillType;
        final SolidBrush fillBrush = new SolidBrush(Colors.black);
        // Outer body: a rounded rectangle spanning x 5 to 19 and y about 1 to 23 on the 24-unit
        // grid, traced with corner curves of radius about 2.
        final PathBuilder pathBuilder = PathSteps.startWithLine(17.0f, 1.01f, 7.0f, 1.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(18.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.horizontalLineToRelative(10.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.lineTo(19.0f, 3.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
        PathJoins.closeMoveLine(pathBuilder, 17.0f, 19.0f, 7.0f, 19.0f);
        PathSteps.lineAndCloseBox(pathBuilder, 7.0f, 5.0f, 10.0f, 14.0f);
        // Down arrow: from (16,13) the stem rises to y 8 between x 11 and 13, then the head is
        // closed by 4-unit diagonals on each side that meet at the tip (12,17).
        pathBuilder.moveTo(16.0f, 13.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.lineTo(13.0f, 8.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(5.0f);
        pathBuilder.lineTo(8.0f, 13.0f);
        pathBuilder.lineToRelative(4.0f, 4.0f);
        pathBuilder.lineToRelative(4.0f, -4.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillBrush);
        // The built vector is stored and returned in one step, so later calls skip the path work.
        return TerminalUtils2.systemUpdateIcon = imageVectorBuilder.build();
    }

    public static final ImageVector getVerticalSplitIcon() {
        final ImageVector verticalSplitIcon2 = TerminalUtils2.verticalSplitIcon;
        if (verticalSplitIcon2 != null) {
            return verticalSplitIcon2;
        }
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.VerticalSplit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int fillType = VectorDefaults.defaultFillType;
        final SolidBrush fillBrush = new SolidBrush(Colors.black);
        final PathBuilder pathBuilder = new PathBuilder();
        // Left column: horizontal bars 8 units wide starting at x 3, each 2 units tall, near y
        // 13–15, 17–19, 9–11 and 5–7.
        pathBuilder.moveTo(3.0f, 15.0f);
        pathBuilder.horizontalLineToRelative(8.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        PathShortcuts.lineVerticalClose(pathBuilder, 3.0f, 13.0f, 2.0f);
        PathShortcuts.moveHorizontalVertical(pathBuilder, 3.0f, 19.0f, 8.0f, -2.0f);
        PathShortcuts.lineVerticalClose(pathBuilder, 3.0f, 17.0f, 2.0f);
        pathBuilder.moveTo(3.0f, 11.0f);
        pathBuilder.horizontalLineToRelative(8.0f);
        pathBuilder.lineTo(11.0f, 9.0f);
        PathShortcuts.lineVerticalClose(pathBuilder, 3.0f, 9.0f, 2.0f);
        pathBuilder.moveTo(3.0f, 5.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(8.0f);
        PathShortcuts.twoLinesClose(pathBuilder, 11.0f, 5.0f, 3.0f, 5.0f);
        // Right block starting at x 13 and y 5; the closing lines run back along its left edge to
        // (13,5).
        PathShortcuts.moveHorizontalVertical(pathBuilder, 13.0f, 5.0f, 8.0f, 14.0f);
        pathBuilder.horizontalLineToRelative(-8.0f);
        pathBuilder.lineTo(13.0f, 5.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillBrush);
        return TerminalUtils2.verticalSplitIcon = imageVectorBuilder.build();
    }

    public static final ImageVector getVisibilityIcon() {
        final ImageVector visibilityIcon2 = TerminalUtils2.visibilityIcon;
        if (visibilityIcon2 != null) {
            return visibilityIcon2;
        }
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int fillType = VectorDefaults.defaultFillType;
        final SolidBrush fillBrush = new SolidBrush(Colors.black);
        // Eye shape: an outer almond from (1,12) to (23,12) reaching y 4.5 and 19.5, then a ring
        // of radius 5 and a disk of radius 3, both centred at (12,12).
        final PathBuilder pathBuilder = PathShortcuts.startAt(12.0f, 4.5f);
        pathBuilder.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
        pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        pathBuilder.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
        pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 17.0f);
        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
        pathBuilder.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 9.0f);
        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
        pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillBrush);
        return TerminalUtils2.visibilityIcon = imageVectorBuilder.build();
    }

    /** Keeps the entries whose protocol key is enabled; entries with other keys are always kept. */
    public static ArrayList filterEnabledProtocols(List list, boolean rdpEnabled, boolean spiceEnabled, boolean rcloneEnabled, boolean guestEnabled) {
        // Each element must be a Pair2 whose first value is a String key, and the original order
        // is kept. A null key throws NullPointerException from the string switch. Example: keys
        // SSH and RDP with rdpEnabled false leave only the SSH entry.
        final ArrayList arrayList = new ArrayList();
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final String key = (String) ((Pair2) next).first;
            boolean enabled;
            switch (key) {
                case "RCLONE":
                    enabled = rcloneEnabled;
                    break;
                case "RDP":
                    enabled = rdpEnabled;
                    break;
                case "GUEST":
                    enabled = guestEnabled;
                    break;
                case "SPICE":
                    enabled = spiceEnabled;
                    break;
                default:
                    enabled = true;
                    break;
            }
            if (enabled) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /** Parses an `HTTP/1.x`, `ICY` or `SOURCETABLE` status line. */
    public static StatusLine parseStatusLine(String line) {
        try {
            // HTTP lines have a fixed layout: "HTTP/1.", one minor-version digit at index 7, a
            // space at 8 and the code from index 9; "HTTP/1.1" alone is too short.
            final boolean isHttp = IntParser.startsWith(line, "HTTP/1.", false);
            Protocol protocol = Protocol.HTTP_1_0;
            final Protocol http11 = Protocol.HTTP_1_1;
            int codeStart;
            if (isHttp) {
                codeStart = 9;
                if (line.length() < 9 || line.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                // Only minor versions 0 and 1 are accepted, so "HTTP/1.2 200 OK" is rejected.
                // Example: "HTTP/1.1 200 OK" selects HTTP_1_1.
                final int minorVersion = line.charAt(7) - '0';
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw new ProtocolException("Unexpected status line: " + line);
                    }
                    protocol = http11;
                }
            } else if (IntParser.startsWith(line, "ICY ", false)) {
                // ICY responses carry no version and are treated as HTTP/1.0, with the code right
                // after "ICY ".
                codeStart = 4;
            } else {
                if (!IntParser.startsWith(line, "SOURCETABLE ", false)) {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                // SOURCETABLE responses are treated as HTTP/1.1, with the code after the
                // 12-character prefix.
                codeStart = 12;
                protocol = http11;
            }
            // The code is exactly three characters, so a line ending sooner, such as "ICY 20", is
            // rejected.
            final int codeEnd = codeStart + 3;
            if (line.length() < codeEnd) {
                throw new ProtocolException("Unexpected status line: " + line);
            }
            final Integer code = IntParser.parseRadix(10, line.substring(codeStart, codeEnd));
            if (code == null) {
                throw new ProtocolException("Unexpected status line: " + line);
            }
            final int statusCode = code;
            final String message;
            if (line.length() > codeEnd) {
                // Text after the code must follow a space, so "HTTP/1.1 200OK" fails. The message
                // skips that space: "HTTP/1.1 200 OK" gives "OK", and "HTTP/1.1 404" gives an
                // empty message.
                if (line.charAt(codeEnd) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                message = line.substring(codeStart + 4);
            } else {
                message = "";
            }
            return new StatusLine(protocol, statusCode, message);
        } catch (Throwable thrown) {
            // Rethrows the ProtocolException unchanged without declaring it on the signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts a notification that opens the app's launch activity when tapped.
     * Failures are only logged.
     */
    public static final void postNotification(Context context, String title, String contentText) {
        try {
            Object systemService = context.getSystemService("notification");
            systemService.getClass();
            NotificationManager notificationManager = (NotificationManager) systemService;
            // The channel is created only when it is missing, so repeated calls reuse the existing
            // one.
            if (notificationManager.getNotificationChannel("haven_terminal_notifications") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("haven_terminal_notifications", "Terminal Notifications", 3);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // When the package has no launch activity, the notification is posted without a tap
            // action.
            PendingIntent launchPending = launchIntentForPackage != null
                    ? PendingIntent.getActivity(context, 0, launchIntentForPackage.addFlags(603979776), 201326592)
                    : null;
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "haven_terminal_notifications");
            notificationBuilder.setSmallIcon(android.R.drawable.ic_dialog_info);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(contentText);
            notificationBuilder.setContentIntent(launchPending);
            // Auto-cancel removes the notification once it is tapped.
            notificationBuilder.setAutoCancel(true);
            Notification notification = notificationBuilder.build();
            notification.getClass();
            // The id is the current time truncated to int, so separate posts normally add new
            // notifications. Two posts in the same millisecond share an id, and the later one
            // replaces the earlier.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } catch (Exception e) {
            // Any Exception is swallowed after logging, including the NullPointerException from a
            // missing notification service.
            Log.w("TerminalNotifications", "Background notification failed", e);
        }
    }

    /**
     * The items shown on [row]: content entries and key entries assigned to the row but not yet on it
     * come first, followed by the row's current items that are still assigned to it.
     */
    public static final ArrayList buildSelectableItems(ConfigHolder2 screen, ArrayList rowRecords, LinkedHashMap rowByKey, int row) {
        List items = screen.items;
        // A row index outside the screen's lists behaves as an empty row, so only the entries
        // assigned to the row are returned.
        Iterable rowItems = (List) (row >= 0 && row < items.size() ? items.get(row) : EmptyList.instance);
        final ArrayList arrayList = new ArrayList();
        for (Object next : rowItems) {
            final ListItem listItem = (ListItem) next;
            // A key entry stays only while the key map still assigns its key to this row.
            if (listItem instanceof KeyItemEntry) {
                Integer assignedRow = (Integer) rowByKey.get(((KeyItemEntry) listItem).key);
                if (assignedRow == null || assignedRow.intValue() != row) {
                    continue;
                }
            } else if (listItem instanceof ComposeContent) {
                // Content stays when any record pairs it with this row; records for the same
                // content on other rows are passed over.
                if (rowRecords.isEmpty()) {
                    continue;
                }
                boolean found = false;
                for (Pair2 record : (ArrayList<Pair2>) rowRecords) {
                    if (Intrinsics.areEqual(record.first, listItem)) {
                        Integer recordRow = (Integer) record.second;
                        if (recordRow == null || recordRow.intValue() != row) {
                            continue;
                        }
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    continue;
                }
            } else {
                // Only key entries and content items are expected on a row.
                ExceptionsKt.unreachable();
                return null;
            }
            arrayList.add(next);
        }
        final ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            if (next instanceof KeyItemEntry) {
                arrayList2.add(next);
            }
        }
        final ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList2, 10));
        for (KeyItemEntry entry : (ArrayList<KeyItemEntry>) arrayList2) {
            arrayList3.add(entry.key);
        }
        // These sets of what is already on the row keep the additions below from duplicating
        // existing entries.
        final Set set = CollectionsKt.toSet(arrayList3);
        final ArrayList arrayList4 = new ArrayList();
        for (Object next : arrayList) {
            if (next instanceof ComposeContent) {
                arrayList4.add(next);
            }
        }
        final Set set2 = CollectionsKt.toSet(arrayList4);
        // Keys are walked in enum declaration order, so added key entries follow that order and
        // not the map's insertion order.
        final EnumEntryList entries = KeyItem.ENTRIES;
        final ArrayList arrayList5 = new ArrayList();
        entries.getClass();
        final EntryIterator entryIterator = new EntryIterator(entries);
        while (entryIterator.hasNext()) {
            final Object next = entryIterator.next();
            final KeyItem keyItem = (KeyItem) next;
            final Integer num = (Integer) rowByKey.get(keyItem);
            if (num == null || num.intValue() != row || set.contains(keyItem)) {
                continue;
            }
            arrayList5.add(next);
        }
        final ArrayList arrayList6 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList5, 10));
        for (KeyItem keyItem : (ArrayList<KeyItem>) arrayList5) {
            arrayList6.add(new KeyItemEntry(keyItem));
        }
        final ArrayList arrayList8 = new ArrayList();
        // Added contents keep the order of rowRecords.
        for (Object next : rowRecords) {
            final Pair2 record = (Pair2) next;
            final Integer recordRow = (Integer) record.second;
            if (recordRow == null || recordRow.intValue() != row || set2.contains(record.first)) {
                continue;
            }
            arrayList8.add(next);
        }
        final ArrayList arrayList9 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList8, 10));
        for (Pair2 record : (ArrayList<Pair2>) arrayList8) {
            arrayList9.add((ComposeContent) record.first);
        }
        // Example: row 1 holds entries for keys A and B, the key map is {A:1, B:0, C:1} and the
        // records are [(X,1)]. A is kept, B is dropped, C and X are added, and the result is [X,
        // C, A].
        return CollectionsKt.plus(arrayList9, CollectionsKt.plus(arrayList6, arrayList));
    }

    /**
     * Returns [style] with its unset span and paragraph values replaced by defaults; the text
     * direction is resolved against [direction].
     */
    public static final TextStyle mergeTextParts(TextStyle style, LayoutDirection direction) {
        // Compose's own TextStyle.resolveDefaults (this was an inlined copy of it).
        return TextStyleKt.resolveDefaults(style, direction);
    }

    /** Notifies about a terminal bell in [tabName] unless the app is in the foreground. */
    public static final void showBellNotification(Context context, String tabName) {
        context.getClass();
        tabName.getClass();
        // A resumed process lifecycle means an activity is in the foreground, and then no bell
        // notification is posted.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        Log.d("TerminalNotifications", "showBellNotification: tab='" + tabName + "'");
        // An empty tab name is replaced by a string resource as the title; the body always comes
        // from another resource.
        if (tabName.length() == 0) {
            tabName = context.getString(2131823076);
            tabName.getClass();
        }
        String string = context.getString(2131823075);
        string.getClass();
        postNotification(context, tabName, string);
    }

    /**
     * Copies the rootfs image from [inputStream] into a staging file in [dir], reporting progress in
     * percent, checks its size, moves it into place and writes the version marker. The staging file
     * is deleted when anything fails.
     */
    public static final void unpackRootfs(InputStream inputStream, File dir, Function1 onProgress) throws IOException {
        try {
            dir.mkdirs();
            // A separate staging name means the target file is replaced only by a complete,
            // size-checked copy.
            final File stagingFile = new File(dir, "rootfs.ext4.unpack");
            final File targetFile = new File(dir, "rootfs.ext4");
            FileOutputStream fileOutputStream;
            try {
                // If the staging file cannot be opened, any partial file is removed before the
                // error propagates.
                fileOutputStream = new FileOutputStream(stagingFile);
            } catch (Exception e) {
                stagingFile.delete();
                throw e;
            }
            try {
                // Reads in 64 KiB chunks until read returns -1; a zero-length read just loops
                // again.
                final byte[] buffer = new byte[65536];
                int read = inputStream.read(buffer);
                long total = 0L;
                for (; read >= 0; read = inputStream.read(buffer)) {
                    fileOutputStream.write(buffer, 0, read);
                    total += (long) read;
                    // Progress is the share of the expected 2147483648 bytes (2^31) written so
                    // far, so 1073741824 bytes gives 50 and a longer stream is held at 100. The
                    // callback runs after every chunk, on the calling thread.
                    onProgress.invoke(MathUtils.clamp((int) (100L * total / 2147483648L), 0, 100));
                }
            } catch (Throwable th) {
                try {
                    // On a read or write failure the stream is closed with the original error
                    // passed along and that error is rethrown. The staging file is removed as well
                    // when the error is an Exception.
                    Closeables.closeFinally(fileOutputStream, th);
                    throw th;
                } catch (Exception failure) {
                    stagingFile.delete();
                    throw failure;
                }
            }
            try {
                fileOutputStream.close();
                // The size must match exactly: a truncated stream and an oversized one are both
                // rejected, and the staging file is removed.
                if (stagingFile.length() != 2147483648L) {
                    long length = stagingFile.length();
                    stagingFile.delete();
                    throw new IllegalStateException("Unpacked rootfs is " + length + " bytes, expected 2147483648");
                }
                // renameTo reports failure by returning false rather than throwing, so its result
                // is checked.
                if (!stagingFile.renameTo(targetFile)) {
                    stagingFile.delete();
                    throw new IllegalStateException("Could not move the staged rootfs into place");
                }
                // The version marker, holding 11, is written only after the image is in place.
                FileIo.writeText(new File(dir, "rootfs.version"), String.valueOf(11));
                return;
            } catch (Exception e) {
                stagingFile.delete();
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave through the rethrow helper unwrapped, including IOException
            // from the streams.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows [thrown] without declaring its checked type. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the checked-exception rule does
        // not apply; the cast is erased and the original object is thrown. The RuntimeException
        // return type lets callers write throw sneakyThrow(...), although it never returns.
        throw (T) thrown;
    }
}
