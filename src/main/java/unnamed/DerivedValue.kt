package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** runtime's derivedStateOf(policy, calculation) under the name the callers construct it by. */
class DerivedValue(calculation: Function0<Any?>, policy: SnapshotMutationPolicy<Any?>) : State<Any?> by derivedStateOf(policy, calculation)
