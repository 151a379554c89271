/*
 * Handles SSH session events inside a coroutine-driven state machine, where each instance is a
 * two-argument suspend lambda and its mode picks the handler. invoke builds a fresh copy through
 * create, which stores the argument in value, then runs invokeSuspend on that copy at once, so the
 * instance being invoked is never mutated. Modes 0 to 6 react to incoming messages: they log, pass
 * banners to the config, restart connection jobs, or complete pending channel requests keyed by
 * recipient channel. The remaining mode gives a state its entry hooks and eight transitions, two
 * of which route back into modes 5 and 6 of this class.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Reflection;

/**
 * Coroutine body whose mode byte picks one of eight handlers. Modes 0 to 6 take a SessionMessage;
 * any other mode takes a state (SessionHandle) and registers its transitions. The mode is fixed per instance and
 * carried into every instance create builds.
 */
public final class ReceiveAction extends ContinuationImpl3 implements Function2 {
    /**
     * Argument stored by create for invokeSuspend to read; it stays null on instances made
     * directly by the constructor, such as the listener templates built in the state mode.
     */
    public Object value;
    /**
     * Mode selecting the handler; create, invoke and invokeSuspend each switch on it, so all three
     * must agree on the same case numbers.
     */
    public final byte state;
    /**
     * Shared context read by every handler: config supplies the connection target and the banner
     * callback, and its packet and command sets feed the transition wiring.
     */
    public final SessionContext machine;

    /**
     * The continuation may be null for instances used only as listener templates; create makes the
     * working copy with the caller's continuation.
     */
    public ReceiveAction(SessionContext machine, Continuation continuation, byte mode) {
        super(2, continuation);
        state = mode;
        this.machine = machine;
    }

