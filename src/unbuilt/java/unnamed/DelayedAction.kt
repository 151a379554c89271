/*
 * A suspending function object that calls repository.applyDelayed with its stored key, amount and
 * value, ignoring the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DelayedAction(
    private val repository: SftpViewModel,
    private val key: String,
    private val amount: Double,
    private val value: CharacterDictionary
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.applyDelayed(key, amount, value)
    }
}
