/*
 * Registers one group of key-exchange transitions on a session and returns without suspending,
 * with the group chosen by the variant byte. invoke builds a fresh copy through create, which
 * stores the session in receiver, and then runs invokeSuspend on that copy at once. invokeSuspend
 * registers SendKexAction and ReceiveKexAction for its group and then adds one matcher per
 * transition, each with a listener. Every transition reads its guard flags and packet set from the
 * shared SshStateMachine. Successful steps lead to the peerMessage state, and rejections lead to
 * the clientMessage state.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

/**
 * A suspend lambda of arity two, from the value 2 passed to super, that serves as the
 * receiver-taking body for three different transition groups: variant 0 for the initial and rekey
 * KEXINIT, variant 1 for the wait on the DH group-exchange reply, and any other variant for the
 * wait on host-key verification.
 */
public final class KexStateMachine extends ContinuationImpl3 implements Function2 {
    /**
     * Set only by create and read by invokeSuspend as the session to register on; it must be set
     * before invokeSuspend runs, because each case dereferences it right away.
     */
    public Object receiver;

    /* Selects which group of key-exchange transitions this lambda registers. */
    public final byte variant;
    /**
     * Shared machine that supplies rekeyingFlag, nonKexFlag, strictKexFlag and parsedPacketSet to
     * every transition built here.
     */
    public final SshStateMachine kexState;
    /**
     * Target state of the transitions that move the exchange forward; it may be null, in which
     * case the transition carries a null target id and a false final flag.
     */
    public final Lifecycle2 peerMessage;
    /**
     * Target state of the reject and unexpected-KEXINIT transitions; its id is used when it is
     * non-null, and those transitions always pass false for the final flag.
     */
    public final TerminalState clientMessage;

    /**
     * Fixes variant to 1; its terminal state comes before the lifecycle argument, so create case 1
     * must pass clientMessage ahead of peerMessage.
     */
    public KexStateMachine(SshStateMachine sshStateMachine, TerminalState terminalState, Lifecycle2 lifecycle2, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.kexState = sshStateMachine;
        this.clientMessage = terminalState;
        this.peerMessage = lifecycle2;
    }

