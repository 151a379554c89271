/*
 * Modifier element that creates a CallbackTransform node holding the handler. On update it moves a
 * new handler into an existing node. Equality compares handler references, so two elements built
 * with the same handler instance count as equal and the node can be reused.
 */
package unnamed;

final class InputHandlerElement extends ModifierNodeElementBase {
    public final ResultCallback3 handler;

    public InputHandlerElement(ResultCallback3 resultCallback3) {
        this.handler = resultCallback3;
    }

    @Override
    public final ModifierNodeBase create() {
        ResultCallback3 resultCallback3 = this.handler;
        CallbackTransform callbackTransform = new CallbackTransform();
        callbackTransform.callback = resultCallback3;
        return callbackTransform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InputHandlerElement) && ((InputHandlerElement) obj).handler == this.handler;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
    }

    @Override
    public final void update(ModifierNodeBase node) {
        CallbackTransform callbackTransform = (CallbackTransform) node;
        ResultCallback3 resultCallback3 = callbackTransform.callback;
        ResultCallback3 resultCallback32 = this.handler;
        // Only a different handler instance is written and invalidates the node; passing the same
        // instance again costs nothing.
        if (resultCallback32 != resultCallback3) {
            callbackTransform.callback = resultCallback32;
            callbackTransform.invalidate();
        }
    }
}
