/*
 * Modifier element that creates an AlignedBoxMeasure node holding an alignment and a measuring
 * function, and on update writes the same two values into the existing node.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class AlignElement extends ModifierNodeElement {
    public final AlignmentSpec alignment;
    public final Object alignValue;
    public final Function2 content;
    public final String inspectorName;

    public AlignElement(AlignmentSpec alignmentSpec, Function2 desktopToolHandler, Object obj, String str) {
        this.alignment = alignmentSpec;
        this.content = desktopToolHandler;
        this.alignValue = obj;
        this.inspectorName = str;
    }

    @Override
    public final ModifierNode create() {
        AlignedBoxMeasure alignedBoxMeasure = new AlignedBoxMeasure();
        alignedBoxMeasure.alignment = this.alignment;
        alignedBoxMeasure.measurer = this.content;
        return alignedBoxMeasure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality checks the alignment by reference and alignValue by equals; content and
            // inspectorName are not compared, so elements differing only in them count as equal.
            return obj != null && AlignElement.class == obj.getClass() && this.alignment == ((AlignElement) obj).alignment && this.alignValue.equals(((AlignElement) obj).alignValue);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds a constant false, the same unbounded value reported by inspectableProperties,
        // between the alignment and alignValue hashes, consistent with the fields that equals
        // checks.
        return HashUtils.combineBoolean(this.alignment.hashCode() * 31, 31, false) + this.alignValue.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.name = this.inspectorName;
        MultiSourceIterable2 inspectorInfo2 = inspectorInfo.properties;
        inspectorInfo2.addEntry(this.alignValue, "align");
        inspectorInfo2.addEntry(Boolean.FALSE, "unbounded");
    }

    @Override
    public final void update(ModifierNode node) {
        // Overwrites both fields on the reused node rather than creating a new one.
        AlignedBoxMeasure alignedBoxMeasure = (AlignedBoxMeasure) node;
        alignedBoxMeasure.alignment = this.alignment;
        alignedBoxMeasure.measurer = this.content;
    }
}