    /**
     * Builds a new instance for each call rather than reusing this one, so two invocations of one
     * shared template each get their own value.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any mode outside 0 to 6, including negative bytes, collapses to mode 7 and so behaves as
        // the state handler.
        byte state = this.state;
        SessionContext machine = this.machine;
        switch (state) {
            case 0:
                ReceiveAction action = new ReceiveAction(machine, continuation, (byte) 0);
                // Setting value after construction is required because the constructor leaves it
                // null and invokeSuspend reads it.
                action.value = value;
                return action;
            case 1:
                action = new ReceiveAction(machine, continuation, (byte) 1);
                action.value = value;
                return action;
            case 2:
                action = new ReceiveAction(machine, continuation, (byte) 2);
                action.value = value;
                return action;
            case 3:
                action = new ReceiveAction(machine, continuation, (byte) 3);
                action.value = value;
                return action;
            case 4:
                action = new ReceiveAction(machine, continuation, (byte) 4);
                action.value = value;
                return action;
            case 5:
                action = new ReceiveAction(machine, continuation, (byte) 5);
                action.value = value;
                return action;
            case 6:
                action = new ReceiveAction(machine, continuation, (byte) 6);
                action.value = value;
                return action;
            default:
                action = new ReceiveAction(machine, continuation, (byte) 7);
                action.value = value;
                return action;
        }
    }

    /**
     * Casts input before create, so a SessionHandle sent to modes 0 to 6, or a SessionMessage sent
     * to the state mode, fails here with ClassCastException. The Unit passed as result is what
     * invokeSuspend checks first, and invoke returns Unit whatever invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object input, Object continuation) {
        byte state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (state) {
            case 0:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ReceiveAction) create((SessionMessage) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ReceiveAction) create((SessionHandle) input, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Every branch returns Unit without suspending, so the whole handler runs synchronously inside
     * invoke; any throwable, checked or not, leaves through rethrow unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (state) {
                case 0:
                    // Each message branch casts message.event to the one event class its
                    // transition expects; any other event type raises ClassCastException.
                    SessionMessage message = (SessionMessage) value;
                    // Called before any side effect, so if it throws, nothing below in the branch
                    // runs.
                    ResultKt.throwIfError(result);
                    Helper helper = machine.config;
                    String service = ((ReceiveServiceAccept) message.event).service;
                    // getClass forces a NullPointerException when service is null, before it
                    // reaches concat and the log.
                    service.getClass();
                    SshConnection connection = (SshConnection) helper.target;
                    Logger2 logger = SshConnection.LOGGER;
                    logger.info("Service accepted: ".concat(service));
                    // The previous job is cancelled before the field is overwritten, so it is not
                    // left running with no reference through which to cancel it later.
                    Job activeConnectable = connection.activeConnectable;
                    if (activeConnectable != null) {
                        activeConnectable.cancel(null);
                    }
                    // Starts a TimerRekeyTask in mode 1 on the connection scope and keeps its Job,
                    // so that the next service accept can cancel it.
                    connection.activeConnectable = Coroutines.launch(connection.scope, null, null, new TimerRekeyTask(connection, null, (byte) 1), 3);
                    // The pending job is cancelled with CancelReason.INSTANCE and the field is
                    // cleared, so a later accept finds null and skips this cancel.
                    Job pendingConnectable = connection.pendingConnectable;
                    if (pendingConnectable != null) {
                        pendingConnectable.cancel(CancelReason.INSTANCE);
                    }
                    connection.pendingConnectable = null;
                    logger.info("Starting authentication");
                    return Unit.INSTANCE;
                case 1:
                    message = (SessionMessage) value;
                    ResultKt.throwIfError(result);
                    // The getClass call below throws NullPointerException if toolbar is null, so
                    // the log line never reads primaryItem from a null controller.
                    ToolbarMenuController menu = ((DebugHandler) message.event).toolbar;
                    menu.getClass();
                    SshConnection.LOGGER.debug("SSH debug: " + menu.primaryItem);
                    return Unit.INSTANCE;
                case 2:
                    message = (SessionMessage) value;
                    ResultKt.throwIfError(result);
                    // Modes 2 and 4 are identical: both forward the banner unchanged to
                    // config.onBanner.
                    machine.config.onBanner(((UserauthBanner) message.event).banner);
                    return Unit.INSTANCE;
                case 3:
                    message = (SessionMessage) value;
                    ResultKt.throwIfError(result);
                    helper = machine.config;
                    PromptSequence prompt = ((UserauthInfoRequest) message.event).prompt;
                    // Only logs a warning; this branch sends no reply to the request.
                    SshConnection.LOGGER.warn("Received info request but no consumer is registered");
                    return Unit.INSTANCE;
                case 4:
                    message = (SessionMessage) value;
                    ResultKt.throwIfError(result);
                    machine.config.onBanner(((UserauthBanner) message.event).banner);
                    return Unit.INSTANCE;
                case 5:
                    message = (SessionMessage) value;
                    ResultKt.throwIfError(result);
                    helper = machine.config;
                    // Pending requests are keyed by the boxed recipient channel number taken from
                    // the event.
                    int recipientChannel = ((ReceiveChannelSuccess) message.event).recipientChannel;
                    connection = (SshConnection) helper.target;
                    SshConnection.LOGGER.debug("Channel request succeeded");
                    // remove both fetches and clears the entry, so each request is completed once;
                    // a second success for channel 3, say, finds null and throws SshException.
                    CompletableDeferred pending = (CompletableDeferred) connection.pendingRequests.remove(Integer.valueOf(recipientChannel));
                    if (pending == null) {
                        throw new SshException(StringFormat.format("Channel success with no pending request for channel ", recipientChannel), null, 6);
                    }
                    // The waiter receives true here and false in mode 6; the cast assumes every
                    // deferred stored in pendingRequests is a CodeWaiter.
                    Boolean outcome = Boolean.TRUE;
                    ((CodeWaiter) pending).complete(outcome);
                    return Unit.INSTANCE;
                case 6:
                    message = (SessionMessage) value;
                    ResultKt.throwIfError(result);
                    helper = machine.config;
                    recipientChannel = ((MoveEvent) message.event).recipientChannel;
                    connection = (SshConnection) helper.target;
                    SshConnection.LOGGER.warn("Channel request failed");
                    // Same lookup-and-remove as mode 5, so a failure for a channel with nothing
                    // pending also throws SshException.
                    pending = (CompletableDeferred) connection.pendingRequests.remove(Integer.valueOf(recipientChannel));
                    if (pending == null) {
                        throw new SshException(StringFormat.format("Channel failure with no pending request for channel ", recipientChannel), null, 6);
                    }
                    outcome = Boolean.FALSE;
                    ((CodeWaiter) pending).complete(outcome);
                    return Unit.INSTANCE;
                default:
                    // State mode: value is the state being built; it first receives its entry
                    // hooks, then one matcher per transition.
                    SessionHandle handle = (SessionHandle) value;
                    ResultKt.throwIfError(result);
                    SessionContext machine = this.machine;
                    // Entry hooks are registered before any transition; ConnectedEntry and
                    // UnconnectedEntry get modes 10 and 11 and share the same handle and context.
                    handle.register(new ConnectedEntry(handle, machine, (byte) 10));
                    handle.register(new UnconnectedEntry(handle, machine, (byte) 11));
                    TransitionType authorizeType = TransitionType.AUTHORIZE_AUTHENTICATED_PACKET;
                    Set parsedPackets = machine.parsedPacketSet;
                    NoEventFilter noFilter = NoEventFilter.INSTANCE;
                    EmptySet emptySet = EmptySet.INSTANCE;
                    // Transition arguments by position: type, payload class, null, false, the
                    // event filter, the source set, the message-type set and an optional
                    // ChannelEvent; here the message-type set is empty and no ChannelEvent is
                    // given.
                    Transition authorizeTransition = new Transition(authorizeType, Reflection.getOrCreateKotlinClass(DefaultInstance2.class), null, false, noFilter, parsedPackets, emptySet, null);
                    StateNode node;
                    // node is the same handle cast to StateNode and is reused by every later
                    // builder; each builder's name string matches its TransitionType constant.
                    TransitionBuilder authorizeBuilder = new TransitionBuilder(node = (StateNode) handle, "AUTHORIZE_AUTHENTICATED_PACKET");
                    TransitionGuard authorizeGuard = new TransitionGuard((byte) 15);
                    Reflection.getOrCreateKotlinClass(DefaultInstance2.class);
                    // Each builder gets a guard with its own byte, a null action and its
                    // Transition, and buildMatcher is called only after these fields are set.
                    authorizeBuilder.guard = authorizeGuard;
                    authorizeBuilder.action = null;
                    authorizeBuilder.transition = authorizeTransition;
                    if (!noFilter.equals(noFilter)) {
                        authorizeBuilder.fallback = new GuardAction(machine, null, (byte) 8);
                    }
                    // Unlike the other seven transitions, this one has no ActionListener attached.
                    handle.addTransition(authorizeBuilder.buildMatcher());
                    TransitionType receiveGlobalType = TransitionType.RECEIVE_GLOBAL_REQUEST;
                    Set globalPackets = machine.parsedPacketSet;
                    // Incoming transitions draw on parsedPacketSet and are each restricted to a
                    // single MessageType.
                    Set globalSet = EnumSetUtil.of(MessageType.RECEIVE_GLOBAL_REQUEST);
                    // Handlers are created with a null continuation and handed to ActionListener
                    // as templates; invoke later builds a working copy per event.
                    SshProtocolCoroutine globalHandler = new SshProtocolCoroutine(machine, null, (byte) 13);
                    Transition globalTransition = new Transition(receiveGlobalType, Reflection.getOrCreateKotlinClass(ReceiveGlobalRequest.class), null, false, noFilter, globalPackets, globalSet, null);
                    TransitionBuilder globalBuilder = new TransitionBuilder(node, "RECEIVE_GLOBAL_REQUEST");
                    TransitionGuard globalGuard = new TransitionGuard((byte) 16);
                    Reflection.getOrCreateKotlinClass(ReceiveGlobalRequest.class);
                    globalBuilder.guard = globalGuard;
                    globalBuilder.action = null;
                    globalBuilder.transition = globalTransition;
                    if (!noFilter.equals(noFilter)) {
                        globalBuilder.fallback = new GuardAction(machine, null, (byte) 9);
                    }
                    handle.addTransition(globalBuilder.buildMatcher()).withListener(new ActionListener(globalHandler));
                    TransitionType openType = TransitionType.OPEN_CHANNEL;
                    // Outgoing transitions use localCommandSet instead of parsedPacketSet;
                    // OPEN_CHANNEL and SEND_CHANNEL_REQUEST are the only two that do.
                    Set localCommands = machine.localCommandSet;
                    Set openMessages = EnumSetUtil.of(MessageType.SEND_CHANNEL_OPEN);
                    // ALLOCATE_LOCAL_OPEN goes in as the last Transition argument; the two
                    // incoming open replies use OPEN_CONFIRMED and OPEN_FAILED in the same slot.
                    ChannelEvent allocate = ChannelEvent.ALLOCATE_LOCAL_OPEN;
                    ChannelOpenAction openHandler = new ChannelOpenAction(machine, null, (byte) 14);
                    Transition openTransition = new Transition(openType, Reflection.getOrCreateKotlinClass(OpenChannelMessage.class), null, false, noFilter, localCommands, openMessages, allocate);
                    TransitionBuilder openBuilder = new TransitionBuilder(node, "OPEN_CHANNEL");
                    TransitionGuard openGuard = new TransitionGuard((byte) 17);
                    Reflection.getOrCreateKotlinClass(OpenChannelMessage.class);
                    openBuilder.guard = openGuard;
                    openBuilder.action = null;
                    openBuilder.transition = openTransition;
                    if (!noFilter.equals(noFilter)) {
                        openBuilder.fallback = new GuardAction(machine, null, (byte) 10);
                    }
                    handle.addTransition(openBuilder.buildMatcher()).withListener(new ActionListener(openHandler));
                    TransitionType confirmType = TransitionType.RECEIVE_CHANNEL_OPEN_CONFIRMATION;
                    Set confirmPackets = machine.parsedPacketSet;
                    Set confirmMessages = EnumSetUtil.of(MessageType.RECEIVE_CHANNEL_OPEN_CONFIRMATION);
                    ChannelEvent confirmed = ChannelEvent.OPEN_CONFIRMED;
                    SshProtocolCoroutine confirmHandler = new SshProtocolCoroutine(machine, null, (byte) 14);
                    Transition confirmTransition = new Transition(confirmType, Reflection.getOrCreateKotlinClass(CloseEvent.class), null, false, noFilter, confirmPackets, confirmMessages, confirmed);
                    TransitionBuilder confirmBuilder = new TransitionBuilder(node, "RECEIVE_CHANNEL_OPEN_CONFIRMATION");
                    TransitionGuard confirmGuard = new TransitionGuard((byte) 18);
                    Reflection.getOrCreateKotlinClass(CloseEvent.class);
                    confirmBuilder.guard = confirmGuard;
                    confirmBuilder.action = null;
                    confirmBuilder.transition = confirmTransition;
                    if (!noFilter.equals(noFilter)) {
                        confirmBuilder.fallback = new GuardAction(machine, null, (byte) 11);
                    }
                    handle.addTransition(confirmBuilder.buildMatcher()).withListener(new ActionListener(confirmHandler));
                    TransitionType failType = TransitionType.RECEIVE_CHANNEL_OPEN_FAILURE;
                    Set failPackets = machine.parsedPacketSet;
                    Set failMessages = EnumSetUtil.of(MessageType.RECEIVE_CHANNEL_OPEN_FAILURE);
                    ChannelEvent failed = ChannelEvent.OPEN_FAILED;
                    SshProtocolCoroutine failHandler = new SshProtocolCoroutine(machine, null, (byte) 15);
                    Transition failTransition = new Transition(failType, Reflection.getOrCreateKotlinClass(SaveEvent.class), null, false, noFilter, failPackets, failMessages, failed);
                    TransitionBuilder failBuilder = new TransitionBuilder(node, "RECEIVE_CHANNEL_OPEN_FAILURE");
                    TransitionGuard failGuard = new TransitionGuard((byte) 19);
                    Reflection.getOrCreateKotlinClass(SaveEvent.class);
                    failBuilder.guard = failGuard;
                    failBuilder.action = null;
                    failBuilder.transition = failTransition;
                    if (!noFilter.equals(noFilter)) {
                        failBuilder.fallback = new GuardAction(machine, null, (byte) 4);
                    }
                    handle.addTransition(failBuilder.buildMatcher()).withListener(new ActionListener(failHandler));
                    TransitionType sendType = TransitionType.SEND_CHANNEL_REQUEST;
                    Set sendLocal = machine.localCommandSet;
                    Set sendMessages = EnumSetUtil.of(MessageType.SEND_CHANNEL_REQUEST);
                    ChannelEvent sendRequest = ChannelEvent.SEND_REQUEST;
                    SshProtocolCoroutine sendHandler = new SshProtocolCoroutine(machine, null, (byte) 16);
                    Transition sendTransition = new Transition(sendType, Reflection.getOrCreateKotlinClass(SendChannelRequest.class), null, false, noFilter, sendLocal, sendMessages, sendRequest);
                    TransitionBuilder sendBuilder = new TransitionBuilder(node, "SEND_CHANNEL_REQUEST");
                    // Guard bytes do not follow registration order; each transition keeps its own
                    // value, 12 here, and no two transitions in this branch share one.
                    TransitionGuard sendGuard = new TransitionGuard((byte) 12);
                    Reflection.getOrCreateKotlinClass(SendChannelRequest.class);
                    sendBuilder.guard = sendGuard;
                    sendBuilder.action = null;
                    sendBuilder.transition = sendTransition;
                    if (!noFilter.equals(noFilter)) {
                        sendBuilder.fallback = new GuardAction(machine, null, (byte) 5);
                    }
                    handle.addTransition(sendBuilder.buildMatcher()).withListener(new ActionListener(sendHandler));
                    TransitionType successType = TransitionType.RECEIVE_CHANNEL_SUCCESS;
                    Set successPackets = machine.parsedPacketSet;
                    Set successMessages = EnumSetUtil.of(MessageType.RECEIVE_CHANNEL_SUCCESS);
                    // Channel success and failure route back into this class in modes 5 and 6,
                    // which remove the pending request for the channel and complete it with true
                    // or false.
                    ReceiveAction successHandler = new ReceiveAction(machine, null, (byte) 5);
                    // No ChannelEvent is given for channel success or failure, unlike the open and
                    // send transitions.
                    Transition successTransition = new Transition(successType, Reflection.getOrCreateKotlinClass(ReceiveChannelSuccess.class), null, false, noFilter, successPackets, successMessages, null);
                    TransitionBuilder successBuilder = new TransitionBuilder(node, "RECEIVE_CHANNEL_SUCCESS");
                    TransitionGuard successGuard = new TransitionGuard((byte) 13);
                    Reflection.getOrCreateKotlinClass(ReceiveChannelSuccess.class);
                    successBuilder.guard = successGuard;
                    successBuilder.action = null;
                    successBuilder.transition = successTransition;
                    if (!noFilter.equals(noFilter)) {
                        successBuilder.fallback = new GuardAction(machine, null, (byte) 6);
                    }
                    handle.addTransition(successBuilder.buildMatcher()).withListener(new ActionListener(successHandler));
                    TransitionType failureType = TransitionType.RECEIVE_CHANNEL_FAILURE;
                    Set failurePackets = machine.parsedPacketSet;
                    Set failureMessages = EnumSetUtil.of(MessageType.RECEIVE_CHANNEL_FAILURE);
                    ReceiveAction failureHandler = new ReceiveAction(machine, null, (byte) 6);
                    Transition failureTransition = new Transition(failureType, Reflection.getOrCreateKotlinClass(MoveEvent.class), null, false, noFilter, failurePackets, failureMessages, null);
                    TransitionBuilder failureBuilder = new TransitionBuilder(node, "RECEIVE_CHANNEL_FAILURE");
                    TransitionGuard failureGuard = new TransitionGuard((byte) 14);
                    Reflection.getOrCreateKotlinClass(MoveEvent.class);
                    failureBuilder.guard = failureGuard;
                    failureBuilder.action = null;
                    failureBuilder.transition = failureTransition;
                    if (!noFilter.equals(noFilter)) {
                        failureBuilder.fallback = new GuardAction(machine, null, (byte) 7);
                    }
                    handle.addTransition(failureBuilder.buildMatcher()).withListener(new ActionListener(failureHandler));
                    // Registration finishes without suspending, with the eight transitions above
                    // added to the handle.
                    return Unit.INSTANCE;
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Throws any throwable unchecked: T is erased, so the cast has no effect at run time and
     * checked exceptions pass through without wrapping. The RuntimeException return type lets
     * callers write throw rethrow(e), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
