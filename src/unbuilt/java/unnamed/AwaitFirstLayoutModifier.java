package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.collection.IntObjectMap;
import androidx.compose.ui.spatial.RectList;

/**
 * equals is identity, so no two instances ever compare equal. hashCode is a constant that is
 * consistent with that. update changes nothing on the node.
 */
public final class AwaitFirstLayoutModifier extends ModifierNodeElement {
    public FailableDeferred deferred;
    public AwaitFirstLayoutNode node;

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.name = "AwaitFirstLayoutModifier";
    }

    /**
     * Only the first call creates the deferred and, if the node is attached, registers a layout
     * callback. Later calls await the same deferred. If the node is unattached on that first call,
     * no callback is ever registered from here.
     */
    public final Object awaitFirstLayout(ContinuationImpl3 frame) {
        Object q;
        FailableDeferred failableDeferred = this.deferred;
        if (failableDeferred == null) {
            failableDeferred = new FailableDeferred();
            this.deferred = failableDeferred;
            AwaitFirstLayoutNode attachedNode = this.node;
            if (attachedNode != null && attachedNode.isAttached()) {
                NodeAction action = new NodeAction(attachedNode, attachedNode.element, (byte) 9);
                LayoutNode layoutNode = NodeUtils.requireLayoutNode(attachedNode);
                int id = layoutNode.id;
                RectManager rectManager = LayoutNodeOwners.requireOwner(layoutNode).getRectManager();
                LayoutCallbacks callbacks = rectManager.callbacks;
                IntObjectMap byId = callbacks.byId;
                LayoutCallback callback = new LayoutCallback(callbacks, id, attachedNode, action);
                // Callbacks for one id form a singly linked chain whose head is stored in byId.
                // The new callback becomes the head when the id has none.
                Object existing = byId.get(id);
                if (existing == null) {
                    byId.set(id, callback);
                    existing = callback;
                }
                // append the new callback to the end of the chain already registered for this id
                LayoutCallback last = (LayoutCallback) existing;
                if (last != callback) {
                    while (true) {
                        LayoutCallback next = last.next;
                        if (next == null) {
                            break;
                        }
                        last = next;
                    }
                    last.next = callback;
                }
                LayoutNode ownNode = NodeUtils.requireLayoutNode(attachedNode.getNode());
                if (ownNode.slot != -4) {
                    RectList rects = rectManager.rects;
                    int index = rectManager.indexOf(ownNode);
                    long[] values = (long[]) rects.items;
                    int i = index + 2;
                    // set the top flag bits of the node's rect entry
                    values[i] = values[i] & 0x6fffffffffffffffL | 0x9000000000000000L;
                }
                // Marking the manager dirty and scheduling an update means the new registration is
                // picked up without waiting for an unrelated change.
                rectManager.dirty = true;
                rectManager.scheduleUpdate();
                attachedNode.layoutCallback = callback;
            }
        }
        q = failableDeferred.await(frame);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any other result
        // means the deferred had already completed.
        if (q == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return q;
        }
        return UnitHolder.INSTANCE;
    }

    @Override
    public final ModifierNode create() {
        return new AwaitFirstLayoutNode(this);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 234;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        AwaitFirstLayoutNode awaitNode = (AwaitFirstLayoutNode) modifierNode;
    }
}
