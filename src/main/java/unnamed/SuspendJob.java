/*
 * Holds coroutine block bodies chosen by a one-byte kind, each reading up to four captured values
 * from untyped fields. invoke calls create, which copies those values into a fresh job bound to
 * the new continuation, and then runs that job's invokeSuspend with Unit as the prior result. Kind
 * 8 creates a notification channel, registers a broadcast receiver on the holder and posts a
 * notification whose action has a text input for the pairing code, then records on the prompt
 * whether posting worked. Kind 17 registers the authentication-stage entries and event matchers on
 * a state builder. Every other kind throws IllegalStateException in create, invoke and
 * invokeSuspend.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Many suspend blocks under one name, the kind (state) picking the body (partial: kind 8, the adb
 * pairing code prompt, and kind 17, the Authenticating state's block, which the Kotlin sources name
 * AuthStateBlock; the first commit's whole class waits in src/unbuilt). The pairing flow runs kind 8
 * directly on the main thread (the four-argument form and run()).
 */
public final class SuspendJob extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend; only 8 and 17 have bodies here, and
     * any other value throws.
     */
    public final byte state;
    /**
     * Not final because kind 17's create builds the job with primary left null and then stores the
     * coroutine receiver (value) here, which configureAuthStates reads back as its builder.
     */
    public Object primary;
    /**
     * This and the next two hold the kind's other captures and are cast back per kind, e.g. for
     * kind 8 the holder, the endpoint and the code waiter.
     */
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /** The adb pairing code prompt (kind 8) as WirelessPairingFlow builds and runs it. */
    public SuspendJob(CodePromptState prompt, TypedWrapper holder, Endpoint endpoint, CodeWaiter waiter) {
        // Passes a null continuation, so a job built this way is not tied to any caller and run()
        // can execute the body directly.
        this(prompt, holder, endpoint, waiter, null, (byte) 8);
    }

    /** Runs the block at once, outside any coroutine (the code prompt's notification is posted). */
    public final void run() {
        // Unit as the prior result means the kind-8 body's throwOnFailure check finds nothing to
        // rethrow and goes on to post the prompt.
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte state = this.state;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (state) {
            case 8:
                // Kind 8 copies all four captures, primary included, into a new job for the given
                // continuation; value is not used.
                return new SuspendJob((CodePromptState) this.primary, (TypedWrapper) secondary, (Endpoint) tertiary,
                        (CodeWaiter) quaternary, continuation, (byte) 8);
            case 17:
                {
                    // Kind 17 uses the five-argument constructor, which leaves primary null, and
                    // then fills primary with value, the receiver the builder calls are made on.
                    SuspendJob job = new SuspendJob(secondary, tertiary, quaternary, continuation, (byte) 17);
                    job.primary = value;
                    return job;
                }
            default:
                // Rejects kinds without a body here instead of returning a job that would only
                // fail later in invokeSuspend.
                throw new IllegalStateException("SuspendJob kind " + state + " is not in the build");
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte state = this.state;
        Unit unit = Unit.INSTANCE;
        // Each call builds a fresh job through create and runs it at once; both kinds discard the
        // body's result and return Unit.
        switch (state) {
            case 8:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            // For kind 17 the receiver must be a Lifecycle2; create stores it in primary for
            // configureAuthStates.
            case 17:
                {
                    ((SuspendJob) create((Lifecycle2) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                throw new IllegalStateException("SuspendJob kind " + state + " is not in the build");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every body runs inside this try so checked exceptions from the Android and builder calls
        // leave through rethrow without being declared.
        try {
            byte state = this.state;
            // Used as the registerReceiver flags only when SDK_INT is at least 33; e.g. SDK 32
            // passes 0 and SDK 34 passes 4.
            int receiverFlags = 4;
            // Stays true unless posting throws SecurityException; copied into prompt.posted at the
            // end of kind 8.
            boolean posted = true;
            Object unit = Unit.INSTANCE;
            Object quaternary = this.quaternary;
            Object tertiary = this.tertiary;
            Object secondary = this.secondary;
            switch (state) {
                case 8:
                    {
                        ResultKt.throwOnFailure(result);
                        CodePromptState prompt = (CodePromptState) this.primary;
                        TypedWrapper holder = (TypedWrapper) secondary;
                        Endpoint endpoint = (Endpoint) tertiary;
                        CodeWaiter waiter = (CodeWaiter) quaternary;
                        // Wraps the waiter and is given to the receiver below, which links a code
                        // received by broadcast to the waiter.
                        CodeSubmitCallback callback = new CodeSubmitCallback(waiter, (byte) 1);
                        // The holder supplies the one Context used for the notification service,
                        // the receiver registration and the PendingIntent.
                        Context context = (Context) holder.context;
                        Object systemService = context.getSystemService("notification");
                        NotificationManager manager = (NotificationManager) systemService;
                        // The channel must exist before a notification can be posted on it;
                        // creating it again on a later prompt with the same id is accepted by the
                        // platform.
                        NotificationChannel channel = new NotificationChannel("agent.adb.pairing", "adb pairing", 4);
                        channel.setDescription("Asks for the wireless-debugging pairing code while the system's pairing dialog is on screen.");
                        manager.createNotificationChannel(channel);
                        holder.reset();
                        PairingCodeReceiver receiver = new PairingCodeReceiver(holder, callback);
                        // The receiver is kept on the holder as well as registered below, so the
                        // holder has a reference to it.
                        holder.receiver = receiver;
                        // the receiver is registered as not exported from API 33 on
                        int flags = Build.VERSION.SDK_INT < 33 ? 0 : receiverFlags;
                        // The filter's action is the same string the PendingIntent below
                        // broadcasts, so a reply sent from the notification action reaches this
                        // receiver.
                        context.registerReceiver(receiver, new IntentFilter("sh.haven.app.ADB_PAIRING_CODE"), flags);
                        // The remote input is built from an empty extras bundle and an empty set
                        // of allowed types.
                        HashSet allowedTypes = new HashSet<>();
                        Bundle bundle = new Bundle();
                        BundleWithKeys codeInput = new BundleWithKeys(bundle, allowedTypes);
                        // setPackage limits the broadcast to this app's own package, with request
                        // code 0.
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                new Intent("sh.haven.app.ADB_PAIRING_CODE").setPackage(context.getPackageName()), 167772160);
                        ActionBuilder actionBuilder = new ActionBuilder(android.R.drawable.ic_menu_send, "Enter code", broadcast);
                        ArrayList inputs = new ArrayList<>();
                        // The action carries exactly one remote input, the field where the code is
                        // typed.
                        actionBuilder.remoteInputs = inputs;
                        inputs.add(codeInput);
                        // Turns off generated replies so the system offers no suggested text for
                        // the code field.
                        actionBuilder.allowGeneratedReplies = false;
                        NotificationAction action = actionBuilder.build();
                        String host = endpoint.host;
                        String text = StringConcat.concat("Tap \"Enter code\" below, then type the 6 digits shown on the pairing dialog.\n",
                                endpoint.port, host, ":");
                        NotificationBuilder builder = new NotificationBuilder(context, "agent.adb.pairing");
                        builder.notification.icon = android.R.drawable.ic_dialog_info;
                        builder.contentTitle = NotificationBuilder.limitCharSequence("Pair a computer with adb");
                        builder.contentText = NotificationBuilder.limitCharSequence(text);
                        NotificationStyle style = new NotificationStyle((byte) 0);
                        // The same text is set as the big-text style so the full instructions and
                        // endpoint show when the notification is expanded.
                        style.bigText = NotificationBuilder.limitCharSequence(text);
                        builder.setStyle(style);
                        builder.priority = 1;
                        builder.category = "status";
                        builder.addAction(action);
                        builder.setFlag(2, false);
                        builder.setFlag(16, true);
                        Notification notification = builder.build();
                        try {
                            // A missing notification permission surfaces here as
                            // SecurityException; it is logged, the holder is marked failed and
                            // posted becomes false rather than the exception propagating.
                            new BroadcastSender(context).postNotification(null, 1399, notification);
                        } catch (SecurityException caught) {
                            Log.w("AdbPairingPrompt", "no POST_NOTIFICATIONS grant: " + caught.getMessage());
                            holder.markFailed();
                            posted = false;
                        }
                        // The outcome goes onto the prompt; the block itself returns Unit whether
                        // or not posting worked.
                        prompt.posted = posted;
                        return unit;
                    }
                case 17:
                    // Kind 17 runs in its own method, which returns UnitHolder.INSTANCE.
                    return configureAuthStates(result);
                default:
                    throw new IllegalStateException("SuspendJob kind " + state + " is not in the build");
            }
        } catch (Throwable undeclared) {
            // Rethrows the original exception unchanged, not wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Adds two entries to the builder in primary, then six event matchers for the authentication
     * stage, each with a spec, a TransitionGuard of its own kind and a listener action. The
     * success and failure matchers take the states captured in tertiary and quaternary as their
     * source; the other four have none.
     */
    private final Object configureAuthStates(Object result) {
        SessionHandle builder = (Lifecycle2) this.primary;
        // A failed prior result is rethrown before anything is registered on the builder.
        AppUtils2.throwIfError(result);
        SshStateMachine context = (SshStateMachine) this.secondary;
        // The two entries share the builder and context and differ only in kind, 8 and 9.
        builder.register(new ConnectedEntry(builder, context, (byte) 8));
        builder.register(new UnconnectedEntry(builder, context, (byte) 9));
        // Only the begin matcher is guarded, requiring the AUTH_REQUEST_PENDING phase; the five
        // later matchers use NoData.
        BitsState phase = BitsState.AUTH_REQUEST_PENDING;
        DataState requirement = new DataState(phase);
        StateWrapper guard = new StateWrapper(requirement);
        // The begin matcher draws its states from localCommandSet, while every later matcher uses
        // parsedPacketSet.
        Set authStates = context.localCommandSet;
        Set beginEvents = ByteArrays.setOf(MessageType.SEND_USERAUTH_REQUEST);
        ConnectionSuspendLambda beginAction = new ConnectionSuspendLambda(context, null, (byte) 25);
        TypeRef beginType = TypeRefs.of(BeginAuth.class);
        SshState beginId = SshState.REPEAT_BEGIN_AUTHENTICATION;
        // Argument order is id, event type, target name, final flag, guard, states, events and a
        // trailing null; begin has no target, so name is null and final is false.
        Transition beginSpec = new Transition(beginId, beginType, null, false, guard, authStates, beginEvents, null);
        StateNode named = (StateNode) builder;
        EventMatcherBuilder begin = new EventMatcherBuilder(named, "REPEAT_BEGIN_AUTHENTICATION");
        // Guard kinds per matcher: 7 begin, 8 success, 9 failure, 10 info request, 11 banner, 6
        // authorization packet.
        TransitionGuard beginEntry = new TransitionGuard((byte) 7);
        TypeRefs.of(BeginAuth.class);
        begin.checker = beginEntry;
        begin.source = null;
        begin.transition = beginSpec;
        NoData noGuard = NoData.INSTANCE;
        // An enter action is built from the guard only when it differs from NoData.
        if (!guard.equals(noGuard)) {
            begin.enterAction = new RecommendedAction(guard, context, null, (byte) 4);
        }
        // The listener is attached to the value addMatcher returns; ConnectionSuspendLambda kinds
        // 25 to 28 serve begin, success, failure and the packet matcher.
        builder.addMatcher(begin.buildMatcher()).listen(new ActionListener(beginAction));
        Lifecycle2 successTarget = (Lifecycle2) this.tertiary;
        Set successStates = context.parsedPacketSet;
        Set successEvents = ByteArrays.setOf(MessageType.AUTHENTICATION_SUCCESS);
        ConnectionSuspendLambda successAction = new ConnectionSuspendLambda(context, null, (byte) 26);
        TypeRef successType = TypeRefs.of(StartEvent.class);
        // A null success target gives a null name and a final flag of false, since instanceof is
        // false for null.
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
        // Same derivation for the failure target: null gives no name and not final.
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
        // Info requests and banners are handled by ReceiveAction kinds 3 and 4 instead of
        // ConnectionSuspendLambda.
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
        // The packet matcher lists EmptySet as its events, unlike the five matchers before it,
        // which each name one message type.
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

    /**
     * General constructor: stores all four captures as given; state picks the body.
     */
    public SuspendJob(Object first, Object second, Object third, Object fourth, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        primary = first;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    /**
     * For kinds whose first value is the coroutine receiver: primary stays null until create
     * stores value in it.
     */
    public SuspendJob(Object second, Object third, Object fourth, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    /**
     * Casting to the generic T lets a checked exception be thrown undeclared; the RuntimeException
     * return type only lets callers write throw rethrow(e), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
