package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The preferences store's data as FlowSource hands it out: the store's own flow, handed on. */
class DataStream(upstream: Flow<Preferences>) : Flow<Preferences> by upstream
