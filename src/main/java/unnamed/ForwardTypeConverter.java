package unnamed;

/** The port-forward type's name converter under the name DbActionFunction calls it by (ModeCodec.fromName). */
public final class ForwardTypeConverter {
    private ForwardTypeConverter() {
    }

    public static ForwardType fromName(String name) {
        return ModeCodec.fromName(name);
    }
}
