/*
 * Runs one of twenty-two small tasks chosen by kind, each fed the single long argument and the
 * invoke parameter. The tasks are canvas drawing, SQLite statements over the audit,
 * connection-log, install-log and standing-policy tables, resuming a pending call, and forwarding
 * to static filter and select helpers of the BLE, identity, inline-image and transport code. The
 * parameter is cast to whatever that kind expects, so a mismatch throws ClassCastException. Every
 * throwable, checked or not, leaves through rethrow unchanged. Kinds 0 to 20 have their own
 * branch, and every other byte value, negatives included, falls to the default.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import java.util.ArrayList;
import java.util.Map;

import network.reticulum.identity.Identity;
import network.reticulum.interfaces.ble.BLEInterface;
import network.reticulum.transport.QueuedAnnounce;
import network.reticulum.transport.Transport;

import org.talrelix.terminal.ImagePlacement;
import org.talrelix.terminal.InlineImageStore;
import kotlin.Result.Failure;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ImageBitmap;

public final class DatabaseTaskFunction implements ResultCallback3 {
    /**
     * Picks the branch in invoke and is fixed at construction.
     */
    public final byte kind;
    /**
     * Its meaning depends on kind: a colour for kinds 0 and 2, a timestamp bound for 1, 15 and 16,
     * a row id for 6 and 14, and the value handed on for the rest.
     */
    public final long argument;

    /**
     * Always builds the kind-6 task, which looks up the connection log whose id is j; the database
     * argument is not stored.
     */
    public DatabaseTaskFunction(long j, ConnectionLogDatabase connectionLogDatabase) {
        this.kind = (byte) 6;
        this.argument = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in one try, so any throwable from any branch goes through rethrow.
        try {
            Object f;
            ConnectionLog connectionLog;
            InstallLogEntry installLogEntry;
            switch (this.kind) {
                case 0:
                    DrawingScope drawScope = (DrawingScope) obj;
                    drawScope.getClass();
                    // Kind 0 takes the high 32 bits of the packed size as float bits, the width,
                    // and uses that one value for both axes.
                    float size = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    long withAlpha = ColorValues.withAlpha(this.argument, 0.8f);
                    // Offsets pack the x and y float bits into one long
                    float start = 0.2f * size;
                    // Each offset packs one float into both halves, so the line runs diagonally.
                    // The low half is masked with 0xffffffffL so sign extension cannot overwrite
                    // the high half. For a width of 100 the line goes from (20, 20) to (80, 80)
                    // with a stroke of 8, in the argument colour at 0.8 alpha.
                    long offset = (long) Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
                    float end = 0.8f * size;
                    DrawingScope.drawLineWithDefaults(drawScope, withAlpha, offset, (long) Float.floatToRawIntBits(end) << 32 | 0xffffffffL & Float.floatToRawIntBits(end), size * 0.08f, 1, 480);
                    f = UnitHolder.INSTANCE;
                    break;
                case 1:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    // Kind 1 keeps only the 500 newest events with a timestamp at or after the
                    // argument and deletes all others. Events older than the cutoff always go, and
                    // with 600 newer events the 100 oldest of those go too.
                    SqlStatement prepare = sqlDatabase.prepare("DELETE FROM agent_audit_events WHERE id NOT IN (SELECT id FROM agent_audit_events WHERE timestamp >= ? ORDER BY timestamp DESC LIMIT ?)");
                    try {
                        // Placeholders are 1-based: the cutoff fills the first and the row cap the
                        // second.
                        prepare.bindLong(1, this.argument);
                        prepare.bindLong(2, 500L);
                        prepare.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws; the later database kinds do the same.
                        prepare.close();
                    }
                    f = UnitHolder.INSTANCE;
                    break;
                case 2:
                    CacheDrawScope measureScope2 = (CacheDrawScope) obj;
                    // Kind 2 uses half the width as the size handed to both the shape factory and
                    // the draw action.
                    float f2 = Float.intBitsToFloat((int) (measureScope2.scope.getSize() >> 32)) / 2.0f;
                    ImageBitmap createShape = ShapeFactory.createShape(measureScope2, f2);
                    ColorFilter offset2 = new ColorFilter(this.argument, 5);
                    KeyedFunctionAction keyedFunctionAction = new KeyedFunctionAction(f2, createShape, offset2, (byte) 0);
                    // Kind 2 yields what withDrawAction returns, not Unit as the other drawing
                    // kinds do.
                    f = measureScope2.withDrawAction(keyedFunctionAction);
                    break;
                case 3:
                    // Kinds 3 and 4 pass the argument and a map entry to BLE interface helpers and
                    // return their result as is.
                    f = BLEInterface.filterEntry(this.argument, (Map.Entry) obj);
                    break;
                case 4:
                    f = BLEInterface.selectEntry(this.argument, (Map.Entry) obj);
                    break;
                case 5:
                    PendingCall pendingCall = (PendingCall) obj;
                    ResultCallback3 resultCallback3 = pendingCall.callback;
                    // Kind 5 does nothing unless the pending call has both a callback and a
                    // continuation.
                    if (resultCallback3 != null) {
                        ResumableContinuation resumableContinuation = pendingCall.continuation;
                        if (resumableContinuation != null) {
                            try {
                                // The callback receives the argument boxed as a Long. If it
                                // throws, the throwable is wrapped as a kotlin Result failure, so
                                // the continuation resumes with the error instead of the exception
                                // escaping here.
                                f = resultCallback3.invoke(Long.valueOf(this.argument));
                            } catch (Throwable th2) {
                                f = new Failure(th2);
                            }
                            resumableContinuation.resumeWith(f);
                        }
                    }
                    // Whatever the callback returned, kind 5 itself yields Unit.
                    f = UnitHolder.INSTANCE;
                    break;
                case 6:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    // Kind 6 reads at most the first matching row and yields null when no row has
                    // that id.
                    SqlStatement prepare2 = sqlDatabase2.prepare("SELECT * FROM connection_logs WHERE id = ?");
                    try {
                        prepare2.bindLong(1, this.argument);
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter.
                        int requireColumnIndex = CommonUtils2.requireColumnIndex(prepare2, "id");
                        int requireColumnIndex2 = CommonUtils2.requireColumnIndex(prepare2, "profileId");
                        int requireColumnIndex3 = CommonUtils2.requireColumnIndex(prepare2, "timestamp");
                        int requireColumnIndex4 = CommonUtils2.requireColumnIndex(prepare2, "durationMs");
                        int requireColumnIndex5 = CommonUtils2.requireColumnIndex(prepare2, "status");
                        int requireColumnIndex6 = CommonUtils2.requireColumnIndex(prepare2, "details");
                        int requireColumnIndex7 = CommonUtils2.requireColumnIndex(prepare2, "verboseLog");
                        if (prepare2.step()) {
                            // The constructor order differs from the column order: id, timestamp,
                            // durationMs, parsed status, profileId, then details and verboseLog,
                            // whose SQL NULLs become Java null.
                            connectionLog = new ConnectionLog(prepare2.getLong(requireColumnIndex), prepare2.getLong(requireColumnIndex3), prepare2.getLong(requireColumnIndex4), ConnectionLogDatabase.parseStatus(prepare2.getText(requireColumnIndex5)), prepare2.getText(requireColumnIndex2), prepare2.isNull(requireColumnIndex6) ? null : prepare2.getText(requireColumnIndex6), prepare2.isNull(requireColumnIndex7) ? null : prepare2.getText(requireColumnIndex7));
                        } else {
                            connectionLog = null;
                        }
                    } finally {
                        prepare2.close();
                    }
                    f = connectionLog;
                    break;
                case 7:
                    EntityWriter entityWriter = (EntityWriter) obj;
                    // Kind 7 writes, under TableDefinition.KEY, a selection handle built from the
                    // cursor anchor, the argument, the middle anchor and true, then yields Unit.
                    entityWriter.write(TableDefinition.KEY, new SelectionHandleInfo(SelectionAnchor.Cursor, this.argument, Anchor.Middle, true));
                    f = UnitHolder.INSTANCE;
                    break;
                case 8:
                    // Kinds 8 to 11 hand the argument and a ratchet entry to the identity
                    // companion's helpers and return their result.
                    f = Identity.Companion.checkRatchet(this.argument, (Identity.Companion.RatchetEntry) obj);
                    break;
                case 9:
                    f = Identity.Companion.matchRatchet(this.argument, (Identity.Companion.RatchetEntry) obj);
                    break;
                case 10:
                    f = Identity.Companion.filterRatchet(this.argument, (Identity.Companion.RatchetEntry) obj);
                    break;
                case 11:
                    f = Identity.Companion.selectRatchet(this.argument, (Identity.Companion.RatchetEntry) obj);
                    break;
                case 12:
                    // Kind 12 matches an image placement against the argument.
                    f = InlineImageStore.matchPlacement(this.argument, (ImagePlacement) obj);
                    break;
                case 13:
                    DrawingScope drawScope2 = (DrawingScope) obj;
                    // Kind 13 reads the height from the low 32 bits; min is 4 dp, or the whole
                    // height if that is smaller.
                    float min = Math.min(drawScope2.dpToPx(4.0f), Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)));
                    float maxRadius = drawScope2.dpToPx(6.0f);
                    float intBitsToFloat = (Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)) - min) / 2.0f;
                    // The radius is the height left after min, halved and capped at 6 dp. At one
                    // pixel per dp, a height of 20 gives (20 - 4) / 2 = 8, capped to 6, while a
                    // height of 10 gives 3.
                    if (!(intBitsToFloat > maxRadius)) {
                        maxRadius = intBitsToFloat;
                    }
                    // Right-to-left layouts draw mirrored around the center
                    if (drawScope2.getLayoutDirection() == LayoutDirectionKind.Rtl) {
                        // Mirroring scales x by -1 about the centre, between a save and the call
                        // in finally. The flip therefore applies only to this draw, even if
                        // drawing throws.
                        long center = drawScope2.getCenter();
                        CanvasState drawContext = drawScope2.getDrawContext();
                        long save = drawContext.save();
                        drawContext.getCanvas().flush();
                        try {
                            ((DiscoveryAdapter) drawContext.transformTarget).scaleAbout(-1.0f, 1.0f, center);
                            TerminalUtils.drawCentered(drawScope2, this.argument, min, maxRadius);
                        } finally {
                            CodeHelpers.resetAndSeek(drawContext, save);
                        }
                    } else {
                        TerminalUtils.drawCentered(drawScope2, this.argument, min, maxRadius);
                    }
                    f = UnitHolder.INSTANCE;
                    break;
                case 14:
                    SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                    sqlDatabase3.getClass();
                    // Kind 14 reads the install log the way kind 6 reads connection logs, yielding
                    // one row or null.
                    SqlStatement prepare3 = sqlDatabase3.prepare("SELECT * FROM proot_install_log WHERE id = ?");
                    try {
                        prepare3.bindLong(1, this.argument);
                        int requireColumnIndex8 = CommonUtils2.requireColumnIndex(prepare3, "id");
                        int requireColumnIndex9 = CommonUtils2.requireColumnIndex(prepare3, "distroId");
                        int requireColumnIndex10 = CommonUtils2.requireColumnIndex(prepare3, "timestamp");
                        int requireColumnIndex11 = CommonUtils2.requireColumnIndex(prepare3, "phase");
                        int requireColumnIndex12 = CommonUtils2.requireColumnIndex(prepare3, "deId");
                        int requireColumnIndex13 = CommonUtils2.requireColumnIndex(prepare3, "exit");
                        int requireColumnIndex14 = CommonUtils2.requireColumnIndex(prepare3, "ok");
                        int requireColumnIndex15 = CommonUtils2.requireColumnIndex(prepare3, "message");
                        int requireColumnIndex16 = CommonUtils2.requireColumnIndex(prepare3, "logTail");
                        if (prepare3.step()) {
                            // ok is stored as an integer, and any nonzero value reads as true.
                            // exit is narrowed to int; it, deId, message and logTail become null
                            // for SQL NULL.
                            installLogEntry = new InstallLogEntry(prepare3.getLong(requireColumnIndex8), prepare3.getText(requireColumnIndex9), prepare3.getLong(requireColumnIndex10), prepare3.getText(requireColumnIndex11), prepare3.isNull(requireColumnIndex12) ? null : prepare3.getText(requireColumnIndex12), prepare3.isNull(requireColumnIndex13) ? null : Integer.valueOf((int) prepare3.getLong(requireColumnIndex13)), ((int) prepare3.getLong(requireColumnIndex14)) != 0, prepare3.isNull(requireColumnIndex15) ? null : prepare3.getText(requireColumnIndex15), prepare3.isNull(requireColumnIndex16) ? null : prepare3.getText(requireColumnIndex16));
                        } else {
                            installLogEntry = null;
                        }
                    } finally {
                        prepare3.close();
                    }
                    f = installLogEntry;
                    break;
                case 15:
                    SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                    sqlDatabase4.getClass();
                    // Kind 15 deletes policies that expire at or before the argument, so one
                    // expiring exactly at that time is removed.
                    SqlStatement prepare4 = sqlDatabase4.prepare("DELETE FROM standing_policies WHERE expiresAt <= ?");
                    try {
                        prepare4.bindLong(1, this.argument);
                        prepare4.step();
                    } finally {
                        prepare4.close();
                    }
                    f = UnitHolder.INSTANCE;
                    break;
                case 16:
                    SqlDatabase sqlDatabase5 = (SqlDatabase) obj;
                    sqlDatabase5.getClass();
                    // Kind 16 lists enabled policies that expire strictly after the argument, the
                    // complement of kind 15 for the same time. With no match it yields an empty
                    // list.
                    SqlStatement prepare5 = sqlDatabase5.prepare("SELECT * FROM standing_policies WHERE enabled = 1 AND expiresAt > ?");
                    ArrayList arrayList;
                    try {
                        prepare5.bindLong(1, this.argument);
                        int requireColumnIndex17 = CommonUtils2.requireColumnIndex(prepare5, "id");
                        int requireColumnIndex18 = CommonUtils2.requireColumnIndex(prepare5, "clientHint");
                        int requireColumnIndex19 = CommonUtils2.requireColumnIndex(prepare5, "description");
                        int requireColumnIndex20 = CommonUtils2.requireColumnIndex(prepare5, "toolNamesJson");
                        int requireColumnIndex21 = CommonUtils2.requireColumnIndex(prepare5, "argConstraintsJson");
                        int requireColumnIndex22 = CommonUtils2.requireColumnIndex(prepare5, "maxCallsPerMinute");
                        int requireColumnIndex23 = CommonUtils2.requireColumnIndex(prepare5, "expiresAt");
                        int requireColumnIndex24 = CommonUtils2.requireColumnIndex(prepare5, "createdAt");
                        int requireColumnIndex25 = CommonUtils2.requireColumnIndex(prepare5, "enabled");
                        arrayList = new ArrayList();
                        while (prepare5.step()) {
                            // Only argConstraintsJson may be null. maxCallsPerMinute is narrowed
                            // to int, and enabled reads as true for any nonzero value.
                            arrayList.add(new StandingPolicy(prepare5.getText(requireColumnIndex17), prepare5.getText(requireColumnIndex18), prepare5.getText(requireColumnIndex19), prepare5.getText(requireColumnIndex20), prepare5.isNull(requireColumnIndex21) ? null : prepare5.getText(requireColumnIndex21), (int) prepare5.getLong(requireColumnIndex22), prepare5.getLong(requireColumnIndex23), prepare5.getLong(requireColumnIndex24), ((int) prepare5.getLong(requireColumnIndex25)) != 0));
                        }
                    } finally {
                        prepare5.close();
                    }
                    f = arrayList;
                    break;
                case 17:
                    // Kinds 17 to 20 and the default pass the argument, with an entry, a boxed
                    // timestamp or a queued announce, to transport helpers.
                    f = Transport.filterEntry(this.argument, (Map.Entry) obj);
                    break;
                case 18:
                    f = Transport.filterTimestamp(this.argument, (Long) obj);
                    break;
                case 19:
                    f = Transport.filterAnnounce(this.argument, (QueuedAnnounce) obj);
                    break;
                case 20:
                    f = Transport.checkEntry(this.argument, (Map.Entry) obj);
                    break;
                default:
                    // Every kind above 20 or below 0 ends here.
                    f = Transport.selectEntry(this.argument, (Map.Entry) obj);
                    break;
            }
            return f;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Any byte is accepted without a range check; values outside 0 to 20 run the default branch.
     */
    public DatabaseTaskFunction(long j, byte kind) {
        this.kind = kind;
        this.argument = j;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so this throws the given throwable itself.
        // Returning RuntimeException lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
