package unnamed;

/** A mutable state flow under the name the SPICE tab state uses. */
public interface MutableFlowState extends ValueHolderMutableStateFlow {
}
