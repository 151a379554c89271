/*
 * Modifier node that reads four padding values from paddings, two of them depending on layout
 * direction. It checks each one and measures the wrapped content with the negated padding sums. It
 * then returns a result from scope.w0 built from the placeable and those sums.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.Modifier;
import kotlin.collections.MapsKt;

public final class PaddingNode extends Modifier.Node
        implements j34
{
    public PaddingValues paddings;


    @Override public final MeasureResult b(MeasureScope scope, Measurable measurable, long constraints)
    {
        float start = this.paddings.b(scope.getLayoutDirection());
        float top = this.paddings.d();
        float end = this.paddings.c(scope.getLayoutDirection());
        float bottom = this.paddings.a();

        // The non-short-circuit & means all four checks run before the single rk3.a call with the
        // non-negative message.
        var startValid = g62.a(start, 0.0F) >= 0;
        var topValid = g62.a(top, 0.0F) >= 0;
        var endValid = g62.a(end, 0.0F) >= 0;
        var bottomValid = g62.a(bottom, 0.0F) >= 0;
        if (!(startValid & topValid & endValid & bottomValid)) {
            rk3.a("Padding must be non-negative");
        }

        int startPx = scope.n0(start);
        // horizontal and vertical are the sums of the two sides; for example, 4 and 6 give 10, and
        // sc1.i then receives -10.
        int horizontal = scope.n0(end) + startPx;
        int topPx = scope.n0(top);
        int vertical = scope.n0(bottom) + topPx;

        // Measure the content with the padding taken off the constraints
        Placeable placeable = measurable.u(sc1.i(-horizontal, -vertical, constraints));
        // The padding sums are added back to the placeable's fields before each is combined with
        // constraints.
        var width = sc1.g(placeable.a + horizontal, constraints);
        var height = sc1.f(placeable.b + vertical, constraints);

        // The empty map and a jm3 that carries the placeable together with the startPx and topPx
        // offsets go into the result.
        return scope.w0(width, height, MapsKt.emptyMap(), new jm3(placeable, startPx, topPx, (byte) 2));
    }
}
