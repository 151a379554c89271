/*
 * Timeline that animates a vector-valued quantity with a decay model. The constructor converts the
 * key into the start vector through converter.first, derives a duration from each dimension's
 * decay, and computes a time vector at that duration. getItem fills a vector that is kept on the
 * dispatcher from the decay keyframes and maps it back through converter.second, while getCursor
 * asks the dispatcher for a vector at the given time. Once isReached reports a time, both return
 * values computed in the constructor.
 */
package unnamed;

public final class VectorInterpolator implements Timeline {
    public final Object defaultValue;
    public final Frame endVector;
    public final Dispatcher state;
    public final FunctionPair converter;
    public final Object key;
    public final Frame startVector;
    public final Frame timeVector;
    /**
     * The largest duration found over all dimensions in the constructor; getStart returns it.
     */
    public final long durationUs;

    public VectorInterpolator(TimelineWrapper wrapper, FunctionPair converter, Object key, Frame startVector) {
        this.state = new Dispatcher(wrapper.source, (byte) 25);
        this.converter = converter;
        this.key = key;
        this.startVector = (Frame) converter.first.invoke(key);
        // endVector is copied from the startVector parameter, not from the converted key held in
        // the field of the same name.
        this.endVector = MailScreensKt.copyVector(startVector);
        this.defaultValue = converter.second.invoke(this.state.interpolate(this.startVector, startVector));
        // The dispatcher's cached vector is created only if it is missing, as a copy of the
        // converted start vector, and then stays on the dispatcher.
        Frame currentVector = (Frame) this.state.cachedValue;
        if (currentVector == null) {
            currentVector = this.startVector.copy();
            this.state.cachedValue = currentVector;
        }
        int dim = currentVector.size();
        long maxDuration = 0L;
        // The loop runs over the size of the cached vector and reads from the startVector
        // parameter. Each duration is exp(log / (decelerationRate - 1)) times 1000, cut to a long
        // and then times 1,000,000, and the largest one wins. Example: when the exponent is 0, exp
        // gives 1, which becomes 1000 and then 1,000,000,000.
        for (int i = 0; i < dim; i++) {
            double logValue = ((DecayModel) ((TypedHolder) this.state.holder).target).computeLog(startVector.get(i));
            long currentDuration = (long) (Math.exp(logValue / (DecayConstants.decelerationRate - 1.0d)) * 1000.0d);
            maxDuration = Math.max(maxDuration, currentDuration * 1000000);
        }
        this.durationUs = maxDuration;
        // The time vector is computed once at the largest duration from both start vectors, and a
        // copy of it is stored.
        this.timeVector = MailScreensKt.copyVector(this.state.computeVector(maxDuration, this.startVector, startVector));
        int dim2 = this.timeVector.size();
        for (int i2 = 0; i2 < dim2; i2++) {
            Frame frame = this.timeVector;
            float timeSeconds = frame.get(i2);
            this.state.getClass();
            this.state.getClass();
            float clampedSeconds = MathUtils.clampValue(timeSeconds, -0.0f, 0.0f);
            frame.set(clampedSeconds, i2);
        }
    }

    @Override
    public final boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public final Object getValue() {
        return this.defaultValue;
    }

    @Override
    public final long getStart() {
        return this.durationUs;
    }

    @Override
    public final FunctionPair getClock() {
        return this.converter;
    }

    @Override
    public final Object getItem(long timeUs) {
        // Once isReached holds for the time, the defaultValue computed in the constructor is
        // returned and the dispatcher is not touched.
        if (isReached(timeUs)) {
            return this.defaultValue;
        }
        Mapper transform = this.converter.second;
        Dispatcher dispatcher = this.state;
        // The value vector is created only if it is missing and is then reused on every call, so
        // every result is built from one shared mutable vector.
        Frame result = (Frame) dispatcher.valueVector;
        if (result == null) {
            result = this.startVector.copy();
            dispatcher.valueVector = result;
        }
        int dim = result.size();
        int i = 0;
        while (true) {
            result = (Frame) dispatcher.valueVector;
            if (i >= dim) {
                break;
            }
            if (result == null) {
                Objects2.throwUninitialized("valueVector");
                throw null;
            }
            Object obj = dispatcher.holder;
            TypedHolder polar = (TypedHolder) obj;
            Frame start = this.startVector;
            float startValue = start.get(i);
            Frame frameEnd = this.endVector;
            float endValue = frameEnd.get(i);
            // timeUs is divided by 1,000,000 before it is compared with the keyframe duration; for
            // example, 2,500,000,000 becomes 2500.
            long timeMs = timeUs / 1000000;
            Object endFrame = ((DecayModel) polar.target).createKeyframe(endValue);
            FlingInfo info = (FlingInfo) endFrame;
            long durationMs = info.duration;
            // A duration of zero or less jumps straight to fraction 1. Otherwise the fraction is
            // elapsed time over duration, so 250 of 1000 gives 0.25, which is then looked up in
            // MathTables.
            float fraction = durationMs > 0 ? ((float) timeMs) / ((float) durationMs) : 1.0f;
            float distance = info.distance;
            float direction = Math.signum(info.initialVelocity);
            // Each component becomes start plus the sign of the initial velocity times distance
            // times the table value, so the direction of movement comes from the velocity.
            float t = direction * distance * MathTables.lookup(fraction).value;
            float t0 = t + startValue;
            result.set(t0, i);
            i++;
        }
        if (result != null) {
            return transform.invoke(result);
        }
        Objects2.throwUninitialized("valueVector");
        throw null;
    }

    @Override
    public final Frame getCursor(long timeUs) {
        // Once isReached holds, the cursor is the time vector from the constructor. Before that,
        // the dispatcher computes a cursor from the start and end vectors at the given time.
        if (isReached(timeUs)) {
            return this.timeVector;
        }
        Dispatcher dispatcher = this.state;
        Frame start = this.startVector;
        return dispatcher.computeVector(timeUs, start, this.endVector);
    }
}
