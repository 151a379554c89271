/*
 * Packs many small, unrelated actions into one ValueProducer, chosen by the kind byte, with
 * receiver and argument cast to whatever that kind needs. produce() runs one branch. Side-effect
 * branches return UnitHolder.INSTANCE, and the others return a value such as a provider, an entry,
 * a Boolean or a position. Kinds 15 and 16 work as a pair: kind 15 runs an accept loop for an
 * NbdServer and starts a worker thread running a new kind-16 instance for each connection. That
 * instance keeps the socket in the server's clients set while it serves it. Any Throwable from a
 * branch leaves produce() unwrapped through sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.reticulum.link.Link;
import network.reticulum.resource.Resource;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.foundation.lazy.LazyListState;

public final class ActionDispatcher7 implements ValueProducer {
    /**
     * The constructor accepts any byte, and every kind not matched by cases 0 to 28 runs the
     * default SshChannel branch. receiver and argument are cast per branch, so a mismatch with
     * kind fails with ClassCastException inside produce().
     */
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public ActionDispatcher7(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object produce() {
        try {
            byte kind = this.kind;
            // fallback is always false, and only case 22 reads it, as its false result.
            boolean fallback = false;
            // result starts as null. That null is what case 12 returns when no entry qualifies and
            // what case 28 returns after its failure calls.
            Object result = null;
            switch (kind) {
                case 0: {
                    View view = (View) receiver;
                    DetailsViewModel viewModel = (DetailsViewModel) argument;
                    view.performHapticFeedback(0);
                    viewModel.controller.dismiss();
                    return UnitHolder.INSTANCE;
                }
                case 1: {
                    Set set = (Set) receiver;
                    MutableState mutableState = (MutableState) argument;
                    mutableState.setValue(set);
                    return UnitHolder.INSTANCE;
                }
                case 2: {
                    Context context = (Context) receiver;
                    SshKey sshKey = (SshKey) argument;
                    Object obj = context.getSystemService("clipboard");
                    obj.getClass();
                    ClipboardManager clipboardManager = (ClipboardManager) obj;
                    String str = sshKey.keyText;
                    String str2 = sshKey.label;
                    // combine receives keyText as both arguments; the label is only used later, as
                    // the replacement text.
                    String combine = HashCombiner.combine(str, str);
                    // Starts as combine, so the combined text is copied unchanged whenever any
                    // check below fails, including when it is empty.
                    String normalizeAndFormatOpenSshGroups = combine;
                    if (combine.length() != 0) {
                        String trimText = StringUtils.trim(combine).toString();
                        // Splits the trimmed text on whitespace runs, with 3 as the first
                        // argument, and reads index 2, the third field, if there is one.
                        List split2 = new RegexPattern("\\s+").split(3, trimText);
                        String orNull = (String) CollectionUtils.getOrNull(2, split2);
                        String trim = orNull != null ? StringUtils.trim(orNull).toString() : null;
                        // Rewriting goes on only when that third field is missing or blank and a
                        // label exists. For example, a text A B with a non-null label proceeds,
                        // while A B C keeps its third field and is copied as is.
                        if ((trim != null ? trim : "").length() <= 0 && str2 != null) {
                            Pattern compileInlineRegex = Pattern.compile("\\s+");
                            compileInlineRegex.getClass();
                            // Collapses each whitespace run in the label to one space and trims
                            // it; a label that is blank after this is not used.
                            String replaceAll = compileInlineRegex.matcher(str2).replaceAll(" ");
                            replaceAll.getClass();
                            String trim2 = StringUtils.trim(replaceAll).toString();
                            if ((trim2 != null ? trim2 : "").length() != 0) {
                                // The untrimmed combined text must split into at least two parts
                                // before Strings.replace is given it, a single space and the
                                // cleaned label.
                                if (new RegexPattern("\\s+").split(0, combine).size() >= 2) {
                                    normalizeAndFormatOpenSshGroups = Strings.replace(combine, " ", trim2);
                                }
                            }
                        }
                    }
                    // The clip's label comes from a string resource of the context, and its text
                    // is the key, rewritten or not.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getString(2131821767), normalizeAndFormatOpenSshGroups));
                    return UnitHolder.INSTANCE;
                }
                case 3: {
                    ((ResultCallback3) receiver).invoke((EventEntry) argument);
                    return UnitHolder.INSTANCE;
                }
                case 4: {
                    AlignmentSpec alignmentSpec = (AlignmentSpec) receiver;
                    ValueHolder7 valueHolder7 = (ValueHolder7) argument;
                    // Runs only when the head's aggregate child kind set contains mask 8, so a
                    // tree without such nodes is skipped at once. It then follows getParent$ui
                    // links from the tail, expanding each node whose own kind set has the mask.
                    RootLayoutNode rootLayoutNode = alignmentSpec.rootNode;
                    if ((rootLayoutNode.head.getAggregateChildKindSet$ui() & 8) != 0) {
                        Modifier.Node child = rootLayoutNode.tail;
                        while (child != null) {
                            if ((child.getKindSet$ui() & 8) != 0) {
                                Modifier.Node current = child;
                                MutableVector objectList = null;
                                // In the inner walk, current is the node being visited. objectList
                                // is a stack of nodes still to visit, created on first need with
                                // room for 16.
                                while (current != null) {
                                    // A GestureHandler2 ends its branch of the walk. When lazy
                                    // loading, it replaces valueHolder7's value with a fresh
                                    // SemanticsConfiguration. When sticky, it marks the held
                                    // configuration. It is then given the held value through
                                    // attachListener.
                                    if (current instanceof GestureHandler2) {
                                        GestureHandler2 gestureHandler2 = (GestureHandler2) current;
                                        if (gestureHandler2.isLazyLoading()) {
                                            SemanticsConfiguration semanticsConfiguration = new SemanticsConfiguration();
                                            valueHolder7.value = semanticsConfiguration;
                                            semanticsConfiguration.lazyLoading = true;
                                        }
                                        if (gestureHandler2.isSticky()) {
                                            ((SemanticsConfiguration) valueHolder7.value).sticky = true;
                                        }
                                        gestureHandler2.attachListener((EntityWriter) valueHolder7.value);
                                    } else if ((current.getKindSet$ui() & 8) != 0 && (current instanceof FlingDecay)) {
                                        Modifier.Node child2 = ((FlingDecay) current).head;
                                        int i = 0;
                                        while (child2 != null) {
                                            if ((child2.getKindSet$ui() & 8) != 0) {
                                                i++;
                                                // The first match becomes current directly. From the
                                                // second match on, current and each further match
                                                // are pushed, so with three matching children all
                                                // three end up on the stack and current is null.
                                                if (i == 1) {
                                                    current = child2;
                                                } else {
                                                    if (objectList == null) {
                                                        Modifier.Node[] nodeArr = new Modifier.Node[16];
                                                        objectList = new MutableVector(nodeArr);
                                                    }
                                                    if (current != null) {
                                                        objectList.add(current);
                                                        current = null;
                                                    }
                                                    objectList.add(child2);
                                                }
                                            }
                                            child2 = child2.getChild$ui();
                                        }
                                        // a single matching delegate is visited directly
                                        if (i == 1) {
                                            continue;
                                        }
                                    }
                                    // Reached after a handler, a non-container, or a container
                                    // with zero or several matches. Boxing.pop supplies the next
                                    // node, and a null ends the inner walk.
                                    current = Boxing.pop(objectList);
                                }
                            }
                            child = child.getParent$ui();
                        }
                    }
                    return UnitHolder.INSTANCE;
                }
                case 5: {
                    DerivedStateImpl derivedStateImpl = (DerivedStateImpl) receiver;
                    LazyIntValue lazyIntValue = (LazyIntValue) argument;
                    // Both states are read at this call, so the new IndexedItemsProvider reflects
                    // their values now.
                    ItemsSlotProvider itemsSlotProvider = (ItemsSlotProvider) derivedStateImpl.getValue();
                    CoverageSpan coverageSpan = (CoverageSpan) lazyIntValue.owner.spans.getValue();
                    ComplexColor complexColor = new ComplexColor(coverageSpan, itemsSlotProvider);
                    return new IndexedItemsProvider(lazyIntValue, itemsSlotProvider, complexColor);
                }
                case 6: {
                    KeyedSource keyedSource = (KeyedSource) receiver;
                    SavedStateSaver editedSafeModeArgs = (SavedStateSaver) argument;
                    EmptyQuery emptyQuery = EmptyQuery.INSTANCE;
                    return new CacheBackedState(keyedSource, emptyQuery, editedSafeModeArgs);
                }
                case 7: {
                    return Link.g((ResultCallback3) receiver, (Link) argument);
                }
                case 8: {
                    return Link.b((ResultCallback3) receiver, (Resource) argument);
                }
                case 9: {
                    ((ResultCallback3) receiver).invoke((MailAttachmentInfo) argument);
                    return UnitHolder.INSTANCE;
                }
                case 10: {
                    MailViewModel mailViewModel = (MailViewModel) receiver;
                    // The mode that decides the branch is read from the Compose state in argument,
                    // not from the flow that is then updated.
                    StateFlowImpl stateFlowImpl = mailViewModel.uiStateFlow;
                    MutableState mutableState2 = (MutableState) argument;
                    int ordinal = ((UiState) mutableState2.getValue()).mode().ordinal();
                    // Ordinal 1 writes a copy passing EmptyList.INSTANCE as its sixth argument
                    // with mask 32591. Ordinal 2 writes a copy of nulls and defaults with mask
                    // 32703. Any other mode writes nothing.
                    if (ordinal == 1) {
                        Object value;
                        // If another writer changes the flow between the read and compareAndSet,
                        // the set fails and the loop rereads, so each copy is built from the value
                        // it replaces.
                        do {
                            value = stateFlowImpl.getValue();
                        } while (!stateFlowImpl.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, EmptyList.INSTANCE, null, false, false, null, 0, null, null, null, false, 32591)));
                    } else if (ordinal == 2) {
                        Object value2;
                        do {
                            value2 = stateFlowImpl.getValue();
                        } while (!stateFlowImpl.compareAndSet(value2, UiState.copy((UiState) value2, null, null, false, null, null, null, null, false, false, null, 0, null, null, null, false, 32703)));
                    }
                    return UnitHolder.INSTANCE;
                }
                case 11: {
                    CoroutineScope coroutineScope2 = (CoroutineScope) receiver;
                    LazyListState intPair = (LazyListState) argument;
                    CoroutineLauncher.launch(coroutineScope2, null, null, new CoroutineBlock(intPair, null, (byte) 23), 3);
                    return UnitHolder.INSTANCE;
                }
                case 12: {
                    ItemGroup itemGroup = (ItemGroup) receiver;
                    LazyListState intPair2 = (LazyListState) argument;
                    ArrayList arrayList = itemGroup.items;
                    // Scans the items from the end and returns the last one in list order whose
                    // size, plus one when a header exists, is at most the list's current index.
                    // For example, with a header, index 5 and sizes 2, 4, 6, the checks give 7 and
                    // then 5, so the entry of size 4 is returned.
                    ListIterator listIterator = arrayList.listIterator(arrayList.size());
                    while (listIterator.hasPrevious()) {
                        Object previous = listIterator.previous();
                        Entry entry2 = (Entry) previous;
                        if (entry2.size + (itemGroup.header == null ? 0 : 1) <= ((IndexHolder) intPair2.index.state).getValue()) {
                            result = previous;
                            break;
                        }
                    }
                    // With an empty list or no qualifying entry, null is returned.
                    Entry entry3 = (Entry) result;
                    return entry3;
                }
                case 13: {
                    ((EventSink) receiver).emit(new AnnotatedText(((SessionHolder) ((SessionSource) argument)).session.name));
                    return UnitHolder.INSTANCE;
                }
                case 14: {
                    SheetState sheetState = (SheetState) receiver;
                    CoroutineScope coroutineScope22 = (CoroutineScope) argument;
                    AnchoredDraggableState anchoredDraggableState = sheetState.anchoredDraggableState;
                    // The launched ServiceTaskRunner runs only when confirmValueChange accepts
                    // PartiallyExpanded, yet Boolean.TRUE is returned either way.
                    if (((Boolean) anchoredDraggableState.confirmValueChange.invoke(SheetState2.PartiallyExpanded)).booleanValue()) {
                        CoroutineLauncher.launch(coroutineScope22, null, null, new ServiceTaskRunner(sheetState, null, (byte) 7), 3);
                    }
                    return Boolean.TRUE;
                }
                case 15: {
                    NbdServer nbdServer = (NbdServer) receiver;
                    ServerSocket mySo = (ServerSocket) argument;
                    // The loop runs while the server's serverSocket field still holds this socket,
                    // checked by reference before each accept. Changing the field does not
                    // interrupt an accept already waiting.
                    while (((ServerSocket) nbdServer.serverSocket) == mySo) {
                        Socket accept;
                        try {
                            accept = mySo.accept();
                        } catch (Exception e) {
                            ServerSocket serverSocket = (ServerSocket) nbdServer.serverSocket;
                            // A failed accept is logged only if this socket is still the current
                            // one, so failures after the field moved on are silent; either way the
                            // loop ends.
                            if (serverSocket == mySo) {
                                LogUtils.log("accept failed: ", e.getMessage(), "haven-nbd");
                            }
                            break;
                        }
                        // Each accepted socket is served on its own new thread running kind 16, so
                        // this loop returns straight to accept.
                        ViewUtilsKt.newWorkerThread("haven-nbd-conn", new ActionDispatcher7(nbdServer, accept, (byte) 16), 21);
                    }
                    return UnitHolder.INSTANCE;
                }
                case 16: {
                    NbdServer nbdServer2 = (NbdServer) receiver;
                    final Socket sock = (Socket) argument;
                    sock.getClass();
                    // The socket stays in the clients set only while this branch runs, because the
                    // finally block removes it on every exit path.
                    Set set2 = (Set) nbdServer2.clients;
                    set2.add(sock);
                    try {
                        try {
                            sock.setTcpNoDelay(true);
                            // Reads time out after 120000 ms, that is, two minutes.
                            sock.setSoTimeout(120000);
                            InputStream inputStream = sock.getInputStream();
                            // Reuses the input stream if it is already buffered and otherwise
                            // wraps it with an 8192-byte buffer; the output stays unbuffered.
                            BufferedInputStream bufferedInputStream = inputStream instanceof BufferedInputStream
                                    ? (BufferedInputStream) inputStream
                                    : new BufferedInputStream(inputStream, 8192);
                            DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);
                            DataOutputStream dataOutputStream = new DataOutputStream(sock.getOutputStream());
                            nbdServer2.handle(dataInputStream, dataOutputStream);
                        } catch (Throwable th) {
                            // On any Throwable, the socket is closed with that Throwable passed
                            // along, and then the Throwable is rethrown.
                            Broadcast.closeSuppressed(sock, th);
                            throw th;
                        }
                        // A normal return from handle closes the socket here. Any Exception from
                        // above is swallowed below, while an Error passes on after the finally
                        // block and leaves produce().
                        sock.close();
                    } catch (Exception unused) {
                        // a failed connection only ends this client
                    } finally {
                        set2.remove(sock);
                    }
                    return UnitHolder.INSTANCE;
                }
                case 17: {
                    ReplaceWithLocationBridge replaceWithLocationBridge = (ReplaceWithLocationBridge) receiver;
                    ActionRunner actionRunner = (ActionRunner) argument;
                    // The action runs only while the primary counter reads zero.
                    if (((Counter) replaceWithLocationBridge.primary).get() == 0) {
                        actionRunner.produce();
                    }
                    return UnitHolder.INSTANCE;
                }
                case 18: {
                    PortForwardRule portForwardRule = (PortForwardRule) receiver;
                    ((MutableState) argument).setValue(portForwardRule);
                    return UnitHolder.INSTANCE;
                }
                case 19: {
                    ((ResultCallback3) receiver).invoke(((PortForwardRule) argument).id);
                    return UnitHolder.INSTANCE;
                }
                case 20: {
                    MutableState mutableState3 = (MutableState) receiver;
                    MediaPlayer mediaPlayer = (MediaPlayer) argument;
                    // The Boolean state is the toggle: true leads to pause and then false, and
                    // false leads to start and then true.
                    if (((Boolean) mutableState3.getValue()).booleanValue()) {
                        try {
                            mediaPlayer.pause();
                        } catch (Throwable th4) {
                            // player errors are ignored, the toggle state still flips
                        }
                        mutableState3.setValue(Boolean.FALSE);
                    } else {
                        try {
                            mediaPlayer.start();
                        } catch (Throwable th5) {
                            // player errors are ignored, the toggle state still flips
                        }
                        mutableState3.setValue(Boolean.TRUE);
                    }
                    return UnitHolder.INSTANCE;
                }
                case 21: {
                    ConnectionStatusViewModel connectionStatusViewModel = (ConnectionStatusViewModel) receiver;
                    ((MutableState) argument).setValue(Boolean.FALSE);
                    // The Boolean state is set to false before the StatusTask is launched.
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(connectionStatusViewModel), null, null, new StatusTask(connectionStatusViewModel, null, (byte) 2), 3);
                    return UnitHolder.INSTANCE;
                }
                case 22: {
                    RdpCameraManager rdpCameraManager = (RdpCameraManager) receiver;
                    String text = (String) argument;
                    // Returns false when the manager is closed or the permissions function rejects
                    // the text. Closed is checked first, so permissions is not called once closed.
                    return (rdpCameraManager.closed.get() || !((Boolean) rdpCameraManager.permissions.invoke(text)).booleanValue()) ? fallback : true;
                }
                case 23: {
                    ((Callback2) receiver).accept(((ErrorMessage) argument).message);
                    return UnitHolder.INSTANCE;
                }
                case 24: {
                    CacheEntry2 cacheEntry2 = (CacheEntry2) receiver;
                    final ScopeHandler scopeHandler = (ScopeHandler) argument;
                    // The two arrays are parallel: byte j of metadata word i describes the element
                    // at index i * 8 + j.
                    final Object[] objArr = cacheEntry2.elements;
                    long[] jArr = cacheEntry2.metadata;
                    // length is the last word index scanned, two below the array length. So a
                    // 3-word array scans words 0 and 1, and fewer than 2 words scans nothing.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j2 = jArr[i2];
                            // A word that passes this mask test is skipped whole, without looking
                            // at its bytes.
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                // i3 is 8 for each word before the last and 7 for the last,
                                // because at i2 == length, ~0 >>> 31 is 1.
                                int i3 = 8 - ((~(i2 - length)) >>> 31);
                                int i4 = 0;
                                while (i4 < i3) {
                                    // A low byte below 128 marks an element to visit, and shifting
                                    // by 8 brings the next byte down.
                                    if ((255 & j2) < 128) {
                                        scopeHandler.visit(objArr[(i2 << 3) + i4]);
                                    }
                                    j2 >>= 8;
                                    i4++;
                                }
                                // Only the last word has i3 of 7, so the scan ends after it.
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                    return UnitHolder.INSTANCE;
                }
                case 25: {
                    RegexPattern regexPattern = (RegexPattern) receiver;
                    CharSequence charSequence = (CharSequence) argument;
                    // getClass() throws NullPointerException for a null pattern or text before
                    // matching starts at index 0.
                    regexPattern.getClass();
                    charSequence.getClass();
                    Matcher matcher = regexPattern.pattern.matcher(charSequence);
                    matcher.getClass();
                    return ResultKt.findMatchFrom(matcher, 0, charSequence);
                }
                case 26: {
                    SuspendHandler suspendHandler = (SuspendHandler) receiver;
                    SocketHandle socketHandle = (SocketHandle) argument;
                    // If the handler's close throws, the socket's close does not run.
                    suspendHandler.close();
                    socketHandle.close();
                    return UnitHolder.INSTANCE;
                }
                case 27: {
                    ((ValueHolder7) receiver).value = CommonUtils.readModifierLocal((ModifierLocalRef) argument, ModifierLocalKeys.DEFAULT);
                    return UnitHolder.INSTANCE;
                }
                case 28: {
                    SelectionController selectionController = (SelectionController) receiver;
                    long position = ((PointerPosition) ((MutableState) argument).getValue()).packed;
                    SelectionRange selectionRange = selectionController.getSelection();
                    // two packed NaN floats
                    long handlePosition = 9205357640488583168L;
                    if (selectionRange != null) {
                        // Without a selection, the NaN pair is kept. Otherwise, the dragging
                        // handle maps through SelectionHandleMappings, and -1, meaning no handle
                        // is dragged, also keeps the NaN pair.
                        SelectionHandle handle = selectionController.getDraggingHandle();
                        int index;
                        if (handle == null) {
                            index = -1;
                        } else {
                            index = SelectionHandleMappings.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                        }
                        if (index != -1) {
                            // Mapped value 1 positions against the selection's start and 2 against
                            // its end. Value 3 reaches Checks.fail, and any other value reaches
                            // WhenErrors.noBranchMatched.
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        WhenErrors.noBranchMatched();
                                        return result;
                                    }
                                    Checks.fail("SelectionContainer does not support cursor");
                                    return result;
                                }
                                handlePosition = SelectionHandles.positionFor(selectionController, position, selectionRange.end);
                            } else {
                                handlePosition = SelectionHandles.positionFor(selectionController, position, selectionRange.start);
                            }
                        }
                    }
                    result = new PositionValue(handlePosition);
                    return result;
                }
                default: {
                    SshChannel sshChannel = (SshChannel) receiver;
                    ByteBuffer byteBuffer = (ByteBuffer) argument;
                    // Returns true unless tryEmit's result is a FailedResult2.
                    return !(sshChannel.windowSignal.tryEmit(byteBuffer) instanceof FailedResult2);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the caught Throwable itself propagates, checked or
            // not, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
