/*
 * Modifier node whose attachListener ignores every event it receives.
 */
package unnamed;

public final class EmptyEventHandler extends ModifierNode implements GestureHandler2 {

    @Override
    public final void attachListener(EntityWriter event) {
        // do nothing
    }

}
