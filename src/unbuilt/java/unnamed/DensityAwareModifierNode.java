/*
 * Parent-data modifier that reuses an incoming RowColumnParentData or creates a new one, then sets
 * its crossAxisAlignment to source wrapped as a vertical cross-axis alignment.
 */
package unnamed;

public final class DensityAwareModifierNode extends ModifierNode implements ModifierNodeInterface {
    public ColorScheme source;

    @Override
    public final Object modify(Density density, Object parentData) {
        RowColumnParentData data;
        if (parentData instanceof RowColumnParentData) {
            data = (RowColumnParentData) parentData;
        } else {
            data = null;
        }
        // Parent data of any other type is dropped in favour of a fresh RowColumnParentData.
        if (data == null) {
            data = new RowColumnParentData();
        }
        ColorScheme verticalAlignment = this.source;
        data.crossAxisAlignment = new VerticalCrossAxisAlignmentWrapper(verticalAlignment);
        return data;
    }
}
