/*
 * Packs seven unrelated two-argument callbacks into one Function2, switched on kind. They cover
 * measuring a layout, list snapshots of scroll and float state, folding literal nodes, and running
 * a no-op node action on a node.
 */
package unnamed;

import sh.haven.core.wayland.WaylandBridge;
import kotlin.jvm.functions.Function2;

public final class WaylandKeySender implements Function2 {
    public final byte kind;
    public WaylandKeySender(byte kind) { this.kind = kind; }
    @Override
    public Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // Measures o with the Integer in o2 and returns the measure result.
                return ((LayoutMeasurable) o).measure((Integer) o2);
            case 1:
                ScrollCoordinator itemProvider = (ScrollCoordinator) o2;
                // Returns the anchor offset together with whether the orientation is vertical.
                return AndroidHelpers.listOfAll(
                        itemProvider.anchorOffset.getValue(),
                        itemProvider.layoutInfo.getValue() == Orientation.Vertical);
            case 2:
                // When o2 is a LiteralNode, an Integer count in o decides the result, with 1 used
                // when o is not an Integer: 0 makes the node the result, and any other n becomes n
                // + 1, so count 2 gives 3. Other nodes pass o through unchanged.
                Node node2 = (Node) o2;
                if (node2 instanceof LiteralNode) {
                    Integer num = o instanceof Integer ? (Integer) o : null;
                    int count = num != null ? num : 1;
                    if (count == 0) {
                        o = node2;
                    } else {
                        o = count + 1;
                    }
                }
                return o;
            case 3:
                LiteralNode literalNode0 = (LiteralNode) o;
                Node node4 = (Node) o2;
                // Keeps the first literal found: a non-null o wins, otherwise o2 if it is a
                // LiteralNode, else null.
                return literalNode0 != null ? literalNode0 : node4 instanceof LiteralNode ? (LiteralNode) node4 : null;
            case 4:
                NodeBuilder nodeBuilder = (NodeBuilder) o;
                Node node3 = (Node) o2;
                if (node3 instanceof LiteralNode) {
                    // Stores the literal's value and the node itself at the same index,
                    // elementCount, in two parallel arrays, then advances the count. The arrays
                    // are not resized here, so each must have a free slot.
                    LiteralNode literalNode = (LiteralNode) node3;
                    Object value = literalNode.value();
                    Object[] elements = nodeBuilder.elements;
                    int i = nodeBuilder.elementCount;
                    elements[i] = value;
                    LiteralNode[] expectedValues = nodeBuilder.expectedValueNodes;
                    nodeBuilder.elementCount = i + 1;
                    expectedValues[i] = literalNode;
                }
                return nodeBuilder;
            case 5:
                FloatTripleState itemProvider1 = (FloatTripleState) o2;
                // Returns first directly, plus the current values of the second and third states,
                // as one list.
                return AndroidHelpers.listOfAll((Float) itemProvider1.first, itemProvider1.second.getValue(), itemProvider1.third.getValue());
            case 6:
                // Runs the shared no-op action on o and returns Unit.
                NoopAction noopAction = CallbackDefaults.NOOP_ACTION;
                noopAction.invoke(o);
                return UnitHolder.INSTANCE;
        }
    }

}
