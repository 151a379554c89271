package unnamed;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class ComposableHelpers extends CoroutineLauncher {

    private ComposableHelpers() {
    }
}
