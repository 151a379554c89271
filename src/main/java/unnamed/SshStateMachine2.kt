/*
 * Builds the SSH session's state graph inside a state-machine builder, written as a resumable
 * suspend lambda. invokeSuspend creates the handshake wait states, a Disconnected terminal state,
 * a PostAuthenticated group with three children plus a history state, and an Unconnected group
 * that becomes the initial state. It then attaches an action to each state through
 * AppUtils.awaitAction, any of which may suspend. Before each such call the live locals are copied
 * into fields and label records the resume point, so a resume restores them in the `when` and
 * skips finished sections through the `step <= n` checks; session-wide DEBUG, IGNORE and
 * DISCONNECT transitions are added last.
 */
package unnamed

import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.state.IState as BaseState
import ru.nsk.kstatemachine.state.IState as StateContainer
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine as SshSession
import unnamed.AuthStateMachine as StateEnterAction
import unnamed.ConnectionSuspendLambda as TransitionFallback
import unnamed.CoroutineSingletons as SuspendMarker
import unnamed.DebugSetting as EventType
import unnamed.HistoryNode as HistoryState
import unnamed.KexStateMachine as TransitionAction
import unnamed.SshState as TransitionType
import unnamed.SshStateMachine as SshConnection
import unnamed.SuspendJob as AuthStateBlock
import unnamed.StateNode as SshState
import unnamed.StateRef as StateHolder
import unnamed.SuspendLambdaFrame as CoroutineLambda
import unnamed.Transition as TransitionSpec
import unnamed.TypeChecker as ReceiveGuard
import kotlin.coroutines.Continuation

/**
 * Each instance is one run of the builder lambda: `connection` is the connection the states'
 * actions are bound to, and the fields below carry the lambda's locals across suspensions.
 */
