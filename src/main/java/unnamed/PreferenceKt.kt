package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The value a stored setting's flow holds now (its first value). */
object PreferenceKt {
    suspend fun <T> currentValue(setting: Flow<T>): T = setting.first()
}
