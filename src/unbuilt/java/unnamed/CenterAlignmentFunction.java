/*
 * Places one of the two placeables held by an AlignmentState: id 0 uses the first placeable and
 * offset, and every other id uses the second. Each branch packs the placeable's size into a long,
 * subtracts it from the stored offset on each axis, halves the difference and scales it by 1 + -1,
 * which is zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;

public final class CenterAlignmentFunction extends AbstractIntFunction implements Function1 {
    public final byte $id;
    public final AlignmentState $state;

    public CenterAlignmentFunction(AlignmentState state, byte b1) {
        super(1);
        $id = b1;
        $state = state;
    }

    @Override
    public final Object invoke(Object o) {
        byte id = this.$id;
        Unit unit = Unit.INSTANCE;
        AlignmentState state = this.$state;
        switch (id) {
            case 0:
                {
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
                    Placeable placeable = state.firstPlaceable;
                    // Throws NullPointerException if the first placeable was never set.
                    placeable.getClass();
                    long offset = state.firstOffset;
                    // Width goes in the high 32 bits and height in the low 32, the same layout
                    // used to unpack the offset long.
                    long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                    // Both coordinates always come out as 0: with offset 100x60 and size 40x20,
                    // (100 - 40) / 2 = 30 and (60 - 20) / 2 = 20, each times 0 rounds to 0, so the
                    // placeable goes at the origin.
                    PlacementScope.place(scope, placeable,
                            (long) Math.round((1.0F + -1.0F) * (((int) (offset >> 32) - (int) (size >> 32)) / 2.0F)) << 32
                            | 0xffffffffL
                            & Math.round((1.0F + -1.0F) * (((int) (offset & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0F)));
                    return unit;
                }
            default:
                {
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
                    Placeable placeable = state.secondPlaceable;
                    placeable.getClass();
                    long offset = state.secondOffset;
                    int width = placeable.width;
                    // Same packing as in the first branch, written in the other operand order.
                    long size = placeable.height & 0xffffffffL | (long) width << 32;
                    PlacementScope.place(scope, placeable,
                            (long) Math.round((1.0F + -1.0F) * (((int) (offset >> 32) - (int) (size >> 32)) / 2.0F)) << 32
                            | Math.round((1.0F + -1.0F) * (((int) (offset & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0F))
                            & 0xffffffffL);
                    return unit;
                }
        }
    }
}
