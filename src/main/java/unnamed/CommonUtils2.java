package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/** Room's column lookup step (getColumnIndexOrThrow) for the code's SqlStatement. */
public final class CommonUtils2 {
    private CommonUtils2() {
    }

    public static int requireColumnIndex(SqlStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow((RoomSqlStatement) statement, name);
    }

    /** [requireColumnIndex] under the name the workspace query lambdas call it by. */
    public static int columnIndexOrThrow(SqlStatement statement, String name) {
        return requireColumnIndex(statement, name);
    }

    /** A byte count as the preview's size notice shows it: bytes below 1 KB, else KB, MB, GB, ... with one decimal. */
    public static String formatByteSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double value = bytes;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }

    /** Whether the entry's name ends in one of the extensions (the media a tap plays). */
    public static boolean isExcludedHost(SftpEntry entry, Set<String> extensions) {
        return SftpActionJobsKt.isExcludedHost(entry, extensions);
    }

    /**
     * A profile's port-knock plan from its sequence text and the delay between knocks in ms, as
     * Kotlin's Result: the plan (ProbeConfig, its steps as SuspendBlock3.knockSteps reads them; a
     * blank sequence is no knock, a plan with no steps), or a failure holding why the sequence can't
     * be read (a step that is neither {@code port[/tcp|/udp]} nor {@code size[xN]:icmp[+h|+ip]}). The
     * knock field shows that message, and the connection form's buttons stay disabled on it.
     */
    public static Object parseKnockSequence(int delayMillis, String sequence) {
        if (StringChecks.isBlank(sequence)) {
            return new ProbeConfig(Collections.emptyList(), delayMillis);
        }
        try {
            return new ProbeConfig(SuspendBlock3.knockSteps(sequence), delayMillis);
        } catch (RuntimeException e) {
            return kotlin.ResultKt.createFailure(e);
        }
    }
}
