/*
 * Runs one action chosen by kind on an untyped payload: cache, database, HTTP/2, focus,
 * input-method, layout and composition chores. produce casts the payload to the type its case
 * needs, so a mismatched payload throws ClassCastException. Action cases return
 * UnitHolder.INSTANCE. The others return something read or built from the payload, such as a
 * DatabaseHelper, an InputMethodManager, an input connection, a scope or a wrapper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import network.reticulum.interfaces.i2p.Destination;
import network.reticulum.interfaces.i2p.I2PInterface;

import org.talrelix.terminal.ImagePresentation;

import sh.haven.app.HavenDocumentsProvider;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.MeasurePassDelegate;

public final class DispatchTask implements ValueProducer {
    public final byte kind;
    public final Object payload;

    public DispatchTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object produce() {
        byte kindValue = this.kind;
        int index = 0;
        Object payload = this.payload;
        switch (kindValue) {
            case 0:
                Destination destination = (Destination) payload;
                return Destination.a(destination);
            case 1:
                // Removes the cache entry keyed by the file's absolute path while holding
                // FileCache.lock.
                File file = (File) payload;
                synchronized (FileCache.lock) {
                    FileCache.entries.remove(file.getAbsolutePath());
                }
                return UnitHolder.INSTANCE;
            case 2:
                ((FocusTargetNode) payload).clearFocus();
                return UnitHolder.INSTANCE;
            case 3:
                ChannelForwarder channelForwarder = (ChannelForwarder) payload;
                // The forwarder is marked closed before nulls are set on eofChannel and
                // windowAdjustments, so anything woken by those nulls already sees open as false.
                channelForwarder.open = false;
                channelForwarder.eofChannel.set(null);
                channelForwarder.windowAdjustments.set(null);
                return UnitHolder.INSTANCE;
            case 4:
                DbConfig dbConfig = (DbConfig) payload;
                // An unnamed database (null name), or one without useNoBackup, is opened by the
                // name as given. Otherwise the path is built under the context's no-backup
                // directory, and a null directory throws NullPointerException from requireNonNull.
                String name = dbConfig.name;
                // A named database may be placed in the no-backup directory
                DatabaseHelper databaseHelper = (name == null || !dbConfig.useNoBackup) ? new DatabaseHelper(dbConfig.context, dbConfig.name, new ConnectAttempt((byte) 12), dbConfig.errorHandler, dbConfig.readOnly) : new DatabaseHelper(dbConfig.context, new File(Objects.requireNonNull(dbConfig.context.getNoBackupFilesDir()), name).getAbsolutePath(), new ConnectAttempt((byte) 12), dbConfig.errorHandler, dbConfig.readOnly);
                // Both constructors get the same ConnectAttempt of kind 12, error handler and
                // read-only flag. Write-ahead logging is then set from the config before the
                // helper is returned.
                databaseHelper.setWriteAheadLoggingEnabled(dbConfig.writeAheadLogging);
                return databaseHelper;
            case 6:
                HavenDocumentsProvider havenDocumentsProvider = (HavenDocumentsProvider) payload;
                String[] property = HavenDocumentsProvider.DEFAULT_PROJECTION;
                Context context = havenDocumentsProvider.getContext();
                // A null context or application context throws NullPointerException before the
                // Hilt entry point lookup.
                context.getClass();
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                return (HavenDocumentsProvider.EntryPoint) EntryPointAccessors.fromApplication(applicationContext, HavenDocumentsProvider.EntryPoint.class);
            case 8:
                Http2Connection http2Connection = (Http2Connection) payload;
                http2Connection.getClass();
                try {
                    // If the ping write throws IOException, the connection is closed with
                    // PROTOCOL_ERROR as both codes and the exception as cause, and the error does
                    // not reach the caller.
                    http2Connection.writer.sendPing(2, 0, false);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close(errorCode, errorCode, e);
                }
                return UnitHolder.INSTANCE;
            case 9:
                I2PInterface i2PInterface = (I2PInterface) payload;
                return I2PInterface.d(i2PInterface);
            case 10:
                ImagePresentation imagePresentation = (ImagePresentation) payload;
                return ImagePresentation.a(imagePresentation);
            case 11:
                CoroutineScope coroutineScope2 = (CoroutineScope) payload;
                return AppUtils.getFocusScale(coroutineScope2.getCoroutineContext());
            case 13:
                // Cases 13 and 14 fetch the input method service from the context of the view each
                // payload holds. A null service throws NullPointerException at getClass, before
                // the cast.
                Object systemService = ((View) ((ReplaceWithLocationBridge) payload).primary).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 14:
                Object systemService2 = ((View) ((AnimationStateSource) payload).view).getContext().getSystemService("input_method");
                systemService2.getClass();
                return (InputMethodManager) systemService2;
            case 15:
                SessionJob job = ((SessionHolder) payload).session;
                // True when the session job is no longer active or has completed; otherwise false,
                // since index is still 0.
                if (!job.isActive() || job.isCompleted()) {
                    return Boolean.TRUE;
                }
                return Boolean.valueOf(index != 0);
            case 16:
                AlignmentSpec layoutNode = (AlignmentSpec) payload;
                // Only flags the node: its measure pass, and its lookahead pass when one exists,
                // are marked to remeasure, and nothing is measured here.
                NodeLayoutDelegate nodeLayoutDelegate = layoutNode.layoutDelegate;
                MeasurePassDelegate measurePassDelegate = nodeLayoutDelegate.measurePassDelegate;
                measurePassDelegate.needsRemeasure = true;
                LookaheadPass lookaheadPass = nodeLayoutDelegate.lookaheadDelegate;
                if (lookaheadPass != null) {
                    lookaheadPass.needsRemeasure = true;
                }
                return UnitHolder.INSTANCE;
            case 17:
                SlotState slotState = (SlotState) payload;
                // When the density state holds false, the modifier is released if there is one.
                // True leaves it alone, and a null value throws on unboxing.
                if (!((Boolean) slotState.density.getValue()).booleanValue()) {
                    FocusEvent focusEvent = slotState.modifier;
                    if (focusEvent != null) {
                        focusEvent.release();
                    }
                }
                return UnitHolder.INSTANCE;
            case 18:
                ViewHolder2 viewHolder2 = (ViewHolder2) payload;
                View view = viewHolder2.view;
                // Builds a new input connection on the holder's view with full editing off, the
                // false argument of BaseInputConnection.
                return new BaseInputConnection(view, false);
            case 19:
                ValuesStore managedValuesStore = (ValuesStore) ((SlotHolder) payload).slot.value;
                // The store enters composition at most once. It is skipped while composing, and
                // fails through Failures.fail if already entered. Otherwise install runs before
                // entered is set, so an install that throws leaves entered false.
                if (!managedValuesStore.composing) {
                    if (managedValuesStore.entered) {
                        Failures.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    managedValuesStore.install();
                    managedValuesStore.entered = true;
                }
                return UnitHolder.INSTANCE;
            case 22:
                return ((JsonParser) payload).serviceState;
            case 24:
                NodeTreeObserver nodeTreeObserver = (NodeTreeObserver) payload;
                // Marks the observer unregistered, then drains removedNodes. Each node is paired
                // with the visitor at the same index in sourceNodes, which is created empty on
                // first use, and is visited only when its chain head is attached. Both lists are
                // cleared afterwards, so the next drain starts empty.
                nodeTreeObserver.registered = false;
                HashSet hashSet = new HashSet();
                ComposeViewList composeViewList = nodeTreeObserver.removedNodes;
                if (composeViewList != null) {
                    Object[] objArr = composeViewList.items;
                    int i3 = composeViewList.count;
                    for (int i4 = 0; i4 < i3; i4++) {
                        AlignmentSpec alignmentSpec = (AlignmentSpec) objArr[i4];
                        ComposeViewList composeViewList2 = nodeTreeObserver.sourceNodes;
                        if (composeViewList2 == null) {
                            composeViewList2 = new ComposeViewList();
                            nodeTreeObserver.sourceNodes = composeViewList2;
                        }
                        NodeVisitor nodeVisitor = (NodeVisitor) composeViewList2.get(i4);
                        if (alignmentSpec.nodeChain.head.isAttached()) {
                            NodeTreeObserver.visitSubtreeIf(alignmentSpec.nodeChain.head, nodeVisitor);
                        }
                    }
                    composeViewList.clear();
                    ComposeViewList composeViewList3 = nodeTreeObserver.sourceNodes;
                    if (composeViewList3 != null) {
                        composeViewList3.clear();
                    }
                }
                ComposeViewList composeViewList4 = nodeTreeObserver.dirtyNodes;
                // dirtyNodes drain the same way: each pending node is paired with the visitor at
                // its index in pendingNodes and visited only while attached, then both lists are
                // cleared.
                if (composeViewList4 != null) {
                    Object[] objArr2 = composeViewList4.items;
                    int i5 = composeViewList4.count;
                    for (int i6 = 0; i6 < i5; i6++) {
                        PendingNode pendingNode = (PendingNode) objArr2[i6];
                        ComposeViewList composeViewList5 = nodeTreeObserver.pendingNodes;
                        if (composeViewList5 == null) {
                            composeViewList5 = new ComposeViewList();
                            nodeTreeObserver.pendingNodes = composeViewList5;
                        }
                        NodeVisitor nodeVisitor2 = (NodeVisitor) composeViewList5.get(i6);
                        if (pendingNode.isAttached()) {
                            NodeTreeObserver.visitSubtreeIf(pendingNode, nodeVisitor2);
                        }
                    }
                    composeViewList4.clear();
                    ComposeViewList composeViewList6 = nodeTreeObserver.pendingNodes;
                    if (composeViewList6 != null) {
                        composeViewList6.clear();
                    }
                }
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    ((PendingNode) it.next()).detach();
                }
                return UnitHolder.INSTANCE;
            case 25:
                NestedScrollDispatcher nestedScrollDispatcher = (NestedScrollDispatcher) payload;
                return nestedScrollDispatcher.scope;
            case 26:
                return ((Dispatcher) payload).currentValue();
            case 28:
                DeferredValue deferredValue = (DeferredValue) payload;
                // Each call wraps the deferred value in a new DeferredValueWrapper.
                return new DeferredValueWrapper(deferredValue);
        }
    }
}
