/*
 * Runs a lookup with two trimmed text inputs and spreads its outcome over Compose state. On
 * success the roots PEM is published. A single provisioner is selected straight away through
 * selectProvisioner, while any other count is put in itemsState so one can be chosen. A failure
 * only sets errorState.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ComputeAndPublishAction(
    private val service: ComposeFunction,
    private val firstInput: MutableState<String>,
    private val secondInput: MutableState<String>,
    private val errorState: MutableState<String>,
    private val resultState: MutableState<String>,
    private val stateOne: MutableState<String>,
    private val stateTwo: MutableState<String>,
    private val stateThree: MutableState<String>,
    private val stateFour: MutableState<String>,
    private val stateFive: MutableState<String>,
    private val stateSix: MutableState<String>,
    private val stateSeven: MutableState<String>,
    private val stateEight: MutableState<String>,
    private val stateNine: MutableState<String>,
    private val itemsState: MutableState<List<*>>,
    private val selectionState: MutableState<Any?>,
    private val busyState: MutableState<Boolean>
) {
    suspend fun execute() {
        try {
            // Surrounding whitespace is removed before the values reach the service.
            val serverId = firstInput.value.trim()
            val enrollmentUrl = secondInput.value.trim()
            when (val outcome = service.invoke(serverId, enrollmentUrl)) {
                is SuccessState -> {
                    resultState.value = outcome.rootsPem
                    // An empty provisioner list also takes the else branch, which leaves
                    // itemsState as an empty list and nothing selected.
                    if (outcome.provisioners.size == 1) {
                        selectProvisioner(
                            stateOne,
                            stateTwo,
                            stateThree,
                            stateFour,
                            stateFive,
                            stateSix,
                            resultState,
                            stateSeven,
                            firstInput,
                            stateEight,
                            stateNine,
                            itemsState,
                            selectionState,
                            outcome.provisioners.first()
                        )
                    } else {
                        itemsState.value = outcome.provisioners
                    }
                }
                is FailureState -> errorState.value = outcome.message
            }
        } finally {
            // This runs whether the call returns or throws, so the busy flag is cleared whenever
            // execute ends. An exception from invoke still propagates to the caller.
            busyState.value = false
        }
    }
}
