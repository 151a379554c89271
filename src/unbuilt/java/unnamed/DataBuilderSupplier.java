/*
 * Produces a value on demand for an ActionModeHolder, and kind chooses what. Kinds 0 and 1
 * register a callback under a name and slot with the owner's registry, then return what that
 * registration left in a fresh result holder; kind 1 registers another supplier, of kind 2. Any
 * other kind computes a FocusRect from the owner's current layout coordinates and the popup
 * position provider.
 */
package unnamed;

import androidx.compose.ui.window.PopupPositionProvider;

public final class DataBuilderSupplier implements ValueProducer {
    public final byte kind;
    public final ActionModeHolder owner;
    public final PopupPositionProvider context;

    public DataBuilderSupplier(ActionModeHolder actionModeHolder, PopupPositionProvider popupPositionProvider, byte b) {
        this.kind = b;
        this.owner = actionModeHolder;
        this.context = popupPositionProvider;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.kind) {
            case 0:
                ActionModeHolder actionModeHolder = this.owner;
                Slot slot = actionModeHolder.dataSlot;
                Action action = new Action(this.context, (byte) 3);
                ValueHolder7 result = new ValueHolder7();
                // register has to fill result before it returns, because the value is read right
                // after the call and a still-empty holder throws through throwUninitialized.
                actionModeHolder.registry.register("dataBuilder", slot, new CallbackHolder(result, action, (byte) 6));
                Object value = result.value;
                if (value == null) {
                    Objects2.throwUninitialized("result");
                    throw null;
                }
                return (MenuModel) value;
            case 1:
                ActionModeHolder actionModeHolder2 = this.owner;
                Slot slot2 = actionModeHolder2.positionerSlot;
                DataBuilderSupplier dataBuilderSupplier = new DataBuilderSupplier(actionModeHolder2, this.context, (byte) 2);
                ValueHolder7 result2 = new ValueHolder7();
                // Same pattern as kind 0: the registered supplier of kind 2 computes the FocusRect
                // that ends up in result2.
                actionModeHolder2.registry.register("positioner", slot2, new CallbackHolder(result2, dataBuilderSupplier, (byte) 6));
                Object value2 = result2.value;
                if (value2 == null) {
                    Objects2.throwUninitialized("result");
                    throw null;
                }
                return (FocusRect) value2;
            default:
                Object produce = this.owner.source.produce();
                LayoutCoordinates coordinates = (LayoutCoordinates) produce;
                // Coordinates that are no longer attached count as none and give FocusRect.EMPTY
                // instead of being resolved.
                if (!coordinates.isAttached()) {
                    produce = null;
                }
                LayoutCoordinates coordinates2 = (LayoutCoordinates) produce;
                if (coordinates2 != null) {
                    // The provider resolves the coordinates first, and the object it returns then
                    // resolves the local position that windowToLocal computes from 0L.
                    return this.context.resolve(coordinates2).resolve(coordinates2.windowToLocal(0L));
                }
                return FocusRect.EMPTY;
        }
    }
}
