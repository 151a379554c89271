/*
 * Places a dropdown popup relative to its anchor inside the window by trying candidate positions
 * on each axis until one fits. The constructor converts a packed dp offset to pixels and builds
 * the fixed candidates. read picks an x from three horizontal candidates and a y from four
 * vertical ones, packs them into one long, reports the resulting rectangle to the callback and
 * returns the packed position. Equality covers only the constructor inputs, not the derived
 * candidates.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;

public final class DropdownMenuPositionProvider implements ChunkReader {
    public final long contentOffset;
    public final DensityConverter density;
    public final int verticalMargin;
    public final PositionCallback onPositionCalculated;
    public final HorizontalAnchorPosition verticalAnchorX;
    public final HorizontalAnchorPosition verticalAnchorY;
    public final HorizontalArrangement contentAnchorTop;
    public final HorizontalArrangement contentAnchorBottom;
    public final VerticalPositionProvider horizontalAnchorLeft;
    public final VerticalPositionProvider horizontalAnchorRight;
    public final VerticalPositionProvider horizontalAnchorCenter;
    public final VerticalMarginAlignment leftPlacement;
    public final VerticalMarginAlignment rightPlacement;

    public DropdownMenuPositionProvider(
            long j, DensityConverter density, PositionCallback callback) {
        super();
        this.contentOffset = j;
        // 48.dp margin kept from the window edges
        this.verticalMargin = density.dpToRoundedPx(48.0F);
        this.density = density;
        this.onPositionCalculated = callback;
        // j packs two dp floats as raw bits, x offset in the high 32 bits and y offset in the low
        // 32; each is reinterpreted with intBitsToFloat and rounded to pixels.
        int contentOffsetInPx = density.dpToRoundedPx(Float.intBitsToFloat((int) (j >> 32)));
        // x axis
        this.verticalAnchorX = new HorizontalAnchorPosition(ComposeKeys.start, ComposeKeys.start, contentOffsetInPx);
        this.verticalAnchorY = new HorizontalAnchorPosition(ComposeKeys.end, ComposeKeys.end, contentOffsetInPx);
        this.contentAnchorTop = new HorizontalArrangement(AbsoluteEdges.left);
        this.contentAnchorBottom = new HorizontalArrangement(AbsoluteEdges.right);
        // The int cast keeps only the low 32 bits, the y offset.
        contentOffsetInPx = density.dpToRoundedPx(Float.intBitsToFloat((int) j));
        // y axis
        this.horizontalAnchorLeft = new VerticalPositionProvider(ComposeKeys.top, ComposeKeys.bottom, contentOffsetInPx);
        this.horizontalAnchorRight = new VerticalPositionProvider(ComposeKeys.bottom, ComposeKeys.top, contentOffsetInPx);
        this.horizontalAnchorCenter = new VerticalPositionProvider(ComposeKeys.centerVertically, ComposeKeys.top, contentOffsetInPx);
        this.leftPlacement = new VerticalMarginAlignment(ComposeKeys.top, verticalMargin);
        this.rightPlacement = new VerticalMarginAlignment(ComposeKeys.bottom, verticalMargin);
    }

    @Override
    public long read(
            IntRect anchorBounds,
            long windowSize,
            LayoutDirection layoutDirection,
            long popupContentSize) {
        boolean checkAltPos;
        int windowWidth = (int) (windowSize >> 32);
        // windowSize packs width high and height low. The third candidate depends on the anchor's
        // center x: left of the window midpoint picks contentAnchorTop, otherwise
        // contentAnchorBottom.
        List verticalAnchorListNormal = AndroidHelpers.listOfAll(new HorizontalPositioner[]{this.verticalAnchorX, this.verticalAnchorY, (int) (anchorBounds.center() >> 32) < windowWidth / 2 ? this.contentAnchorTop : this.contentAnchorBottom});

        int calculatedX = 0;
        for(int i= 0; i < verticalAnchorListNormal.size(); ++i) {
            HorizontalPositioner currentPositioner = (HorizontalPositioner)verticalAnchorListNormal.get(i);
            int popupWidth = (int) (popupContentSize >> 32);
            calculatedX = currentPositioner.position(anchorBounds, windowSize, popupWidth, layoutDirection);

            // A candidate is accepted once the popup lies fully within 0..windowWidth, and the
            // last is taken even if it overflows; with width 1080 and popup 300, x 900 ends at
            // 1200 and is rejected, x 700 ends at 1000 and is kept.
            checkAltPos = i == verticalAnchorListNormal.size() - 1 || calculatedX >= 0 && popupWidth + calculatedX <= windowWidth;
            if (checkAltPos) {
                break;
            }
        }

        int windowHeight = (int) (windowSize & 0xffffffffL);
        // Same scheme for y with four candidates; the last is chosen by whether the anchor's
        // center y lies above half the window height.
        List horizontalAnchorListNormal = AndroidHelpers.listOfAll(new IndexResolver2[]{this.horizontalAnchorLeft, this.horizontalAnchorRight, this.horizontalAnchorCenter, (int) (anchorBounds.center() & 0xffffffffL) < windowHeight / 2 ? this.leftPlacement : this.rightPlacement});

        int calculatedY = 0;
        for(int j = 0; j < horizontalAnchorListNormal.size(); ++j) {
            IndexResolver2 currentPositioner = (IndexResolver2)horizontalAnchorListNormal.get(j);
            int popupHeight = (int) (popupContentSize & 0xffffffffL);
            calculatedY = currentPositioner.resolve(anchorBounds, windowSize, popupHeight);
            if ((j == horizontalAnchorListNormal.size() - 1)) {
                break;
            }

            // Unlike x, y must keep verticalMargin clear of both edges: with margin 96, height
            // 2000 and popup 500, y 1600 fails since 2100 > 1904, while y 200 passes.
            if (calculatedY >= this.verticalMargin && popupHeight + calculatedY <= windowHeight - this.verticalMargin) {
                break;
            }
        }

        // x goes in the high 32 bits and y in the low 32, masked so a negative y does not
        // sign-extend over x.
        long position = (long)calculatedX << 32 | (long)calculatedY & 0xffffffffL;
        this.onPositionCalculated.invoke(anchorBounds, CommonUtils.toIntRectFromOffsetSize(position, popupContentSize));
        return position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DropdownMenuPositionProvider) {
            DropdownMenuPositionProvider that = (DropdownMenuPositionProvider) other;
            // The callback is compared by reference, so providers with equal inputs but distinct
            // callback instances are unequal.
            return this.contentOffset == that.contentOffset && Objects2.areEqual(this.density, that.density) && this.verticalMargin == that.verticalMargin && this.onPositionCalculated == that.onPositionCalculated;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(this.contentOffset) * 31 + this.density.hashCode()) * 31 + this.verticalMargin) * 31 + this.onPositionCalculated.hashCode());
    }

    @Override
    public String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + DpOffsets.format(this.contentOffset) + ", density=" + this.density + ", verticalMargin=" + this.verticalMargin + ", onPositionCalculated=" + this.onPositionCalculated + ")";
    }
}
