package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** kotlinx's MutableStateFlow as the code holds it (a ValueHolderStateFlow). */
public interface ValueHolderMutableStateFlow extends ValueHolderStateFlow, MutableStateFlow {
}
