package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's MutableStateFlow under the name the terminal options sheet reads the view model's tabs by. */
interface MutableFlow<T> : MutableStateFlow<T>
