package unnamed;

/**
 * What holds a state that DispatchTask4 tag 27 sets to Unit; StateHolder2 is one.
 */
public interface StateOwner {
}
