package unnamed;

/**
 * Singleton modifier element for a focus group.
 */
final class FocusGroupElement extends ModifierNodeElement {

    public static final FocusGroupElement INSTANCE = new FocusGroupElement();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.name = "FocusGroupProperties";
    }

    @Override
    public final void update(ModifierNode node) {
        FocusGroupNode focusGroupNode = (FocusGroupNode) node;
    }

    public FocusGroupElement() {
    }
}
