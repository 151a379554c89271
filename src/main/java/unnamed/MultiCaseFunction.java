package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the merged one-argument function that built parts use (the first commit's whole
 * class, with its other kinds, waits in src/unbuilt): kind 27 hands captured microphone audio to
 * an RdpMicrophoneCapture (target) until it is closed.
 */
public final class MultiCaseFunction implements Function1<Object, Object> {
    public final Object target;
    public final byte caseId;

    public MultiCaseFunction(Object obj, byte caseId) {
        this(obj, null, caseId);
    }

    /** extra is ignored; only target and caseId are kept. */
    public MultiCaseFunction(Object obj, Object extra, byte caseId) {
        this.target = obj;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object obj) {
        RdpMicrophoneCapture rdpMicrophoneCapture = (RdpMicrophoneCapture) this.target;
        byte[] data = (byte[]) obj;
        // Audio that arrives after close is dropped.
        if (!rdpMicrophoneCapture.closed.get()) {
            rdpMicrophoneCapture.openStream.invoke(data);
        }
        return Unit.INSTANCE;
    }
}
