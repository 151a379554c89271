/*
 * Routes a two-argument call to one of several behaviours, chosen by switching_field, with the
 * target object held as the FunctionReferenceImpl receiver. Kind 0 sets the follow flag of one
 * bookmark, swaps the new list into state with a compare-and-set loop and may start a save. Kinds
 * 1 and 2 react to focus changes by pinning or releasing an item. Kinds 4 to 12 return the result
 * of a suspending call so the caller's continuation carries it, and 14 and the default resize a
 * terminal transport. Any other kind, including negatives and 15, reaches the default branch,
 * which casts the receiver to ChannelStream.
 */
package unnamed;

import java.util.ArrayList;

import sh.haven.et.transport.EtTransport;
import sh.haven.mosh.transport.MoshTransport;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;

/**
 * Two-argument function reference whose target is chosen by {@code switching_field}.
 */
public final class ReferenceInvoker extends FunctionReferenceImpl implements Function2 {
    /**
     * Fixed at construction; each branch casts this.receiver to its own type, so a receiver that
     * does not match its kind fails with a ClassCastException.
     */
    public final byte switching_field;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl; the last byte selects the
     * branch in invoke.
     */
    public ReferenceInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, byte by) {
        super(arity, receiver, owner, name, signature, flags);
        this.switching_field = by;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.switching_field;
        PinnedItem pinnedItem = null;
        switch (kind) {
            case 0: {
                String bookmarkId = (String) first;
                boolean follow = (Boolean) second;
                DesktopMainActivity activity = (DesktopMainActivity) this.receiver;
                StateHolder state = activity.bookmarksState;
                Iterable bookmarks = ((DesktopUiState) state.getValue()).bookmarks;
                // The capacity comes from the bookmarks' size, with 10 if none is known. Each
                // bookmark whose id matches is replaced by a copy with the new follow value, so
                // duplicate ids all change, and the rest are kept as the same objects.
                ArrayList updated = new ArrayList<>(CollectionToArrayCommon.collectionSizeOrDefault(bookmarks, 10));
                for (Bookmark bookmark : (Iterable<Bookmark>) bookmarks) {
                    if (CommonUtils.areEqual(bookmark.id, bookmarkId)) {
                        bookmark = new Bookmark(bookmark.id, bookmark.label, bookmark.group, bookmark.note, follow);
                    }
                    updated.add(bookmark);
                }
                Object value;
                DesktopUiState nextState;
                // Only the state copy is redone when compareAndSet fails; updated was built once
                // from the value read before the loop.
                do {
                    value = state.getValue();
                    nextState = DesktopUiState.copy((DesktopUiState) value, null, null, false, false, null, null, updated,
                            null, null, null, 7679);
                } while (!state.compareAndSet(value, nextState));
                // The state changes even when no store is set; a save runs in the view-model scope
                // only when one is present.
                BookmarkStore store = activity.bookmarkStore;
                if (store != null) {
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(activity), null, null,
                            new BookmarkStoreTask(store, updated, null, (byte) 2), 3);
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                FocusSnapshot previous = (FocusSnapshot) first;
                FocusSnapshot current = (FocusSnapshot) second;
                FocusStateNode node = (FocusStateNode) this.receiver;
                // Does nothing unless the node is attached and hasFocus actually differs between
                // the two snapshots.
                if (node.isAttached()) {
                    boolean focused = current.hasFocus();
                    if (focused != previous.hasFocus()) {
                        if (focused) {
                            ValueRef ref = new ValueRef();
                            // ReadObserverLambda kind 19 fills ref while reads are observed;
                            // whatever lands there is pinned and kept as the registration.
                            ModifierNodeUtils.observeReads(node, new ReadObserverLambda(ref, node, (byte) 19));
                            PinnedItem pinned = (PinnedItem) ref.value;
                            if (pinned != null) {
                                pinned.pin();
                                pinnedItem = pinned;
                            }
                            // If the observer left ref empty, pinnedItem is still null here, so
                            // the registration is cleared.
                            node.focusRegistration = pinnedItem;
                        } else {
                            PinnedItem registration = node.focusRegistration;
                            if (registration != null) {
                                registration.release();
                            }
                            node.focusRegistration = null;
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 2: {
                FocusSnapshot previous = (FocusSnapshot) first;
                FocusSnapshot current = (FocusSnapshot) second;
                FocusNodeHost host = (FocusNodeHost) this.receiver;
                if (host.isAttached()) {
                    boolean focused = current.hasFocus();
                    if (focused != previous.hasFocus()) {
                        // The callback runs before any pin, release or coroutine, and it gets the
                        // new focus value.
                        FocusChangeCallback callback = host.onFocusChanged;
                        if (callback != null) {
                            callback.invoke(focused);
                        }
                        if (focused) {
                            // Started UNDISPATCHED, so its first part runs at once, before the
                            // pinning below.
                            CoroutineLauncher.launch(host.getCoroutineScope(), null, CoroutineStartMode.UNDISPATCHED,
                                    new NodeCoroutineBlock(host, null, (byte) 15), 1);
                            ValueRef ref = new ValueRef();
                            ModifierNodeUtils.observeReads(host, new ReadObserverLambda(ref, host, (byte) 21));
                            PinnedItem pinned = (PinnedItem) ref.value;
                            if (pinned != null) {
                                pinned.pin();
                            } else {
                                pinned = null;
                            }
                            host.pinnedItem = pinned;
                            ObservedNode params = host.params;
                            if (params != null && params.isValid()) {
                                // On focus gain refresh runs only when params exists and is valid;
                                // on focus loss it runs every time.
                                host.refresh();
                            }
                        } else {
                            PinnedItem pinned = host.pinnedItem;
                            if (pinned != null) {
                                pinned.release();
                            }
                            host.pinnedItem = null;
                            host.refresh();
                        }
                        // Both gain and loss end by flushing the owner, once the pin or release is
                        // done.
                        NodeUtils.requireOwner(host).flush();
                        InteractionSession session = host.session;
                        if (session != null) {
                            DefaultFocusOptions options = host.options;
                            // With a session present, any held options are wrapped and attached
                            // before they are dropped. Focus gain then attaches and keeps a fresh
                            // instance, so host.options is non-null only after a gain.
                            if (focused) {
                                if (options != null) {
                                    host.attachOptions(session, new WrappedOptions(options));
                                    host.options = null;
                                }
                                DefaultFocusOptions freshOptions = new DefaultFocusOptions();
                                host.attachOptions(session, freshOptions);
                                host.options = freshOptions;
                            } else if (options != null) {
                                host.attachOptions(session, new WrappedOptions(options));
                                host.options = null;
                            }
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 3: {
                String setting = (String) first;
                String value = (String) second;
                ((UserPreferences) this.receiver).applySetting(setting, value);
                return UnitHolder.INSTANCE;
            }
            case 4: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                // Cases 4 to 11 wrap the handler in a request type and hand it to runExclusive;
                // the continuation and the runner's result pass through unchanged. Cases 5 and 6
                // build the same request type.
                return runner.runExclusive(new ListDirCommand(handler), continuation);
            }
            case 5: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new LocalCommandRequest(handler), continuation);
            }
            case 6: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new LocalCommandRequest(handler), continuation);
            }
            case 7: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new OpenFileRequest(handler), continuation);
            }
            case 8: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new OpenDirCommand(handler), continuation);
            }
            case 9: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new ReadFileCommand(handler), continuation);
            }
            case 10: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new ReadDirTool(handler), continuation);
            }
            case 11: {
                Function2 handler = (Function2) first;
                Continuation continuation = (Continuation) second;
                ExclusiveRunner runner = (ExclusiveRunner) this.receiver;
                return runner.runExclusive(new WriteFileRequest(handler), continuation);
            }
            case 12: {
                String path = (String) first;
                Continuation continuation = (Continuation) second;
                // The same call the bound constructor below names in its signature, with the
                // continuation passed through.
                return ((SftpViewModel) this.receiver).readMarkdownPreviewImage(path, continuation);
            }
            case 13: {
                UnitHolder unit = UnitHolder.INSTANCE;
                Throwable error = (Throwable) first;
                Continuation continuation = (Continuation) second;
                ((CoroutineOwner) this.receiver).reportError(error);
                return unit;
            }
            case 14: {
                // Going through Number lets any boxed numeric type arrive. No resize happens when
                // the session is closed or has no transport.
                int columns = ((Number) first).intValue();
                int rows = ((Number) second).intValue();
                MoshSession session = (MoshSession) this.receiver;
                if (!session.closed) {
                    MoshTransport transport = session.transport;
                    if (transport != null) {
                        transport.resize(columns, rows);
                    }
                }
                return UnitHolder.INSTANCE;
            }
            // Same closed and null-transport checks as case 14, on a ChannelStream receiver.
            default: {
                int columns = ((Number) first).intValue();
                int rows = ((Number) second).intValue();
                ChannelStream stream = (ChannelStream) this.receiver;
                if (!stream.closed) {
                    EtTransport transport = stream.transport;
                    if (transport != null) {
                        transport.resize(columns, rows);
                    }
                }
                return UnitHolder.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 12 bound to the view model's readMarkdownPreviewImage with arity 2; every other
     * kind is built through the general constructor.
     */
    public ReferenceInvoker(SftpViewModel sftpViewModel) {
        super(2, sftpViewModel, SftpViewModel.class, "readMarkdownPreviewImage", "readMarkdownPreviewImage(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        this.switching_field = 12;
    }
}
