/*
 * Packs many unrelated one-argument callbacks into one Function1, with a byte fixed at
 * construction choosing which one runs. The three-argument constructor sets kind and two captured
 * objects; the two-argument one sets variant and a single target. invoke sends non-negative
 * variants to invokeVariant and otherwise switches on kind. The branches build lists, insert rows,
 * fill JSON, place layouts, draw, route touches and update state. Kinds 5, 6, 17, 21 and 22, and
 * variants 1, 3, 5 and the default, return a computed value; the rest return Unit. Any throwable
 * leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import sh.haven.core.local.ProotManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import network.reticulum.interfaces.udp.UDPInterface;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;

/**
 * One Function1 whose behaviour is chosen by kind. The receiver and captured objects are cast to the
 * types that kind expects, so pairing a kind with objects of other types fails with
 * ClassCastException when invoked. Built over one target, the variant picks the branch instead;
 * the target's type depends on the variant; a mismatched target or argument throws
 * ClassCastException.
 */
public final class ActionLambda implements Function1 {
    /**
     * Picks the kind branch; it is meaningful only with the three-argument constructor and is -1
     * otherwise.
     */
    public final byte kind;
    public final Object receiver;
    public final Object captured;
    // The one-target constructor's variant; -1 when built over a receiver and a captured value
    public final byte variant;
    /**
     * Single object for the variant branches; null when built over a receiver and a captured
     * value.
     */
    public final Object target;

    public ActionLambda(Object receiver, Object captured, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
        this.variant = -1;
        this.target = null;
    }

    public ActionLambda(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
        this.kind = -1;
        this.receiver = null;
        this.captured = null;
    }

