package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;

/**
 * The merged class SuspendJob under the name SshStateMachine2 builds it by (partial: kind 17, the
 * Authenticating state's block, the first commit's {@code configureAuthStates}; the whole class
 * waits in src/unbuilt). The state is the receiver ({@code primary}), the machine
 * ({@code secondary}) is what the steps' guards and handlers read, SSH_MSG_USERAUTH_SUCCESS goes to
 * {@code tertiary} (Authenticated), SSH_MSG_USERAUTH_FAILURE to {@code quaternary}
 * (AuthenticationReady).
 */
public final class AuthStateBlock extends ContinuationImpl3 implements Function2 {
    public final byte state;
    public Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public AuthStateBlock(Object second, Object third, Object fourth, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthStateBlock block = new AuthStateBlock(secondary, tertiary, quaternary, continuation, state);
        block.primary = obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unit = UnitHolder.INSTANCE;
        ((AuthStateBlock) create((Lifecycle2) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 17:
                return configureAuthStates(result);
            default:
                throw new IllegalStateException("SuspendJob kind " + state + " is not the Authenticating state's block");
        }
    }

    private final Object configureAuthStates(Object result) {
        SessionHandle builder = (Lifecycle2) this.primary;
        AppUtils2.throwIfError(result);
        SshStateMachine context = (SshStateMachine) this.secondary;
        builder.register(new ConnectedEntry(builder, context, (byte) 8));
        builder.register(new UnconnectedEntry(builder, context, (byte) 9));
        BitsState phase = BitsState.AUTH_REQUEST_PENDING;
        DataState requirement = new DataState(phase);
        StateWrapper guard = new StateWrapper(requirement);
        Set authStates = context.localCommandSet;
        Set beginEvents = ByteArrays.setOf(MessageType.SEND_USERAUTH_REQUEST);
        ConnectionSuspendLambda beginAction = new ConnectionSuspendLambda(context, null, (byte) 25);
        TypeRef beginType = TypeRefs.of(BeginAuth.class);
        SshState beginId = SshState.REPEAT_BEGIN_AUTHENTICATION;
        Transition beginSpec = new Transition(beginId, beginType, null, false, guard, authStates, beginEvents, null);
        StateNode named = (StateNode) builder;
        EventMatcherBuilder begin = new EventMatcherBuilder(named, "REPEAT_BEGIN_AUTHENTICATION");
        TransitionGuard beginEntry = new TransitionGuard((byte) 7);
        TypeRefs.of(BeginAuth.class);
        begin.checker = beginEntry;
        begin.source = null;
        begin.transition = beginSpec;
        NoData noGuard = NoData.INSTANCE;
        if (!guard.equals(noGuard)) {
            begin.enterAction = new RecommendedAction(guard, context, null, (byte) 4);
        }
        builder.addMatcher(begin.buildMatcher()).listen(new ActionListener(beginAction));
        Lifecycle2 successTarget = (Lifecycle2) this.tertiary;
        Set successStates = context.parsedPacketSet;
        Set successEvents = ByteArrays.setOf(MessageType.AUTHENTICATION_SUCCESS);
        ConnectionSuspendLambda successAction = new ConnectionSuspendLambda(context, null, (byte) 26);
        TypeRef successType = TypeRefs.of(StartEvent.class);
        String successName = successTarget != null ? ((StateNode) successTarget).name : null;
        boolean successFinal = successTarget instanceof FinalState;
        SshState successId = SshState.AUTHENTICATION_SUCCESS;
        Transition successSpec = new Transition(successId, successType, successName, successFinal, noGuard, successStates,
                successEvents, null);
        EventMatcherBuilder success = new EventMatcherBuilder(named, "AUTHENTICATION_SUCCESS");
        TransitionGuard successEntry = new TransitionGuard((byte) 8);
        TypeRefs.of(StartEvent.class);
        success.checker = successEntry;
        success.source = successTarget;
        success.transition = successSpec;
        if (!noGuard.equals(noGuard)) {
            success.enterAction = new GuardAction(context, null, (byte) 1);
        }
        builder.addMatcher(success.buildMatcher()).listen(new ActionListener(successAction));
        Lifecycle2 failureTarget = (Lifecycle2) this.quaternary;
        Set failureStates = context.parsedPacketSet;
        Set failureEvents = ByteArrays.setOf(MessageType.AUTHENTICATION_FAILURE);
        ConnectionSuspendLambda failureAction = new ConnectionSuspendLambda(context, null, (byte) 27);
        TypeRef failureType = TypeRefs.of(UserauthFailure.class);
        String failureName = failureTarget != null ? ((StateNode) failureTarget).name : null;
        boolean failureFinal = failureTarget instanceof FinalState;
        SshState failureId = SshState.AUTHENTICATION_FAILURE;
        Transition failureSpec = new Transition(failureId, failureType, failureName, failureFinal, noGuard, failureStates,
                failureEvents, null);
        EventMatcherBuilder failure = new EventMatcherBuilder(named, "AUTHENTICATION_FAILURE");
        TransitionGuard failureEntry = new TransitionGuard((byte) 9);
        TypeRefs.of(UserauthFailure.class);
        failure.checker = failureEntry;
        failure.source = failureTarget;
        failure.transition = failureSpec;
        if (!noGuard.equals(noGuard)) {
            failure.enterAction = new GuardAction(context, null, (byte) 2);
        }
        builder.addMatcher(failure.buildMatcher()).listen(new ActionListener(failureAction));
        Set infoStates = context.parsedPacketSet;
        Set infoEvents = ByteArrays.setOf(MessageType.RECEIVE_USERAUTH_INFO_REQUEST);
        ReceiveAction infoHandler = new ReceiveAction(context, null, (byte) 3);
        TypeRef infoType = TypeRefs.of(UserauthInfoRequest.class);
        SshState infoId = SshState.RECEIVE_USERAUTH_INFO_REQUEST;
        Transition infoSpec = new Transition(infoId, infoType, null, false, noGuard, infoStates, infoEvents, null);
        EventMatcherBuilder info = new EventMatcherBuilder(named, "RECEIVE_USERAUTH_INFO_REQUEST");
        TransitionGuard infoEntry = new TransitionGuard((byte) 10);
        TypeRefs.of(UserauthInfoRequest.class);
        info.checker = infoEntry;
        info.source = null;
        info.transition = infoSpec;
        if (!noGuard.equals(noGuard)) {
            info.enterAction = new GuardAction(context, null, (byte) 3);
        }
        builder.addMatcher(info.buildMatcher()).listen(new ActionListener(infoHandler));
        Set bannerStates = context.parsedPacketSet;
        Set bannerEvents = ByteArrays.setOf(MessageType.RECEIVE_USERAUTH_BANNER);
        ReceiveAction bannerHandler = new ReceiveAction(context, null, (byte) 4);
        TypeRef bannerType = TypeRefs.of(UserauthBanner.class);
        SshState bannerId = SshState.RECEIVE_USERAUTH_BANNER_AUTHENTICATING;
        Transition bannerSpec = new Transition(bannerId, bannerType, null, false, noGuard, bannerStates, bannerEvents, null);
        EventMatcherBuilder banner = new EventMatcherBuilder(named, "RECEIVE_USERAUTH_BANNER_AUTHENTICATING");
        TransitionGuard bannerEntry = new TransitionGuard((byte) 11);
        TypeRefs.of(UserauthBanner.class);
        banner.checker = bannerEntry;
        banner.source = null;
        banner.transition = bannerSpec;
        if (!noGuard.equals(noGuard)) {
            banner.enterAction = new ConnectionSuspendLambda(context, null, (byte) 29);
        }
        builder.addMatcher(banner.buildMatcher()).listen(new ActionListener(bannerHandler));
        Set packetStates = context.parsedPacketSet;
        ConnectionSuspendLambda packetAction = new ConnectionSuspendLambda(context, null, (byte) 28);
        TypeRef packetType = TypeRefs.of(EmptyContext.class);
        SshState packetId = SshState.AUTHORIZE_AUTHENTICATION_PACKET;
        EmptySet noEvents = EmptySet.INSTANCE;
        Transition packetSpec = new Transition(packetId, packetType, null, false, noGuard, packetStates, noEvents, null);
        EventMatcherBuilder packet = new EventMatcherBuilder(named, "AUTHORIZE_AUTHENTICATION_PACKET");
        TransitionGuard packetEntry = new TransitionGuard((byte) 6);
        TypeRefs.of(EmptyContext.class);
        packet.checker = packetEntry;
        packet.source = null;
        packet.transition = packetSpec;
        if (!noGuard.equals(noGuard)) {
            packet.enterAction = new GuardAction(context, null, (byte) 0);
        }
        builder.addMatcher(packet.buildMatcher()).listen(new ActionListener(packetAction));
        return UnitHolder.INSTANCE;
    }
}
