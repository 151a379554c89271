package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.text.Spanned;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

public abstract class TextCodec {

    /**
     * A box holding null, for callers that need an empty starting value.
     */
    public static ValueBox emptyBox() {
        return new ValueBox(null);
    }

    /**
     * Formats value as unsigned 64-bit. A negative value is split into value / radix and value %
     * radix, both computed as unsigned. Example, radix 10 and -1 (2^64 - 1): halving gives
     * 9223372036854775807, dividing and doubling gives 1844674407370955160, and the remainder 15
     * is at least 10. The correction makes it 5 and the quotient 1844674407370955161, so the
     * result is "18446744073709551615".
     */
    public static final String toUnsignedString(int radix, long value) {
        // A non-negative value prints the same signed or unsigned, so Long.toString is enough.
        if (value >= 0) {
            DelayKt2.checkRadix(radix);
            String string = Long.toString(value, radix);
            string.getClass();
            return string;
        }
        long divisor = radix;
        // Shifting with >>> first keeps the dividend non-negative; doubling back gives a quotient
        // at most one below the true unsigned quotient.
        long quotient = ((value >>> 1) / divisor) << 1;
        long remainder = value - (quotient * divisor);
        // That shortfall leaves the remainder between radix and twice radix minus one, and one
        // subtraction corrects both numbers.
        if (remainder >= divisor) {
            remainder -= divisor;
            quotient++;
        }
        DelayKt2.checkRadix(radix);
        String high = Long.toString(quotient, radix);
        high.getClass();
        DelayKt2.checkRadix(radix);
        String low = Long.toString(remainder, radix);
        low.getClass();
        // remainder is below radix, so it is exactly one digit and plain concatenation gives the
        // full number.
        return high.concat(low);
    }

    /**
     * Reads value as unsigned 64-bit. The low 11 bits and the upper 53 bits are each exact in a
     * double before the sum rounds once. For -1 it gives 2047 + (2^53 - 1) * 2048, about
     * 1.8446744073709552E19, instead of -1.0.
     */
    public static final double longToDouble(long value) {
        return (value & 2047) + ((value >>> 11) * 2048.0d);
    }

    /**
     * Each icon field is null until its getter first builds the vector, and then holds that
     * instance.
     */
    public static ImageVector tuneIconCache;

    public static ImageVector secondaryIconCache;

    public static ImageVector vpnKeyIconCache;

