/*
 * Keeps a stored set of disabled tool names in a preferences store and copies it into an in-memory
 * state flow. Both setters edit the store and then read the stored set back into the state flow.
 * As a result, disabledToolsState stays empty until the first write.
 */
package unnamed

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class McpDisabledToolsRepository(
    private val dataStore: FlowSource,
) {
    private val disabledToolsKey = stringSetPreferencesKey(
        name = "mcp_disabled_tools",
    )

    val disabledTools: Flow<Set<String>> =
        dataStore.getData().map { prefs ->
            prefs[disabledToolsKey] ?: emptySet()
        }

    private val mutableDisabledToolsState = MutableStateFlow<Set<String>>(emptySet())

    val disabledToolsState: StateFlow<Set<String>> =
        mutableDisabledToolsState.asStateFlow()

    /**
     * Reads the stored set once; a missing key counts as empty, so every tool is then enabled.
     */
    suspend fun isToolDisabled(toolName: String): Boolean =
        toolName in disabledTools.first()

    suspend fun setToolDisabled(
        toolName: String,
        disabled: Boolean,
    ) {
        dataStore.edit { prefs ->
            val current = prefs[disabledToolsKey] ?: emptySet()
            // Adding a name already present or removing one that is absent leaves the set
            // unchanged.
            prefs[disabledToolsKey] = if (disabled) current + toolName else current - toolName
        }
        mutableDisabledToolsState.value = disabledTools.first()
    }

    suspend fun setToolsDisabled(
        tools: ArrayList<String>,
        disabled: Boolean,
    ) {
        // An empty list returns without touching the store or the state flow.
        if (tools.isEmpty()) return
        dataStore.edit { prefs ->
            val current = prefs[disabledToolsKey] ?: emptySet()
            prefs[disabledToolsKey] = if (disabled) current + tools else current - tools.toSet()
        }
        mutableDisabledToolsState.value = disabledTools.first()
    }
}
