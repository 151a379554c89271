package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * runtime's int state as the callers that cast to it name it (on Android `mutableIntStateOf`
 * makes a ParcelableSnapshotMutableIntState, which Java cannot name): every call is handed on
 * to the library's snapshot int state. The waiting ParcelableMutableInt.java is runtime's copy.
 */
class ParcelableMutableInt(initial: Int) : IntProperty, MutableIntState by mutableIntStateOf(initial)
