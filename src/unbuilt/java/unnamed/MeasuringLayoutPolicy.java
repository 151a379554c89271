/*
 * Measure policy that runs a caller-supplied block as the node's measure. Each call first copies
 * the layout direction, density and font scale into the node's scope. The block runs in the
 * lookahead scope when this is not a lookahead pass but the owner has a lookahead delegate, and in
 * the regular scope otherwise. The count read after the block goes into the
 * DelegatingMeasureResult together with the block's result.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureScope;

public final class MeasuringLayoutPolicy extends MeasurePolicyBase {
    public final MeasuringNode node;
    public final Function2 measureBlock;

    public MeasuringLayoutPolicy(MeasuringNode node, Function2 desktopToolHandler, String str) {
        super(str);
        this.node = node;
        this.measureBlock = desktopToolHandler;
    }

    @Override
    public final ResizableItem measure(Measure measure, List list, long j) {
        MeasuringNode measuringNode = this.node;
        MeasureScope measureScope = measuringNode.scope;
        measureScope.layoutDirection = measure.getLayoutDirection();
        measureScope.density = measure.getDensity();
        measureScope.fontScale = measure.getFontScale();
        boolean isLookahead = measure.isLookahead();
        Function2 measureBlock = this.measureBlock;
        // The counter for the chosen path is reset before the block runs, so the value read
        // afterwards covers only this call. Tag byte 0 marks the lookahead path and 1 the regular
        // path.
        if (!isLookahead && measuringNode.owner.lookaheadDelegate != null) {
            measuringNode.lookaheadCount = 0;
            ResizableItem resizableItem = (ResizableItem) measureBlock.invoke(measuringNode.lookaheadScope, new Constraints(j));
            MeasuringNode measuringNode2 = this.node;
            int i = measuringNode2.lookaheadCount;
            return new DelegatingMeasureResult(resizableItem, measuringNode2, i, resizableItem, (byte) 0);
        }
        measuringNode.measureCount = 0;
        ResizableItem resizableItem2 = (ResizableItem) measureBlock.invoke(measuringNode.scope, new Constraints(j));
        MeasuringNode measuringNode3 = this.node;
        int i2 = measuringNode3.measureCount;
        return new DelegatingMeasureResult(resizableItem2, measuringNode3, i2, resizableItem2, (byte) 1);
    }
}