class SshStateMachine2(
    @JvmField val connection: SshConnection?,
    completion: Continuation<Any?>?
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Fields from here to `authenticated` mirror the locals of invokeSuspend; a section clears a
     * field to null once no later section reads it, which is why the resume cases restore fewer
     * fields as the label grows.
     */
    @JvmField var waitVersion: SshState? = null
    @JvmField var waitKexInit: SshState? = null
    @JvmField var waitKex: SshState? = null
    @JvmField var waitKexDhGexInit: SshState? = null
    @JvmField var waitHostKey: SshState? = null
    @JvmField var waitNewKeys: SshState? = null
    @JvmField var waitService: SshState? = null
    @JvmField var disconnected: TerminalState? = null
    @JvmField var history: StateHolder? = null
    @JvmField var postAuthState: SshState? = null
    @JvmField var groupConnection: SshConnection? = null
    @JvmField var savedConnection: SshConnection? = null
    @JvmField var container: StateContainer? = null
    @JvmField var unconnected: StateGroup? = null
    @JvmField var postAuthenticated: SshState? = null
    @JvmField var authenticationReady: SshState? = null
    @JvmField var authenticating: SshState? = null
    @JvmField var authenticated: SshState? = null
    /**
     * Resume point: 0 means a fresh start, 1 to 11 mean the suspension that stored that value has
     * completed, and any other value is rejected in invokeSuspend.
     */
    @JvmField var label: Byte = 0
    /**
     * Holds the SshSession receiver given to create; invokeSuspend casts it back on every entry,
     * so it must be set before the first call.
     */
    @JvmField var receiver: Any? = null

    /**
     * Builds a fresh instance per invocation with label 0, so separate runs never share resume
     * state; only `connection` is carried over and `value` becomes the receiver.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val machine = SshStateMachine2(connection, completion)
        machine.receiver = value
        return machine
    }

    /**
     * Entry point used when the lambda is called with the builder and a completion: it makes a
     * fresh instance and starts it with the Unit result.
     */
    override fun invoke(session: Any?, completion: Any?): Any? {
        // Throws ClassCastException if `session` is not an SshSession or `completion` is not a
        // Continuation.
        return (create(session as SshSession, completion as Continuation<Any?>) as SshStateMachine2)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    /**
     * Runs from the point named by label. The `when` either starts a fresh run (0) or reloads the
     * locals saved before suspension `step`; each later `if (step <= n)` block then runs only if
     * its suspension has not already finished. The return value is the suspension marker while
     * waiting and Unit once every state, action and transition has been added.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val session = receiver as SshSession
        val step = label
        // Fixed values read throughout: every group here is created with EXCLUSIVE child mode, and
        // every transition spec is given the same AlwaysPolicy.
        val exclusive = ChildMode.EXCLUSIVE
        val unit: Any = UnitResult.INSTANCE
        val alwaysPolicy = NoEventFilter.AlwaysPolicy
        val owner = connection
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED

        // Locals that each section reads; they start null and are filled either by the fresh-start
        // branch or by the resume case matching the label.
        var waitVersion: SshState? = null
        var waitKexInit: SshState? = null
        var waitKex: SshState? = null
        var waitKexDhGexInit: SshState? = null
        var waitHostKey: SshState? = null
        var waitNewKeys: SshState? = null
        var waitService: SshState? = null
        var disconnected: TerminalState? = null
        var history: StateHolder? = null
        var postAuthState: SshState? = null
        var groupConnection: SshConnection? = null
        var container: StateContainer? = null
        var unconnected: StateGroup? = null
        var postAuthenticated: SshState? = null
        var authenticationReady: SshState? = null
        var authenticating: SshState? = null
        var authenticated: SshState? = null

        // Restore the locals saved before the suspension we resume from.
        when (step.toInt()) {
            // Fresh start: creates every state before any action is attached, because later
            // actions and transitions take these states as their targets.
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The SessionObserver is dispatched before any state is created.
                session.dispatch(SessionObserver(session))
                // The seven handshake wait states are obtained by name from AppUtils2.awaitState
                // on the session itself, in this order, and are not grouped.
                waitVersion = AppUtils2.awaitState(session, "WaitVersion")
                waitKexInit = AppUtils2.awaitState(session, "WaitKexInit")
                waitKex = AppUtils2.awaitState(session, "WaitKex")
                waitKexDhGexInit = AppUtils2.awaitState(session, "WaitKexDhGexInit")
                waitHostKey = AppUtils2.awaitState(session, "WaitHostKey")
                waitNewKeys = AppUtils2.awaitState(session, "WaitNewKeys")
                waitService = AppUtils2.awaitState(session, "WaitService")
                // Disconnected is a terminal state added straight to the session; the key-exchange
                // actions and the DISCONNECT transition later take it as a target.
                disconnected = TerminalState("Disconnected", exclusive)
                session.addState(disconnected)
                // The holder is created empty here and filled in section 3 once the history node
                // exists; the NEW_KEYS block in section 9 is given the holder itself.
                history = StateHolder()
                // PostAuthenticated groups the three authentication states, with
                // AuthenticationReady made its initial child.
                val postAuthGroup = StateGroup("PostAuthenticated", exclusive)
                session.addState(postAuthGroup)
                val readyGroup = AppUtils2.initialState(postAuthGroup, "AuthenticationReady")
                authenticating = AppUtils2.awaitState(postAuthGroup, "Authenticating")
                authenticated = AppUtils2.awaitState(postAuthGroup, "Authenticated")
                // The action for AuthenticationReady is given Authenticating as its state
                // argument.
                val enterAction = StateEnterAction(owner, authenticating, null, 2.toByte())
                // Every local is saved and label set to 1 before the call, so that if awaitAction
                // suspends, the resume lands in case 1 with all states available.
                this.receiver = session
                this.waitVersion = waitVersion
                this.waitKexInit = waitKexInit
                this.waitKex = waitKex
                this.waitKexDhGexInit = waitKexDhGexInit
                this.waitHostKey = waitHostKey
                this.waitNewKeys = waitNewKeys
                this.waitService = waitService
                this.disconnected = disconnected
                this.history = history
                this.postAuthState = null
                this.groupConnection = owner
                this.savedConnection = null
                this.container = postAuthGroup
                this.unconnected = null
                this.postAuthenticated = postAuthGroup
                this.authenticationReady = readyGroup
                this.authenticating = authenticating
                this.authenticated = authenticated
                this.label = 1
                // Attaches enterAction to AuthenticationReady; when it returns the suspension
                // marker the lambda returns it too and is resumed later from case 1.
                if (AppUtils.awaitAction(readyGroup, enterAction, this) === suspended) {
                    return suspended
                }
                // Reached only when awaitAction did not suspend; these reassignments leave the
                // locals equal to the values just saved.
                groupConnection = owner
                authenticationReady = readyGroup
                container = postAuthGroup
                postAuthenticated = postAuthGroup
            }
            1 -> {
                // Resume after suspension 1: every saved local is reloaded, then throwOnFailure
                // rethrows if the resume carried a failure instead of a value.
                authenticated = this.authenticated
                authenticating = this.authenticating
                authenticationReady = this.authenticationReady
                postAuthenticated = this.postAuthenticated
                container = this.container
                groupConnection = this.groupConnection
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                waitKex = this.waitKex
                waitKexInit = this.waitKexInit
                waitVersion = this.waitVersion
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                // Resume after suspension 2: `authenticating` is not reloaded because section 1
                // cleared that field once its action was attached.
                authenticated = this.authenticated
                authenticationReady = this.authenticationReady
                postAuthenticated = this.postAuthenticated
                container = this.container
                groupConnection = this.groupConnection
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                waitKex = this.waitKex
                waitKexInit = this.waitKexInit
                waitVersion = this.waitVersion
                ResultChecks.throwOnFailure(result)
            }
            3 -> {
                // Resume after suspension 3: `authenticated` was cleared in section 2 and is not
                // reloaded.
                authenticationReady = this.authenticationReady
                postAuthenticated = this.postAuthenticated
                container = this.container
                groupConnection = this.groupConnection
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                waitKex = this.waitKex
                waitKexInit = this.waitKexInit
                waitVersion = this.waitVersion
                ResultChecks.throwOnFailure(result)
            }
            4 -> {
                // Resume after suspension 4: the PostAuthenticated fields were cleared in section
                // 3, while `unconnected`, `postAuthState` and `container` (now the session) are
                // reloaded for section 4.
                unconnected = this.unconnected
                container = this.container
                postAuthState = this.postAuthState
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                waitKex = this.waitKex
                waitKexInit = this.waitKexInit
                waitVersion = this.waitVersion
                ResultChecks.throwOnFailure(result)
            }
            5 -> {
                // From here each case reloads one handshake state fewer, because each section
                // clears the state it has just given an action; here `waitVersion` is gone.
                postAuthState = this.postAuthState
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                waitKex = this.waitKex
                waitKexInit = this.waitKexInit
                ResultChecks.throwOnFailure(result)
            }
            6 -> {
                postAuthState = this.postAuthState
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                waitKex = this.waitKex
                ResultChecks.throwOnFailure(result)
            }
            7 -> {
                postAuthState = this.postAuthState
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                waitKexDhGexInit = this.waitKexDhGexInit
                ResultChecks.throwOnFailure(result)
            }
            8 -> {
                postAuthState = this.postAuthState
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                waitHostKey = this.waitHostKey
                ResultChecks.throwOnFailure(result)
            }
            9 -> {
                postAuthState = this.postAuthState
                history = this.history
                disconnected = this.disconnected
                waitService = this.waitService
                waitNewKeys = this.waitNewKeys
                ResultChecks.throwOnFailure(result)
            }
            10 -> {
                // Resume after suspension 10: `history` was cleared in section 9, the only section
                // that reads it after section 3.
                postAuthState = this.postAuthState
                disconnected = this.disconnected
                waitService = this.waitService
                ResultChecks.throwOnFailure(result)
            }
            11 -> {
                // Resume after suspension 11: only `disconnected` is still needed, for the
                // DISCONNECT transition.
                disconnected = this.disconnected
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                // A label outside 0 to 11 means invokeSuspend was entered without create having
                // set up a run.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Each section runs once the suspension before it has completed.
        if (step <= 1) {
            // Section 1 attaches a block to Authenticating, given Authenticated and
            // AuthenticationReady. Example: a resume with label 5 skips sections 1 to 4 and
            // continues at section 5.
            val authBlock = AuthStateBlock(groupConnection, authenticated, authenticationReady, null, 17.toByte())
            this.receiver = session
            this.waitVersion = waitVersion
            this.waitKexInit = waitKexInit
            this.waitKex = waitKex
            this.waitKexDhGexInit = waitKexDhGexInit
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = null
            this.groupConnection = groupConnection
            this.savedConnection = null
            this.container = container
            this.unconnected = null
            this.postAuthenticated = postAuthenticated
            this.authenticationReady = authenticationReady
            // Authenticating is cleared because no later section reads it.
            this.authenticating = null
            this.authenticated = authenticated
            this.label = 2
            if (AppUtils.awaitAction(authenticating, authBlock, this) === suspended) {
                return suspended
            }
        }

        if (step <= 2) {
            // Section 2 attaches a ReceiveAction bound to the connection to Authenticated; that
            // state's field is then cleared.
            val authenticatedAction = ReceiveAction(groupConnection, null, 7.toByte())
            this.receiver = session
            this.waitVersion = waitVersion
            this.waitKexInit = waitKexInit
            this.waitKex = waitKex
            this.waitKexDhGexInit = waitKexDhGexInit
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = null
            this.groupConnection = groupConnection
            this.savedConnection = null
            this.container = container
            this.unconnected = null
            this.postAuthenticated = postAuthenticated
            this.authenticationReady = authenticationReady
            this.authenticating = null
            this.authenticated = null
            this.label = 3
            if (AppUtils.awaitAction(authenticated, authenticatedAction, this) === suspended) {
                return suspended
            }
        }

        if (step <= 3) {
            // The history node defaults to AuthenticationReady and is added to PostAuthenticated;
            // the added node is stored into the holder so the NEW_KEYS block can reach it later.
            val historyState = HistoryState("PostAuthHistory")
            historyState.defaultState = authenticationReady!!
            history!!.value = postAuthenticated!!.addState(historyState) as HistoryState

            // REKEY_STARTED leaves PostAuthenticated for WaitKexInit on LOCAL_COMMAND,
            // PARSED_PACKET or TIMER events carrying REKEY_STARTED or SEND_KEX_INIT messages; the
            // spec records the target's name and whether it is a HistoryState, which is false
            // unless WaitKexInit is one.
            val rekeyEvents = ArrayUtils.toSet(arrayOf(EventType.LOCAL_COMMAND, EventType.PARSED_PACKET, EventType.TIMER))
            val rekeyMessages = ArrayUtils.toSet(arrayOf(MessageType.REKEY_STARTED, MessageType.SEND_KEX_INIT))
            val rekeyContinuation = KexContinuation(groupConnection, null, 6.toByte())
            val rekeyClass = ClassRefs.of(EnterEvent::class.java)
            val rekeyTargetName = waitKexInit?.name
            val rekeyToHistory = waitKexInit is HistoryState
            val rekeySpec = TransitionSpec(
                TransitionType.REKEY_STARTED, rekeyClass, rekeyTargetName, rekeyToHistory,
                alwaysPolicy, rekeyEvents, rekeyMessages, null
            )
            val rekey = TransitionBuilder(postAuthenticated, "REKEY_STARTED")
            val rekeyGuard = TransitionGuard(0.toByte())
            ClassRefs.of(EnterEvent::class.java)
            rekey.guard = rekeyGuard
            rekey.target = waitKexInit
            rekey.spec = rekeySpec
            if (alwaysPolicy != alwaysPolicy) {
                rekey.fallback = TransitionFallback(groupConnection, null, 19.toByte())
            }
            // The transition is added first and the KexContinuation listener is then attached to
            // the returned transition.
            postAuthenticated.addTransition(rekey.build()).addAction(ActionListener(rekeyContinuation))

            // AUTHORIZE_POST_AUTH_EXT_INFO has no target, so its spec gets a null name and a false
            // history flag; it uses the connection's default events and no messages. The `!!`
            // throws if the connection is null.
            val extInfoEvents = groupConnection!!.defaultEvents
            val extInfoClass = ClassRefs.of(SharedInstance::class.java)
            val noMessages = EmptySetValue.INSTANCE
            val extInfoSpec = TransitionSpec(
                TransitionType.AUTHORIZE_POST_AUTH_EXT_INFO, extInfoClass, null, false,
                alwaysPolicy, extInfoEvents, noMessages, null
            )
            val extInfo = TransitionBuilder(postAuthenticated, "AUTHORIZE_POST_AUTH_EXT_INFO")
            val extInfoGuard = TransitionGuard(1.toByte())
            ClassRefs.of(SharedInstance::class.java)
            extInfo.guard = extInfoGuard
            extInfo.target = null
            extInfo.spec = extInfoSpec
            if (alwaysPolicy != alwaysPolicy) {
                extInfo.fallback = TransitionFallback(groupConnection, null, 20.toByte())
            }
            postAuthenticated.addTransition(extInfo.build())

            // AUTHORIZE_CONNECTION_PACKET is built the same way as the ext-info transition, with a
            // DefaultSingleton2 class ref, no target and no messages.
            val packetEvents = groupConnection.defaultEvents
            val packetClass = ClassRefs.of(DefaultSingleton2::class.java)
            val packetSpec = TransitionSpec(
                TransitionType.AUTHORIZE_CONNECTION_PACKET, packetClass, null, false,
                alwaysPolicy, packetEvents, noMessages, null
            )
            val packet = TransitionBuilder(postAuthenticated, "AUTHORIZE_CONNECTION_PACKET")
            val packetGuard = TransitionGuard(2.toByte())
            ClassRefs.of(DefaultSingleton2::class.java)
            packet.guard = packetGuard
            packet.target = null
            packet.spec = packetSpec
            if (alwaysPolicy != alwaysPolicy) {
                packet.fallback = TransitionFallback(groupConnection, null, 21.toByte())
            }
            postAuthenticated.addTransition(packet.build())

            // The PostAuthenticated group is kept as a state node so the WaitService action in
            // section 10 can take it as its target; the cast throws ClassCastException if the
            // group is not one.
            postAuthState = container as SshState
            // Unconnected is a second top-level group on the session, holding the CONNECT
            // transition.
            unconnected = StateGroup("Unconnected", exclusive)
            session.addState(unconnected)
            // Saved with label 4: the PostAuthenticated fields are cleared, `savedConnection`
            // takes the owner, and `container` now points at the session for section 4.
            this.receiver = session
            this.waitVersion = waitVersion
            this.waitKexInit = waitKexInit
            this.waitKex = waitKex
            this.waitKexDhGexInit = waitKexDhGexInit
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = postAuthState
            this.groupConnection = null
            this.savedConnection = owner
            this.container = session
            this.unconnected = unconnected
            this.postAuthenticated = null
            this.authenticationReady = null
            this.authenticating = null
            this.authenticated = null
            this.label = 4
            // Entry and exit listeners are added to Unconnected before its transition.
            unconnected.addListener(UnconnectedEntry(unconnected, owner))
            unconnected.addListener(UnconnectedExit())

            // CONNECT leads from Unconnected to WaitVersion on the connection's connect events
            // with a SEND_VERSION message; the spec records WaitVersion's name and whether it is a
            // HistoryState. The `!!` throws if the connection is null.
            val connectEvents = owner!!.connectEvents
            val connectMessages = ByteUtils.setOf(MessageType.SEND_VERSION)
            val connectAction = TransitionFallback(owner, null, 0.toByte())
            val connectClass = ClassRefs.of(ConnectHandler::class.java)
            val connectTargetName = waitVersion?.name
            val connectToHistory = waitVersion is HistoryState
            val connectSpec = TransitionSpec(
                TransitionType.CONNECT, connectClass, connectTargetName, connectToHistory,
                alwaysPolicy, connectEvents, connectMessages, null
            )
            val connectBuilder = TransitionBuilder(unconnected, "CONNECT")
            val connectGuard = TransitionGuard(3.toByte())
            ClassRefs.of(ConnectHandler::class.java)
            connectBuilder.guard = connectGuard
            connectBuilder.target = waitVersion
            connectBuilder.spec = connectSpec
            if (alwaysPolicy != alwaysPolicy) {
                connectBuilder.fallback = TransitionFallback(owner, null, 22.toByte())
            }
            // The built transition is added to Unconnected first and only then given its action
            // listener.
            val connect = connectBuilder.build()
            unconnected.addTransition(connect)
            connect.addAction(ActionListener(connectAction))
            if (unit === suspended) {
                return suspended
            }
            container = session
        }

        if (step <= 4) {
            (container as BaseState).setInitial(unconnected)
            // Sections 4 to 10 each attach an action to the next handshake state, passing the
            // states it refers to, then clear that state's field. Here WaitVersion's action is
            // given WaitKexInit.
            val versionAction = StateEnterAction(owner, waitKexInit, null, 0.toByte())
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = waitKexInit
            this.waitKex = waitKex
            this.waitKexDhGexInit = waitKexDhGexInit
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = postAuthState
            this.groupConnection = null
            this.savedConnection = null
            this.container = null
            this.unconnected = null
            this.postAuthenticated = null
            this.authenticationReady = null
            this.label = 5
            if (AppUtils.awaitAction(waitVersion, versionAction, this) === suspended) {
                return suspended
            }
        }

        if (step <= 5) {
            // WaitKexInit's action is given WaitKex and Disconnected.
            val kexInitAction = TransitionAction(owner, waitKex, disconnected, null, 0.toByte())
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = null
            this.waitKex = waitKex
            this.waitKexDhGexInit = waitKexDhGexInit
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = postAuthState
            this.label = 6
            if (AppUtils.awaitAction(waitKexInit, kexInitAction, this) === suspended) {
                return suspended
            }
        }

        if (step <= 6) {
            // WaitKex's block is given Disconnected, WaitHostKey and WaitKexDhGexInit.
            val kexBlock = KexStateBlock(owner, disconnected, waitHostKey, waitKexDhGexInit, null, 10.toByte())
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = null
            this.waitKex = null
            this.waitKexDhGexInit = waitKexDhGexInit
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = postAuthState
            this.label = 7
            if (AppUtils.awaitAction(waitKex, kexBlock, this) === suspended) {
                return suspended
            }
        }

        if (step <= 7) {
            // WaitKexDhGexInit's action takes Disconnected before WaitHostKey and no trailing
            // byte, unlike the WaitKexInit and WaitHostKey actions.
            val gexInitAction = TransitionAction(owner, disconnected, waitHostKey, null)
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = null
            this.waitKex = null
            this.waitKexDhGexInit = null
            this.waitHostKey = waitHostKey
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = postAuthState
            this.label = 8
            if (AppUtils.awaitAction(waitKexDhGexInit, gexInitAction, this) === suspended) {
                return suspended
            }
        }

        if (step <= 8) {
            // WaitHostKey's action is given WaitNewKeys and Disconnected.
            val hostKeyAction = TransitionAction(owner, waitNewKeys, disconnected, null, 2.toByte())
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = null
            this.waitKex = null
            this.waitKexDhGexInit = null
            this.waitHostKey = null
            this.waitNewKeys = waitNewKeys
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = history
            this.postAuthState = postAuthState
            this.label = 9
            if (AppUtils.awaitAction(waitHostKey, hostKeyAction, this) === suspended) {
                return suspended
            }
        }

        if (step <= 9) {
            // WaitNewKeys' block is given Disconnected, WaitService and the history holder;
            // `history` is then cleared, as no later section reads it.
            val newKeysBlock = KexStateBlock(owner, disconnected, waitService, history, null, 11.toByte())
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = null
            this.waitKex = null
            this.waitKexDhGexInit = null
            this.waitHostKey = null
            this.waitNewKeys = null
            this.waitService = waitService
            this.disconnected = disconnected
            this.history = null
            this.postAuthState = postAuthState
            this.label = 10
            if (AppUtils.awaitAction(waitNewKeys, newKeysBlock, this) === suspended) {
                return suspended
            }
        }

        if (step <= 10) {
            // WaitService's action targets the PostAuthenticated group saved in section 3; after
            // this only Disconnected is kept.
            val serviceAction = StateEnterAction(owner, postAuthState, null, 1.toByte())
            this.receiver = session
            this.waitVersion = null
            this.waitKexInit = null
            this.waitKex = null
            this.waitKexDhGexInit = null
            this.waitHostKey = null
            this.waitNewKeys = null
            this.waitService = null
            this.disconnected = disconnected
            this.history = null
            this.postAuthState = null
            this.label = 11
            if (AppUtils.awaitAction(waitService, serviceAction, this) === suspended) {
                return suspended
            }
        }

        // With every state's action in place, three transitions are added to the session itself;
        // none has an action reachable through a suspension. The `!!` throws if the connection is
        // null.
        val debugEvents = owner!!.defaultEvents
        val debugMessages = ByteUtils.setOf(MessageType.DEBUG)
        val debugAction = ReceiveAction(owner, null, 1.toByte())
        val debugClass = ClassRefs.of(DebugHandler::class.java)
        val debugSpec = TransitionSpec(
            TransitionType.RECEIVE_DEBUG, debugClass, null, false,
            alwaysPolicy, debugEvents, debugMessages, null
        )
        // RECEIVE_DEBUG matches DEBUG messages on the default events and has no target; its
        // ReceiveAction is attached after the transition is added.
        val debugBuilder = TransitionBuilder(session, "RECEIVE_DEBUG")
        val debugGuard = ReceiveGuard(27.toByte(), false)
        ClassRefs.of(DebugHandler::class.java)
        debugBuilder.guard = debugGuard
        debugBuilder.target = null
        debugBuilder.spec = debugSpec
        if (alwaysPolicy != alwaysPolicy) {
            debugBuilder.fallback = TransitionFallback(owner, null, 16.toByte())
        }
        val debug = debugBuilder.build()
        session.addTransition(debug)
        debug.addAction(ActionListener(debugAction))

        val ignoreEvents = owner.defaultEvents
        val ignoreMessages = ByteUtils.setOf(MessageType.IGNORE)
        val ignoreAction = TransitionFallback(owner, null, 1.toByte())
        val ignoreClass = ClassRefs.of(IgnoreHandler::class.java)
        val ignoreSpec = TransitionSpec(
            TransitionType.RECEIVE_IGNORE, ignoreClass, null, false,
            alwaysPolicy, ignoreEvents, ignoreMessages, null
        )
        // RECEIVE_IGNORE is built like the debug transition but for IGNORE messages, with a
        // TransitionFallback as its action.
        val ignoreBuilder = TransitionBuilder(session, "RECEIVE_IGNORE")
        val ignoreGuard = ReceiveGuard(28.toByte(), false)
        ClassRefs.of(IgnoreHandler::class.java)
        ignoreBuilder.guard = ignoreGuard
        ignoreBuilder.target = null
        ignoreBuilder.spec = ignoreSpec
        if (alwaysPolicy != alwaysPolicy) {
            ignoreBuilder.fallback = TransitionFallback(owner, null, 17.toByte())
        }
        val ignore = ignoreBuilder.build()
        session.addTransition(ignore)
        ignore.addAction(ActionListener(ignoreAction))

        // DISCONNECT leads from the session to the Disconnected terminal state on a DISCONNECT
        // message; its spec records Disconnected's name with a false history flag.
        val disconnectEvents = owner.defaultEvents
        val disconnectMessages = ByteUtils.setOf(MessageType.DISCONNECT)
        val disconnectAction = KexContinuation(owner, null, 0.toByte())
        val disconnectClass = ClassRefs.of(DisconnectHandler::class.java)
        val disconnectTargetName = disconnected?.name
        val disconnectSpec = TransitionSpec(
            TransitionType.DISCONNECT, disconnectClass, disconnectTargetName, false,
            alwaysPolicy, disconnectEvents, disconnectMessages, null
        )
        val disconnectBuilder = TransitionBuilder(session, "DISCONNECT")
        val disconnectGuard = ReceiveGuard(29.toByte(), false)
        ClassRefs.of(DisconnectHandler::class.java)
        disconnectBuilder.guard = disconnectGuard
        disconnectBuilder.target = disconnected
        disconnectBuilder.spec = disconnectSpec
        if (alwaysPolicy != alwaysPolicy) {
            disconnectBuilder.fallback = TransitionFallback(owner, null, 18.toByte())
        }
        val disconnect = disconnectBuilder.build()
        session.addTransition(disconnect)
        disconnect.addAction(ActionListener(disconnectAction))
        // Unit completes the lambda, so the builder sees the whole state graph only after all
        // eleven suspension points have finished.
        return unit
    }
}
