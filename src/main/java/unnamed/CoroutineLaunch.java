package unnamed;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class CoroutineLaunch extends CoroutineLauncher {

    private CoroutineLaunch() {
    }
}
