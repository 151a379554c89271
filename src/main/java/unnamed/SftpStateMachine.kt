package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ru.nsk.kstatemachine.state.initialState
import ru.nsk.kstatemachine.state.invoke
import ru.nsk.kstatemachine.state.onEntry
import ru.nsk.kstatemachine.state.state
import ru.nsk.kstatemachine.state.transition
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.statemachine.createStdLibStateMachine
import ru.nsk.kstatemachine.transition.onTriggered

/**
 * The SFTP client's state machine (KStateMachine), built by [init] (ClientHandler kind 26 for an
 * [ExclusiveRunner]) and started.
 */
fun buildSftpStateMachine(init: suspend BuildingStateMachine.() -> Unit): StateMachine =
    createStdLibStateMachine("SftpStateMachine", init = init)

/** Hands [event] to the machine; PROCESSED when a transition took it. */
suspend fun StateMachine.runIn(event: Event): ProcessState = ProcessState.valueOf(processEvent(event).name)

/** SSH_FXP_INIT as a step of the SFTP state machine: the one step taken before the server's VERSION. */
class InitRequest(handler: Function2) :
    FilterBase(Operation.INIT, ByteUtils.setOf(SftpOp.SEND_INIT), ChannelEventKind.LOCAL_COMMAND, handler, false)

/** Closes the SFTP session's machine (SftpClient3's close, SessionCloseTask kind 10) from any state. */
object SftpCloseEvent : Event

/**
 * The SFTP session's states (draft-ietf-secsh-filexfer-02): Uninitialized until INIT goes out,
 * WaitVersion until the server's VERSION comes, then Ready, where every step with needsSession is
 * taken. A request queues the kind of reply it waits for on the runner's pendingJobs (StateListCommand's
 * opcodes); a reply is taken only while some request waits, and its handler takes that request's
 * entry off. Each taken step runs its handler, with the step as its argument.
 */
object SftpMachine {
    @JvmStatic
    suspend fun define(machine: BuildingStateMachine, runner: ExclusiveRunner) {
        val waitVersion = machine.state("WaitVersion") {
            onEntry { runner.state = HandshakeState.WAIT_VERSION }
        }
        val ready = machine.state("Ready") {
            onEntry { runner.state = HandshakeState.READY }
        }
        // Closed takes no step: every event after SftpCloseEvent is ignored.
        val closed = machine.state("Closed") {
            onEntry { runner.state = HandshakeState.CLOSED }
        }
        machine.transition<SftpCloseEvent> { targetState = closed }
        machine.initialState("Uninitialized") {
            onEntry {
                runner.state = HandshakeState.UNINITIALIZED
                StateListCommand(runner, 1).produce()
            }
            transition<InitRequest> {
                targetState = waitVersion
                onTriggered { runHandler(it.event) }
            }
        }
        waitVersion {
            transition<ReceiveVersionHandler> {
                targetState = ready
                onTriggered { runHandler(it.event) }
            }
        }
        ready {
            transition<FilterBase> {
                guard = { event.needsSession && event.kind == ChannelEventKind.LOCAL_COMMAND }
                onTriggered {
                    StateListCommand(runner, queueOpcode(it.event.operation)).produce()
                    runHandler(it.event)
                }
            }
            transition<FilterBase> {
                guard = {
                    event.needsSession && event.kind == ChannelEventKind.PARSED_PACKET &&
                        StateListCommand(runner, 16).produce() == true
                }
                onTriggered { runHandler(it.event) }
            }
        }
    }

    /** The StateListCommand opcode that queues the reply kind a request of [operation] waits for. */
    private fun queueOpcode(operation: FilterBase.Operation): Byte = when (operation) {
        FilterBase.Operation.OPEN_FILE -> 0
        FilterBase.Operation.OPEN_DIR -> 2
        FilterBase.Operation.READ_FILE -> 3
        FilterBase.Operation.WRITE_FILE -> 4
        FilterBase.Operation.READ_DIR -> 5
        else -> 6
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runHandler(filter: FilterBase): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            (filter.handler as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(filter, continuation)
        }
}
