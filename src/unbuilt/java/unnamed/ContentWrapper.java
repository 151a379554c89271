/*
 * Layout modifier node whose intrinsic measurements account for its current PaddingValues; each
 * wrapIntrinsics call reads state afresh, so a newly assigned state applies on the next call.
 */
package unnamed;

public final class ContentWrapper extends LayoutModifier {
    public PaddingValues state;

    @Override
    public final IntrinsicSizeProvider wrapIntrinsics(IntrinsicSizeProvider intrinsicMeasurable) {
        PaddingValues state = this.state;
        PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(state);
        return new PaddingValuesIntrinsicsWrapper(intrinsicMeasurable, paddingValuesImpl);
    }
}
