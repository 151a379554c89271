package unnamed;

/** The outcome of a step-CA discovery: SuccessState with the roots and provisioners, or a failure. */
public interface ResultState {
}
