package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** Another name the code gives androidx.lifecycle's viewModelScope. */
object ViewModels {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = CoroutineScopeProvider.viewModelScope(viewModel)
}
