package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name the desktop screen keys its one-time effects and gestures by. */
public final class UnitKey {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitKey() {
    }
}
