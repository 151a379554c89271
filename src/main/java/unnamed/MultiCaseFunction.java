package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the merged one-argument function that built parts use (the first commit's whole
 * class, with its other kinds, waits in src/unbuilt): kind 27 hands captured microphone audio to
 * an RdpMicrophoneCapture (target) until it is closed; kinds 17, 18 and 21 are the OCR index's node
 * and cache-entry filters.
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
        switch (this.caseId) {
                case 17: {
                    OcrNode ocrNode = (OcrNode) this.target;
                    OcrNode other = (OcrNode) obj;
                    // A node never matches itself by id; nodes on other lines always match, and
                    // nodes on the same line only if they share its level.
                    return Boolean.valueOf(!other.id.equals(ocrNode.id) && (!other.lineId.equals(ocrNode.lineId) || other.level == ocrNode.level));
                }
                case 18: {
                    TextGranularity granularity = (TextGranularity) this.target;
                    OcrNode node = (OcrNode) obj;
                    // A null granularity accepts every level.
                    return Boolean.valueOf(granularity == null || node.level == granularity);
                }
                case 21: {
                    OcrBbox ocrBbox = (OcrBbox) this.target;
                    CacheEntry cacheEntry = (CacheEntry) obj;
                    OcrBbox bbox = cacheEntry.bbox;
                    // Inclusive tolerances: 4 for position and 6 for size, e.g. x 100 against 104
                    // matches but 105 does not.
                    return Boolean.valueOf(Math.abs(bbox.x - ocrBbox.x) <= 4 && Math.abs(bbox.y - ocrBbox.y) <= 4 && Math.abs(bbox.width - ocrBbox.width) <= 6 && Math.abs(bbox.height - ocrBbox.height) <= 6);
                }
                default:
                    break;
        }
        RdpMicrophoneCapture rdpMicrophoneCapture = (RdpMicrophoneCapture) this.target;
        byte[] data = (byte[]) obj;
        // Audio that arrives after close is dropped.
        if (!rdpMicrophoneCapture.closed.get()) {
            rdpMicrophoneCapture.openStream.invoke(data);
        }
        return Unit.INSTANCE;
    }
}
