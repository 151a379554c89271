/*
 * Immutable sample of one touch contact, holding a pointer id, a phase and integer x and y,
 * compared, hashed and printed over all four fields. toString labels it RdpTouchContactSample and
 * always ends with a literal pressure=null, since no pressure value is stored.
 */
package unnamed;

public final class TouchContactSample {
    public final long pointerId;
    public final TouchPhase phase;
    public final int touchX;
    public final int touchY;

    public TouchContactSample(long pointerId, TouchPhase phase, int touchX, int touchY) {
        this.pointerId = pointerId;
        this.phase = phase;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TouchContactSample) {
                TouchContactSample sample = (TouchContactSample) other;
                // The phase is compared by reference with ==, while the id and coordinates compare
                // as primitives.
                if (this.pointerId == sample.pointerId && this.phase == sample.phase && this.touchX == sample.touchX && this.touchY == sample.touchY) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds pointerId, phase, x and y in that order, passing 31 to each combineHash step.
        return ColumnMapHelper.combineHash(this.touchY, ColumnMapHelper.combineHash(this.touchX, (this.phase.hashCode() + Long.hashCode(this.pointerId) * 31) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RdpTouchContactSample(pointerId=");
        builder.append(this.pointerId);
        builder.append(", phase=");
        builder.append(this.phase);
        SharedHelpers.appendPair(this.touchX, this.touchY, ", x=", ", y=", builder);
        return builder.append(", pressure=null)").toString();
    }
}
