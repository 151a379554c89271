package unnamed;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class CoroutineLaunchers extends CoroutineLauncher {

    private CoroutineLaunchers() {
    }
}
