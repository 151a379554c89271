package unnamed;

/** The failed outcomes of a step-CA discovery. */
public abstract class FailureBase implements ResultState {
}
