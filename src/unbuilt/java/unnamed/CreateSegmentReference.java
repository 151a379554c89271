/*
 * Singleton Kotlin function reference to createSegment. Given a segment id as a Number and the
 * previous segment, it returns a new SemaphoreSegment built from the id, that previous segment and
 * 0.
 */
package unnamed;

public final class CreateSegmentReference extends FunctionReferenceImpl implements Function2 {

    public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, SemaphoreSegments.class,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The id arrives boxed and is unboxed to a long.
        long id = ((Number) p1).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p2;
        // Value unused.
        int segmentSize = SemaphoreSegments.segmentSize;
        return new SemaphoreSegment(id,
                prev, 0);
    }

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
