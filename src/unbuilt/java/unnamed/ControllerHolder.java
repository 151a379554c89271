/*
 * Node that asks its controller to recompose when it is attached; controller must be set before
 * onAttach runs.
 */
package unnamed;

public final class ControllerHolder extends LayoutChildNode {
    public ValueSetterAction2 controller;

    @Override
    public final void onAttach() {
        ValueSetterAction2 controller = this.controller;
        controller.recompose();
    }
}
