package unnamed;

/** A VM's GPU mode; {@code id} is the name the desktop tools report. */
public final class GpuMode {
    public final String id;

    public GpuMode(String id) {
        this.id = id;
    }
}
