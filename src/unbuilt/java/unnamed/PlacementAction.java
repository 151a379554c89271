/*
 * One of three layout steps for a MeasurePassDelegate, chosen by kind and run when produce is
 * called. Kind 0 measures the node's outer coordinator with its stored constraints. Kind 1 runs a
 * placement pass over the node's children, tracking which ones stop being placed. Any other kind
 * places the outer coordinator at its last position and z-index, with the node's layer block when
 * it has one. Every kind returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.node.MeasurePassDelegate;

public final class PlacementAction implements ValueProducer {
    public final byte kind;
    public final MeasurePassDelegate node;

    public final Object produce() {
        // Created lazily, only when some child already had placingForAlignment set before this
        // pass.
        ComposeViewList coordinatesAccessedDuringPlacement = null;
        NodeLayoutDelegate layoutDelegate = this.node.layoutDelegate;
        return switch (this.kind) {
            case 0 -> {
                // The measure call's return value is discarded.
                layoutDelegate.getOuterCoordinator().measure(this.node.measureConstraints);
                yield UnitHolder.INSTANCE;
            }
            case 1 -> {
                layoutDelegate.lookaheadMeasureCount = 0;
                final AlignmentSpec measurePassDelegate = layoutDelegate.owner;
                MutableVector children = measurePassDelegate.childNodes();
                Object[] objArr = children.content;
                int i = children.size;
                for (int i2 = 0; i2 < i; i2++) {
                    final AlignmentSpec layoutNode = (AlignmentSpec) objArr[i2];
                    final MeasurePassDelegate measurePassDelegate2 = layoutNode.layoutDelegate.measurePassDelegate;
                    // Each child's last place order is saved and its current one set to
                    // Integer.MAX_VALUE, the not-placed marker checked after placeChildren.
                    measurePassDelegate2.previousPlaceOrder = measurePassDelegate2.placeOrder;
                    measurePassDelegate2.placeOrder = Integer.MAX_VALUE;
                    measurePassDelegate2.isPlaced = false;
                    // Children used in the layout block are demoted to NotUsed; other usages are
                    // kept.
                    if (measurePassDelegate2.usage == LayoutUsage.InLayoutBlock) {
                        measurePassDelegate2.usage = LayoutUsage.NotUsed;
                    }
                }
                MutableVector children2 = measurePassDelegate.childNodes();
                Object[] objArr2 = children2.content;
                int i3 = children2.size;
                for (int i4 = 0; i4 < i3; i4++) {
                    ((AlignmentSpec) objArr2[i4]).layoutDelegate.measurePassDelegate.alignmentLines.usedInLayout = false;
                }
                LayoutNodeList childList = (LayoutNodeList) measurePassDelegate.children();
                int i5 = ((MutableVector) childList.backing).size;
                for (int i6 = 0; i6 < i5; i6++) {
                    AlignmentSpec layoutNode2 = (AlignmentSpec) childList.get(i6);
                    // Each child's own placingForAlignment is remembered before it is overwritten
                    // with this node's value, so it can be restored after placeChildren.
                    if (layoutNode2.nodes.innerCoordinator.placingForAlignment) {
                        if (coordinatesAccessedDuringPlacement == null) {
                            coordinatesAccessedDuringPlacement = new ComposeViewList();
                        }
                        coordinatesAccessedDuringPlacement.add(layoutNode2);
                    }
                    layoutNode2.nodes.innerCoordinator.placingForAlignment = this.node.innerCoordinator().placingForAlignment;
                }
                // Children are placed with the flags set above in force.
                this.node.innerCoordinator().measureResult().placeChildren();
                LayoutNodeList childList2 = (LayoutNodeList) measurePassDelegate.children();
                int i7 = ((MutableVector) childList2.backing).size;
                for (int i8 = 0; i8 < i7; i8++) {
                    AlignmentSpec layoutNode3 = (AlignmentSpec) childList2.get(i8);
                    // Restore: a child gets true back only if it was in the saved list.
                    layoutNode3.nodes.innerCoordinator.placingForAlignment = coordinatesAccessedDuringPlacement != null && coordinatesAccessedDuringPlacement.contains(layoutNode3);
                }
                MutableVector children3 = measurePassDelegate.childNodes();
                Object[] objArr3 = children3.content;
                int i9 = children3.size;
                for (int i10 = 0; i10 < i9; i10++) {
                    AlignmentSpec layoutNode4 = (AlignmentSpec) objArr3[i10];
                    NodeLayoutDelegate childDelegate = layoutNode4.layoutDelegate;
                    // A changed place order makes the parent invalidate its z-order and request
                    // relayout. Example: a child placed second last pass but skipped now has
                    // previous 2 and current MAX_VALUE, so it is also marked not placed; a child
                    // skipped both times compares equal and is left alone.
                    if (childDelegate.measurePassDelegate.previousPlaceOrder != layoutNode4.getPlaceOrder()) {
                        measurePassDelegate.invalidateZOrder();
                        measurePassDelegate.requestRelayout();
                        if (layoutNode4.getPlaceOrder() == Integer.MAX_VALUE) {
                            if (childDelegate.layoutPending || TerminalUtils.shouldRemeasure(layoutNode4)) {
                                LookaheadDelegate lookahead = childDelegate.lookaheadDelegate;
                                // This branch needs a lookahead delegate: a null one throws
                                // NullPointerException before setPlaced.
                                lookahead.getClass();
                                lookahead.setPlaced(false);
                            }
                            childDelegate.measurePassDelegate.markNotPlaced();
                        }
                    }
                }
                MutableVector children4 = measurePassDelegate.childNodes();
                Object[] objArr4 = children4.content;
                int i11 = children4.size;
                for (int i12 = 0; i12 < i11; i12++) {
                    MeasureState lines = ((AlignmentSpec) objArr4[i12]).layoutDelegate.measurePassDelegate.alignmentLines;
                    lines.previousUsedInLayout = lines.usedInLayout;
                }
                yield UnitHolder.INSTANCE;
            }
            default -> {
                NodeCoordinator outerCoordinator2 = layoutDelegate.getOuterCoordinator();
                SessionState12 sessionState12 = outerCoordinator2.lookahead;
                LayoutNode layoutNode5;
                // Placement goes through the lookahead's placement scope when the outer
                // coordinator has a lookahead, otherwise through the owner view's scope.
                if (sessionState12 != null) {
                    layoutNode5 = sessionState12.placementScope;
                } else {
                    AndroidComposeView owner = LayoutNodes.requireOwner(layoutDelegate.owner);
                    layoutNode5 = owner.getPlacementScope();
                }
                ResultCallback3 function3 = this.node.layerBlock;
                // Both branches place at the last position offset by the coordinator's own offset
                // and at the last z-index; they differ only in passing the layer block or null.
                if (function3 == null) {
                    NodeCoordinator outerCoordinator3 = layoutDelegate.getOuterCoordinator();
                    MeasurePassDelegate passDelegate = this.node;
                    long j = passDelegate.lastPosition;
                    float f2 = passDelegate.lastZIndex;
                    layoutNode5.applyFlag(outerCoordinator3);
                    outerCoordinator3.placeAt(OffsetUtils.plus(j, outerCoordinator3.offset), f2, null);
                } else {
                    NodeCoordinator outerCoordinator4 = layoutDelegate.getOuterCoordinator();
                    MeasurePassDelegate passDelegate2 = this.node;
                    long j2 = passDelegate2.lastPosition;
                    float f3 = passDelegate2.lastZIndex;
                    layoutNode5.applyFlag(outerCoordinator4);
                    outerCoordinator4.placeAt(OffsetUtils.plus(j2, outerCoordinator4.offset), f3, function3);
                }
                yield UnitHolder.INSTANCE;
            }
        };
    }

    public PlacementAction(MeasurePassDelegate measurePassDelegate, byte b) {
        this.kind = b;
        this.node = measurePassDelegate;
    }
}
