package unnamed;

/** A VM image's CPU architecture; {@code id} is the name the desktop tools report. */
public final class Arch {
    public final String id;

    public Arch(String id) {
        this.id = id;
    }
}
