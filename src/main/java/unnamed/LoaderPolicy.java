package unnamed;


/**
 * The lazy initialisers of the UniFFI bindings; kind picks which one: 8 makes the RDP bindings'
 * cleaner, 9 loads spice_transport, 10 makes the SPICE bindings' cleaner; 12 is the activity
 * timeout's clock (the wall clock in milliseconds).
 */
public final class LoaderPolicy implements ValueProducer {
    public final byte kind;

    public LoaderPolicy(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return sh.haven.rdp.UniffiLib.createCleaner();
            case 9:
                return sh.haven.spice.UniffiLib.Companion.loadInstance();
            case 10:
                return sh.haven.spice.UniffiLib.Companion.newCleaner();
            case 12:
                return System.currentTimeMillis();
            default:
                throw new IllegalStateException("LoaderPolicy kind " + kind);
        }
    }
}
