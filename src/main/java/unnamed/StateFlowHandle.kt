package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The code's name for the MutableStateFlow interface that handlers hold (ValueStateFlow is one). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface StateFlowHandle<T> : MutableStateFlow<T>
