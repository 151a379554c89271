/*
 * Passes each measurable to callback and returns it unchanged; callback must be set before
 * transform runs.
 */
package unnamed;

public final class CallbackTransform extends TransformNode {
    public ResultCallback3 callback;

    @Override
    public final IntrinsicSizeProvider transform(IntrinsicSizeProvider wrappedMeasurable) {
        this.callback.invoke(wrappedMeasurable);
        return wrappedMeasurable;
    }
}
