package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import ru.nsk.kstatemachine.state.FinalState;
import ru.nsk.kstatemachine.state.IState;

/**
 * Coroutine body that registers one group of key-exchange transitions on the receiver, like
 * {@link KexStateMachine}. The `variant` field picks the group: 10 is waiting for the server's
 * key-exchange reply (or a group exchange's group), 11 is waiting for the server's NEWKEYS.
 */
public final class KexStateBlock extends ContinuationImpl3 implements Function2 {
    /** Set only by create(); invokeSuspend registers on it. */
    public Object receiver;

    public final byte variant;
    public final SshStateMachine kexState;
    /** Target of the reject and unexpected-KEXINIT transitions. */
    public final TerminalState failure;
    /** Target of the step that goes on: WaitHostKey after the reply, WaitServiceAccept after the first NEWKEYS. */
    public final Lifecycle2 next;
    /** Variant 10: WaitKexDhGexInit, the target once a group exchange's group has come. */
    public final Lifecycle2 groupExchange;
    /** Variant 11: the state a re-key's NEWKEYS returns to, read when the transitions are built. */
    public final StateRef history;

    public KexStateBlock(SshStateMachine sshStateMachine, TerminalState failure, Lifecycle2 next, Lifecycle2 groupExchange, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.kexState = sshStateMachine;
        this.failure = failure;
        this.next = next;
        this.groupExchange = groupExchange;
        this.history = null;
    }

