package unnamed;

/**
 * Forwards byte progress to the reporter with the total size, the name and the stage
 * "downloading".
 */
public final class DownloadProgressCallback implements ResultCallback3 {
    public final byte kind;
    public final ProgressReporter client;
    public final String name;
    public final long sizeBytes;

    public DownloadProgressCallback(ProgressReporter jc, String n, long sb, byte kt) {
        this.kind = kt;
        this.client = jc;
        this.name = n;
        this.sizeBytes = sb;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kt = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        // obj must be a non-null Long; null fails on unboxing.
        long progressBytes = (Long) obj;
        switch (kt) {
            case 0:
                this.client.reportProgress(progressBytes, this.sizeBytes, this.name, "downloading");
                break;
            default:
                this.client.reportProgress(progressBytes, this.sizeBytes, this.name, "downloading");
                break;
        }
        return unit;
    }
}
