package unnamed;

import static org.junit.Assert.assertArrayEquals;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import org.junit.Test;

/** A spaced row's group placed by its alignment: kind 11 at the start, kind 1 by the alignment it holds. */
public class AlignmentLambdaTest {
    private static final DensityConverter DENSITY = new DensityConverter(DensityKt.Density(1.0f, 1.0f));

    private static int[] arrange(IndexResolver align, LayoutDirection direction) {
        int[] positions = new int[2];
        new SpacedArrangement(10.0f, true, align).arrange(DENSITY, 100, new int[]{30, 20}, direction, positions);
        return positions;
    }

    @Test
    public void startKindKeepsTheGroupAtTheStartInEitherDirection() {
        assertArrayEquals(new int[]{0, 40}, arrange(new AlignmentLambda((byte) 11), LayoutDirection.Ltr));
        assertArrayEquals(new int[]{70, 40}, arrange(new AlignmentLambda((byte) 11), LayoutDirection.Rtl));
    }

    @Test
    public void heldEndAlignmentMovesTheGroupToTheEnd() {
        AlignmentLambda end = new AlignmentLambda(new BiasAlignment.Horizontal(1.0f), (byte) 1);
        assertArrayEquals(new int[]{40, 80}, arrange(end, LayoutDirection.Ltr));
    }
}
