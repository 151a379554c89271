package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists processes from /proc.
 */
public final class ProcessTree {
    private ProcessTree() {
    }

    /**
     * The pids whose parent is pid, read from the ppid field of each /proc/PID/stat. A process
     * that exits while the list is read is skipped.
     */
    public static List<Integer> childPids(int pid) {
        List<Integer> children = new ArrayList<>();
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return children;
        }
        for (File entry : entries) {
            String name = entry.getName();
            if (name.isEmpty() || !name.chars().allMatch(Character::isDigit)) {
                continue;
            }
            String stat;
            try {
                stat = new String(Files.readAllBytes(new File(entry, "stat").toPath()), StandardCharsets.UTF_8);
            } catch (Exception e) {
                continue;
            }
            // The command name may hold spaces and parentheses; the fields after its last ')'
            // are state, then ppid.
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            if (fields.length > 1 && Integer.parseInt(fields[1]) == pid) {
                children.add(Integer.parseInt(name));
            }
        }
        return children;
    }
}
