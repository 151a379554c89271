package unnamed

import androidx.datastore.preferences.core.Preferences

/** A preferences key, as the stores name it. */
typealias PrefKey<T> = Preferences.Key<T>
