package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * Kind 0 scales down and every other kind scales up, by the gap between the sheet offset and the
 * largest anchor.
 */
public final class LayoutAction implements ResultCallback3 {

    public final byte kind;
    public final SheetState owner;

    public LayoutAction(SheetState sheetState, byte b) {
        kind = b;
        owner = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        float extra2;
        byte b = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        float scale = 1.0f;
        SheetState state = owner;
        GraphicsLayerScope measure2 = (GraphicsLayerScope) obj;
        switch (b) {
            case 0:
                LayoutNode2 layoutNode2 = state.anchoredDraggableState;
                float offset = layoutNode2.offset.getFloatValue();
                float extra = layoutNode2.getAnchors().maxPosition();
                // The gap is zero once the offset reaches the maximum anchor, leaving scale at 1.
                if (offset < extra) {
                    extra -= offset;
                } else {
                    extra = 0.0f;
                }
                if (extra > 0.0f) {
                    long size = measure2.size;
                    // Uses the float in the low 32 bits of size. With 400 and a gap of 100, the
                    // scale is 400 / 500 = 0.8.
                    scale = 1.0f / ((Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + extra) / Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
                }
                measure2.setScale(scale);
                measure2.setOrigin(NetworkUtils.packFloats(0.5f, 0.0f));
                return unit;
            default:
                LayoutNode2 layoutNode22 = state.anchoredDraggableState;
                float offset2 = layoutNode22.offset.getFloatValue();
                float max2 = layoutNode22.getAnchors().maxPosition();
                if (offset2 < max2) {
                    extra2 = max2 - offset2;
                } else {
                    extra2 = 0.0f;
                }
                if (extra2 > 0.0f) {
                    long size2 = measure2.size;
                    // Inverse of kind 0. With 400 and a gap of 100, the scale is 500 / 400 = 1.25.
                    scale = (Float.intBitsToFloat((int) (size2 & 0xFFFFFFFFL)) + extra2) / Float.intBitsToFloat((int) (size2 & 0xFFFFFFFFL));
                }
                measure2.setScale(scale);
                measure2.setOrigin(NetworkUtils.packFloats(0.5f, 0.0f));
                return unit;
        }
    }
}
