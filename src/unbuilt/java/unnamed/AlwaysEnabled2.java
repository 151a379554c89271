/*
 * EnabledState whose default isEnabled always reports true.
 */
package unnamed;

public interface AlwaysEnabled2 extends EnabledState {

    @Override
    default boolean isEnabled() {
        return true;
    }
}
