/*
 * Sets up SSH session handling on a handle in one of three steps, chosen by kind. Each copy made
 * by create keeps the session and request and takes the handle as its collector, and invoke runs
 * the step at once on that copy. Each step registers a connected and an unconnected entry tagged
 * for the step, then builds transitions and adds event matchers to the handle. Kind 0 watches the
 * version exchange, kind 1 the service accept plus extended info, and kind 2 the start of
 * authentication plus the user-auth banner. No step suspends; each returns Unit once its matchers
 * are added.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the step, and create carries the same kind into every copy it makes.
 */
public final class AuthStateMachine extends ContinuationImpl3 implements Function2 {
   public final SshStateMachine session;
   public final byte kind;
   public final Lifecycle2 request;
   /**
    * The handle to configure, stored only by create on the copy. An instance made by the
    * constructor alone has it null, so invokeSuspend fails at handle.register unless it runs on a
    * copy from create.
    */
   public Object collector;

   public AuthStateMachine(SshStateMachine session, Lifecycle2 request, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.session = session;
      this.request = request;
   }

   /**
    * Leaves this instance unchanged and returns a new one with the same session, request and kind
    * plus the given collector. One template can therefore serve many handles.
    */
   @Override
   public final Continuation create(Object collector, Continuation completion) {
      Lifecycle2 request = this.request;
      SshStateMachine session = this.session;
      AuthStateMachine machine;
      switch(this.kind) {
      case 0:
         machine = new AuthStateMachine(session, request, completion, (byte)0);
         machine.collector = collector;
         return machine;
      case 1:
         machine = new AuthStateMachine(session, request, completion, (byte)1);
         machine.collector = collector;
         return machine;
      default:
         machine = new AuthStateMachine(session, request, completion, (byte)2);
         machine.collector = collector;
         return machine;
      }
   }

