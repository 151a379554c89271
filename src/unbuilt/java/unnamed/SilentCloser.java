/*
 * Releases a StateContinuation2 when produced and returns UnitHolder.INSTANCE. Any throwable from
 * the release is swallowed, so callers never see a failure. All four branches make the same
 * release call, so the type value does not change the outcome.
 */
package unnamed;

public final class SilentCloser implements ValueProducer {
    public final byte type;
    public final StateContinuation2 resource;

    public SilentCloser(StateContinuation2 resource, byte type) {
        this.type = type;
        this.resource = resource;
    }

    @Override
    public final Object produce() {
        Object unit = UnitHolder.INSTANCE;
        StateContinuation2 resource = this.resource;

        switch (this.type) {
            case 0:
                // A failing release is dropped silently, so the caller gets no exception and no
                // signal that the release did not complete.
                try {
                    StateContinuation2.release(resource);
                } catch (Throwable ignored) {
                }
                break;
            case 1:
                try {
                    StateContinuation2.release(resource);
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                try {
                    StateContinuation2.release(resource);
                } catch (Throwable ignored) {
                }
                break;
            default:
                try {
                    StateContinuation2.release(resource);
                } catch (Throwable ignored) {
                }
                break;
        }
        return unit;
    }

    public SilentCloser(Object owner, StateContinuation2 resource, byte type) {
        this.type = type;
        this.resource = resource;
    }
}
