/*
 * Function reference that exposes createSegment as a Function2. Given a segment id and the
 * previous ChannelSegment, it builds a new segment linked after the previous one that shares its g
 * field.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChannelSegmentCreator extends FunctionReferenceImpl implements Function2 {
    /**
     * Shared single instance. The arity is 2, and the strings give the target's name and
     * signature.
     */
    public static final ChannelSegmentCreator createSegment = new ChannelSegmentCreator(2, ChannelSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public ChannelSegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object p1, Object p2) {
        long longValue = ((Number) p1).longValue();
        ChannelSegment prev = (ChannelSegment) p2;
        // reading the owner's static field makes sure that class is initialized
        ChannelSegment marker = ChannelSegmentKt.SEGMENT_MARKER;
        // requireNonNull throws before any segment is built when prev.g is null.
        return new ChannelSegment(longValue, prev, Objects.requireNonNull(prev.g), 0);
    }
}
