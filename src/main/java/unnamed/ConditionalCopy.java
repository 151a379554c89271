/*
 * Places up to three Placeables when invoked with a placement scope. The source is always placed,
 * then the overlay and the mask only if they are non-null. Each goes through
 * PlacementContext.layoutIntRtl with its stored pair of ints.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class ConditionalCopy implements ResultCallback3 {

    public final Placeable source;
    public final int sourceOffset;
    public final Placeable overlay;
    public final int overlayOffset;
    public final int overlayLength;
    public final Placeable mask;
    public final int maskOffset;
    public final int maskLength;

    public ConditionalCopy(Placeable source, int sourceOffset, Placeable overlay, int overlayOffset, int overlayLength, Placeable mask, int maskOffset, int maskLength) {
        this.source = source;
        this.sourceOffset = sourceOffset;
        this.overlay = overlay;
        this.overlayOffset = overlayOffset;
        this.overlayLength = overlayLength;
        this.mask = mask;
        this.maskOffset = maskOffset;
        this.maskLength = maskLength;
    }

    @Override
    public final Object invoke(Object context) {
        Placeable.PlacementScope placement = (Placeable.PlacementScope)context;
        // The source gets 0 as its first int, while the overlay and the mask get their stored
        // offsets.
        PlacementContext.layoutIntRtl(placement, this.source, 0, this.sourceOffset);
        Placeable overlay = this.overlay;
        // A null overlay is skipped on its own; the mask below is still placed.
        if (overlay != null) {
            PlacementContext.layoutIntRtl(placement, overlay, this.overlayOffset, this.overlayLength);
        }

        Placeable mask = this.mask;
        if (mask != null) {
            PlacementContext.layoutIntRtl(placement, mask, this.maskOffset, this.maskLength);
        }

        // Returns the shared unit value, so the caller gets no result from the placement.
        return UnitHolder.INSTANCE;
    }
}
