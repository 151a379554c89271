/*
 * Publishes a USB event for a client when produced. Both branches of the kind switch build a
 * UsbEvent of type USB from the client's deviceInfo and push it into the client's flow with
 * updateState(null, event). The call then returns the shared unit value.
 */
package unnamed;

public final class UsbSendAction implements ValueProducer {
    public final byte kind;
    public final HttpClient2 context;

    public UsbSendAction(HttpClient2 client, byte kind) {
        this.kind = kind;
        this.context = client;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        HttpClient2 context = this.context;
        switch (kind) {
            case 0:
                ValueStateFlow flow = context.flow;
                // deviceInfo is read at each call, so the event carries the client's current value
                // rather than one captured at construction.
                UsbEvent event = new UsbEvent(UsbEventType.USB, context.deviceInfo);
                flow.updateState(null, event);
                return UnitHolder.INSTANCE;
            default:
                ValueStateFlow flow2 = context.flow;
                UsbEvent event2 = new UsbEvent(UsbEventType.USB, context.deviceInfo);
                flow2.updateState(null, event2);
                return UnitHolder.INSTANCE;
        }
    }
}
