package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Kind 21, the only kind this version builds: the Keys screen's add-sheet row of an SSH
 * authentication app picked (the row's [MenuEntry]); the sheet closes and KeyActionContinuation
 * variant 0 imports the app's key in the view model's scope.
 */
class ProfileLambda2(
    private val viewModel: KeyManagerViewModel,
    private val sheet: MutableState<Boolean>,
    private val kind: Byte,
) : ResultCallback3 {
    init {
        require(kind.toInt() == 21) { "ProfileLambda2 kind $kind is not in the build" }
    }

    override fun invoke(obj: Any?): Any? {
        val entry = obj as MenuEntry
        sheet.value = false
        viewModel.viewModelScope.launch { KeyActionContinuation(viewModel, entry.packageName, null, 0).invoke() }
        return Unit
    }
}
