/*
 * A PointerIconBase subclass that accepts only pointer types 3 and 4 and reports a fixed Compose
 * class name as its debug name.
 */
package unnamed;

public final class StylusHoverIcon extends PointerIconBase {

    @Override
    public final boolean isValidType(int n) {
        return n == 3 || n == 4;
    }

    @Override
    public final Object getDebugName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIcon(PointerIconType pointerIconType, PointerOwner component) {
        super(pointerIconType, component);
    }
}
