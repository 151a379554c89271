/*
 * Runs an operation chosen by a one-byte tag against the receiver kept by FunctionReferenceImpl,
 * casting it to the type that tag expects. Branches clear in-progress chat messages, provide a
 * popup position, settle focus for the focus owner's pending target and event nodes, read a flag,
 * and change mail selection, reload, draft and paging state. Others read or touch a service host
 * and tear down a session. Chat and mail state always changes through compare-and-set retry loops
 * on a MutableStateFlow, and any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.net.NetworkInterface;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import sh.haven.app.HavenDocumentsProvider;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusOwner;

public final class TaggedDispatcher extends FunctionReferenceImpl implements ValueProducer {
    /**
     * Fixed in the constructor, so one instance always runs the same branch.
     */
    public final byte tag;

    public TaggedDispatcher(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte b) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.tag = b;
    }

    @Override
    public final Object produce() {
        // A single try around the switch sends checked exceptions from any branch out through
        // sneakyThrow unwrapped.
        try {
            switch (this.tag) {
                case 4:
                    {
                        // Cancels the chat's connection and clears the reference first, so a
                        // repeated call skips cancel and only rewrites messages.
                        ChatContext chatContext = (ChatContext) this.receiver;
                        MutableStateFlow mutableStateFlow = chatContext.uiState;
                        Connectable connectable = chatContext.connection;
                        if (connectable != null) {
                            connectable.cancel(null);
                        }
                        chatContext.connection = null;
                        // This pass only decides whether any message is in progress; the rewrite
                        // reads the flow again inside the loop.
                        Iterable elements = ((ChatUiState) mutableStateFlow.getValue()).messages;
                        ArrayList destination = new ArrayList<>();
                        for (Object element : elements) {
                            ChatUiMessage chatUiMessage = (ChatUiMessage) element;
                            if (chatUiMessage.inProgress) {
                                destination.add(element);
                            }
                        }
                        Object value;
                        ChatUiState chatUiState;
                        List updatedMessages;
                        // Retries until compareAndSet accepts the state built from the value just
                        // read, so an update made meanwhile by another writer is kept. In-progress
                        // messages are replaced by ChatUiMessage.copy and the others kept in
                        // place.
                        do {
                            value = mutableStateFlow.getValue();
                            chatUiState = (ChatUiState) value;
                            if (!destination.isEmpty()) {
                                Iterable iterable = chatUiState.messages;
                                ArrayList copies = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                                updatedMessages = copies;
                                for (ChatUiMessage message : (Iterable<ChatUiMessage>) iterable) {
                                    if (message.inProgress) {
                                        message = ChatUiMessage.copy(message, null, null, 55);
                                    }
                                    copies.add(message);
                                }
                            } else {
                                updatedMessages = chatUiState.messages;
                            }
                        } while (!mutableStateFlow.compareAndSet(value,
                                ChatUiState.copy(chatUiState, null, updatedMessages, false, false, null, null, null, null, null, null, 7119)));
                        return Unit.INSTANCE;
                    }
                case 5:
                    // Returns whatever the popup position provider produces.
                    return ((PopupPositionProvider) this.receiver).provide();
                case 6:
                    {
                        // Inactive is both the state sent to leftover event nodes and the root
                        // state that leads to clearing the owner's focus.
                        FocusState focusState = FocusState.Inactive;
                        FocusOwner focusOwner = (FocusOwner) this.receiver;
                        CacheEntry2 targetNodes = focusOwner.focusTargetNodes;
                        CacheEntry2 eventNodes = focusOwner.focusEventNodes;
                        FocusManager fm = focusOwner.focusManager;
                        FocusTargetNode activeNode = fm.getActiveFocusTargetNode();
                        // With no active focus target, every event node still pending is told
                        // Inactive.
                        if (activeNode == null) {
                            // Walks the occupied slots of the set's packed metadata words
                            Object[] entries = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            // last is metadata.length - 2, so the final word is never scanned as a
                            // group: 5 words give groups 0 to 3.
                            int last = metadata.length - 2;
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // A word is skipped only when each of its eight bytes has the
                                    // high bit set and the low bit clear; otherwise its slots are
                                    // examined.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Each group holds 8 slots except the last, which holds 7:
                                        // for group < last, group - last is negative, its
                                        // complement non-negative and >>> 31 gives 0; at group ==
                                        // last it gives 1. With last 3, groups 0 to 2 scan 8 slots
                                        // and group 3 scans 7.
                                        int slots = 8 - (~(group - last) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A slot byte below 128, with its high bit clear,
                                            // marks an occupied slot; its entry sits at group * 8
                                            // + slot, so group 2 slot 5 is entries[21].
                                            if ((word & 0xffL) < 128L) {
                                                ((ResultListener) entries[(group << 3) + slot]).onFocusStateChanged(focusState);
                                            }
                                            // Shifts the next slot's byte into the low eight bits.
                                            word >>= 8;
                                        }
                                        // Only the short last group ends the walk at this point.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else if (activeNode.isAttached()) {
                            if (targetNodes.contains(activeNode)) {
                                activeNode.invalidateFocus();
                            }
                            FocusState activeState = activeNode.getFocusState();
                            // An unattached node is only reported; the walk still proceeds.
                            if (!activeNode.getNode().isAttached()) {
                                DebugLog.reportError("visitAncestors called on an unattached node");
                            }
                            LayoutChildNode node = activeNode.getNode();
                            LayoutNode layoutNode = FocusTraversalUtils.requireLayoutNode(activeNode);
                            int focusTargetCount = 0;
                            while (layoutNode != null) {
                                // Layout nodes whose head's aggregate child kinds share no bit
                                // with 0x1400 are skipped whole; the same mask filters single
                                // nodes below.
                                if ((layoutNode.nodes.head.getAggregateChildKindSet$ui() & 0x1400) != 0) {
                                    for (; node != null; node = node.getParent$ui()) {
                                        if ((node.getKindSet$ui() & 0x1400) != 0) {
                                            // focusTargetCount counts nodes with kind bit 0x400
                                            // met so far, starting at the active node's own node;
                                            // event nodes met while it is at most 1 get
                                            // activeState, later ones ActiveParent.
                                            if ((node.getKindSet$ui() & 0x400) != 0) {
                                                focusTargetCount++;
                                            }
                                            if (node instanceof ResultListener && eventNodes.contains(node)) {
                                                if (focusTargetCount <= 1) {
                                                    ((ResultListener) node).onFocusStateChanged(activeState);
                                                } else {
                                                    ((ResultListener) node).onFocusStateChanged(FocusState.ActiveParent);
                                                }
                                                // Removing a notified node from the pending set
                                                // keeps the sweep below from also telling it
                                                // Inactive.
                                                eventNodes.remove(node);
                                            }
                                        }
                                    }
                                }
                                // Moves to the parent layout node and resumes at its chain's tail;
                                // with no parent, node becomes null and the outer loop ends.
                                layoutNode = layoutNode.getParentLayoutNode();
                                if (layoutNode != null) {
                                    RootLayoutNode nodes = layoutNode.nodes;
                                    if (nodes != null) {
                                        node = nodes.tail;
                                        continue;
                                    }
                                }
                                node = null;
                            }
                            // Same slot walk as in the no-active-node case: event nodes not on the
                            // ancestor path are still pending and are told Inactive.
                            Object[] entries = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            int last = metadata.length - 2;
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slots = 8 - (~(group - last) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                ((ResultListener) entries[(group << 3) + slot]).onFocusStateChanged(focusState);
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                        // Clears the owner's focus when no target is active or the root focus node
                        // is Inactive.
                        if (fm.getActiveFocusTargetNode() == null || fm.rootFocusNode.getFocusState() == focusState) {
                            fm.owner.clearOwnerFocus();
                        }
                        // Both pending sets are emptied and no invalidation is marked as
                        // scheduled, whichever path ran above.
                        targetNodes.clear();
                        eventNodes.clear();
                        focusOwner.invalidationScheduled = false;
                        return Unit.INSTANCE;
                    }
                case 7:
                    // Returns Flaggable.isFlagSet applied to the holder's flags.
                    return Flaggable.isFlagSet(((FlagHolder) this.receiver).flags);
                case 13:
                    {
                        // Each attempt collects the ids of all listed messages in list order, a
                        // duplicate id once, and stores them as the selection.
                        MutableStateFlow mutableStateFlow = ((MailViewModel) this.receiver).uiState;
                        Object value;
                        UiState uiState;
                        LinkedHashSet selected;
                        do {
                            value = mutableStateFlow.getValue();
                            uiState = (UiState) value;
                            Iterable elements = uiState.messages;
                            selected = new LinkedHashSet<>();
                            for (MessageRef ref : (Iterable<MessageRef>) elements) {
                                selected.add(ref.id);
                            }
                        } while (!mutableStateFlow.compareAndSet(value,
                                UiState.copy(uiState, null, null, false, null, null, null, null, false, false, null, 0, null, selected, null, false, 28671)));
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Acts only when an account is set and at least one id is selected;
                        // without a session it stores an empty selection and "Not connected",
                        // otherwise it launches ConnectSessionCoroutine3 with the selected ids.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        MutableStateFlow mutableStateFlow = mailViewModel.uiState;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            List list = CollectionsKt.toList((Iterable) ((UiState) mutableStateFlow.getValue()).selectedIds);
                            if (!list.isEmpty()) {
                                Dispatcher dispatcher = mailViewModel.findSession(accountId);
                                if (dispatcher == null) {
                                    while (true) {
                                        Object value = mutableStateFlow.getValue();
                                        if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, null, 0, null, EmptySet.INSTANCE, "Not connected", false, 20479))) {
                                            break;
                                        }
                                    }
                                } else {
                                    Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new ConnectSessionCoroutine3(list, mailViewModel, dispatcher, accountId, null), 3);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        // Without an account or a session nothing happens; otherwise paging is
                        // reset first, the state updated, and TaskCoroutine tag 4 launched with
                        // the folder read before that update.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        MutableStateFlow mutableStateFlow = mailViewModel.uiState;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            Dispatcher dispatcher = mailViewModel.findSession(accountId);
                            if (dispatcher != null) {
                                mailViewModel.resetPaging(accountId);
                                MailFolder mailFolder = ((UiState) mutableStateFlow.getValue()).currentFolder;
                                while (true) {
                                    Object value = mutableStateFlow.getValue();
                                    if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, true, null, null, null, null, false, false, null, 0, null, null, null, false, 30715))) {
                                        break;
                                    }
                                }
                                Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new TaskCoroutine(dispatcher, mailViewModel, accountId, mailFolder, null, (byte) 4), 3);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        // With an account set, stores a new ComposeDraft bound to it; with none,
                        // the call does nothing.
                        MutableStateFlow mutableStateFlow = ((MailViewModel) this.receiver).uiState;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            while (true) {
                                Object value = mutableStateFlow.getValue();
                                if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, new ComposeDraft(767, null, null, null, null, accountId, false), 0, null, null, null, false, 32255))) {
                                    break;
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        // Loads another page only when an account and folder exist, loadingMore is
                        // false, hasMore is true and a session exists.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        MutableStateFlow mutableStateFlow = mailViewModel.uiState;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            MailFolder mailFolder = ((UiState) mutableStateFlow.getValue()).currentFolder;
                            if (mailFolder != null && (!((UiState) mutableStateFlow.getValue()).loadingMore && ((UiState) mutableStateFlow.getValue()).hasMore)) {
                                Dispatcher dispatcher = mailViewModel.findSession(accountId);
                                if (dispatcher != null) {
                                    // Cache key built from the account and the folder name; a
                                    // missing cache entry falls back to the messages shown now.
                                    String key = MailViewModel.cacheKey(accountId, mailFolder.name);
                                    List collection = (List) mailViewModel.messageCache.get(key);
                                    if (collection == null) {
                                        collection = ((UiState) mutableStateFlow.getValue()).messages;
                                    }
                                    while (true) {
                                        Object value = mutableStateFlow.getValue();
                                        if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, true, null, 0, null, null, null, false, 32511))) {
                                            break;
                                        }
                                    }
                                    Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new CoroutineTask2(dispatcher, mailFolder, collection, mailViewModel, key, accountId, null, (byte) 5), 3);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                // Forwards MailAction tag 6 to the view model's onAction.
                case 19:
                    ((MailViewModel) this.receiver).onAction(new MailAction((byte) 6));
                    return Unit.INSTANCE;
                case 20:
                    {
                        // Returns from inside the loop once compareAndSet succeeds, writing null
                        // in the draft position tag 16 fills.
                        MutableStateFlow mutableStateFlow = ((MailViewModel) this.receiver).uiState;
                        while (true) {
                            Object value = mutableStateFlow.getValue();
                            if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, null, 0, null, null, null, false, 32255))) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                case 21:
                    // Returns the host's current state as stored, without copying.
                    return ((ServiceHost) this.receiver).currentState;
                case 22:
                    return ((ServiceHost) this.receiver).connections.keySet();
                // Resets the host's last activity time to 0.
                case 23:
                    ((ServiceHost) this.receiver).lastActivityAt = 0L;
                    return Unit.INSTANCE;
                case 27:
                    {
                        // Tears down a session in a fixed order: cancel the coroutine scope,
                        // disconnect, then close the connection manager's channel.
                        Session2 session = (Session2) this.receiver;
                        CoroutineScope scope = session.coroutineScope;
                        // An unset coroutineScope throws before anything else runs, leaving the
                        // session connected.
                        if (scope == null) {
                            Objects2.throwUninitializedProperty("coroutineScope");
                            // Never reached, since the call above always throws; it only tells
                            // Java's flow analysis that this path ends.
                            throw null;
                        }
                        Collector.cancelScope(scope, null);
                        session.disconnect();
                        ConnectionManager connectionManager = session.connectionManager;
                        // An unset connectionManager throws only after the scope has been
                        // cancelled and the session disconnected.
                        if (connectionManager != null) {
                            connectionManager.channel.close();
                            return Unit.INSTANCE;
                        }
                        Objects2.throwUninitializedProperty("connectionManager");
                        throw null;
                    }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
