/*
 * Immutable record of four flags for one step of keyboard handling: whether the keyboard is
 * visible, whether the IME was visible before, whether focus moves to the canvas, and whether the
 * soft keyboard is restored. Equality compares all four fields, and the hash folds them in
 * declaration order.
 */
package unnamed;

public final class DesktopImeStep {
    public final boolean keyboardVisible;
    public final boolean wasImeVisible;
    public final boolean transferFocusToCanvas;
    public final boolean restoreSoftKeyboard;

    public DesktopImeStep(boolean z, boolean z2, boolean z3, boolean z4) {
        this.keyboardVisible = z;
        this.wasImeVisible = z2;
        this.transferFocusToCanvas = z3;
        this.restoreSoftKeyboard = z4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesktopImeStep)) {
            return false;
        }
        DesktopImeStep desktopImeStep = (DesktopImeStep) obj;
        return this.keyboardVisible == desktopImeStep.keyboardVisible && this.wasImeVisible == desktopImeStep.wasImeVisible && this.transferFocusToCanvas == desktopImeStep.transferFocusToCanvas && this.restoreSoftKeyboard == desktopImeStep.restoreSoftKeyboard;
    }

    @Override
    public final int hashCode() {
        // This is the usual fold with a multiplier of 31, using 1231 for true and 1237 for false.
        // For example, all four false gives ((1237·31+1237)·31+1237)·31+1237 = 38079808.
        return (((((Boolean.hashCode(this.keyboardVisible) * 31) + Boolean.hashCode(this.wasImeVisible)) * 31) + Boolean.hashCode(this.transferFocusToCanvas)) * 31) + Boolean.hashCode(this.restoreSoftKeyboard);
    }

    @Override
    public final String toString() {
        return "DesktopImeStep(keyboardVisible=" + this.keyboardVisible + ", wasImeVisible=" + this.wasImeVisible + ", transferFocusToCanvas=" + this.transferFocusToCanvas + ", restoreSoftKeyboard=" + this.restoreSoftKeyboard + ")";
    }
}
