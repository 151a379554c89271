package unnamed;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class BuildersCoroutineBuilders extends CoroutineLauncher {

    private BuildersCoroutineBuilders() {
    }
}
