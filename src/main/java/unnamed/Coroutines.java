package unnamed;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class Coroutines extends CoroutineLauncher {

    private Coroutines() {
    }
}
