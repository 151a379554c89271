package unnamed;

/**
 * A guest service as the service list shows it: its id, label, the shell command that runs it in
 * the active PRoot rootfs, its port inside the guest (0 when it has none; the settings list reads
 * it as count) and whether it starts on its own.
 */
public class GuestServiceSpec {
    public final String id;
    public final String name;
    public final String label;
    public final String command;
    public final int port;
    public final int count;
    public final boolean autoStart;

    public GuestServiceSpec(String id, String name, String command, int port, boolean autoStart) {
        this.id = id;
        this.name = name;
        this.label = name;
        this.command = command;
        this.port = port;
        this.count = port;
        this.autoStart = autoStart;
    }
}
