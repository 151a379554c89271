/*
 * One Function1 implementation that serves many unrelated call sites. kind picks a branch, and
 * first and second carry the two captured values, which that branch casts to its own types.
 * Branches cover cleanup on error, accessibility and lifecycle reactions, database inserts and
 * updates through an adapter, lazy-list building, disposable effects, drawing and placement. The
 * argument is whatever the caller passes for that kind, such as a Throwable, a connection, a scope
 * or a position. Most branches return Unit, but some return a disposer, a row id, a binding, null
 * or a query result.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyListScope;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.talrelix.terminal.AccessibilityStateManagerKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.compose.ui.layout.Placeable;
public final class DispatchingCallback implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair first, second and the argument with the types the chosen kind casts to,
     * or the cast throws when the callback is invoked.
     */
    public DispatchingCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                SessionRunner runner = (SessionRunner) this.first;
                SessionTarget target = (SessionTarget) this.second;
                Throwable error = (Throwable) value;
                // The Throwable is ignored: the target is detached whether it is null or an error.
                runner.detach(target);
                return Unit.INSTANCE;
            }
            case 1: {
                AccessibilityStateTracker tracker = (AccessibilityStateTracker) this.first;
                AccessibilityManager manager = (AccessibilityManager) this.second;
                // Only ON_RESUME triggers a refresh, so the tracker catches up on accessibility
                // changes made while the screen was not resumed.
                if ((Lifecycle.Event) value == Lifecycle.Event.ON_RESUME) {
                    tracker.refresh(manager);
                }
                return Unit.INSTANCE;
            }
            case 2:
                // The listener registration's return value is handed back as this effect's result.
                return AccessibilityStateManagerKt.registerAccessibilityListener((AccessibilityManager) this.first, (MutableState) this.second, (DisposableEffectScope) value);
            case 3: {
                AppDependencies deps = (AppDependencies) this.first;
                AgeIdentity identity = (AgeIdentity) this.second;
                DbConnection connection = (DbConnection) value;
                // getClass() is used as a null check on the connection before the adapter call.
                // The other database kinds below do the same.
                connection.getClass();
                deps.adapter.insert(connection, identity);
                return Unit.INSTANCE;
            }
            case 4: {
                Iterable items = (List) this.first;
                MutableState state = (MutableState) this.second;
                LazyListScope scope = (LazyListScope) value;
                scope.getClass();
                int index = 0;
                for (Object item : items) {
                    int nextIndex = index + 1;
                    // index only goes negative if the int overflowed after more than
                    // Integer.MAX_VALUE groups. throwIndexOverflow throws, so the throw null is
                    // never reached.
                    if (index < 0) {
                        AndroidHelpers.throwIndexOverflow();
                        throw null;
                    }
                    List list = (List) item;
                    // The header key joins the group index with its first entry's id. For example,
                    // the second group whose first entry id is "a1" gets the key "header-1-a1". A
                    // key can only repeat if both of these match.
                    String header = "header-" + index + "-" + ((EntryRecord) ListHelpers.firstItem(list)).id;
                    ItemsContentLambda content = new ItemsContentLambda((byte) 0, list);
                    ListBuilderScope.addItem(scope, header, new ComposableBlock(-1299635049, true, content), 2);
                    QueryDispatcher dispatcher = new QueryDispatcher((byte) 5);
                    int size = list.size();
                    ItemKeyFunction keyFn = new ItemKeyFunction(dispatcher, list, (byte) 0);
                    ListGetAction listGet = new ListGetAction((byte) 0, list);
                    ListItemContent itemContent = new ListItemContent(list, state, (byte) 0);
                    ComposableBlock itemLambda = new ComposableBlock(802480018, true, itemContent);
                    // Each group adds its header item first, then one item per entry, keyed by
                    // keyFn. Group order follows the iteration order of the outer list.
                    scope.items(size, keyFn, listGet, itemLambda);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                EntryDao source = (EntryDao) this.first;
                EntryRecord item = (EntryRecord) this.second;
                DbConnection connection = (DbConnection) value;
                connection.getClass();
                // Unlike the other inserts, this kind returns the adapter's result for the new row
                // instead of Unit.
                return source.adapter.insertAndReturnId(connection, item);
            }
            case 6: {
                EffectCollector collector = (EffectCollector) this.first;
                ViewEffectHost host = (ViewEffectHost) this.second;
                CoroutineScope scope = (CoroutineScope) value;
                // The coroutine scope is not used. The result binds the collector to a task that
                // runs against host.
                return new CollectorBinding(collector, new HostTask(host, (byte) 0));
            }
            case 7: {
                AttachedView view = (AttachedView) this.first;
                ChunkReader provider = (ChunkReader) this.second;
                DisposableEffectScope ignored = (DisposableEffectScope) value;
                view.setPositionProvider(provider);
                // The position is recomputed right after the provider changes, so the view doesn't
                // keep an offset from the old provider.
                view.updatePosition();
                return new DisposeAction((byte) 0);
            }
            case 8: {
                LayoutNode2 node = (LayoutNode2) this.first;
                Modifier modifier = (Modifier) this.second;
                // then puts the incoming modifier's elements ahead of the captured one in the
                // chain.
                node.setModifier(((Modifier) value).then(modifier));
                return Unit.INSTANCE;
            }
            case 9: {
                LayoutAwaitState holder = (LayoutAwaitState) this.first;
                FirstLayoutAwaiter awaiter = (FirstLayoutAwaiter) this.second;
                LayerParams params = (LayerParams) value;
                Unit unit = Unit.INSTANCE;
                CancelHandle handle = holder.pendingHandle;
                // Cancels any pending handle and clears it, so a later call does not cancel it
                // twice.
                if (handle != null) {
                    handle.cancel();
                }
                holder.pendingHandle = null;
                Connectable connectable = awaiter.continuation;
                // The waiting continuation is resumed at most once. It is cleared afterwards, so a
                // second call finds null and does nothing.
                if (connectable != null) {
                    connectable.resume(unit);
                }
                awaiter.continuation = null;
                return unit;
            }
            case 10: {
                BackDispatcherHolder holder = (BackDispatcherHolder) this.first;
                BackCallbackInfo info = (BackCallbackInfo) this.second;
                DisposableEffectScope ignored = (DisposableEffectScope) value;
                ActionModeCallbackHolder navigation = holder.navigationDispatcher;
                // The navigation dispatcher is preferred. The back-pressed dispatcher is used only
                // when it is absent, and with neither, the branch logs and returns null instead of
                // a disposer.
                if (navigation != null) {
                    ActionModeCallbackHolder.register(navigation, info.callback);
                } else {
                    DeferredValue deferred = holder.onBackPressedDispatcher;
                    if (deferred == null) {
                        Logger4.logError("Unreachable");
                        return null;
                    }
                    ResourceOwner owner = info.owner;
                    owner.getClass();
                    OwnerLink link = new OwnerLink(null, owner);
                    ForwardingSubscriber subscriber = new ForwardingSubscriber(owner, link);
                    // The subscriber is added to the owner's children, so it is tied to the
                    // owner's lifecycle before it is registered.
                    owner.children.add(subscriber);
                    ActionModeCallbackHolder.register(deferred.get().registry, subscriber);
                }
                return new SwitchDisposable(holder, info, (byte) 0);
            }
            case 12: {
                CoroutineScope scope = (CoroutineScope) this.first;
                PendingEntry entry = (PendingEntry) this.second;
                FocusStatus status = (FocusStatus) value;
                // The last argument 3 is passed on to Coroutines.launch along with the two null
                // arguments.
                Coroutines.launch(scope, null, null, new LaunchBody(status, entry, null, (byte) 6), 3);
                return Unit.INSTANCE;
            }
            case 13: {
                PlacedLayout placeable = (PlacedLayout) this.first;
                LayerBlockHolder modifier = (LayerBlockHolder) this.second;
                // Places the child at offset 0,0 with the holder's layer block. The last argument
                // 4 is passed on to placeWithLayer.
                PlacementContext.placeWithLayer((Placeable.PlacementScope) value, placeable, 0, 0, modifier.block, 4);
                return Unit.INSTANCE;
            }
            case 14: {
                PathShape outline = (PathShape) this.first;
                BrushSpec brush = (BrushSpec) this.second;
                ContentDrawScopeWrapper wrapper = (ContentDrawScopeWrapper) value;
                // The content is drawn first, so the outline appears on top of it.
                wrapper.drawContent();
                DrawHelpers.drawOutlineWithDefaults(wrapper, outline, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 15: {
                OutlineHolder holder = (OutlineHolder) this.first;
                BrushSpec brush = (BrushSpec) this.second;
                ContentDrawScopeWrapper wrapper = (ContentDrawScopeWrapper) value;
                wrapper.drawContent();
                // The outline is read from the holder when drawing happens, so a replaced outline
                // shows on the next draw.
                DrawHelpers.drawOutlineWithDefaults(wrapper, holder.outline, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 16: {
                RequestTracker tracker = (RequestTracker) this.first;
                PendingRequest request = (PendingRequest) this.second;
                Throwable error = (Throwable) value;
                // The request leaves the tracker whether it finished normally or with an error.
                tracker.requests.remove(request);
                return Unit.INSTANCE;
            }
            case 17: {
                PrimaryLabelSource source = (PrimaryLabelSource) this.first;
                ChatConversation conversation = (ChatConversation) this.second;
                DbConnection connection = (DbConnection) value;
                connection.getClass();
                source.adapter.insert(connection, conversation);
                return Unit.INSTANCE;
            }
            case 18: {
                SecondaryLabelSource source = (SecondaryLabelSource) this.first;
                ChatMessage2 message = (ChatMessage2) this.second;
                DbConnection connection = (DbConnection) value;
                connection.getClass();
                source.adapter.insert(connection, message);
                return Unit.INSTANCE;
            }
            case 19: {
                ClipboardManager manager = (ClipboardManager) this.first;
                MutableState state = (MutableState) this.second;
                FocusStatus status = (FocusStatus) value;
                status.getClass();
                // The clipboard syncs only when the status reports focus. Losing focus does
                // nothing.
                if (status.isFocused()) {
                    ActionRunner2.syncClipboard(manager, state);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ConnectionProfileDao dao = (ConnectionProfileDao) this.first;
                ConnectionProfile profile = (ConnectionProfile) this.second;
                DbConnection connection = (DbConnection) value;
                connection.getClass();
                // This is an update of an existing profile row, not an insert. Kind 22 does the
                // same for a group.
                dao.adapter.update(connection, profile);
                return Unit.INSTANCE;
            }
            case 22: {
                Context2 context = (Context2) this.first;
                ConnectionGroup group = (ConnectionGroup) this.second;
                DbConnection connection = (DbConnection) value;
                connection.getClass();
                context.adapter.update(connection, group);
                return Unit.INSTANCE;
            }
            case 23: {
                ConnectionLogDatabase logDatabase = (ConnectionLogDatabase) this.first;
                ConnectionLog log = (ConnectionLog) this.second;
                DbConnection connection = (DbConnection) value;
                connection.getClass();
                logDatabase.adapter.insert(connection, log);
                return Unit.INSTANCE;
            }
            case 24: {
                ConnectionsViewModel viewModel = (ConnectionsViewModel) this.first;
                MutableState state = (MutableState) this.second;
                String name = (String) value;
                name.getClass();
                // The duplication runs in the view model's scope. The flag is cleared right after
                // the launch, without waiting for the coroutine to finish.
                Coroutines.launch(ViewModelScope.of(viewModel), null, null, new DuplicateSuspendLambda(viewModel, name, null, (byte) 0), 3);
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 25: {
                SelectionSource holder = (SelectionSource) this.first;
                StateHolder2 state = (MutableState) this.second;
                PositionValue position = (PositionValue) value;
                ((IndexedSelection) holder).select(0);
                List colors = ConnectionScreenKt.avatarColors;
                ((ValueProducer) state.getValue()).produce();
                return Unit.INSTANCE;
            }
            case 26: {
                WindowTouchInjector injector = (WindowTouchInjector) this.first;
                View view = (View) this.second;
                ((DisposableEffectScope) value).getClass();
                injector.getClass();
                view.getClass();
                // The list is locked, so removing and adding happen as one step for other threads
                // using the same lock.
                synchronized (injector.namedWindows) {
                    ArrayList windows = injector.namedWindows;
                    // Entries the filter matches for this view are removed before the new one is
                    // added, so repeated calls don't pile up entries for it.
                    MutableListHelpers.removeAll(new WeakViewFilter(view, (byte) 1), windows);
                    ArrayList updated = injector.namedWindows;
                    // A weak reference lets the list hold the view without keeping it from being
                    // collected.
                    WeakReference reference = new WeakReference(view);
                    updated.add(new Pair2("consent-sheet", reference));
                }
                return new SwitchDisposable(injector, view, (byte) 4);
            }
            case 27: {
                TextLayoutHolder holder = (TextLayoutHolder) this.first;
                BrushSpec brush = (BrushSpec) this.second;
                ContentDrawScopeWrapper wrapper = (ContentDrawScopeWrapper) value;
                wrapper.drawContent();
                // The oval is drawn over the content only while it is hovered or focused.
                if ((Boolean) holder.hovered.getValue() || ((Boolean) holder.focused.getValue()).booleanValue()) {
                    DrawHelpers.drawOvalWithDefaults(wrapper, brush, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                DesktopViewModel viewModel = (DesktopViewModel) this.first;
                Context context = (Context) this.second;
                Uri uri = (Uri) value;
                if (uri != null) {
                    context.getClass();
                    // The application context goes to the launched work, so the work holds the
                    // application-wide context and not the one passed in.
                    Context applicationContext = context.getApplicationContext();
                    Coroutines.launch(ViewModelScope.of(viewModel), null, null, new SuspendTask2(viewModel, applicationContext, uri, null, (byte) 2), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                // Every kind without its own case ends here. The entry's timestamp is checked
                // against the query window, and that result is returned.
                MutableState state = (MutableState) this.first;
                QueryWindow query = (QueryWindow) this.second;
                ResultEntry entry = (ResultEntry) value;
                entry.getClass();
                return ResultsScreens.isWithinRecentWindow(state, query, entry.timestamp());
        }
    }
}
