/*
 * Modifier element that creates a FocusStateNode and names itself focusTargetInterop for
 * inspection. Equality is by identity with a constant hash.
 */
package unnamed;

final class FocusTargetInteropElement extends ModifierNodeElementBase {
    public static final FocusTargetInteropElement INSTANCE = new FocusTargetInteropElement();

    public FocusTargetInteropElement() {
    }

    @Override
    public final UiNode create() {
        return new FocusStateNode();
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final void inspectableProperties(pm3 inspectorInfo) {
        inspectorInfo.a = "focusTargetInterop";
    }

    @Override
    public final void update(UiNode node) {
        // The element carries no configuration, so update leaves the node as it is.
        FocusStateNode focusStateNode = (FocusStateNode) node;
    }
}
