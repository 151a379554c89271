package unnamed;

/** The view models' sharing policy under the name the step-CA view model reads it by. */
public final class StartPolicy {
    public static final SharingPolicy DEFAULT = SharingPolicy.defaultPolicy();

    private StartPolicy() {
    }
}
