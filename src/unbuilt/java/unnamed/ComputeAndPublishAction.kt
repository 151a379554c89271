package unnamed

class ComputeAndPublishAction(
    private val service: ComposeFunction,
    private val firstInput: r25<String>,
    private val secondInput: r25<String>,
    private val errorState: r25<String>,
    private val resultState: r25<String>,
    private val stateOne: r25<String>,
    private val stateTwo: r25<String>,
    private val stateThree: r25<String>,
    private val stateFour: r25<String>,
    private val stateFive: r25<String>,
    private val stateSix: r25<String>,
    private val stateSeven: r25<String>,
    private val stateEight: r25<String>,
    private val stateNine: r25<String>,
    private val itemsState: r25<List<*>>,
    private val selectionState: r25<Any?>,
    private val busyState: r25<Boolean>
) {
    suspend fun execute() {
        try {
            // Both inputs are trimmed before use.
            val serverId = firstInput.value.trim()
            val enrollmentUrl = secondInput.value.trim()
            when (val outcome = service.invoke(serverId, enrollmentUrl)) {
                is SuccessState -> {
                    // The roots are stored before selection because resultState is one of the
                    // states selectProvisioner receives.
                    resultState.value = outcome.rootsPem
                    // Exactly one provisioner is chosen automatically. Zero or several are
                    // published as a list for the user to pick from.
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
            // The busy flag clears on success, on failure and when invoke throws.
            busyState.value = false
        }
    }
}
