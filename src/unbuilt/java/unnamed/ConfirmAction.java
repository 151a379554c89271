/*
 * Parameterless callback that switches the service behind a ServiceHandle to active and returns
 * Unit. Every variant byte, including values outside 0 to 2, makes the same call, so the variant
 * does not change behaviour. The handle must be a ServiceControl, or the cast throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class ConfirmAction implements ValueProducer {
    public final byte variant;
    public final ServiceHandle handle;

    public ConfirmAction(ServiceHandle serviceHandle, byte b) {
        this.variant = b;
        this.handle = serviceHandle;
    }

    @Override
    public final Object produce() {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        ServiceHandle serviceHandle = this.handle;
        switch (b) {
            case 0:
                ((ServiceControl) serviceHandle).setActive(true);
                return unit;
            case 1:
                ((ServiceControl) serviceHandle).setActive(true);
                return unit;
            case 2:
                ((ServiceControl) serviceHandle).setActive(true);
                return unit;
            default:
                ((ServiceControl) serviceHandle).setActive(true);
                return unit;
        }
    }
}
