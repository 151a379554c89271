package unnamed;

public enum TaskStatus { Pending, Running, Succeeded, Failed, Skipped; TaskStatus() {}

    /** The ffmpeg task runner's outcomes under this name: the connection log's ones. */
    public static final ConnectionStatus2 FAILED = ConnectionStatus2.FAILED;
    public static final ConnectionStatus2 CONNECTED = ConnectionStatus2.CONNECTED;
}
