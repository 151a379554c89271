package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds what a shell started through Shizuku runs: the command and its argv from the client's
 * arguments, and its environment.
 */
public class CommandBuilder {
    public final Context context;

    public CommandBuilder(Context context) {
        this.context = context;
    }

    /**
     * No arguments run the shell alone (the service then runs the command by itself); otherwise
     * the first argument is the command and the rest are its arguments, as forkpty takes them.
     */
    public static Pair2 buildCommandPair(List args) {
        if (args == null || args.isEmpty()) {
            return new Pair2("/system/bin/sh", new String[0]);
        }
        return new Pair2((String) args.get(0), (String[]) args.subList(1, args.size()).toArray(new String[0]));
    }

    /** The shell's PATH, TERM (xterm-256color when the client sent none), then the extra entries. */
    public String[] buildEnvironment(Map<String, String> extra, String term) {
        Map<String, String> env = new LinkedHashMap<>();
        String path = System.getenv("PATH");
        env.put("PATH", path != null ? path : "/system/bin");
        env.put("TERM", term == null || term.trim().isEmpty() ? "xterm-256color" : term);
        if (extra != null) {
            env.putAll(extra);
        }
        List<String> entries = new ArrayList<>();
        for (Map.Entry<String, String> e : env.entrySet()) {
            entries.add(e.getKey() + "=" + e.getValue());
        }
        return entries.toArray(new String[0]);
    }

    /** buildEnvironment with its defaults: bit 0 of mask leaves out the extra entries. */
    public static String[] buildEnvironment(CommandBuilder builder, Map<String, String> extra, String term, int mask) {
        return builder.buildEnvironment((mask & 1) != 0 ? null : extra, term);
    }
}