    /**
     * General constructor, with the variant given by the caller; create uses it for variants 0 and
     * 2.
     */
    public KexStateMachine(SshStateMachine sshStateMachine, Lifecycle2 lifecycle2, TerminalState terminalState, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.kexState = sshStateMachine;
        this.peerMessage = lifecycle2;
        this.clientMessage = terminalState;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance with the same three states and the same variant, and stores obj
        // as its receiver; the default branch rebuilds with variant 2, so any byte other than 0 or
        // 1 behaves as variant 2.
        switch (this.variant) {
            case 0:
                TerminalState terminalState = this.clientMessage;
                KexStateMachine kexStateMachine = new KexStateMachine(this.kexState, this.peerMessage, terminalState, continuation, (byte) 0);
                kexStateMachine.receiver = obj;
                return kexStateMachine;
            case 1:
                KexStateMachine kexStateMachine2 = new KexStateMachine(this.kexState, this.clientMessage, this.peerMessage, continuation);
                kexStateMachine2.receiver = obj;
                return kexStateMachine2;
            default:
                TerminalState terminalState2 = this.clientMessage;
                KexStateMachine kexStateMachine3 = new KexStateMachine(this.kexState, this.peerMessage, terminalState2, continuation, (byte) 2);
                kexStateMachine3.receiver = obj;
                return kexStateMachine3;
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the session and the second is the continuation; both casts throw
        // ClassCastException on other types.
        Lifecycle2 lifecycle2 = (Lifecycle2) obj;
        Continuation continuation = (Continuation) obj2;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // All three branches act the same: they run the fresh copy's body to completion and ignore
        // its result, so the call never reports a suspension.
        switch (this.variant) {
            case 0:
                ((KexStateMachine) create(lifecycle2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                ((KexStateMachine) create(lifecycle2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            default:
                ((KexStateMachine) create(lifecycle2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MessageType messageType = MessageType.DISCONNECT;
        MessageType messageType2 = MessageType.SEND_PROTOCOL_ERROR;
        Lifecycle2 lifecycle2 = this.peerMessage;
        SshStateMachine sshStateMachine = this.kexState;
        TerminalState terminalState = this.clientMessage;
        switch (this.variant) {
            case 0:
                // Variant 0: transitions that handle the first KEXINIT, the strict or non-strict
                // choice, and a KEXINIT during rekeying.
                SessionHandle sessionHandle = (Lifecycle2) this.receiver;
                // The resumed value is checked before anything is registered, so a failed resume
                // adds no matchers.
                AppUtils2.throwIfError(obj);
                PredicateHolder predicateHolder = sshStateMachine.nonKexFlag;
                // The byte 1 pairs these send and receive actions with variant 0; variants 1 and 2
                // pass 3 and 4 instead.
                sessionHandle.register(new SendKexAction(sessionHandle, sshStateMachine, (byte) 1));
                sessionHandle.register(new ReceiveKexAction(sessionHandle, sshStateMachine, (byte) 1));
                PredicateHolder predicateHolder2 = sshStateMachine.rekeyingFlag;
                NotExpression negate = TextCodec.newWrapper(predicateHolder2);
                Set set = sshStateMachine.parsedPacketSet;
                Set setOf = ByteUtils.setOf(MessageType.RECORD_NON_KEX_BEFORE_INITIAL_KEX_INIT);
                ConnectionSuspendLambda connectionSuspendLambda = new ConnectionSuspendLambda(sshStateMachine, null, (byte) 3);
                // Arguments in order: state, handler class, target id, final flag, guard, accepted
                // input set, message types run on the transition, and a trailing null. This one
                // has no target, so it records non-KEX packets while not rekeying without changing
                // state.
                Transition transition = new Transition(SshState.RECORD_NON_KEX_BEFORE_INITIAL_KEX_INIT, Reflection.getOrCreateKotlinClass(NonKexRejectHandler.class), null, false, negate, set, setOf, null);
                // The matcher name is the same as the SshState constant passed to the Transition.
                EventMatcherBuilder eventMatcherBuilder = new EventMatcherBuilder((StateNode) sessionHandle, "RECORD_NON_KEX_BEFORE_INITIAL_KEX_INIT");
                // Each matcher gets its own TypeChecker code: 5 to 9 in variant 0, 15 to 17 in
                // variant 1, and 18 to 20 in the default variant.
                TypeChecker typeChecker = new TypeChecker((byte) 5, false);
                Reflection.getOrCreateKotlinClass(NonKexRejectHandler.class);
                eventMatcherBuilder.typeChecker = typeChecker;
                eventMatcherBuilder.state = null;
                eventMatcherBuilder.transition = transition;
                AlwaysPolicy alwaysPolicy = AlwaysPolicy.INSTANCE;
                // A fallback is attached only when the guard is not the AlwaysPolicy singleton; an
                // always-true guard has no failing case to handle.
                if (!negate.equals(alwaysPolicy)) {
                    eventMatcherBuilder.fallback = new NonKexFallback(negate, sshStateMachine, null, (byte) 0);
                }
                // The matcher goes onto the session, and the listener wraps the coroutine built
                // for this transition, so that coroutine runs when the matcher fires.
                sessionHandle.addMatcher(eventMatcherBuilder.buildMatcher()).addListener(new ActionListener(connectionSuspendLambda));
                // The guard is the AND of two NotExpressions, over rekeyingFlag and over
                // nonKexFlag. It holds only outside rekeying and when the nonKexFlag predicate is
                // false.
                AndPredicate pairOf = TextCodec.pairOf(TextCodec.newWrapper(predicateHolder2), TextCodec.newWrapper(predicateHolder));
                Set set2 = sshStateMachine.parsedPacketSet;
                // On success the KEXINIT is received, strict KEX is switched on, the recorded
                // non-KEX state is cleared, and the exchange init is sent.
                Set asSet = ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_INIT, MessageType.ENABLE_STRICT_KEX, MessageType.CLEAR_NON_KEX_BEFORE_INITIAL_KEX_INIT, MessageType.SEND_KEX_EXCHANGE_INIT});
                KexContinuation kexContinuation = new KexContinuation(sshStateMachine, null, (byte) 1);
                // Target is the peerMessage id, or null when that state is null; the final flag is
                // true only when peerMessage is a FinalState.
                Transition transition2 = new Transition(SshState.RECEIVE_INITIAL_STRICT_KEX_INIT, Reflection.getOrCreateKotlinClass(StrictKexInitHandler.class), lifecycle2 != null ? ((StateNode) lifecycle2).id : null, lifecycle2 instanceof FinalState, pairOf, set2, asSet, null);
                EventMatcherBuilder eventMatcherBuilder2 = new EventMatcherBuilder((StateNode) sessionHandle, "RECEIVE_INITIAL_STRICT_KEX_INIT");
                TypeChecker typeChecker2 = new TypeChecker((byte) 6, false);
                Reflection.getOrCreateKotlinClass(StrictKexInitHandler.class);
                eventMatcherBuilder2.typeChecker = typeChecker2;
                eventMatcherBuilder2.state = lifecycle2;
                eventMatcherBuilder2.transition = transition2;
                if (!pairOf.equals(alwaysPolicy)) {
                    eventMatcherBuilder2.fallback = new KexFallback(pairOf, sshStateMachine, null, (byte) 0);
                }
                sessionHandle.addMatcher(eventMatcherBuilder2.buildMatcher()).addListener(new ActionListener(kexContinuation));
                // Same as the strict-accept guard except that nonKexFlag is used directly, so,
                // given no rekeying, exactly one of these two guards holds for a strict KEXINIT.
                AndPredicate pairOf2 = TextCodec.pairOf(TextCodec.newWrapper(predicateHolder2), predicateHolder);
                Set set3 = sshStateMachine.parsedPacketSet;
                // The reject path sends a protocol error and then disconnects, in that order in
                // the array.
                Set asSet2 = ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_INIT, MessageType.ENABLE_STRICT_KEX, messageType2, messageType});
                KexContinuation kexContinuation2 = new KexContinuation(sshStateMachine, null, (byte) 2);
                // The target is the terminal clientMessage state, with a false final flag.
                Transition transition3 = new Transition(SshState.REJECT_STRICT_KEX_INIT_NOT_FIRST, Reflection.getOrCreateKotlinClass(StrictKexInitHandler.class), terminalState != null ? terminalState.id : null, false, pairOf2, set3, asSet2, null);
                EventMatcherBuilder eventMatcherBuilder3 = new EventMatcherBuilder((StateNode) sessionHandle, "REJECT_STRICT_KEX_INIT_NOT_FIRST");
                TypeChecker typeChecker3 = new TypeChecker((byte) 7, false);
                Reflection.getOrCreateKotlinClass(StrictKexInitHandler.class);
                eventMatcherBuilder3.typeChecker = typeChecker3;
                eventMatcherBuilder3.state = terminalState;
                eventMatcherBuilder3.transition = transition3;
                if (!pairOf2.equals(alwaysPolicy)) {
                    eventMatcherBuilder3.fallback = new KexFallback(pairOf2, sshStateMachine, null, (byte) 1);
                }
                sessionHandle.addMatcher(eventMatcherBuilder3.buildMatcher()).addListener(new ActionListener(kexContinuation2));
                // Guarded only by the negated rekeyingFlag, so this non-strict path does not
                // depend on nonKexFlag.
                NotExpression negate2 = TextCodec.newWrapper(predicateHolder2);
                Set set4 = sshStateMachine.parsedPacketSet;
                // Differs from the strict-accept actions only in NEGOTIATE_NON_STRICT_KEX in place
                // of ENABLE_STRICT_KEX.
                Set asSet3 = ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_INIT, MessageType.NEGOTIATE_NON_STRICT_KEX, MessageType.CLEAR_NON_KEX_BEFORE_INITIAL_KEX_INIT, MessageType.SEND_KEX_EXCHANGE_INIT});
                KexContinuation kexContinuation3 = new KexContinuation(sshStateMachine, null, (byte) 3);
                Transition transition4 = new Transition(SshState.RECEIVE_INITIAL_NON_STRICT_KEX_INIT, Reflection.getOrCreateKotlinClass(NonStrictKexInitHandler.class), lifecycle2 != null ? ((StateNode) lifecycle2).id : null, lifecycle2 instanceof FinalState, negate2, set4, asSet3, null);
                EventMatcherBuilder eventMatcherBuilder4 = new EventMatcherBuilder((StateNode) sessionHandle, "RECEIVE_INITIAL_NON_STRICT_KEX_INIT");
                TypeChecker typeChecker4 = new TypeChecker((byte) 8, false);
                Reflection.getOrCreateKotlinClass(NonStrictKexInitHandler.class);
                eventMatcherBuilder4.typeChecker = typeChecker4;
                eventMatcherBuilder4.state = lifecycle2;
                eventMatcherBuilder4.transition = transition4;
                if (!negate2.equals(alwaysPolicy)) {
                    eventMatcherBuilder4.fallback = new NonKexFallback(negate2, sshStateMachine, null, (byte) 1);
                }
                sessionHandle.addMatcher(eventMatcherBuilder4.buildMatcher()).addListener(new ActionListener(kexContinuation3));
                // The rekey path uses rekeyingFlag itself as the guard, the opposite of the
                // negated flag on the initial paths above.
                PredicateHolder predicateHolder3 = sshStateMachine.rekeyingFlag;
                Set set5 = sshStateMachine.parsedPacketSet;
                // A rekey KEXINIT only receives and replies; the strict-mode and non-KEX steps of
                // the initial exchange are left out.
                Set asSet4 = ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_INIT, MessageType.SEND_KEX_EXCHANGE_INIT});
                KexContinuation kexContinuation4 = new KexContinuation(sshStateMachine, null, (byte) 4);
                Transition transition5 = new Transition(SshState.RECEIVE_REKEY_KEX_INIT, Reflection.getOrCreateKotlinClass(RekeyKexInitHandler.class), lifecycle2 != null ? ((StateNode) lifecycle2).id : null, lifecycle2 instanceof FinalState, predicateHolder3, set5, asSet4, null);
                EventMatcherBuilder eventMatcherBuilder5 = new EventMatcherBuilder((StateNode) sessionHandle, "RECEIVE_REKEY_KEX_INIT");
                TypeChecker typeChecker5 = new TypeChecker((byte) 9, false);
                Reflection.getOrCreateKotlinClass(RekeyKexInitHandler.class);
                eventMatcherBuilder5.typeChecker = typeChecker5;
                eventMatcherBuilder5.state = lifecycle2;
                eventMatcherBuilder5.transition = transition5;
                if (!predicateHolder3.equals(alwaysPolicy)) {
                    eventMatcherBuilder5.fallback = new RekeyFallback(predicateHolder3, sshStateMachine, null, (byte) 0);
                }
                sessionHandle.addMatcher(eventMatcherBuilder5.buildMatcher()).addListener(new ActionListener(kexContinuation4));
                return unitHolder;
            case 1:
                // Variant 1: transitions that apply while waiting for the DH group-exchange reply.
                SessionHandle sessionHandle2 = (Lifecycle2) this.receiver;
                AppUtils2.throwIfError(obj);
                sessionHandle2.register(new SendKexAction(sessionHandle2, sshStateMachine, (byte) 3));
                sessionHandle2.register(new ReceiveKexAction(sessionHandle2, sshStateMachine, (byte) 3));
                // Rejects non-KEX packets only while strictKexFlag holds and no rekey is in
                // progress.
                AndPredicate pairOf3 = TextCodec.pairOf(sshStateMachine.strictKexFlag, TextCodec.newWrapper(sshStateMachine.rekeyingFlag));
                Set set6 = sshStateMachine.parsedPacketSet;
                // Ends with the same protocol-error-then-disconnect pair as the other reject
                // transitions.
                Set asSet5 = ByteArrays.asSet(new MessageType[]{messageType2, messageType});
                SshProtocolCoroutine sshProtocolCoroutine = new SshProtocolCoroutine(sshStateMachine, null, (byte) 5);
                Transition transition6 = new Transition(SshState.REJECT_NON_KEX_WAIT_KEX_DH_GEX_INIT, Reflection.getOrCreateKotlinClass(NonKexRejectHandler.class), terminalState != null ? terminalState.id : null, false, pairOf3, set6, asSet5, null);
                EventMatcherBuilder eventMatcherBuilder6 = new EventMatcherBuilder((StateNode) sessionHandle2, "REJECT_NON_KEX_WAIT_KEX_DH_GEX_INIT");
                TypeChecker typeChecker6 = new TypeChecker((byte) 15, false);
                Reflection.getOrCreateKotlinClass(NonKexRejectHandler.class);
                eventMatcherBuilder6.typeChecker = typeChecker6;
                eventMatcherBuilder6.state = terminalState;
                eventMatcherBuilder6.transition = transition6;
                AlwaysPolicy alwaysPolicy2 = AlwaysPolicy.INSTANCE;
                if (!pairOf3.equals(alwaysPolicy2)) {
                    eventMatcherBuilder6.fallback = new KexFallback(pairOf3, sshStateMachine, null, (byte) 3);
                }
                sessionHandle2.addMatcher(eventMatcherBuilder6.buildMatcher()).addListener(new ActionListener(sshProtocolCoroutine));
                Set set7 = sshStateMachine.parsedPacketSet;
                // On the reply, the host key possession and the exchange transcript are checked
                // after the reply is received.
                Set asSet6 = ByteArrays.asSet(new MessageType[]{MessageType.RECEIVE_KEX_DH_GEX_REPLY, MessageType.VERIFY_HOST_KEY_POSSESSION, MessageType.VERIFY_KEX_TRANSCRIPT});
                SshProtocolCoroutine sshProtocolCoroutine2 = new SshProtocolCoroutine(sshStateMachine, null, (byte) 6);
                // The guard is AlwaysPolicy, so this matcher gets no fallback, and the call after
                // the builder setup only adds the matcher.
                Transition transition7 = new Transition(SshState.RECEIVE_KEX_DH_GEX_REPLY, Reflection.getOrCreateKotlinClass(DhGexReply.class), lifecycle2 != null ? ((StateNode) lifecycle2).id : null, lifecycle2 instanceof FinalState, alwaysPolicy2, set7, asSet6, null);
                EventMatcherBuilder eventMatcherBuilder7 = new EventMatcherBuilder((StateNode) sessionHandle2, "RECEIVE_KEX_DH_GEX_REPLY");
                TypeChecker typeChecker7 = new TypeChecker((byte) 16, false);
                Reflection.getOrCreateKotlinClass(DhGexReply.class);
                eventMatcherBuilder7.typeChecker = typeChecker7;
                eventMatcherBuilder7.state = lifecycle2;
                eventMatcherBuilder7.transition = transition7;
                if (!alwaysPolicy2.equals(alwaysPolicy2)) {
                    eventMatcherBuilder7.fallback = new ConnectionSuspendLambda(sshStateMachine, null, (byte) 8);
                }
                sessionHandle2.addMatcher(eventMatcherBuilder7.buildMatcher()).addListener(new ActionListener(sshProtocolCoroutine2));
                Set set8 = sshStateMachine.parsedPacketSet;
                Set asSet7 = ByteArrays.asSet(new MessageType[]{messageType2, messageType});
                SshProtocolCoroutine sshProtocolCoroutine3 = new SshProtocolCoroutine(sshStateMachine, null, (byte) 7);
                // Any KEXINIT arriving during this wait leads to the terminal state, with no
                // guard.
                Transition transition8 = new Transition(SshState.UNEXPECTED_KEX_INIT_WAIT_KEX_DH_GEX_INIT, Reflection.getOrCreateKotlinClass(UnexpectedKexInit.class), terminalState != null ? terminalState.id : null, false, alwaysPolicy2, set8, asSet7, null);
                EventMatcherBuilder eventMatcherBuilder8 = new EventMatcherBuilder((StateNode) sessionHandle2, "UNEXPECTED_KEX_INIT_WAIT_KEX_DH_GEX_INIT");
                TypeChecker typeChecker8 = new TypeChecker((byte) 17, false);
                Reflection.getOrCreateKotlinClass(UnexpectedKexInit.class);
                eventMatcherBuilder8.typeChecker = typeChecker8;
                eventMatcherBuilder8.state = terminalState;
                eventMatcherBuilder8.transition = transition8;
                if (!alwaysPolicy2.equals(alwaysPolicy2)) {
                    eventMatcherBuilder8.fallback = new ConnectionSuspendLambda(sshStateMachine, null, (byte) 9);
                }
                sessionHandle2.addMatcher(eventMatcherBuilder8.buildMatcher()).addListener(new ActionListener(sshProtocolCoroutine3));
                return unitHolder;
            default:
                // Default variant: transitions that apply while waiting for host-key verification.
                SessionHandle sessionHandle3 = (Lifecycle2) this.receiver;
                AppUtils2.throwIfError(obj);
                sessionHandle3.register(new SendKexAction(sessionHandle3, sshStateMachine, (byte) 4));
                sessionHandle3.register(new ReceiveKexAction(sessionHandle3, sshStateMachine, (byte) 4));
                // This is the only transition whose input set is the INTERNAL marker rather than
                // parsedPacketSet; it fires on an internal event, not on a parsed packet.
                Set setOf2 = ByteUtils.setOf(MessageMarker.INTERNAL);
                // After verification, NEWKEYS is sent, outbound protection is switched on, and the
                // outbound sequence is reset, in that order in the array.
                Set asSet8 = ByteArrays.asSet(new MessageType[]{MessageType.SEND_NEW_KEYS, MessageType.ACTIVATE_OUTBOUND_PROTECTION, MessageType.RESET_OUTBOUND_SEQUENCE});
                SshProtocolCoroutine sshProtocolCoroutine4 = new SshProtocolCoroutine(sshStateMachine, null, (byte) 8);
                // The target is peerMessage under an AlwaysPolicy guard, with a final flag that is
                // true only when that state is a FinalState.
                Transition transition9 = new Transition(SshState.HOST_KEY_VERIFIED, Reflection.getOrCreateKotlinClass(HostKeyVerifiedHandler.class), lifecycle2 != null ? ((StateNode) lifecycle2).id : null, lifecycle2 instanceof FinalState, AlwaysPolicy.INSTANCE, setOf2, asSet8, null);
                EventMatcherBuilder eventMatcherBuilder9 = new EventMatcherBuilder((StateNode) sessionHandle3, "HOST_KEY_VERIFIED");
                TypeChecker typeChecker9 = new TypeChecker((byte) 18, false);
                Reflection.getOrCreateKotlinClass(HostKeyVerifiedHandler.class);
                eventMatcherBuilder9.typeChecker = typeChecker9;
                eventMatcherBuilder9.state = lifecycle2;
                eventMatcherBuilder9.transition = transition9;
                AlwaysPolicy alwaysPolicy3 = AlwaysPolicy.INSTANCE;
                if (!alwaysPolicy3.equals(alwaysPolicy3)) {
                    eventMatcherBuilder9.fallback = new ConnectionSuspendLambda(sshStateMachine, null, (byte) 10);
                }
                sessionHandle3.addMatcher(eventMatcherBuilder9.buildMatcher()).addListener(new ActionListener(sshProtocolCoroutine4));
                // Built the same way as the variant 1 non-KEX reject guard, with its own
                // KexFallback code 4.
                AndPredicate pairOf4 = TextCodec.pairOf(sshStateMachine.strictKexFlag, TextCodec.newWrapper(sshStateMachine.rekeyingFlag));
                Set set10 = sshStateMachine.parsedPacketSet;
                Set asSet9 = ByteArrays.asSet(new MessageType[]{messageType2, messageType});
                SshProtocolCoroutine sshProtocolCoroutine5 = new SshProtocolCoroutine(sshStateMachine, null, (byte) 9);
                Transition transition10 = new Transition(SshState.REJECT_NON_KEX_WAIT_HOST_KEY, Reflection.getOrCreateKotlinClass(NonKexRejectHandler.class), terminalState != null ? terminalState.id : null, false, pairOf4, set10, asSet9, null);
                EventMatcherBuilder eventMatcherBuilder10 = new EventMatcherBuilder((StateNode) sessionHandle3, "REJECT_NON_KEX_WAIT_HOST_KEY");
                TypeChecker typeChecker10 = new TypeChecker((byte) 19, false);
                Reflection.getOrCreateKotlinClass(NonKexRejectHandler.class);
                eventMatcherBuilder10.typeChecker = typeChecker10;
                eventMatcherBuilder10.state = terminalState;
                eventMatcherBuilder10.transition = transition10;
                if (!pairOf4.equals(alwaysPolicy3)) {
                    eventMatcherBuilder10.fallback = new KexFallback(pairOf4, sshStateMachine, null, (byte) 4);
                }
                sessionHandle3.addMatcher(eventMatcherBuilder10.buildMatcher()).addListener(new ActionListener(sshProtocolCoroutine5));
                Set set11 = sshStateMachine.parsedPacketSet;
                Set asSet10 = ByteArrays.asSet(new MessageType[]{messageType2, messageType});
                SshProtocolCoroutine sshProtocolCoroutine6 = new SshProtocolCoroutine(sshStateMachine, null, (byte) 10);
                // Mirrors the variant 1 unexpected-KEXINIT transition for the host-key wait,
                // sending the error and then disconnecting.
                Transition transition11 = new Transition(SshState.UNEXPECTED_KEX_INIT_WAIT_HOST_KEY, Reflection.getOrCreateKotlinClass(UnexpectedKexInit.class), terminalState != null ? terminalState.id : null, false, alwaysPolicy3, set11, asSet10, null);
                EventMatcherBuilder eventMatcherBuilder11 = new EventMatcherBuilder((StateNode) sessionHandle3, "UNEXPECTED_KEX_INIT_WAIT_HOST_KEY");
                TypeChecker typeChecker11 = new TypeChecker((byte) 20, false);
                Reflection.getOrCreateKotlinClass(UnexpectedKexInit.class);
                eventMatcherBuilder11.typeChecker = typeChecker11;
                eventMatcherBuilder11.state = terminalState;
                eventMatcherBuilder11.transition = transition11;
                if (!alwaysPolicy3.equals(alwaysPolicy3)) {
                    eventMatcherBuilder11.fallback = new ConnectionSuspendLambda(sshStateMachine, null, (byte) 11);
                }
                sessionHandle3.addMatcher(eventMatcherBuilder11.buildMatcher()).addListener(new ActionListener(sshProtocolCoroutine6));
                // Every branch returns the Unit holder once registration is done; no branch
                // suspends.
                return unitHolder;
        }
    }
}
