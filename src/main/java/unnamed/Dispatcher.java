package unnamed;

/**
 * Static helpers the code reaches under this name. dispatch: applies the night mode the theme
 * setting maps to (-1 follow the system, 1 light, 2 dark), as ExitCodes.applyNightMode.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void dispatch(int nightMode) {
        ExitCodes.applyNightMode(nightMode);
    }
}