    /**
     * Builds the 24 by 24 Filled.Tune vector with the default color brush on the first call,
     * stores it in tuneIconCache and returns that stored instance on every later call. The path
     * commands are fixed drawing data.
     */
    public static final ImageVector getTuneIcon() {
        ImageVector imageVector = tuneIconCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int alpha = ColorBoxes.defaultAlpha;
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.defaultColor);
        PathBuilder2 pathBuilder = new PathBuilder2((byte) 3);
        pathBuilder.addRelLineTo(3.0f, 17.0f);
        pathBuilder.addVerticalStep(2.0f);
        pathBuilder.addVerticalLine(6.0f);
        pathBuilder.addVerticalStep(-2.0f);
        PathHelpers.appendSegment(pathBuilder, 3.0f, 17.0f, 3.0f, 5.0f);
        pathBuilder.addVerticalStep(2.0f);
        pathBuilder.addVerticalLine(10.0f);
        pathBuilder.addLineTo(13.0f, 5.0f);
        PathHelpers.appendSegment(pathBuilder, 3.0f, 5.0f, 13.0f, 21.0f);
        pathBuilder.addVerticalStep(-2.0f);
        pathBuilder.addVerticalLine(8.0f);
        pathBuilder.addVerticalStep(-2.0f);
        pathBuilder.addVerticalLine(-8.0f);
        pathBuilder.addVerticalStep(-2.0f);
        pathBuilder.addVerticalLine(-2.0f);
        pathBuilder.addVerticalStep(6.0f);
        pathBuilder.addVerticalLine(2.0f);
        pathBuilder.addClose();
        pathBuilder.addRelLineTo(7.0f, 9.0f);
        pathBuilder.addVerticalStep(2.0f);
        pathBuilder.addLineTo(3.0f, 11.0f);
        pathBuilder.addVerticalStep(2.0f);
        pathBuilder.addVerticalLine(4.0f);
        pathBuilder.addVerticalStep(2.0f);
        pathBuilder.addVerticalLine(2.0f);
        HashUtils.appendPathPart(pathBuilder, 9.0f, 9.0f, 7.0f, 9.0f);
        pathBuilder.addRelLineTo(21.0f, 13.0f);
        pathBuilder.addVerticalStep(-2.0f);
        pathBuilder.addLineTo(11.0f, 11.0f);
        pathBuilder.addVerticalStep(2.0f);
        pathBuilder.addVerticalLine(10.0f);
        pathBuilder.addClose();
        pathBuilder.addRelLineTo(15.0f, 9.0f);
        pathBuilder.addVerticalLine(2.0f);
        pathBuilder.addLineTo(17.0f, 7.0f);
        pathBuilder.addVerticalLine(4.0f);
        pathBuilder.addLineTo(21.0f, 5.0f);
        pathBuilder.addVerticalLine(-4.0f);
        PathFinisher.finishPath(pathBuilder, 17.0f, 3.0f, -2.0f, 6.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.commands, solidColorBrush);
        ImageVector build = imageVectorBuilder.build();
        tuneIconCache = build;
        return build;
    }

    /**
     * Only a DetailedSourceNode supplies its own primary value. Any other source, null included
     * because instanceof is false for null, gets DefaultPrimaryValues.NONE.
     */
    public static final PrimaryValue primaryOf(SourceNode source) {
        if (source instanceof DetailedSourceNode) {
            return ((DetailedSourceNode) source).primary();
        }
        return DefaultPrimaryValues.NONE;
    }

    /**
     * Same fallback rule as primaryOf, applied to the secondary value.
     */
    public static final SecondaryValue secondaryOf(SourceNode source) {
        if (source instanceof DetailedSourceNode) {
            return ((DetailedSourceNode) source).secondary();
        }
        return DefaultSecondaryValues.NONE;
    }

    /**
     * Same build-once pattern as getTuneIcon, for the Filled.VpnKey vector kept in
     * vpnKeyIconCache.
     */
    public static final ImageVector getVpnKeyIcon() {
        ImageVector imageVector = vpnKeyIconCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int alpha = ColorBoxes.defaultAlpha;
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.defaultColor);
        PathBuilder2 pathBuilder = HashUtils.startPath(12.65f, 10.0f);
        pathBuilder.addCubicTo(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f);
        pathBuilder.addQuadTo(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
        pathBuilder.addRoundRect(2.69f, 6.0f, 6.0f, 6.0f);
        pathBuilder.addQuadTo(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
        pathBuilder.addHorizontalLine(17.0f);
        pathBuilder.addVerticalStep(4.0f);
        pathBuilder.addVerticalLine(4.0f);
        pathBuilder.addVerticalStep(-4.0f);
        pathBuilder.addVerticalLine(2.0f);
        pathBuilder.addVerticalStep(-4.0f);
        pathBuilder.addHorizontalLine(12.65f);
        pathBuilder.addClose();
        pathBuilder.addRelLineTo(7.0f, 14.0f);
        pathBuilder.addQuadTo(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.addRoundRect(0.9f, -2.0f, 2.0f, -2.0f);
        pathBuilder.addRoundRect(2.0f, 0.9f, 2.0f, 2.0f);
        pathBuilder.addRoundRect(-0.9f, 2.0f, -2.0f, 2.0f);
        pathBuilder.addClose();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.commands, solidColorBrush);
        ImageVector build = imageVectorBuilder.build();
        vpnKeyIconCache = build;
        return build;
    }

    /**
     * Shows a rounded surface describing the workspace's state; the loading state shows nothing.
     * Both producers go unchanged into the surface's content lambda. The caller's flags i are
     * carried into the restart blocks, so recomposition can call this again with the same
     * arguments.
     */
    public static final void ShowWorkspaceStatus(WorkspaceState workspaceState, ValueProducer valueProducer, ValueProducer valueProducer2, Modifier unitModifier, Composer composer, int i) {
        // Each required argument throws on null here.
        workspaceState.getClass();
        valueProducer.getClass();
        valueProducer2.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1716709411);
        // Compose change bits for the three tracked arguments, ORed onto the caller's flags: 4, 32
        // and 256 when a value differs from the last composition, 2, 16 and 128 when it does not.
        int changed = i | (composerImpl.changed(workspaceState) ? 4 : 2) | (composerImpl.changed(valueProducer) ? 32 : 16) | (composerImpl.changed(valueProducer2) ? 256 : 128) | 3072;
        // Skipping is possible only when the masked flags equal 1170, that is each tracked
        // argument carries its unchanged bit and bit 0 is clear. Bit 0 also goes to shouldExecute.
        if (composerImpl.shouldExecute((changed & 1171) != 1170, changed & 1)) {
            StatusText status = null;
            String text;
            // Loading leaves status null, so composition ends in the early return below with no
            // surface.
            if (workspaceState instanceof WorkspaceLoading) {
                composerImpl.startReplaceableGroup(-1251178511);
                composerImpl.endReplaceGroup();
            } else if (workspaceState instanceof WorkspaceRunning) {
                composerImpl.startReplaceableGroup(-1251118184);
                WorkspaceRunning workspaceRunning = (WorkspaceRunning) workspaceState;
                List items = workspaceRunning.items;
                int succeeded = 0;
                // Counts items whose status is Succeeded; the negative check catches int overflow
                // of the counter.
                for (Object item : items) {
                    if (((ItemProgress) item).status == TaskStatus.Succeeded && ++succeeded < 0) {
                        AndroidHelpers.throwCountOverflow();
                        throw null;
                    }
                }
                int size = items.size();
                // The divisor is at least 1, so an empty list gives a fraction of 0 instead of
                // NaN, while the shown total still uses the real size. Example: 3 of 4 succeeded
                // gives 0.75, then clamped into 0 to 1.
                if (size < 1) {
                    size = 1;
                }
                text = NetworkUtils.formatString(R.string.workspace_running_progress, new Object[]{workspaceRunning.workspaceName, Integer.valueOf(succeeded), Integer.valueOf(items.size())}, composerImpl);
                // Only the running state passes true and a fraction; every other state passes
                // false and null.
                status = new StatusText(text, true, MathUtils.clamp(((float) succeeded) / ((float) size), 0.0f, 1.0f));
                composerImpl.endReplaceGroup();
            } else if (workspaceState instanceof WorkspaceCompleted) {
                composerImpl.startReplaceableGroup(-1250599399);
                WorkspaceCompleted workspaceCompleted = (WorkspaceCompleted) workspaceState;
                String workspaceName = workspaceCompleted.workspaceName;
                List items = workspaceCompleted.items;
                int succeeded = 0;
                for (Object item : items) {
                    if (((ItemProgress) item).status == TaskStatus.Succeeded && ++succeeded < 0) {
                        AndroidHelpers.throwCountOverflow();
                        throw null;
                    }
                }
                // When every item succeeded, an empty list included (both counts 0), the short
                // summary is used; otherwise the summary shows the counts.
                if (succeeded == items.size()) {
                    composerImpl.startReplaceableGroup(-1250461170);
                    text = NetworkUtils.formatString(R.string.workspace_completed_summary, new Object[]{workspaceName}, composerImpl);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceableGroup(-1250348361);
                    Object[] formatArgs = new Object[]{workspaceName, Integer.valueOf(succeeded), Integer.valueOf(items.size())};
                    text = NetworkUtils.formatString(R.string.workspace_progress_summary, formatArgs, composerImpl);
                    composerImpl.endReplaceGroup();
                }
                status = new StatusText(text, false, null);
                composerImpl.endReplaceGroup();
            } else if (workspaceState instanceof WorkspaceCancelled) {
                composerImpl.startReplaceableGroup(1206603350);
                text = NetworkUtils.formatString(R.string.workspace_cancelled_summary, new Object[]{((WorkspaceCancelled) workspaceState).workspaceName}, composerImpl);
                status = new StatusText(text, false, null);
                composerImpl.endReplaceGroup();
            } else {
                // A state outside the five handled types is an error, raised through
                // HashUtils.invalidStateError.
                if (!(workspaceState instanceof WorkspaceNotFound)) {
                    throw HashUtils.invalidStateError(composerImpl, 1206565359, false);
                }
                composerImpl.startReplaceableGroup(1206610028);
                // Not found reuses the general error string with a fixed English reason.
                text = NetworkUtils.formatString(R.string.workspace_error_reason, new Object[]{"workspace not found"}, composerImpl);
                status = new StatusText(text, false, null);
                composerImpl.endReplaceGroup();
            }
            // This path closes the restart group itself, registers ComposeLambdaSwitch and
            // returns. The restart handling after the if/else therefore runs only when a surface
            // was emitted or the body was skipped.
            if (status == null) {
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeLambdaSwitch((byte) 1, i, valueProducer, workspaceState, valueProducer2));
                }
                return;
            }
            Modifier barModifier = ComposeUnits.empty;
            // The surface fills the full width (fraction 1.0), takes padding arguments 0 and 4 and
            // corner size 8, and is coloured from LocalContentColor. Its content lambda gets
            // status and both producers.
            SurfaceKt.surface(MailScreensKt.paddingHorizontalVerticalDefault(DimensionUtils.fillFraction(barModifier, 1.0f), 0.0f, 4.0f, 1), CornerSizes.cornersOf(8.0f), ColorValue.of(composerImpl, LocalContentColor.key).color, 0L, 0.0f, 0.0f, null, CoroutineLauncher.composableLambda(-1002244382, new ComposeLambdaSwitch(status, valueProducer, valueProducer2, (byte) 2), composerImpl), composerImpl, 12582912, 120);
            // The restart block below captures this default modifier, not the one passed in.
            unitModifier = barModifier;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When the composer supplies a restart scope, this records how to recompose the call with
        // the same arguments.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            Function2 restartBlock = new ShowWorkspaceStatusBlock(workspaceState, valueProducer, valueProducer2, unitModifier, i);
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) restartBlock);
        }
    }

    /**
     * Either condition being null throws before the conjunction is built.
     */
    public static final AndPredicate pairOf(FlagPredicate flagPredicate, FlagPredicate flagPredicate2) {
        flagPredicate.getClass();
        flagPredicate2.getClass();
        return new AndPredicate(flagPredicate, flagPredicate2);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns the first whitespace-separated token of the normalized input when at least one more
     * token follows and that first token is in KnownPrefixes.prefixes. A lone token or an unlisted
     * first token gives null.
     */
    public static String extractKnownPrefix(String input) {
        List parts = HashUtils.splitOnPattern(0, "\\s+", InputText.normalize(input, input));
        if (parts.size() >= 2 && KnownPrefixes.prefixes.contains(parts.get(0))) {
            return (String) parts.get(0);
        }
        return null;
    }

    /**
     * True for chars in the listed ranges. These include every surrogate half, so any character
     * outside the basic plane counts. computeBidiRuns uses it to decide whether full bidi analysis
     * is needed.
     */
    public static boolean isRtlChar(char c) {
        return ('\u0590' <= c && c <= '\u08ff') || c == '\u200e' || c == '\u200f' || ('\u202a' <= c && c <= '\u202e') || (('\u2066' <= c && c <= '\u2069') || ('\ud800' <= c && c <= '\udfff') || ('\ufb1d' <= c && c <= '\ufdff') || ('\ufe70' <= c && c <= '\ufefe'));
    }

    /**
     * Splits text into directional runs, each packed by Broadcast.pack from its start index and
     * embedding level, and returns them with the text length. Text with no char flagged by
     * isRtlChar skips java.text.Bidi and gets a single run at index 0 with level 0.
     */
    public static PackedRuns computeBidiRuns(CharSequence text) {
        int textLength = text.length();
        boolean isLtrOnly;
        if (text instanceof FastCharSequence) {
            // For a FastCharSequence its stored count replaces the scan; a count of zero or less
            // means left-to-right only.
            isLtrOnly = ((FastCharSequence) text).count <= 0;
        } else {
            isLtrOnly = true;
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (isRtlChar(text.charAt(i))) {
                    isLtrOnly = false;
                    break;
                }
            }
        }

        if (isLtrOnly) {
            return new PackedRuns(new long[] { Broadcast.pack(0, 0) }, textLength);
        }

        char[] buffer = null;
        // Takes the shared buffer and clears the field under the CharUtils lock, so two callers
        // never fill the same array at once.
        synchronized (CharUtils.class) {
            buffer = CharUtils.cachedChars;
            CharUtils.cachedChars = null;
        }

        // A missing or too-short buffer is replaced; a longer one is kept because only textLength
        // chars are read.
        if (buffer == null || buffer.length < textLength) {
            buffer = new char[textLength];
        }

        TextUtils.getChars(text, 0, textLength, buffer, 0);

        // Flags 0 sets a left-to-right base direction for Bidi, and no embedding levels are given.
        Bidi bidi = new Bidi(buffer, 0, null, 0, text.length(), 0);
        int runCount = bidi.getRunCount();
        long[] runs = new long[runCount];

        for (int i = 0; i < runCount; i++) {
            runs[i] = Broadcast.pack(bidi.getRunStart(i), bidi.getRunLevel(i));
        }

        // Only small buffers are kept for reuse
        if (buffer.length <= 1000) {
            // Returning the buffer replaces any buffer another caller put back in the meantime.
            synchronized (CharUtils.class) {
                CharUtils.cachedChars = buffer;
            }
        }

        return new PackedRuns(runs, textLength);
    }

    /**
     * nextSpanTransition returns the limit when no span of that type begins or ends after the
     * start, so any other answer means at least one such span. A start of -1 lets a span at index
     * 0 count.
     */
    public static final boolean hasSpan(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    /**
     * Keeps the low 15 bits of each argument and sets the sign bit above them, so values wrap
     * modulo 32768 and -1 becomes 32767. Example: 1, 2, 3, 4 gives 4<<45 | 3<<30 | 2<<15 | 1 with
     * bit 63 set.
     */
    public static long packIntoLong(int x, int y, int z, int w) {
        long xPart = (long)(0x7FFF & x);
        long yPart = (long)(0x7FFF & y);
        long zPart = (long)(0x7FFF & z);
        long wPart = (long)(0x7FFF & w);

        return wPart << 45 | zPart << 30 | yPart << 15 | xPart | Long.MIN_VALUE;
    }

    /**
     * Hashes the decoded key bytes with SHA-256 and returns "SHA256:" followed by the 32-byte
     * digest in unpadded standard Base64. Key text that does not decode gives null.
     */
    public static String sha256Fingerprint(String openSshKey) throws NoSuchAlgorithmException {
        byte[] keyBytes = decodeBase64Payload(openSshKey);
        if (keyBytes == null) return null;
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] digest = md.digest(keyBytes);
        return TextConcat.join("SHA256:", Base64.getEncoder().withoutPadding().encodeToString(digest));
    }

    /**
     * Trims the text and splits it on whitespace. It decodes the second token when the first is a
     * known prefix, otherwise the first, and ignores any later tokens. Any thrown error, such as
     * invalid Base64, ends in null.
     */
    public static byte[] decodeBase64Payload(String openSshKey) {
        Object result;
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            String trimmed = StringUtils.trim(openSshKey).toString();
            List<String> parts = new Regex("\\s+").split(0, trimmed);
            String payload = (parts.size() >= 2 && KnownPrefixes.prefixes.contains(parts.get(0)))
                    ? parts.get(1)
                    : parts.get(0);
            result = decoder.decode(payload);
        } catch (Throwable t) {
            // Failure wraps the error so the single return below can tell the two outcomes apart.
            result = new Failure(t);
        }
        return result instanceof Failure ? null : (byte[]) result;
    }

    /**
     * A null condition throws before it is wrapped.
     */
    public static final NotExpression newWrapper(FlagPredicate flagPredicate) {
        flagPredicate.getClass();
        return new NotExpression(flagPredicate);
    }

    public static TableSchema readTableInfo(SqlDatabase connection, final String tableName) {
        Map columnMap;
        connection.getClass();
        SqlStatement stmt = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        try {
            // A table with no table_info rows, such as a missing table, gets the empty map.
            if (stmt.step()) {
                int nameIdx = Encoder.columnIndex(stmt, "name");
                int typeIdx = Encoder.columnIndex(stmt, "type");
                int notNullIdx = Encoder.columnIndex(stmt, "notnull");
                int pkIdx = Encoder.columnIndex(stmt, "pk");
                int defaultIdx = Encoder.columnIndex(stmt, "dflt_value");

                // Columns are keyed by name. pk is the column's 1-based position in the primary
                // key, or 0 when the column is not part of it.
                CharKeyMap map = new CharKeyMap();
                do {
                    String name = stmt.getText(nameIdx);
                    String type = stmt.getText(typeIdx);
                    boolean notNull = stmt.getLong(notNullIdx) != 0;
                    int pkPosition = (int) stmt.getLong(pkIdx);
                    String defaultValue = stmt.isNull(defaultIdx) ? null : stmt.getText(defaultIdx);
                    map.put(name, new ColumnInfo(pkPosition, 2, name, type, defaultValue, notNull));
                } while (stmt.step());
                columnMap = map.build();
            } else {
                columnMap = EmptyQuery.emptyMap;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                MailScreensKt.closeQuietly(stmt, e);
            }
        }
        MailScreensKt.closeQuietly(stmt, null);

        SqlStatement fkStmt = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        ColumnListBuilder fkList;
        try {
            int idIdx = Encoder.columnIndex(fkStmt, "id");
            int seqIdx = Encoder.columnIndex(fkStmt, "seq");
            int targetTableIdx = Encoder.columnIndex(fkStmt, "table");
            int deleteActionIdx = Encoder.columnIndex(fkStmt, "on_delete");
            int updateActionIdx = Encoder.columnIndex(fkStmt, "on_update");

            // The key columns are gathered from this statement first; reset then lets the loop
            // below step through the same rows again.
            Iterable keyColumns = AppUtils2.readForeignKeys(fkStmt);
            fkStmt.reset();

            ColumnListBuilder fkBuilder = new ColumnListBuilder();
            while (fkStmt.step()) {
                // foreign_key_list gives one row per column of a key, with seq 0 on the first, so
                // only those rows start an entry. The key's columns are then collected from
                // keyColumns by matching id.
                if (fkStmt.getLong(seqIdx) != 0) continue;

                int id = (int) fkStmt.getLong(idIdx);
                String targetTable = fkStmt.getText(targetTableIdx);
                String onDelete = fkStmt.getText(deleteActionIdx);
                String onUpdate = fkStmt.getText(updateActionIdx);

                List<String> fromColumns = new ArrayList<>();
                List<String> toColumns = new ArrayList<>();
                List<SortableKey> matching = new ArrayList<>();
                for (Object key : keyColumns) {
                    if (((SortableKey) key).major == id) {
                        matching.add((SortableKey) key);
                    }
                }
                // Columns are added in the order keyColumns yields them, so each local column
                // stays beside the column it refers to.
                for (SortableKey key : matching) {
                    fromColumns.add(key.name);
                    toColumns.add(key.path);
                }

                fkBuilder.add(new ForeignKeyInfo(targetTable, onDelete, onUpdate, fromColumns, toColumns));
            }
            fkList = ByteUtils.freeze(fkBuilder);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                MailScreensKt.closeQuietly(fkStmt, e);
            }
        }
        MailScreensKt.closeQuietly(fkStmt, null);

        SqlStatement idxListStmt = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        ColumnListBuilder indexList;
        try {
            int nameIdx = Encoder.columnIndex(idxListStmt, "name");
            int originIdx = Encoder.columnIndex(idxListStmt, "origin");
            int uniqueIdx = Encoder.columnIndex(idxListStmt, "unique");
            // Without these three columns no row is read and the index list is null.
            if (nameIdx == -1 || originIdx == -1 || uniqueIdx == -1) {
                indexList = null;
            } else {
                ColumnListBuilder indexBuilder = new ColumnListBuilder();
                // Index details are dropped entirely when any index cannot be read
                boolean complete = true;
                while (idxListStmt.step()) {
                    // Only origin "c" rows are kept: indexes made by CREATE INDEX, not the ones
                    // SQLite creates for UNIQUE or PRIMARY KEY constraints.
                    if (!"c".equals(idxListStmt.getText(originIdx))) continue;

                    String indexName = idxListStmt.getText(nameIdx);
                    boolean unique = idxListStmt.getLong(uniqueIdx) == 1;
                    IndexInfo index = AppUtils2.readIndexInfo(connection, indexName, unique);
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    indexBuilder.add(index);
                }
                indexList = complete ? ByteUtils.freeze(indexBuilder) : null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                MailScreensKt.closeQuietly(idxListStmt, e);
            }
        }
        MailScreensKt.closeQuietly(idxListStmt, null);

        return new TableSchema(tableName, columnMap, fkList, indexList);
    }

    /**
     * Renders bytes C-style. Quotes and backslash are escaped, the usual control bytes get named
     * escapes, printable ASCII 32 to 126 stays as is, and every other byte becomes a backslash and
     * three octal digits. Example: 200 becomes backslash 310 (3, 1, 0).
     */
    public static String escapeBytes(ByteSource bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int b = bytes.byteAt(i);
            switch (b) {
                case '\"': builder.append("\\\""); break;
                case '\'': builder.append("\\'"); break;
                case '\\': builder.append("\\\\"); break;
                case 7: builder.append("\\a"); break;
                case 8: builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 11: builder.append("\\v"); break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // Masking each shift gives the same digits whether byteAt returns 0 to 255
                        // or a sign-extended negative; the top digit takes only two bits.
                        builder.append((char) (((b >>> 6) & 3) + '0'));
                        builder.append((char) (((b >>> 3) & 7) + '0'));
                        builder.append((char) ((b & 7) + '0'));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Encodes input as UTF-8, copies all of it into target from offset and returns the index just
     * past the copied bytes.
     */
    public static int encodeUtf8Into(String input, byte[] target, int offset, int maxBytes) {
        byte[] encoded = input.getBytes(StandardCharsets.UTF_8);
        if (encoded.length - offset > maxBytes) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(encoded, 0, target, offset, encoded.length);
        return offset + encoded.length;
    }

    /**
     * Counts UTF-8 bytes without encoding. The count starts at the char count and each char from
     * 128 to 2047 adds one byte. From the first char at 2048 or above, Utf8Helper.encodedLength
     * supplies the rest. Example: "aé" gives 2 + 1 = 3.
     */
    public int utf8Length(String text) {
        int length = text.length();
        int i = 0;
        // The leading ASCII run is one byte per char and needs no adjustment.
        while (i < length && text.charAt(i) < 128) {
            i++;
        }

        int totalLength = length;

        while (i < length) {
            char ch = text.charAt(i);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 when ch is above 127 and 0 otherwise, adding the second
                // byte without a branch.
                totalLength += ((127 - ch) >>> 31);
                i++;
            } else {
                try {
                    totalLength += Utf8Helper.encodedLength(text, i);
                    // The helper's result covers the text from i onward, so the loop stops here.
                    break;
                } catch (SurrogateException ignored) {
                    // After a SurrogateException the length comes from encoding the whole string
                    // with the JDK.
                    return text.getBytes(StandardCharsets.UTF_8).length;
                }
            }
        }

        // A total below the char count can only come from int overflow; the message adds 2^32 to
        // show the true length.
        if (totalLength < length) {
            long fullLength = totalLength + 4294967296L;
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + fullLength);
        }
        return totalLength;
    }

    /**
     * Subclasses supply the buffered writing and the byte decoding.
     */
    public abstract void flushBuffer();
    public abstract String decodeStringFromBytes(byte[] bytes, int offset, int length) throws DecodeException;
    public abstract int writeStringBytes(String value, byte[] buffer, int index, int length);
    public abstract void writeBooleanField(boolean value);
    public abstract void writeVarint32(int value);
    public abstract void writeByte(int value);
    public abstract void writeBoolNoTag(boolean value);
}
