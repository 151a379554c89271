package unnamed;

/** One process from /proc: its pid and its command line, arguments joined by spaces. */
public final class ProcessCmdline {
    public final String pid;
    public final String cmdline;

    public ProcessCmdline(String pid, String cmdline) {
        this.pid = pid;
        this.cmdline = cmdline;
    }
}
