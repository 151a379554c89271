package unnamed

/**
 * Feeds SSH transport events into a state machine, one at a time under a mutex, and exposes
 * the machine's key states.
 */
class SshStateMachine(val session: SshSessionContext) : SessionContext(session.config) {
    var awaitingUserAuth = false

    var globalRequestsReceived = false

    /** Set while a USERAUTH_REQUEST waits for its reply (SUCCESS or FAILURE). */
    @Volatile
    var authRequestPending = false

    /** Set while a key exchange runs, by the exchange's handlers. */
    var kexInProgress = false

    /** The server's answer to the last refused USERAUTH_REQUEST, if one was refused. */
    @Volatile
    var lastAuthFailure: UserauthFailure? = null

    /** Set when the connection is closed, by the exchange's handlers. */
    var closed = false

    val mutex = Mutex2()

    val packetOrigins = parsedPacketSet

    val commandOrigins = localCommandSet
    val rekeyingGuard = MutableStateFlow2(KexTiming.REKEYING)
    val strictKexGuard = MutableStateFlow2(KexTiming.STRICT_KEX_ENABLED)
    val nonKexGuard = MutableStateFlow2(KexTiming.NON_KEX_BEFORE_INITIAL_KEX_INIT)

    /** The guards under the names the transition builders read. */
    @JvmField val rekeyingFlag = rekeyingGuard
    @JvmField val strictKexFlag = strictKexGuard
    @JvmField val nonKexFlag = nonKexGuard
    /**
     * machine must be initialized before the properties below, because findStateByName reads
     * machine.states during construction.
     */
    val machine = buildStateMachine(ZeroState(this))
    val postAuthenticated = findStateByName("PostAuthenticated")
    val waitKexInit = findStateByName("WaitKexInit")
    val disconnected = findStateByName("Disconnected")
    val kexStates =
        arrayOf(
            waitKexInit,
            findStateByName("WaitKex"),
            findStateByName("WaitKexDhGexInit"),
            findStateByName("WaitHostKey"),
            findStateByName("WaitNewKeys"),
        )

    suspend fun awaitRekeyDone(): Boolean = processEvent(ResumeEvent)

    suspend fun awaitAuthRequest(): Boolean = processEvent(PauseEvent)

    suspend fun awaitKexStart(): Boolean = processEvent(StopEvent)

    suspend fun awaitServiceDone(): Boolean = processEvent(StartEvent)

    /**
     * Sends a [DisconnectEvent] for [message] and reports whether the Disconnected state is
     * still inactive afterwards.
     */
    suspend fun isNotInState(message: String): Boolean {
        // The dispatch and the read of disconnected.isActive happen under one lock, so no other
        // event can change the state in between.
        mutex.lock()
        try {
            // processingEvents is used because the mutex is already held here.
            processingEvents(DisconnectEvent(message))
            return !disconnected.isActive
        } finally {
            mutex.unlock()
        }
    }

    suspend fun awaitChannelOpen(): Boolean = processEvent(ReadyKexState)

    /**
     * @return true if any KEX states are active
     */
    fun anyKexStateActive(): Boolean =
        kexStates.any {
            it.isActive
        }

    /**
     * @return the only state of the machine called [name]
     */
    fun findStateByName(name: String) = machine.states.single { it.name == name }

    /**
     * Processes [event] while holding the mutex.
     *
     * @return true if the machine processed the event
     */
    suspend fun processEvent(event: AbstractSubject): Boolean {
        mutex.lock()
        try {
            return processingEvents(event)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Processes [event] without taking the mutex.
     *
     * @return true if the machine processed the event
     */
    suspend fun processingEvents(event: AbstractSubject): Boolean =
        machine.dispatch(event) == ProcessingResult.PROCESSED

    suspend fun awaitKexInitReply(message: ToolbarMenuController): Boolean = processEvent(DebugHandler(message))

    suspend fun awaitReply(message: ReplyMessage): Boolean = processEvent(ReplyEvent(message))

    suspend fun awaitPassword(): Boolean = processEvent(IgnoreHandler)

    /**
     * Handles [message] only while waiting for KEXINIT; the event sent depends on the
     * connection mode and on whether the session accepts the message.
     *
     * @return false when not waiting for KEXINIT, else whether the event was processed
     */
    @Throws(TransportException::class)
    suspend fun handleMessage(message: ChannelWindowHandler): Boolean {
        mutex.lock()
        try {
            // The check of waitKexInit and the dispatch share one lock, so the state cannot leave
            // WaitKexInit before the event is sent.
            if (waitKexInit.isActive) {
                // session.config must be an SshConnection, or this cast throws.
                val serverMode = (session.config as SshConnection).serverMode
                val accepted = session.accepts(message, !serverMode)
                val event: AbstractSubject =
                    if (serverMode) {
                        WaitEvent(message)
                    } else {
                        if (accepted) {
                            OpenEvent(message)
                        } else {
                            CloseEvent(message)
                        }
                    }
                return processingEvents(event)
            } else {
                // Outside WaitKexInit no event is dispatched at all.
                return false
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun awaitPing(): Boolean = processEvent(PingEvent)

    /**
     * Only the "ssh-userauth" service is accepted; any other service yields false.
     */
    suspend fun awaitUserauthService(service: String): Boolean =
        if (service == "ssh-userauth") {
            processEvent(ReceiveServiceAccept(service))
        } else {
            false
        }

    suspend fun awaitChannelRequest(message: PacketBase): Boolean =
        processEvent(ReceiveGlobalRequest(message))

    suspend fun awaitGlobalRequest(message: PacketBase): Boolean =
        processEvent(ReceiveGlobalRequest2(message))

    suspend fun awaitIgnore(): Boolean = processEvent(UnexpectedKexInit())
}
