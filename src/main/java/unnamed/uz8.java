package unnamed;

import kotlin.Unit;

/**
 * The shrunk name under which the code reads kotlin.Unit's single value ({@code uz8.a}).
 */
public final class uz8 {
    public static final Unit a = Unit.INSTANCE;

    private uz8() {
    }
}