   /**
    * Runs the step synchronously on a fresh copy and returns Unit whatever invokeSuspend returns.
    * The three branches do the same thing, since create already copies this.kind.
    */
   @Override
   public final Object invoke(Object collector, Object completion) {
      UnitHolder unit = UnitHolder.INSTANCE;
      Lifecycle2 machineCollector = (Lifecycle2)collector;
      Continuation continuation = (Continuation)completion;
      switch(this.kind) {
      case 0:
         ((AuthStateMachine)this.create(machineCollector, continuation)).invokeSuspend(unit);
         return unit;
      case 1:
         ((AuthStateMachine)this.create(machineCollector, continuation)).invokeSuspend(unit);
         return unit;
      default:
         ((AuthStateMachine)this.create(machineCollector, continuation)).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UnitHolder unit = UnitHolder.INSTANCE;
      Lifecycle2 request = this.request;
      SshStateMachine session = this.session;
      SessionHandle handle = (Lifecycle2)this.collector;
      switch(this.kind) {
      case 0: {
         // result is checked first, so an exception raised here stops the step before anything is
         // registered on the handle.
         AppUtils2.throwIfError(result);
         // Both entries get session and the step tag 0; kinds 1 and 2 pass 6 and 7.
         handle.register(new ConnectedEntry(handle, session, (byte)0));
         handle.register(new UnconnectedEntry(handle, session, (byte)0));
         Set parsed = session.parsedPacketSet;
         // This transition is keyed on the session's parsed packets and lists RECEIVE_VERSION and
         // SEND_KEX_INIT as expected message types.
         Set expected = ArrayUtils.toSet(new MessageType[]{MessageType.RECEIVE_VERSION, MessageType.SEND_KEX_INIT});
         SshProtocolCoroutine onVersion = new SshProtocolCoroutine(session, null, (byte)0);
         TypeRef type = TypeRefs.of(VersionExchange.class);
         // sourceName is the request's node name, or null when there is no request. terminal is
         // false for a null request, because instanceof fails on null.
         String sourceName = request != null ? ((StateNode)request).name : null;
         boolean terminal = request instanceof TerminalLifecycle;
         SshState state = SshState.RECEIVE_VERSION;
         NoData noData = NoData.INSTANCE;
         Transition transition = new Transition(state, type, sourceName, terminal, noData, parsed, expected, null);
         StateNode node = (StateNode)handle;
         EventMatcherBuilder builder = new EventMatcherBuilder(node, "RECEIVE_VERSION");
         TypeChecker checker = new TypeChecker((byte)4, false);
         TypeRefs.of(VersionExchange.class);
         builder.checker = checker;
         builder.source = request;
         builder.transition = transition;
         if(!noData.equals(noData)) {
            builder.enterAction = new ConnectionSuspendLambda(session, null, (byte)2);
         }

         // Adds the matcher to the handle and attaches onVersion, wrapped in an ActionListener, to
         // the added matcher.
         handle.addMatcher(builder.buildMatcher()).listen(new ActionListener(onVersion));
         return unit;
      }
      case 1: {
         AppUtils2.throwIfError(result);
         handle.register(new ConnectedEntry(handle, session, (byte)6));
         handle.register(new UnconnectedEntry(handle, session, (byte)6));
         Set parsed = session.parsedPacketSet;
         // The service-accept transition expects RECEIVE_SERVICE_ACCEPT and START_AUTHENTICATION,
         // again on parsed packets, with TypeChecker tag 25.
         Set expected = ArrayUtils.toSet(new MessageType[]{MessageType.RECEIVE_SERVICE_ACCEPT, MessageType.START_AUTHENTICATION});
         ReceiveAction onAccept = new ReceiveAction(session, null, (byte)0);
         TypeRef type = TypeRefs.of(ServiceAccept.class);
         String sourceName = request != null ? ((StateNode)request).name : null;
         boolean terminal = request instanceof TerminalLifecycle;
         SshState state = SshState.RECEIVE_SERVICE_ACCEPT;
         NoData noData = NoData.INSTANCE;
         Transition transition = new Transition(state, type, sourceName, terminal, noData, parsed, expected, null);
         StateNode node = (StateNode)handle;
         EventMatcherBuilder builder = new EventMatcherBuilder(node, "RECEIVE_SERVICE_ACCEPT");
         TypeChecker checker = new TypeChecker((byte)25, false);
         TypeRefs.of(ServiceAccept.class);
         builder.checker = checker;
         builder.source = request;
         builder.transition = transition;
         if(!noData.equals(noData)) {
            builder.enterAction = new ConnectionSuspendLambda(session, null, (byte)14);
         }

         handle.addMatcher(builder.buildMatcher()).listen(new ActionListener(onAccept));
         // Second matcher, for AUTHORIZE_SERVICE_EXT_INFO on SessionContext events. It has no
         // source, is never terminal, uses NoEvents instead of an expected set, and gets no
         // listener, unlike the first.
         Set extParsed = session.parsedPacketSet;
         TypeRef extType = TypeRefs.of(SessionContext.class);
         SshState extState = SshState.AUTHORIZE_SERVICE_EXT_INFO;
         NoEvents noEvents = NoEvents.INSTANCE;
         Transition extTransition = new Transition(extState, extType, null, false, noData, extParsed, noEvents, null);
         EventMatcherBuilder extBuilder = new EventMatcherBuilder(node, "AUTHORIZE_SERVICE_EXT_INFO");
         TypeChecker extChecker = new TypeChecker((byte)26, false);
         TypeRefs.of(SessionContext.class);
         extBuilder.checker = extChecker;
         extBuilder.source = null;
         extBuilder.transition = extTransition;
         if(!noData.equals(noData)) {
            extBuilder.enterAction = new ConnectionSuspendLambda(session, null, (byte)15);
         }

         handle.addMatcher(extBuilder.buildMatcher());
         return unit;
      }
      default: {
         AppUtils2.throwIfError(result);
         handle.register(new ConnectedEntry(handle, session, (byte)7));
         handle.register(new UnconnectedEntry(handle, session, (byte)7));
         // The begin-auth transition carries data, AUTH_REQUEST_PENDING wrapped in DataState and
         // StateWrapper. It is keyed on local commands rather than parsed packets, and expects
         // SEND_USERAUTH_REQUEST.
         BitsState pending = BitsState.AUTH_REQUEST_PENDING;
         DataState data = new DataState(pending);
         StateWrapper pendingData = new StateWrapper(data);
         Set localCommands = session.localCommandSet;
         Set expected = ByteArrays.setOf(MessageType.SEND_USERAUTH_REQUEST);
         ConnectionSuspendLambda onBegin = new ConnectionSuspendLambda(session, null, (byte)23);
         TypeRef type = TypeRefs.of(BeginAuth.class);
         String sourceName = request != null ? ((StateNode)request).name : null;
         boolean terminal = request instanceof TerminalLifecycle;
         SshState state = SshState.BEGIN_AUTHENTICATION;
         Transition transition = new Transition(state, type, sourceName, terminal, pendingData, localCommands, expected, null);
         StateNode node = (StateNode)handle;
         EventMatcherBuilder builder = new EventMatcherBuilder(node, "BEGIN_AUTHENTICATION");
         // This step checks with TransitionGuard tags 4 and 5 instead of TypeChecker.
         TransitionGuard guard = new TransitionGuard((byte)4);
         TypeRefs.of(BeginAuth.class);
         builder.checker = guard;
         builder.source = request;
         builder.transition = transition;
         NoData noData = NoData.INSTANCE;
         // When pendingData differs from NoData, the builder gets a RecommendedAction built from
         // that data and the session as its enter action.
         if(!pendingData.equals(noData)) {
            builder.enterAction = new RecommendedAction(pendingData, session, null, (byte)3);
         }

         handle.addMatcher(builder.buildMatcher()).listen(new ActionListener(onBegin));
         // Banner matcher: parsed packets expecting RECEIVE_USERAUTH_BANNER, with no source, not
         // terminal, no data, and onBanner as its listener.
         Set parsed = session.parsedPacketSet;
         Set bannerExpected = ByteArrays.setOf(MessageType.RECEIVE_USERAUTH_BANNER);
         ReceiveAction onBanner = new ReceiveAction(session, null, (byte)2);
         TypeRef bannerType = TypeRefs.of(UserauthBanner.class);
         SshState bannerState = SshState.RECEIVE_USERAUTH_BANNER_READY;
         Transition bannerTransition = new Transition(bannerState, bannerType, null, false, noData, parsed, bannerExpected, null);
         EventMatcherBuilder bannerBuilder = new EventMatcherBuilder(node, "RECEIVE_USERAUTH_BANNER_READY");
         TransitionGuard bannerGuard = new TransitionGuard((byte)5);
         TypeRefs.of(UserauthBanner.class);
         bannerBuilder.checker = bannerGuard;
         bannerBuilder.source = null;
         bannerBuilder.transition = bannerTransition;
         if(!noData.equals(noData)) {
            bannerBuilder.enterAction = new ConnectionSuspendLambda(session, null, (byte)24);
         }

         handle.addMatcher(bannerBuilder.buildMatcher()).listen(new ActionListener(onBanner));
         return unit;
      }
      }
   }
}
