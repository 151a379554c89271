/*
 * Runs one of many small captured actions through ValueProducer.produce. The switch on kind casts
 * first, second and third to the types that case needs. Most cases invoke callbacks, write
 * MutableState values or launch a coroutine in a view model's scope, then return
 * UnitHolder.INSTANCE. Cases 6, 7, 8, 9, 10 and 20 return a built value instead, and case 18
 * returns Boolean.TRUE. Every kind not numbered 0 to 28, negative ones included, runs the default
 * case. All four fields are final, so one instance repeats the same action on each call.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.runtime.MutableState;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Set;

import network.reticulum.identity.Identity;
import network.reticulum.link.Link;
import network.reticulum.packet.Packet;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.Anchor;
import androidx.compose.foundation.lazy.LazyListState;

public final class ActionDispatcher6 implements ValueProducer {
    public final byte kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public ActionDispatcher6(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // kind selects which captured action runs with the three captured values.
    @Override
    public final Object produce() {
        // The three arguments are read once into locals before the switch, and each case then
        // casts them to its own types; a wrong type throws ClassCastException.
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 0:
                FailableDeferred failableDeferred = (FailableDeferred) firstArg;
                ChannelFactory channelFactory = (ChannelFactory) secondArg;
                ChannelFactory otherChannelFactory = (ChannelFactory) thirdArg;
                // One exception object is shared, so the deferred and both channels all fail with
                // the same instance.
                RuntimeException closedException = new RuntimeException("rnsh link closed before command exited");
                // The channels are closed only when completeExceptionally returns true, so a
                // deferred that was already completed leaves them open.
                if (failableDeferred.completeExceptionally(closedException)) {
                    channelFactory.close(closedException);
                    otherChannelFactory.close(closedException);
                }
                return unitHolder;
            case 1:
                ExtraKeys.submitKeys((ResultCallback3) firstArg, (List) secondArg, (ValueProducer) thirdArg);
                return unitHolder;
            case 2:
                ResultCallback3 protectionCallback = (ResultCallback3) firstArg;
                Set set = (Set) secondArg;
                ValueProducer valueProducer = (ValueProducer) thirdArg;
                // The callback gets true when the set lacks BIOMETRIC_PROTECTED: an empty set
                // gives true, while a set holding that level gives false. The producer runs only
                // after the callback.
                protectionCallback.invoke(Boolean.valueOf(!set.contains(KeyProtectionLevel.BIOMETRIC_PROTECTED)));
                valueProducer.produce();
                return unitHolder;
            case 3:
                ResultCallback3 authCallback = (ResultCallback3) firstArg;
                SshKey sshKey = (SshKey) secondArg;
                ValueProducer doneProducer = (ValueProducer) thirdArg;
                // The callback receives the opposite of enabledForAuth: a key with it true gets
                // false. The follow-up producer runs afterwards.
                authCallback.invoke(Boolean.valueOf(!sshKey.enabledForAuth));
                doneProducer.produce();
                return unitHolder;
            case 4:
                KeyManagerViewModel keyManagerViewModel = (KeyManagerViewModel) firstArg;
                MutableState dialogState = (MutableState) secondArg;
                ValueHolder5 nameState = (MutableState) thirdArg;
                // The dialog closes before the name is read, and getClass makes a null name throw
                // before any coroutine is launched.
                dialogState.setValue(Boolean.FALSE);
                String enteredValue = (String) nameState.getValue();
                enteredValue.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new KeyActionContinuation(keyManagerViewModel, enteredValue, null, (byte) 7), 3);
                return unitHolder;
            case 5:
                UnlockedKey unlockedKey = (UnlockedKey) firstArg;
                MutableState keyState = (MutableState) secondArg;
                MutableState promptState = (MutableState) thirdArg;
                // The key is stored before the prompt is closed, so it is already set when the
                // prompt state changes.
                keyState.setValue(unlockedKey);
                promptState.setValue(Boolean.FALSE);
                return unitHolder;
            case 6:
                // The current values of both states and the producer's result, cut to an int with
                // intValue, are taken at call time; a non-Number result throws ClassCastException.
                return new ItemsSlotProvider((FourArgFunction) ((MutableState) firstArg).getValue(), (ResultCallback3) ((MutableState) secondArg).getValue(), ((Number) ((ValueProducer) thirdArg).produce()).intValue());
            case 7:
                ItemValue itemValue = (ItemValue) firstArg;
                LazyListState itemListState = (LazyListState) secondArg;
                ItemTypeHolder itemTypeHolder = (ItemTypeHolder) thirdArg;
                ItemSnapshot itemSnapshot = (ItemSnapshot) itemValue.getValue();
                // The coverage value comes from the list state's holder source and is paired with
                // the item's current snapshot before the adapter is built.
                ComplexColor complexColor = new ComplexColor((CoverageSpan) ((ValueSource) itemListState.holder.source).getValue(), itemSnapshot);
                return new ItemAdapter(itemListState, itemSnapshot, itemTypeHolder, complexColor);
            case 8:
                // Cases 8 to 10 hand the three arguments to static Link methods and return their
                // results unchanged.
                return Link.c((Function2) firstArg, (byte[]) secondArg, (Packet) thirdArg);
            case 9:
                return Link.i((Function2) firstArg, (Link) secondArg, (Identity) thirdArg);
            case 10:
                return Link.d((Link) firstArg, (byte[]) secondArg, (List) thirdArg);
            case 11:
                Function2 desktopToolHandler = (Function2) firstArg;
                ValueHolder7 holder = (ValueHolder7) secondArg;
                LineOffsetCalculator lineOffsetCalculator = (LineOffsetCalculator) thirdArg;
                // The child cache on the session state is created lazily the first time it is
                // needed and is then kept on that state.
                SessionState12 sessionState = (SessionState12) holder.value;
                CacheMap cacheMap = sessionState.childCache;
                if (cacheMap == null) {
                    long[] emptyKeys = Int64Table.EMPTY;
                    cacheMap = new CacheMap();
                    sessionState.childCache = cacheMap;
                }
                // Children are keyed by the LineOffsetCalculator, so a repeat call with the same
                // calculator reuses its ChildState instead of building a new one.
                Object child = cacheMap.get(lineOffsetCalculator);
                if (child == null) {
                    child = new ChildState(sessionState);
                    cacheMap.put(lineOffsetCalculator, child);
                }
                ChildState childState = (ChildState) child;
                // active is reset to false before the handler runs, whether the child is new or
                // reused.
                childState.active = false;
                desktopToolHandler.invoke(childState, lineOffsetCalculator);
                return unitHolder;
            case 12:
                ResultCallback3 selectCallback = (ResultCallback3) firstArg;
                MutableState closeState = (MutableState) thirdArg;
                // The second argument goes to the callback unchecked, null included, and the close
                // flag is set only afterwards.
                selectCallback.invoke(secondArg);
                closeState.setValue(Boolean.FALSE);
                return unitHolder;
            case 13:
                ResultCallback3 accountCallback = (ResultCallback3) firstArg;
                AccountConfig accountConfig = (AccountConfig) secondArg;
                MutableState selectionState = (MutableState) thirdArg;
                accountCallback.invoke(accountConfig.id);
                // This case clears the selection to null rather than to false.
                selectionState.setValue(null);
                return unitHolder;
            case 14:
                ResultCallback3 profileCallback = (ResultCallback3) firstArg;
                EmailAccount emailAccount = (EmailAccount) secondArg;
                MutableState accountDialog = (MutableState) thirdArg;
                profileCallback.invoke(emailAccount.profileId);
                accountDialog.setValue(Boolean.FALSE);
                return unitHolder;
            case 15:
                MailViewModel mailViewModel = (MailViewModel) firstArg;
                ValueHolder5 uiStateHolder = (MutableState) secondArg;
                MutableState summaryDialog = (MutableState) thirdArg;
                // The task gets the negation of the current loading flag: true becomes false and
                // false becomes true.
                boolean toggled = !((UiState) uiStateHolder.getValue()).loading;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailViewModel), null, null, new LoadSummaryTask(mailViewModel, toggled, null, (byte) 1), 3);
                summaryDialog.setValue(Boolean.FALSE);
                return unitHolder;
            case 16:
                TextInput textInput = (TextInput) firstArg;
                String inputText = (String) secondArg;
                MutableState insertedState = (MutableState) thirdArg;
                // The text is replaced first, and only then is the inserted flag raised.
                textInput.setText(new AnnotatedText(inputText));
                insertedState.setValue(Boolean.TRUE);
                return unitHolder;
            case 17:
                ListenerHolder listenerHolder = (ListenerHolder) firstArg;
                String chosen = (String) secondArg;
                DefaultsHolder defaultsHolder = (DefaultsHolder) thirdArg;
                ResultCallback3 listener = listenerHolder.callback;
                // A null choice is replaced by the holder's default, so the listener is never
                // called with that null.
                if (chosen == null) {
                    chosen = defaultsHolder.defaultValue;
                }
                listener.invoke(chosen);
                return unitHolder;
            case 18:
                c97 sheetState = (c97) firstArg;
                CoroutineScope coroutineScope = (CoroutineScope) secondArg;
                c97 targetSheetState = (c97) thirdArg;
                // The launch happens only when the function reached through sheetState.d.d returns
                // true for SheetState2.Expanded; Boolean.TRUE is returned either way.
                if (((Boolean) sheetState.d.d.invoke(SheetState2.Expanded)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new ServiceTaskRunner(targetSheetState, null, (byte) 6), 3);
                }
                return Boolean.TRUE;
            case 19:
                ResultCallback3 styleCallback = (ResultCallback3) firstArg;
                NodeCoordinator requestParams = (NodeCoordinator) secondArg;
                AuthState authState = (AuthState) thirdArg;
                xd6 style = NodeCoordinator.defaultStyle;
                // The callback receives the default style before anything is compared, so its
                // changes are visible in the checks below.
                styleCallback.invoke(style);
                // Resolver, enabled flag and bounds are each compared with the values cached on
                // requestParams from the previous call.
                boolean sameResolver = Objects2.areEqual(requestParams.lastResolver, style.p);
                boolean enabledChanged = requestParams.lastEnabled != style.q;
                BodyFactory resolved = style.p.a(style.s, style.w, style.v);
                style.z = resolved;
                boolean sameBounds = Objects2.areEqual(requestParams.lastBounds, resolved != null ? resolved.bounds() : null);
                // changed tracks only the bounds comparison; a change of resolver or enabled flag
                // alone leaves it false.
                authState.changed = !sameBounds;
                if (!sameResolver || enabledChanged || !sameBounds) {
                    requestParams.lastResolver = style.p;
                    requestParams.lastEnabled = style.q;
                    BodyFactory current = style.z;
                    Event2 bounds = current != null ? current.bounds() : null;
                    // Missing bounds are cached as Event2.EMPTY, so the next comparison is against
                    // EMPTY rather than null.
                    if (bounds == null) {
                        bounds = Event2.EMPTY;
                    }
                    requestParams.lastBounds = bounds;
                    // Integer bounds start as Event2.EMPTY and are replaced only when the resolved
                    // factory reports bounds.
                    Event2 intBounds = Event2.EMPTY;
                    BodyFactory latest = style.z;
                    if (latest != null) {
                        Event2 rawBounds = latest.bounds();
                        if (rawBounds != null) {
                            IntRect intRect = CommonUtils.toIntRect(rawBounds);
                            intBounds = new Event2(intRect.left, intRect.top, intRect.right, intRect.bottom);
                        }
                    }
                    requestParams.lastIntBounds = intBounds;
                    // Invalidation needs an earlier run: on the first call initialized is still
                    // false, so nothing is invalidated even if every value differs. lastEnabled
                    // already holds the new flag here, so a changed resolver counts only while
                    // enabled.
                    if (requestParams.initialized && (enabledChanged || (requestParams.lastEnabled && !sameResolver))) {
                        requestParams.observer.invalidate();
                    }
                }
                // initialized is set on every run, whether or not anything changed.
                requestParams.initialized = true;
                return unitHolder;
            case 20:
                Anchor anchor = (Anchor) firstArg;
                Buffer2 buffer = (Buffer2) secondArg;
                DrawState drawState = (DrawState) thirdArg;
                if (anchor != null) {
                    // The buffer moves by the anchor's offset minus its current position; without
                    // an anchor it stays where it is.
                    buffer.moveBy(buffer.offsetOf(anchor) - buffer.position);
                }
                List segments = ContextsKt.collectSegments(buffer, null, buffer.position, null);
                Segment segment = (Segment) CollectionUtils.lastOrNull(segments);
                // The style of the last collected segment picks which pending segments the draw
                // state returns; with no segments, null is passed.
                Integer styleIndex = segment != null ? segment.styleIndex : null;
                List pending = drawState.segmentsFor(styleIndex);
                // With a style and pending segments, the last pending one is rebuilt with the same
                // start, null in the middle and that style. Pending [A, B starting at 5] with
                // style 2 becomes [A, Segment(5, null, 2)].
                if (styleIndex != null && !pending.isEmpty()) {
                    Segment lastSegment = (Segment) CollectionUtils.last(pending);
                    List trimmed = CollectionUtils.dropLast(pending, 1);
                    int start = lastSegment.start;
                    pending = CollectionUtils.plus(trimmed, AndroidHelpers.listOf(new Segment(start, null, styleIndex)));
                }
                // Pending segments come first, followed by the ones just collected, together with
                // the draw state's snapshot.
                return new Segments(CollectionUtils.plus(pending, segments), drawState.snapshot());
            case 21:
                ResultCallback3 toggleCallback = (ResultCallback3) firstArg;
                CoroutineScope scope = (CoroutineScope) secondArg;
                MutableState expandedState = (MutableState) thirdArg;
                // An expanded state collapses directly. A collapsed state with no callback expands
                // directly. Otherwise a BridgeCoroutine gets both the callback and the state, and
                // the state is not changed here.
                if (((Boolean) expandedState.getValue()).booleanValue()) {
                    expandedState.setValue(Boolean.FALSE);
                } else if (toggleCallback == null) {
                    expandedState.setValue(Boolean.TRUE);
                } else {
                    CoroutineLauncher.launch(scope, null, null, new BridgeCoroutine(toggleCallback, expandedState, null, (byte) 23), 3);
                }
                return unitHolder;
            // Case 22 renders the string with the bitmap held in the third state at this moment;
            // all other render arguments are fixed.
            case 22:
                ((ImageRenderer) firstArg).render((String) secondArg, (Bitmap) ((MutableState) thirdArg).getValue(), 0L, null, 0, 0, true, false, false);
                return unitHolder;
            case 23:
                ConnectionStatusViewModel connectionStatusViewModel = (ConnectionStatusViewModel) firstArg;
                String candidate = (String) secondArg;
                ValueHolder5 currentState = (ValueHolder5) thirdArg;
                // Picking the value already selected clears it: current "a" with candidate "a"
                // stores null, while candidate "b" stores "b".
                String selected = Objects2.areEqual((String) currentState.getValue(), candidate) ^ true ? candidate : null;
                connectionStatusViewModel.statusState.update(selected);
                return unitHolder;
            case 24:
                TextInput sourceInput = (TextInput) firstArg;
                ResultCallback3 optionalCallback = (ResultCallback3) secondArg;
                ResultCallback3 submitCallback = (ResultCallback3) thirdArg;
                AnnotatedText text = sourceInput.getText();
                String submitted = text != null ? text.value : null;
                // Null or empty text calls no callback; non-empty text goes to the optional
                // callback first, then to the submit callback.
                if (submitted != null && submitted.length() != 0) {
                    if (optionalCallback != null) {
                        optionalCallback.invoke(submitted);
                    }
                    submitCallback.invoke(submitted);
                }
                return unitHolder;
            case 25:
                ResultCallback3 valueCallback = (ResultCallback3) firstArg;
                ValueProducer afterChange = (ValueProducer) secondArg;
                // The state's Number is passed on as a Float, and afterChange runs only after the
                // callback returns.
                valueCallback.invoke(Float.valueOf(((Number) ((MutableState) thirdArg).getValue()).floatValue()));
                afterChange.produce();
                return unitHolder;
            case 26:
                SettingsViewModel settingsViewModel = (SettingsViewModel) firstArg;
                FolderRef folderRef = (FolderRef) secondArg;
                MutableState folderDialog = (MutableState) thirdArg;
                String folderId = folderRef.id;
                // The folder id is read before the launch, and the dialog closes right after
                // launching, without waiting for the task.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(settingsViewModel), null, null, new RemoteOperationCoroutine(settingsViewModel, folderId, null, (byte) 3), 3);
                folderDialog.setValue(Boolean.FALSE);
                return unitHolder;
            case 27:
                SettingsViewModel nameViewModel = (SettingsViewModel) firstArg;
                String name = (String) secondArg;
                MutableState nameDialog = (MutableState) thirdArg;
                // A null name throws here, so neither the launch nor the dialog close happens.
                name.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(nameViewModel), null, null, new NameAction(name, nameViewModel, null, (byte) 10), 3);
                nameDialog.setValue(Boolean.FALSE);
                return unitHolder;
            case 28:
                SettingsViewModel imageViewModel = (SettingsViewModel) firstArg;
                ImageMode imageMode = (ImageMode) secondArg;
                MutableState imageDialog = (MutableState) thirdArg;
                // A null mode throws before the launch, and the dialog then stays open.
                imageMode.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(imageViewModel), null, null, new SessionCoroutine(imageViewModel, imageMode, null, (byte) 17), 3);
                imageDialog.setValue(Boolean.FALSE);
                return unitHolder;
            default:
                Function2 positionHandler = (Function2) firstArg;
                SnapshotStateList pointerList = (SnapshotStateList) secondArg;
                MapHolder mapHolder = (MapHolder) thirdArg;
                // A null list throws here; otherwise the handler gets the position of
                // ActionRunner2.latestOf for the list, then the map holder's current position.
                pointerList.getClass();
                positionHandler.invoke(ActionRunner2.latestOf(pointerList).position, mapHolder.current().position);
                return unitHolder;
        }
    }
}
