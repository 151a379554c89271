/*
 * Singleton whose canFocus flag lives in a static field that all instances share. Reading it
 * before any setCanFocus throws the error built by CodeHelpers.uninitializedProperty.
 */
package unnamed;

public final class FocusState implements FocusStateHolder {
    public static Boolean canFocus;
    public static final FocusState INSTANCE = new FocusState();

    @Override
    public final boolean getCanFocus() {
        Boolean value = canFocus;
        if (value == null) {
            throw CodeHelpers.uninitializedProperty("canFocus is read before it is written");
        }

        return value;
    }

    @Override
    public final void setCanFocus(boolean value) {
        canFocus = value;
    }
}