    @Override
    public final Object invoke(Object p0) {
        // A lambda built by the one-target constructor with a negative byte does not take this
        // path: with kind -1 it falls through to the kind switch and lands in the default case.
        if (this.variant >= 0) {
            return invokeVariant(p0);
        }
        try {
            byte kind = this.kind;
            long size = -1L;
            String s = null;
            switch (kind) {
                case 0:
                    {
                        // Builds messages.size() keyed items. The key lambda and the type accessor
                        // both read the same messages list, and each item's content runs the
                        // captured content function through ItemContentLambda.
                        List messages = (List) this.receiver;
                        Function1 content = (Function1) this.captured;
                        m64 lazyListScope = (m64) p0;
                        lazyListScope.getClass();
                        SelectorLambda threadRoot = new SelectorLambda((byte) 17);
                        int itemsCount = messages.size();
                        ListKeyLambda key = new ListKeyLambda(threadRoot, messages, (byte) 24);
                        ListGetAction typeAccessor = new ListGetAction((byte) 19, messages);
                        ItemContentLambda itemContent = new ItemContentLambda(messages, content, (byte) 2);
                        ir0 composableContent = new ir0(802480018, true, itemContent);
                        ((d64) lazyListScope).H(itemsCount, key, typeAccessor, composableContent);
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        RingBufferDao ringBuffer = (RingBufferDao) this.receiver;
                        RingBufferSegment segment = (RingBufferSegment) this.captured;
                        gh6 db = (gh6) p0;
                        db.getClass();
                        // Inserts the captured segment through the receiver's insertAdapter using
                        // p0. The getClass call above throws NullPointerException on a null p0
                        // before any insert.
                        ringBuffer.insertAdapter.B(db, segment);
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        EmailViewState emailView = (EmailViewState) this.receiver;
                        EmailActionHandler onAction = (EmailActionHandler) this.captured;
                        m64 lazyListScope = (m64) p0;
                        lazyListScope.getClass();
                        // This modifier, built from the 760 and 16 values, is shared by the
                        // subject row and every message row below.
                        bz4 constrainedModifier = jb7.e(jb7.s(Modifier.Companion, 0.0F, 760.0F, 1), 1.0F);
                        constrainedModifier = gp3.F(constrainedModifier, 16.0F, 0.0F, 2);
                        String subject = emailView.subject;
                        // The subject item, under the fixed key "front-matter", is added only when
                        // subject is non-null, so a subject-less thread starts directly with its
                        // messages.
                        if (subject != null) {
                            ComposeLambda subjectContent = new ComposeLambda(subject, constrainedModifier, (byte) 17);
                            m64.a(lazyListScope, "front-matter", new ir0(1538071296, true, subjectContent), 2);
                        }

                        List messages = emailView.messages;

                        MultiActionFunction threadRoot = new MultiActionFunction((byte) 10);
                        int itemsCount = messages.size();
                        ListKeyLambda key = new ListKeyLambda(threadRoot, messages, (byte) 26);
                        ListGetAction typeAccessor = new ListGetAction((byte) 21, messages);
                        ComposeContentLambda7 itemContent = new ComposeContentLambda7(messages, constrainedModifier, onAction, (byte) 3);
                        ir0 composableContent = new ir0(2039820996, true, itemContent);
                        ((d64) lazyListScope).H(itemsCount, key, typeAccessor, composableContent);
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        AgentContext agentContext = (AgentContext) this.receiver;
                        TunnelType type = (TunnelType) this.captured;
                        ParsedHttpRequest request = (ParsedHttpRequest) p0;
                        request.getClass();
                        // Returns AgentContext.handleRequest's result unchanged, passing the
                        // request together with the captured tunnel type.
                        return agentContext.handleRequest(request, type);
                    }
                case 6:
                    {
                        GuestToolRef tool = (GuestToolRef) this.receiver;
                        String host = (String) this.captured;
                        ((JSONObject) p0).getClass();
                        // The JSONObject argument is only null-checked; the returned string is
                        // built from the tool's remoteName and the captured host alone.
                        return StringFormat.n("Call guest MCP tool '", tool.remoteName, "' on '", host, "'");
                    }
                case 7:
                    {
                        Integer port = (Integer) this.receiver;
                        ServiceHost serviceHost = (ServiceHost) this.captured;
                        JSONObject doc = (JSONObject) p0;
                        doc.put("port", port.intValue());
                        // JSONObject.put replaces any existing "port" and "mode" keys. mode is
                        // "wireless-tls-bridge" when the bridge state's a() is non-null, otherwise
                        // "tcpip".
                        doc.put("mode", serviceHost.bridgeState.d().a() != null ? "wireless-tls-bridge" : "tcpip");
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                        ArrayList names = (ArrayList) this.captured;
                        Boolean enabled = (Boolean) p0;
                        // Unboxing throws NullPointerException on a null Boolean, before any job
                        // is created.
                        boolean isEnabled = enabled.booleanValue();
                        hm0 scope = bx9.t(viewModel);
                        // The job gets the view model, the captured names and the flag, and it is
                        // handed to a30.H together with the scope taken from bx9.t(viewModel).
                        ManagedIdentity job = new ManagedIdentity(viewModel, names, isEnabled, null, (byte) 5);
                        a30.H(scope, null, null, job, 3);
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        c97 state = (c97) this.receiver;
                        nm heightDp = (nm) this.captured;
                        xd6 onMeasure = (xd6) p0;
                        float containerWidth = state.d.i.g();
                        // The height is the low 32 bits of onMeasure.s, reinterpreted as float
                        // bits.
                        float containerHeight = Float.intBitsToFloat((int) (onMeasure.s & 0xFFFFFFFFL));

                        // Skips the update when either value is NaN or the height is 0; a zero
                        // height would make the ratio below infinite.
                        if (!Float.isNaN(containerWidth) && !Float.isNaN(containerHeight) && !(containerHeight == 0F)) {
                            float heightPx = ((Number) heightDp.d()).floatValue();

                            onMeasure.h(sy4.d(onMeasure, heightPx));
                            onMeasure.j(sy4.e(onMeasure, heightPx));

                            // For example, a width of 300 and a height of 100 give (300 + 100) /
                            // 100 = 4.0, which goes to bk7.c together with 0.5.
                            float position = (containerWidth + containerHeight) / containerHeight;

                            float halfExpanded = 0.5F;

                            onMeasure.p(bk7.c(halfExpanded, position));
                        }
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        String containerTag = (String) this.receiver;
                        Function0 clickAction = (Function0) this.captured;
                        op6 properties = (op6) p0;
                        xs3[] keys = mp6.a;
                        np6 keyRole = lp6.u;
                        xs3 testTagKey = mp6.a[11];
                        keyRole.getClass();
                        Float value = 1.0F;
                        // Sets keyRole to 1.0 and applies the tag through mp6.d. The ON_CLICK
                        // entry then wraps the captured clickAction in an ActionWrapper of kind
                        // 20.
                        properties.a(keyRole, value);
                        mp6.d(containerTag, properties);
                        ActionWrapper actionWrapper = new ActionWrapper(clickAction, (byte) 20);
                        u2 accessibilityAction = new u2(null, actionWrapper);
                        properties.a(SemanticsActionKeys.ON_CLICK, accessibilityAction);
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        CallbackManager callbackManager = (CallbackManager) this.receiver;
                        ResultHandler2 handler = (ResultHandler2) this.captured;
                        Object permissionRequest = p0;
                        // Each invocation appends a new Binding pairing the incoming request with
                        // the captured handler.
                        callbackManager.bindings.add(new Binding(permissionRequest, handler));
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        na5 modifier = (na5) this.receiver;
                        ho5 resultPlaceable = (ho5) this.captured;
                        go5 scope = (go5) p0;
                        boolean horizontalCorrection = modifier.c;
                        float ratioValue = modifier.a;
                        // The flag chooses go5.k or scope.g; both receive the placeable with a and
                        // b converted through n0, and scope.g also gets a trailing 0.0.
                        if (horizontalCorrection) {
                            go5.k(scope, resultPlaceable,
                                scope.n0(ratioValue), scope.n0(modifier.b));
                        } else {
                            scope.g(resultPlaceable,
                                scope.n0(ratioValue), scope.n0(modifier.b), 0.0F);
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        qa5 modifier = (qa5) this.receiver;
                        ho5 resultPlaceable = (ho5) this.captured;
                        go5 scope = (go5) p0;
                        long offset = ((cn3) modifier.a.invoke(scope)).a;
                        // The offset packs x in the high 32 bits and y in the low 32 bits; for
                        // example, 0x0000000A00000014 gives x 10 and y 20.
                        long x = offset >> 32;
                        long y = offset & 0xFFFFFFFFL;
                        // modifier.b chooses go5.l over go5.p for the same placeable and
                        // coordinates.
                        if (modifier.b) {
                            go5.l(scope, resultPlaceable, (int) x, (int) y);
                        } else {
                            go5.p(scope, resultPlaceable, (int) x, (int) y, null, 12);
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        sh5 modifier = (sh5) this.receiver;
                        ho5 resultPlaceable = (ho5) this.captured;
                        go5 scope = (go5) p0;
                        boolean horizontalCorrection = modifier.e;
                        float ratioValue = modifier.a;
                        // Same placement choice as kind 12, but here the flag is read from sh5's e
                        // field.
                        if (horizontalCorrection) {
                            go5.k(scope, resultPlaceable,
                                scope.n0(ratioValue), scope.n0(modifier.b));
                        } else {
                            scope.g(resultPlaceable,
                                scope.n0(ratioValue), scope.n0(modifier.b), 0.0F);
                        }
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        Function2 handler = (Function2) this.receiver;
                        ContextHolder casesContext = (ContextHolder) this.captured;
                        ViewState3 event = (ViewState3) p0;
                        ViewState3 viewport = event;
                        // The handler's return value is discarded. Only the event's a and the b of
                        // casesContext.y() are passed to it.
                        handler.invoke(viewport.a, casesContext.y().b);
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        mx7 list = (MutableState) this.receiver;
                        ArrayList children = (ArrayList) this.captured;
                        go5 parent = (go5) p0;
                        PlacementBlock block = new PlacementBlock(children, (byte) 2);
                        // parent.a is true only while the block places the children, and it is
                        // reset to false once the block returns.
                        parent.a = true;
                        block.invoke(parent);
                        parent.a = false;

                        list.getValue();
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        RepositoryHolder repo = (RepositoryHolder) this.receiver;
                        ArrayList entriesIn = (ArrayList) this.captured;
                        gh6 db = (gh6) p0;
                        db.getClass();
                        x8 adapter = repo.insertAdapter;
                        pa4 result = o30.r();
                        // INSERT OR REPLACE replaces a row whose key conflicts. nullif(?, 0) turns
                        // a bound id of 0 into NULL.
                        ih6 statement = db.u0("INSERT OR REPLACE INTO `paste_queue_entries` (`id`,`indexInBatch`,`sourceBackendType`,`sourceProfileId`,`sourceRemoteName`,`sourcePath`,`sourceName`,`sourceSize`,`sourceIsDirectory`,`destBackendType`,`destProfileId`,`destRemote`,`destPath`,`isCut`,`conflictAction`,`bytesTransferred`,`status`,`lastError`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                        try {
                            // One prepared statement serves every row: bind through adapter.p, run
                            // t0, then reset for the next entry. A null entry records -1, so the
                            // result keeps one slot per input entry, in input order.
                            for (Object entry : (List<?>) entriesIn) {
                                if (entry != null) {
                                    adapter.p(statement, entry);
                                    statement.t0();
                                    statement.reset();
                                    result.add(Long.valueOf(fv3.C(db)));
                                } else {
                                    result.add(-1L);
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                // The statement goes to gp3.u with the error on the failure path,
                                // and with null below on success.
                                gp3.u(statement, e);
                            }
                        }
                        gp3.u(statement, null);
                        return o30.n(result);
                    }
                case 18:
                    {
                        q58 dispatcher = (q58) this.receiver;
                        kq5 state = (kq5) this.captured;
                        MotionEvent event = (MotionEvent) p0;
                        int actionCode = event.getActionMasked();

                        // Masked action 0 is ACTION_DOWN. Only then does the callback's Boolean
                        // choose Dispatching or NotDispatching; later events still reach the
                        // callback but leave dispatcher.c as it was.
                        if (actionCode == 0) {
                            boolean dispatch = ((Boolean) state.d().invoke(event)).booleanValue();
                            dispatcher.c = dispatch ? jq5.Dispatching : jq5.NotDispatching;
                        } else {
                            state.d().invoke(event);
                        }
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        ModeCodec serializer = (ModeCodec) this.receiver;
                        PortForwardRule rule = (PortForwardRule) this.captured;
                        gh6 db = (gh6) p0;
                        db.getClass();
                        // Same insert path as kind 3, applied to a PortForwardRule through the
                        // ModeCodec's insertAdapter.
                        serializer.insertAdapter.B(db, rule);
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        ScaleUiState state = (ScaleUiState) this.receiver;
                        ScaleViewModel owner = (ScaleViewModel) this.captured;
                        float scale = (Float) p0;
                        float windowScale = scale;
                        String hash = state.j;
                        // A null hash in state.j drops the scale change. Otherwise a
                        // WindowScaleUpdate for that hash and scale goes to a30.H with
                        // Dispatchers.IO.
                        if (hash != null) {
                            hm0 scope = bx9.t(owner);
                            np1 context = Dispatchers.getIO();
                            a30.H(scope, Dispatchers.getIO(), null, new WindowScaleUpdate(owner, hash, windowScale, null), 2);
                        }
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        InstallLogDao eventRecord = (InstallLogDao) this.receiver;
                        InstallLogEntry log = (InstallLogEntry) this.captured;
                        gh6 db = (gh6) p0;
                        db.getClass();

                        // Returns the insertAdapter's C result for the log entry, not Unit.
                        return eventRecord.insertAdapter.C(db, log);
                    }
                case 22:
                    // Hands the parser, the manager and the line to
                    // ProotManager.handleProgressLine and returns its result.
                    return ProotManager.handleProgressLine((PackageManagerProgressParser) this.receiver, (ProotManager) this.captured, (String) p0);
                case 23:
                    {
                        ProcessReader reader = (ProcessReader) this.receiver;
                        Function1 updatePhase = (Function1) this.captured;
                        long elapsedSec = (Long) p0;
                        String log = reader.getOutput();
                        String suffix;
                        // Markers are checked in priority order. Output holding both "SeaBIOS" and
                        // "Alpine Linux" reports "kernel up, reaching login", because the Alpine
                        // check comes first.
                        if (StringUtils.contains(log, "Welcome to Alpine", false) || StringUtils.contains(log, "Alpine Linux", false)) {
                            suffix = "kernel up, reaching login";
                        } else if (StringUtils.contains(log, "SeaBIOS", false) || StringUtils.contains(log, "ISOLINUX", false)) {
                            suffix = "loading the kernel";
                        } else {
                            suffix = "starting";
                        }
                        // The phase message is built from the fixed prefix, the chosen suffix and
                        // the elapsed seconds, and it is handed to updatePhase on every tick.
                        StringBuilder sb = StringFormat.u("Booting Linux \u2014 ", suffix, elapsedSec, " (");
                        sb.append("s)\u2026");
                        String message = sb.toString();
                        updatePhase.invoke(message);
                        return Unit.INSTANCE;
                    }
                case 24:
                    {
                        mx7 outerColor = (mx7) this.receiver;
                        mx7 innerSize = (mx7) this.captured;
                        o82 drawScope = (o82) p0;
                        float strokeWidth = drawScope.b0(2.0F);
                        long outerColorValue = ((po0) outerColor.getValue()).a;
                        // Subtracting half the stroke keeps the ring's outer edge on the intended
                        // radius. For example, a stroke of 4 and a half-size of 20 give a radius
                        // of 18.
                        float outerRadius = drawScope.b0(um9.B0 / 2.0F) - strokeWidth / 2.0F;
                        m18 outerStroke = new m18(strokeWidth, 0.0F, 0, 0, 30);
                        o82.e0(drawScope, outerColorValue, outerRadius, 0L, outerStroke, 108);
                        // The inner circle is drawn only when the inner size compares above 0. It
                        // uses the same color with do2.a instead of the outer stroke.
                        if (g62.a(((g62) innerSize.getValue()).a, 0.0F) > 0) {
                            float innerRadius = drawScope.b0(((g62) innerSize.getValue()).a) - strokeWidth / 2.0F;
                            o82.e0(drawScope, ((po0) outerColor.getValue()).a, innerRadius, 0L, do2.a, 108);
                        }
                        return Unit.INSTANCE;
                    }
                case 25:
                    {
                        RdpCameraManager camera = (RdpCameraManager) this.receiver;
                        String channelHex = (String) this.captured;
                        byte[] data = (byte[]) p0;
                        data.getClass();

                        // Once stopped is set, incoming data is dropped. Otherwise the channel and
                        // the bytes go to onData.
                        if (!camera.stopped.get()) {
                            camera.onData.invoke(channelHex, data);
                        }
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        ScopeHandler state = (ScopeHandler) this.receiver;
                        CacheEntry2 onChange = (CacheEntry2) this.captured;
                        Object newState = p0;
                        // The new state is stored through A before onChange hears of it; a null
                        // onChange is allowed and simply skipped.
                        state.A(newState);
                        if (onChange != null) onChange.a(newState);
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        g76 channel = (g76) this.receiver;
                        Throwable cause = (Throwable) this.captured;
                        Throwable error = (Throwable) p0;
                        synchronized (channel.c) {
                            // The original cause is kept; a non-cancellation error is attached as suppressed
                            if (cause != null) {
                                if (error != null) {
                                    if (!(error instanceof CancellationException)) {
                                        g50.n(cause, error);
                                    }
                                }
                            } else {
                                cause = null;
                            }
                            // Both the stored cause and the ShutDown state change while channel.c
                            // is held, so any code that locks the same object sees them together.
                            channel.e = cause;

                            ValueHolderMutableStateFlow u = channel.u;
                            d76 d = d76.ShutDown;
                            u.getClass();
                            u.k(null, d);
                        }
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        String sessionId = (String) this.receiver;
                        ConnectionRegistry registry = (ConnectionRegistry) this.captured;
                        // Unboxing throws NullPointerException on a null argument, before the log
                        // line and the state update.
                        boolean isDisconnected = (Boolean) p0;
                        boolean disconnected = isDisconnected;
                        Log.d("ReticulumSessionManager", "Session " + sessionId + " disconnected");
                        registry.updateState(sessionId, ConnectionState.DISCONNECTED);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        MapHolder map = (MapHolder) this.receiver;
                        SurfaceItem surface = (SurfaceItem) this.captured;
                        Boolean isVisible = (Boolean) p0;
                        isVisible.getClass();
                        // Any kind not listed, including -1, lands here: the visibility flag is
                        // stored under surface.a.a.
                        map.put(surface.a.a, isVisible);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable undeclared$) {
            // Every throwable, including a ClassCastException from a mismatched cast, leaves
            // through rethrow without being wrapped.
            throw rethrow(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape invoke, which declares none. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The one-target variants. */
    private Object invokeVariant(Object obj) {
        Unit unitHolder = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.variant) {
            case 0: {
                // firstOrNull gives null for an empty list. A missing or null first element then
                // falls back to an empty string for onSuccess.
                String first = (String) CollectionsKt.firstOrNull((List) obj);
                ((PendingAuth) obj2).resultHandler.onSuccess(first == null ? "" : first);
                return unitHolder;
            }
            case 1:
                // Returns UDPInterface.d's result for the target interface and the passed
                // throwable.
                return UDPInterface.d((UDPInterface) obj2, (Throwable) obj);
            case 2:
                ProxyRegistry proxyRegistry = (ProxyRegistry) obj2;
                // The integer is wrapped in a new ProgressEvent and published through
                // progressState.k, with null as the first argument.
                proxyRegistry.progressState.k(null, new ProgressEvent((Integer) obj));
                return unitHolder;
            case 3:
                SyncTemplate syncTemplate = (SyncTemplate) obj2;
                SyncStatus mutate = (SyncStatus) obj;
                mutate.getClass();
                // Returns a new SyncStatus from copy, taking failedColor and warningColor from the
                // template, instead of changing the passed status.
                return SyncStatus.copy(mutate, syncTemplate.failedColor, null, syncTemplate.warningColor, 1983);
            case 5:
                // Returns the certificate lookup made with the settings store's context and the
                // passed string.
                return CertificateStore.INSTANCE.lookup(((AppSettingsStore) obj2).context, (String) obj);
            default: {
                JsonHandler jsonHandler = (JsonHandler) obj2;
                String workspaceId = ((JSONObject) obj).optString("workspaceId");
                MergedSuspendLambda nameLookup = new MergedSuspendLambda(jsonHandler, workspaceId, null, (byte) 13);
                String workspaceName = (String) o30.i0(ye2.a, nameLookup);
                // When the lookup yields null, the workspace id is shown in place of the name.
                return Strings.concat("Open workspace \"", workspaceName != null ? workspaceName : workspaceId, "\"?");
            }
        }
    }
}
