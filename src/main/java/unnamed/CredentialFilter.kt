/*
 * Filters the connection store's entries by category and emits a single snapshot into the caller's
 * flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Entries are keyed by id; on duplicate ids associateBy keeps the last.
 */
internal suspend fun KeyManagerViewModel.collectSshKeys(collector: FlowCollector<Map<String, PasswordEntry>>) {
    collector.emit(
        connectionStore.getAll()
            .filter { it.category == PasswordCategory.SSH_KEYS }
            .associateBy { it.id }
    )
}

internal suspend fun KeyManagerViewModel.collectProfileCredentials(collector: FlowCollector<List<PasswordEntry>>) {
    collector.emit(
        connectionStore.getAll()
            .filter { it.category == PasswordCategory.PROFILE_CREDENTIALS }
    )
}