    public KexStateBlock(SshStateMachine sshStateMachine, TerminalState failure, Lifecycle2 next, StateRef history, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.kexState = sshStateMachine;
        this.failure = failure;
        this.next = next;
        this.groupExchange = null;
        this.history = history;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        KexStateBlock block = this.variant == 10
            ? new KexStateBlock(this.kexState, this.failure, this.next, this.groupExchange, continuation, this.variant)
            : new KexStateBlock(this.kexState, this.failure, this.next, this.history, continuation, this.variant);
        block.receiver = obj;
        return block;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ((KexStateBlock) create((Lifecycle2) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
        return unitHolder;
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        SessionHandle sessionHandle = (Lifecycle2) this.receiver;
        AppUtils2.throwIfError(obj);
        SshStateMachine sshStateMachine = this.kexState;
        Set packets = sshStateMachine.parsedPacketSet;
        Set protocolError = ByteArrays.asSet(new MessageType[]{MessageType.SEND_PROTOCOL_ERROR, MessageType.DISCONNECT});
        // Non-KEX packets end the exchange only under strict key exchange and outside a re-key.
        AndPredicate strictNotRekeying = TextCodec.pairOf(sshStateMachine.strictKexFlag, TextCodec.newWrapper(sshStateMachine.rekeyingFlag));
        AlwaysPolicy always = AlwaysPolicy.INSTANCE;
        if (this.variant == 10) {
            sessionHandle.register(new SendKexAction(sessionHandle, sshStateMachine, (byte) 2));
            sessionHandle.register(new ReceiveKexAction(sessionHandle, sshStateMachine, (byte) 2));
            add(sessionHandle, "REJECT_NON_KEX_WAIT_KEX", SshState.REJECT_NON_KEX_WAIT_KEX, NonKexRejectHandler.class, 10, this.failure, strictNotRekeying, new KexFallback(strictNotRekeying, sshStateMachine, null, (byte) 2), packets, protocolError, new SshProtocolCoroutine(sshStateMachine, null, (byte) 1));
            // The reply is received, then host-key possession and the exchange transcript are
            // checked, all by the reply's handler.
            add(sessionHandle, "RECEIVE_KEX_DH_REPLY", SshState.RECEIVE_KEX_DH_REPLY, DhReplyEvent.class, 11, this.next, always, null, packets, ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_DH_REPLY, MessageType.VERIFY_HOST_KEY_POSSESSION, MessageType.VERIFY_KEX_TRANSCRIPT}), new KexStepHandler(sshStateMachine, (byte) 0));
            add(sessionHandle, "RECEIVE_KEX_ECDH_REPLY", SshState.RECEIVE_KEX_ECDH_REPLY, EcdhReplyEvent.class, 12, this.next, always, null, packets, ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_ECDH_REPLY, MessageType.VERIFY_HOST_KEY_POSSESSION, MessageType.VERIFY_KEX_TRANSCRIPT}), new KexStepHandler(sshStateMachine, (byte) 0));
            // A group exchange's group: this side's value goes out and the group exchange's reply
            // is awaited.
            add(sessionHandle, "RECEIVE_KEX_DH_GEX_GROUP", SshState.RECEIVE_KEX_DH_GEX_GROUP, ReadyKexState.class, 13, this.groupExchange, always, null, packets, ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_DH_GEX_GROUP, MessageType.SEND_KEX_DH_GEX_INIT}), new KexStepHandler(sshStateMachine, (byte) 1));
            add(sessionHandle, "UNEXPECTED_KEX_INIT_WAIT_KEX", SshState.UNEXPECTED_KEX_INIT_WAIT_KEX, UnexpectedKexInit.class, 14, this.failure, always, null, packets, protocolError, new SshProtocolCoroutine(sshStateMachine, null, (byte) 4));
        } else {
            sessionHandle.register(new SendKexAction(sessionHandle, sshStateMachine, (byte) 5));
            sessionHandle.register(new ReceiveKexAction(sessionHandle, sshStateMachine, (byte) 5));
            add(sessionHandle, "REJECT_NON_KEX_WAIT_NEW_KEYS", SshState.REJECT_NON_KEX_WAIT_NEW_KEYS, NonKexRejectHandler.class, 21, this.failure, strictNotRekeying, new KexFallback(strictNotRekeying, sshStateMachine, null, (byte) 5), packets, protocolError, new SshProtocolCoroutine(sshStateMachine, null, (byte) 11));
            // The first NEWKEYS switches the inbound keys on (numbered from 0 again under strict
            // key exchange) and goes on to the user-auth service.
            NotExpression notRekeying = TextCodec.newWrapper(sshStateMachine.rekeyingFlag);
            Set newKeys = ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_NEW_KEYS, MessageType.ACTIVATE_INBOUND_PROTECTION, MessageType.RESET_INBOUND_SEQUENCE});
            add(sessionHandle, "RECEIVE_INITIAL_NEW_KEYS", SshState.RECEIVE_INITIAL_NEW_KEYS, ResumeEvent.class, 22, this.next, notRekeying, new NonKexFallback(notRekeying, sshStateMachine, null, (byte) 2), packets, newKeys, new KexStepHandler(sshStateMachine, (byte) 2));
            // A re-key's NEWKEYS goes back where the re-key started.
            PredicateHolder rekeying = sshStateMachine.rekeyingFlag;
            add(sessionHandle, "RECEIVE_REKEY_NEW_KEYS", SshState.RECEIVE_REKEY_NEW_KEYS, ResumeEvent.class, 23, this.history != null ? this.history.value : null, rekeying, new RekeyFallback(rekeying, sshStateMachine, null, (byte) 1), packets, newKeys, new KexStepHandler(sshStateMachine, (byte) 3));
            add(sessionHandle, "UNEXPECTED_KEX_INIT_WAIT_NEW_KEYS", SshState.UNEXPECTED_KEX_INIT_WAIT_NEW_KEYS, UnexpectedKexInit.class, 24, this.failure, always, null, packets, protocolError, new SshProtocolCoroutine(sshStateMachine, null, (byte) 12));
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Builds the transition [name] of [state] for the events [TypeChecker] kind [kind] takes (parsed
     * packets), to [target] (none to stay) under [guard] (none for a step without a condition), and
     * attaches [handler] as its listener.
     */
    private static void add(SessionHandle state, String name, SshState step, Class<?> eventClass, int kind, IState target, FlagPredicate condition, TransitionCheck guard, Set origins, Set actions, Object handler) {
        Transition transition = new Transition(step, Reflection.getOrCreateKotlinClass(eventClass), target != null ? target.getName() : null, target instanceof FinalState, condition, origins, actions, null);
        EventMatcherBuilder builder = new EventMatcherBuilder((StateNode) state, name);
        builder.typeChecker = new TypeChecker((byte) kind, false);
        builder.state = target;
        builder.transition = transition;
        builder.fallback = guard;
        state.addMatcher(builder.buildMatcher()).addListener(new ActionListener(handler));
    }
}
