package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The last step of the terminal toolbar's upward drag once the soft keyboard shows (kind 1,
 * observeInsets): the window's keyboard controller is told to show it, so Compose's view of the
 * keyboard follows the window's.
 */
public final class ReleaseListener implements Function0 {
    public final byte kind;
    public final InputController controller;

    public ReleaseListener(InputController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        if (controller != null) {
            controller.show();
        }
        return Unit.INSTANCE;
    }
}
