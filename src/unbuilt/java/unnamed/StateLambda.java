/*
 * One Function1 whose behaviour is chosen by caseId, with up to four captured values that each
 * case casts to its own types before using the argument. Some cases fill a LazyListScope with
 * keyed items, some register an effect on a DisposableEffectScope and return the object that
 * undoes it, and others write the argument or derived values into MutableState holders, view
 * models or streams. Case 15 returns a Boolean telling whether a message was handled, and the
 * default case builds a SyncStatus; most other cases return Unit. A value stored under the wrong
 * caseId fails with ClassCastException on the first cast.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.jcraft.jsch.Session;

import java.math.BigInteger;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import network.reticulum.channel.MessageBase;

import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.TerminalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CompletableDeferred;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.animation.core.TransitionState;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.animation.core.Transition;
/**
 * Instances are immutable: the constructors set caseId and the four captured slots once, and each
 * invoke reads them fresh, so one instance can be called any number of times.
 */
public final class StateLambda implements Function1 {
    public final byte caseId;           // discriminated union
    /**
     * The captured slots have no fixed meaning; each case gives them its own type, and the case 10
     * constructor stores its values in a different slot order than its parameter order.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    @Override
    public final Object invoke(final Object arg1) {
        // Every value from 28 upward, and any negative byte, falls through to the default case, so
        // only 0 to 27 pick a named branch.
        switch (caseId) {
            // Applies the receiver's coercion to the animated value on each animation step; a
            // value outside what coerce allows is clamped into both states and stops the
            // animation.
            case 0: {
                // invoke 0
                final FloatReceiver rulerDraw = (FloatReceiver) captured1;
                final ValueProvider beforeState = (ValueProvider) captured2;
                final Function1 newVal = (Function1) captured3;
                final CodePromptState changed = (CodePromptState) captured4;
                final AnimScope animScope = (AnimScope) arg1;
                ValueProvider valueProvider = rulerDraw.animationState;
                AppUtils.copyAnimationState(animScope, valueProvider);
                AnimState animState = animScope.valueState;
                // The coerced value is compared with the raw one; equal means the animation is
                // still inside the allowed range and only the callback runs.
                Object obj = rulerDraw.coerce(animState.getValue());
                // On a change the new value goes into the receiver's own animation state and into
                // beforeState, the optional callback sees the receiver, then the animation stops
                // and changed records that a clamp happened.
                if (!Intrinsics.areEqual(obj, animState.getValue())) {
                    valueProvider.valueState.setValue(obj);
                    beforeState.valueState.setValue(obj);
                    if (newVal != null) {
                        newVal.invoke(rulerDraw);
                    }
                    animScope.stop();
                    changed.value = true;
                } else if (newVal != null) {
                    newVal.invoke(rulerDraw);
                }

                return Unit.INSTANCE;
            }
            // Registers on the effect scope an observer built from the authenticator, context and
            // needsLock state.
            case 1: {
                // invoke 1
                final LifecycleOwner lifecycleOwner = (LifecycleOwner) captured1;
                final BiometricAuthenticator biometricAuth = (BiometricAuthenticator) captured2;
                final Context context = (Context) captured3;
                final MutableState needsLock = (MutableState) captured4;
                ((DisposableEffectScope) arg1).getClass();
                final LifecycleObserver2 observer1 = new LifecycleObserver2(biometricAuth, context, needsLock, (byte) 0);
                // The observer is added to what lifecycleOwner.getState() returns; the returned
                // SwitchDisposable keeps both the owner and the observer so disposal can reach
                // them.
                lifecycleOwner.getState().addObserver(observer1);
                return new SwitchDisposable(lifecycleOwner, observer1, (byte) 1);
            }
            // Adds one lazy-list item per segment, with a key and content type derived from the
            // segment list and content that also receives the style and both click callbacks.
            case 2: {
                // invoke 2
                final List segments = (List) captured1;
                final String style = (String) captured2;
                final Function1 onSegmentClick = (Function1) captured3;
                final Function1 onSegmentLongClick = (Function1) captured4;
                final LazyListScope scope = (LazyListScope) arg1;
                final ColorScheme3 keySelector = new ColorScheme3((byte) 25);
                final int count = segments.size();
                final ItemKeyLambda key = new ItemKeyLambda(keySelector, segments, (byte) 6);
                final ListGetAction itemContentType = new ListGetAction((byte) 2, segments);
                final ComposableContentLambda itemContent = new ComposableContentLambda(segments, style, onSegmentClick, onSegmentLongClick, (byte) 0);
                // The item content is wrapped as a restartable composable lambda; the same numeric
                // key is used by each list-building case in this class.
                final ComposableLambda itemContent2 = new ComposableLambdaImpl(802480018, true, itemContent);
                ((LazyListScope) scope).items(count, key, itemContentType, itemContent2);
                return Unit.INSTANCE;
            }
            // Dispatches a chat action: dismiss and cancel both close the context, refresh
            // reloads, the two dialog actions raise their flags, and text is submitted or flagged
            // as an error.
            case 3: {
                // invoke 3
                final ChatContext m = (ChatContext) captured1;
                final MutableState showAddPeerDialog = (MutableState) captured2;
                final MutableState showBroadcastDialog = (MutableState) captured3;
                final MutableState error = (MutableState) captured4;
                final ChatAction action = (ChatAction) arg1;
                if (!action.equals(DismissChatAction.INSTANCE) && !action.equals(CancelChatAction.INSTANCE)) {
                    if (action.equals(RefreshChatAction.INSTANCE)) {
                        m.refresh();
                    } else if (action.equals(AddPeerChatAction.INSTANCE)) {
                        showAddPeerDialog.setValue(true);
                    } else if (action.equals(BroadcastChatAction.INSTANCE)) {
                        showBroadcastDialog.setValue(true);
                    } else if (action instanceof TextChatAction) {
                        final String text = ((TextChatAction) action).text;
                        // Null or blank text only sets the error flag; for example "   " submits
                        // nothing.
                        if (text != null && !StringUtils.isBlank(text)) {
                            // Text for which IntParser.contains finds ":" goes to submitAddress,
                            // so "host:4242" is treated as an address and "hello" as plain text.
                            if (IntParser.contains(text, ":", false)) {
                                m.submitAddress(text);
                            } else {
                                m.submitText(text);
                            }
                        } else {
                            error.setValue(true);
                        }
                    } else {
                        // Any other action type is reported through Logger3.failUnexpected, and
                        // this call returns null instead of Unit.
                        Logger3.failUnexpected();
                        return null;
                    }
                } else {
                    m.close();
                }
                return Unit.INSTANCE;
            }
            // Starts a BLE scan when the effect enters, but only if both state flags are true and
            // a scanner exists.
            case 4: {
                // invoke 4
                final BluetoothLeScanner scanner = (BluetoothLeScanner) captured1;
                final StateHolder2 isEnabled = (MutableState) captured2;
                final StateHolder2 hasPerms = (MutableState) captured3;
                final BleScanCallback bleCallback = (BleScanCallback) captured4;
                final DisposableEffectScope scope = (DisposableEffectScope) arg1;
                // Both states hold Booleans; a null in either fails on unboxing before the scanner
                // check.
                if (((Boolean) isEnabled.getValue()) && ((Boolean) hasPerms.getValue()) && scanner != null) {
                    final ScanSettings settings = new ScanSettings.Builder().setScanMode(2).build();
                    // A failing startScan, for example a missing permission, is swallowed so the
                    // effect still returns its disposable.
                    try {
                        scanner.startScan((List) null, settings, bleCallback);
                    } catch (final Throwable unused) {
                    }
                }
                // The disposable is returned whether or not the scan started, so disposal must
                // cope with a scan that never began.
                return new SwitchDisposable(scope, scanner, bleCallback);
            }
            // Records the chosen URI under the provider's id, closes the map type picker and moves
            // a non-idle scan back to pending.
            case 5: {
                // invoke 5
                final MapHolder results = (MapHolder) captured1;
                final ProviderOption provider = (ProviderOption) captured2;
                final ScanRequest state = (ScanRequest) captured3;
                final MutableState mapTypePickerOpen = (MutableState) captured4;
                final String uri = (String) arg1;
                // getClass is used only as a null check: a null URI throws NullPointerException
                // before anything is written.
                uri.getClass();
                results.put(provider.id, uri);
                mapTypePickerOpen.setValue(false);
                final MutableStateFlow mutableStateFlow = state.status;
                // An idle status stays idle; any other status is replaced with PendingScanState.
                if (!Intrinsics.areEqual(mutableStateFlow.getValue(), IdleScanState.INSTANCE)) {
                    mutableStateFlow.updateState(null, PendingScanState.INSTANCE);
                }

                return Unit.INSTANCE;
            }
            // Stores the chosen alignment mode; any mode other than "NONE" clears the manual
            // latitude, longitude and error, so picking "GPS" drops typed coordinates.
            case 6: {
                // invoke 6
                final MutableState alignmentMode = (MutableState) captured1;
                final MutableState manualLat = (MutableState) captured2;
                final MutableState manualLon = (MutableState) captured3;
                final MutableState manualErrorM = (MutableState) captured4;
                final String mode = (String) arg1;
                mode.getClass();
                alignmentMode.setValue(mode);
                if (!mode.equals("NONE")) {
                    manualLat.setValue(null);
                    manualLon.setValue(null);
                    manualErrorM.setValue("");
                }
                return Unit.INSTANCE;
            }
            // Handles a finished profile edit: clears the connecting and editing states, makes an
            // ephemeral copy, and either connects it or saves it.
            case 7: {
                //invoke 7
                final ConnectionsViewModel viewModel = (ConnectionsViewModel) this.captured1;
                final MutableState isConnecting = (MutableState) this.captured2;
                final MutableState editingProfile = (MutableState) this.captured3;
                final StateHolder2 autoLoadEntries = (MutableState) this.captured4;
                final ConnectionProfile2 finalProfile = (ConnectionProfile2) arg1;

                finalProfile.getClass();
                isConnecting.setValue(false);
                editingProfile.setValue(null);

                // The copy is made first and ephemeral is then set on it, so finalProfile itself
                // is left unchanged.
                ConnectionProfile2 profileToConnect = ConnectionProfile2.copyWith(
                        finalProfile, null, null, null, 0, null, null, null, null, null,
                        false, false, 0, null, 0, null, null, null, 0, null, null,
                        null, null, null, false, null, null, null, false, false, 0,
                        0, null, null, null, false, null, false, 0, false, null, null,
                        false, false, false, null, null, false, null, null, null,
                        null, null, false, null, 0, null, null, null, false,
                        null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0,
                        false, null, null, null, null, null, null, null, null, false, null, false, null, false,
                        null, null, null, null, false, null, null, null, null, null, null, false, null, false, null,
                        null, null, null, null, false, 0, false, false, false, null, 0, null,
                        false, null, false, null, null, null, 0, -1, -1, -1, -1
                );

                profileToConnect.ephemeral = true;

                // Only an SSH-type profile with a non-empty auto-load list connects directly;
                // every other profile takes the save path.
                if (profileToConnect.isSshType() && !((List) autoLoadEntries.getValue()).isEmpty()) {
                    viewModel.connect(profileToConnect);
                } else {
                    // The save path copies the profile a second time and marks that copy ephemeral
                    // as well before handing it to save.
                    ConnectionProfile2 profileToSave = ConnectionProfile2.copyWith(
                            profileToConnect, null, null, null, 0, null, null, null, null, null,
                            false, false, 0, null, 0, null, null, null, 0, null, null,
                            null, null, null, false, null, null, null, false, false, 0,
                            0, null, null, null, false, null, false, 0, false, null, null,
                            false, false, false, null, null, false, null, null, null,
                            null, null, false, null, 0, null, null, null, false,
                            null, null, null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0,
                            false, null, null, null, null, null, null, null, null, false, null, false, null, false,
                            null, null, null, null, false, null, null, null, null, null, null, false, null, false, null,
                            null, null, null, null, false, 0, false, false, false, null, 0, null,
                            false, null, false, null, null, null, 0, -1, -1, -1, -1
                    );

                    profileToSave.ephemeral = true;

                    ConnectionsViewModel.save(
                            viewModel, profileToSave, "", null, null, null, null, 124
                    );
                }
                return Unit.INSTANCE;
            }
            // Starts a text input session when the layout holder is active and returns a
            // disposable in every case.
            case 8: {
                //invoke 8
                final TextLayoutHolder state = (TextLayoutHolder) this.captured1;
                final ReferenceHolder current = (ReferenceHolder) this.captured2;
                final EditableText value = (EditableText) this.captured3;
                final ImeOptions imeOptions = (ImeOptions) this.captured4;
                final DisposableEffectScope scope = (DisposableEffectScope) arg1;
                if (state.isActive()) {

                    final FutureHolder future = state.futureHolder;
                    final InputCallback v = state.valueCallback;
                    final InputCallback w = state.layoutCallback;

                    // The wrapper is created empty and passed to the action callback before the
                    // session exists; it is filled only after startInput, so the callback can
                    // reach the session once it is built.
                    final Deferred receiverWrapper = new Deferred();

                    final LambdaDispatcher actionCallback =
                            new LambdaDispatcher(future, v, receiverWrapper, (byte) 24);

                    final RenderSink delegate = current.source;

                    delegate.startInput(value, imeOptions, actionCallback, w);

                    final InputSession receiver = new InputSession(current, delegate);

                    // The new session is stored in three places: the shared reference, the wrapper
                    // the callback holds, and the layout state.
                    current.current.set(receiver);
                    receiverWrapper.value = receiver;
                    state.inputSession = receiver;
                }
                return new DisposeLambda((byte) 1);
            }
            // Connects to the chosen USB device at the picked baud rate, then clears the device
            // selection.
            case 9: {
                //invoke 9
                final ComposeFunction state = (ComposeFunction) this.captured1;
                final String configText = (String) this.captured2;
                final String deviceName = (String) this.captured3;
                final MutableState selectedUsbDevice = (MutableState) this.captured4;
                final String baudRate = (String) arg1;
                baudRate.getClass();
                // The device name is prefixed with /dev/, so "ttyUSB0" becomes "/dev/ttyUSB0".
                final String port = "/dev/" + deviceName;
                state.invoke(configText, port, baudRate);
                selectedUsbDevice.setValue((Object) null);
                return Unit.INSTANCE;
            }
            // Adds or removes one setup item from the selection and passes a copy of the original
            // with the new set to requestDismiss.
            case 10: {
                //invoke 10
                final Function1 requestDismiss = (Function1) this.captured3;
                final ResultCallback original = (ResultCallback) this.captured1;
                final Set selected = (Set) this.captured2;
                final SetupItem item = (SetupItem) this.captured4;
                final boolean checked = ((Boolean) arg1).booleanValue();
                // A checked box adds the item and an unchecked one removes it; the captured set is
                // not modified, a new one is built.
                final Set newSelected = checked
                        ? EnumSetUtil.plus(selected, item)
                        : EnumSetUtil.minus(selected, item);
                requestDismiss.invoke(
                        ResultCallback.copy(
                                original,
                                null,
                                null,
                                null,
                                newSelected,
                                7
                        )
                );
                return Unit.INSTANCE;
            }
            // Writes four captured values in a fixed order and then an empty string; any reader
            // must consume the fields in the same order.
            case 11: {
                //invoke 11
                final String destName = (String)this.captured1;
                final String examplePath = (String)this.captured2;
                final byte[] mockResourceBytes = (byte[])this.captured3;
                final BigInteger mockAlignCookie = (BigInteger)this.captured4;
                final DataWriter writer = (DataWriter) arg1;
                writer.writeString(destName);
                writer.writeString(examplePath);
                writer.writeBytes(mockResourceBytes);
                writer.writeBigInteger(mockAlignCookie);
                writer.writeString("");
                return Unit.INSTANCE;
            }
            // Marks the device as open when the effect enters and makes it the active device if
            // none is active yet.
            case 12: {
                //invoke 12
                final DeviceManager manager = (DeviceManager) this.captured1;
                final String device = (String) this.captured2;
                final DeviceManager eventHandler = (DeviceManager) this.captured3;
                final String hapiHost = (String) this.captured4;
                ((DisposableEffectScope) arg1).getClass();
                final AnimState state = manager.openDevices;
                // The open-device set is replaced with a new set that includes the device, rather
                // than being changed in place.
                final Set updated = EnumSetUtil.plus((Set) state.getValue(), device);
                state.setValue(updated);
                if (manager.getActiveDevice() == null) {
                    manager.setActiveDevice(device);
                }
                // The returned lambda keeps the handler, host, manager and device, so disposal has
                // everything needed to release this device.
                return new DeviceReleaseLambda(eventHandler, hapiHost, manager, device, (byte) 2);
            }
            // Keeps at most one presentation dialog on the display whose id is targetId, replacing
            // or dismissing the current one as needed.
            case 13: {
                //invoke 13
                final Integer targetId = (Integer) this.captured1;
                final DisplayManager displayManager = (DisplayManager) this.captured2;
                final MutableState presentationRef = (MutableState) this.captured3;
                final Context context = (Context) this.captured4;
                ((DisposableEffectScope) arg1).getClass();
                final PresentationDialog presentation = (PresentationDialog) presentationRef.getValue();
                if (presentation != null) {
                    final int currentId = presentation.getDisplay().getDisplayId();
                    // A dialog is replaced when no target is set or it sits on another display;
                    // for example one on display 2 with target 3 is dismissed and the state
                    // cleared.
                    final boolean needsReplace = (targetId == null) || (currentId != targetId);
                    if (needsReplace) {
                        try {
                            // A failing dismiss is ignored so the state is still cleared.
                            presentation.dismiss();
                        } catch (final Throwable unused) {
                        }
                        presentationRef.setValue(null);
                    }
                }
                // A new dialog is shown only when a target and a display manager exist and no
                // dialog is left in the state.
                if (targetId != null && displayManager != null && ((PresentationDialog)presentationRef.getValue()) == null) {
                    Display display = null;
                    // Only displays in the presentation category are searched; if none has the
                    // target id, nothing is shown.
                    final Display[] displays = displayManager.getDisplays("android.hardware.display.category.PRESENTATION");
                    if (displays != null) {
                        for (final Display candidate : displays) {
                            if (candidate.getDisplayId() == targetId) {
                                display = candidate;
                                break;
                            }
                        }
                    }
                    if (display != null) {
                        try {
                            final PresentationDialog presentationView = new PresentationDialog(Objects.requireNonNull(context), display);
                            // The dismiss listener gets the dialog and the state so a dismissal
                            // from elsewhere can update the state too.
                            presentationView.setOnDismissListener(new PresentationDismissListener(presentationView, presentationRef));
                            presentationView.show();
                            presentationRef.setValue(presentationView);
                        } catch (final Throwable unused2) {
                        }
                    }
                }
                // Any failure while creating or showing the dialog is ignored and leaves the state
                // empty.
                return new DisposeLambda((byte) 3);
            }
            // Advances every animation of a transition by one frame, honouring the animation
            // duration scale.
            case 14: {
                //invoke 14
                final StateHolder2 currentTimels = (MutableState) this.captured1;
                final TransitionState state = (TransitionState) this.captured2;
                final FloatRef uiScaleLast = (FloatRef) this.captured3;
                final CoroutineScope launchedScope = (CoroutineScope) this.captured4;
                final long frameTimels = (Long) arg1;
                final StateHolder2 currentTimeProvider = (StateHolder2)currentTimels.getValue();
                // A time provider in the state takes precedence; without one the frame time is
                // used.
                final long absoluteTimeNs = (currentTimeProvider != null) ? ((Number) currentTimeProvider.getValue()).longValue() : frameTimels;
                final long tNs = absoluteTimeNs;

                final MutableVector activeAnims =
                    state.animations;

                final long startTimeNs =
                    state.startTimeNanos;

                final FloatRef uiSystemAnimationDurationScale = uiScaleLast;

                // Long.MIN_VALUE means the transition has no start time yet; a changed duration
                // scale also restarts timing.
                if (startTimeNs == Long.MIN_VALUE
                    || ((FloatRef)uiSystemAnimationDurationScale).value
                        != AppUtils.getFocusScale(((CoroutineScope)launchedScope).getCoroutineContext())
                ) {
                    // On restart the start becomes this frame, every animation is marked to take a
                    // new start offset, and the current scale is stored.
                    state.startTimeNanos = frameTimels;
                    final Object[] content = activeAnims.content;
                    final int size = activeAnims.size;
                    for (int i = 0; i < size; i += 1) {
                        ((Transition.TransitionAnimationState) content[i]).resetStartTime = true;
                    }
                    ((FloatRef)uiSystemAnimationDurationScale).value =
                            AppUtils.getFocusScale(((CoroutineScope)launchedScope).getCoroutineContext());

                }

                final float durationScale = ((FloatRef)uiSystemAnimationDurationScale).value;

                // With a scale of 0 every animation jumps to its target and is marked for restart;
                // isRunning is not written in this branch.
                if (durationScale == 0f) {
                    final MutableVector animators =
                        activeAnims;

                    final Object[] content =
                        animators.content;

                    final int size = animators.size;

                    for (int i = 0; i < size; i += 1) {
                        final Transition.TransitionAnimationState anim = (Transition.TransitionAnimationState) content[i];

                        final Object endValue = anim.animation.targetValue;

                        anim.valueState.setValue(endValue);
                        anim.resetStartTime = true;
                    }
                } else {
                    final MutableVector animators = activeAnims;
                    final float actualDurationScale = (float) durationScale;

                    // Play time is elapsed time divided by the scale, so 1,000,000 ns elapsed at
                    // scale 0.5 gives 2,000,000 ns.
                    final long playTimeNs =
                        (long) ((tNs - state.startTimeNanos) / actualDurationScale);

                    boolean allFinished = true;

                    final Object[] content = animators.content;
                    final int size = animators.size;

                    for (int i = 0; i < size; i += 1) {
                        final Transition.TransitionAnimationState anim = (Transition.TransitionAnimationState) content[i];

                        final boolean finished = anim.isFinished;

                        if (!finished) {
                            anim.transition.refreshState.setValue(Boolean.FALSE);

                            // An animation marked for restart takes the current play time as its
                            // offset, so its local time starts at 0 on this frame.
                            if (anim.resetStartTime) {
                                anim.resetStartTime = false;
                                anim.startOffsetNanos = playTimeNs;
                            }

                            final long localPlayTime =
                                playTimeNs - anim.startOffsetNanos;

                            final Object newValue =
                                anim.animation.valueAtNanos(localPlayTime);

                            anim.valueState.setValue(newValue);

                            anim.isFinished =
                                anim.animation.isFinishedAtNanos(localPlayTime);
                        }

                        // Already finished animations still count, so isRunning becomes false only
                        // when every animation has finished.
                        allFinished = allFinished && anim.isFinished;
                    }

                    state.isRunning.setValue(!allFinished);

                }
                return Unit.INSTANCE;
            }
            // Routes one session message, returning true for any message type it handles and false
            // for unknown types.
            case 15: {
                //invoke 15
                final ResultHandler2 stdout = (BufferedResultHandler) this.captured1;
                final ResultHandler2 stderr = (BufferedResultHandler) this.captured2;
                final RnshSession session = (RnshSession) this.captured3;
                final CompletableDeferred exitDeferred = (CompletableDeferred) this.captured4;
                final MessageBase msg = (MessageBase) arg1;
                final SessionExitState TERMINATE = SessionExitState.TERMINATE;
                if (msg instanceof SequencedMessage) {
                    final SequencedMessage cmdData = (SequencedMessage) msg;
                    // An empty payload is dropped; otherwise sequence 1 goes to stdout, 2 to
                    // stderr, and any other sequence is ignored.
                    if (cmdData.payload.length != 0) {
                        switch (cmdData.sequence) {
                            case 1: {
                                stdout.wrap(cmdData.payload);
                                break;
                            }
                            case 2: {
                                stderr.wrap(cmdData.payload);
                                break;
                            }
                            default:
                                break;

                        }
                    }
                    return true;
                } else if (msg instanceof TerminalMessage) {
                    final TerminalMessage cmdExit = (TerminalMessage) msg;

                    session.logger.fine("Command exited with code " + cmdExit.exitCode);

                    session.state = TERMINATE;
                    // The streams close only if this call completed the exit result first, so a
                    // second exit message does not close them again.
                    if (((CodeWaiter) exitDeferred).complete(cmdExit.exitCode)) {
                        stdout.close(null);
                        stderr.close(null);
                    }
                    return true;
                } else if (msg instanceof HeartbeatMessage) {
                    final HeartbeatMessage errMsg = (HeartbeatMessage) msg;
                    session.logger.warning("Error from server: " + errMsg.message + " (fatal=" + errMsg.fatal + ")");
                    // A non-fatal error is only logged; a fatal one ends the session and fails the
                    // exit result with the server's message.
                    if (errMsg.fatal) {
                        session.state = TERMINATE;
                        final RuntimeException error = new RuntimeException(StringFormat.concat("rnsh server error: ", errMsg.message));
                        if (((CodeWaiter) exitDeferred).completeExceptionally(error)) {
                            stdout.close(error);
                            stderr.close(error);
                        }
                    }
                    return true;
                } else if (msg instanceof RnshHelloMessage || msg instanceof ControlMessage) {
                    return true;
                } else {
                    return false;
                }
            }
            // Adds one lazy-list item per profile, giving each the results map and the edit and
            // delete callbacks.
            case 16: {
                //invoke 16
                final List profiles = (List) this.captured1;
                final MapHolder results = (MapHolder) this.captured2;
                final Function2 onEditProfile = (Function2) this.captured3;
                final NoArgFunction onDeleteProfile = (NoArgFunction) this.captured4;
                final LazyListScope scope = (LazyListScope) arg1;
                final ProfileKeySelector keySelector = new ProfileKeySelector((byte) 7);
                final int count = profiles.size();
                final ItemKeyLambda key2 = new ItemKeyLambda(keySelector, profiles, (byte) 13);
                final ListGetAction contentType2 = new ListGetAction((byte) 9, profiles);
                final ComposableContentLambda itemContent2 = new ComposableContentLambda(profiles, results, onEditProfile, onDeleteProfile, (byte) 1);
                final ComposableLambda itemContent3 = new ComposableLambdaImpl(802480018, true, itemContent2);
                ((LazyListScope) scope).items(count, key2, contentType2, itemContent3);
                return Unit.INSTANCE;
            }
            // Merges the edited config into the initial config and profile list, then reports the
            // merged config before the merged profiles.
            case 17: {
                // invoke 17
                final ConfigHolder2 initialConfig = (ConfigHolder2) this.captured1;
                final List profiles = (List) this.captured2;
                final Function1 onSelectProfile = (Function1) this.captured3;
                final Function1 onProfilesChanged = (Function1) this.captured4;
                final ComposeContent finalConfig = (ComposeContent) arg1;
                finalConfig.getClass();
                final Pair2 pair = EnumSetUtil.mergeConfig(initialConfig, profiles, finalConfig);
                final ConfigHolder2 newConfig = (ConfigHolder2) pair.first;
                final List newProfiles = (List) pair.second;
                onSelectProfile.invoke(newConfig);
                onProfilesChanged.invoke(newProfiles);
                return Unit.INSTANCE;
            }
            // Installs a channel registry on the view host when the effect enters; the returned
            // disposer holds the same host.
            case 18: {
                //invoke 18
                final ViewHost recyclerView = (ViewHost) this.captured1;
                final ViewAdapter adapter = (ViewAdapter) this.captured2;
                final SubcomposeLayoutHolder layoutManager = (SubcomposeLayoutHolder) this.captured3;
                final JobHandle supervisorJob = (JobHandle) this.captured4;
                final DisposableEffectScope scope = (DisposableEffectScope) arg1;
                recyclerView.registry = new ChannelRegistry(adapter, layoutManager, supervisorJob);
                return new Disposer(recyclerView, (byte) 13);
            }
            // Adds one lazy-list item per filtered host, passing each the alias, resolved host and
            // cached IP.
            case 19: {
                //invoke 19
                final List filteredHosts = (List) this.captured1;
                final String alias = (String) this.captured2;
                final String resolvedHost = (String) this.captured3;
                final String cachedIp = (String) this.captured4;
                final LazyListScope scope = (LazyListScope) arg1;
                final HostKeySelector keySelector = new HostKeySelector((byte) 12);
                final int count = filteredHosts.size();
                final ItemKeyLambda key2 = new ItemKeyLambda(keySelector, filteredHosts, (byte) 21);
                final ListGetAction contentType2 = new ListGetAction((byte) 16, filteredHosts);
                final ComposableContentLambda itemContent2 = new ComposableContentLambda(filteredHosts, alias, resolvedHost, cachedIp, (byte) 4);
                final ComposableLambda itemContent3 = new ComposableLambdaImpl(802480018, true, itemContent2);
                ((LazyListScope) scope).items(count, key2, contentType2, itemContent3);
                return Unit.INSTANCE;
            }
            // On each animation step, scrolls by the distance the animated value moved since the
            // last step, stopping early if scrolling falls short or the finish check passes.
            case 20: {
                //invoke 20
                final FloatRef lastWobble = (FloatRef) this.captured1;
                final ScrollConsumer it = (ScrollConsumer) this.captured2;
                final ScrollScope tsv = (ScrollScope) this.captured3;
                final TaskContinuation2 isFinish = (TaskContinuation2) this.captured4;
                final AnimScope animScope = (AnimScope) arg1;
                final Unit unit = Unit.INSTANCE;
                // For example a value of 10 after a last position of 4 asks the consumer to scroll
                // by 6.
                final float remainNextTime = ((Number) animScope.valueState.getValue()).floatValue() - lastWobble.value;

                if (!Encoder.isNearZero(remainNextTime)) {
                    // If the consumer takes less than asked, say 4 of 6, the leftover 2 is not
                    // near zero and the animation stops without advancing lastWobble.
                    if (!Encoder.isNearZero(remainNextTime - it.consume(tsv, remainNextTime))) {
                        animScope.stop();
                        return unit;
                    }
                    lastWobble.value += remainNextTime;
                }

                // The finish check sees the updated position even when no scroll happened this
                // step.
                if (((Boolean)isFinish.invoke(Float.valueOf(lastWobble.value))).booleanValue()) {
                    animScope.stop();
                }

                return unit;
            }
            // Starts a background update with the float argument when the plugin has a package
            // name, and shows the captured message as a short toast.
            case 21: {
                //invoke 21
                final PluginState pluginManager = (PluginState) this.captured1;
                final Context context = (Context) this.captured2;
                final String errorNeverboard = (String) this.captured3;
                final PluginViewModel viewModel = (PluginViewModel) this.captured4;
                final float tokenLength = (Float) arg1;
                final String packageName = pluginManager.packageName;
                if (packageName != null) {
                    final ViewModelCoroutineScope tScope = ViewModelScope.of(viewModel);
                    final CoroutineContext dispatcher = Dispatchers2.instance;
                    Coroutines.launch(tScope, CoroutineDefaults.dispatcher, null,
                            new PluginValueTask(viewModel, packageName, tokenLength, null), 2
                    );
                }
                // The toast appears even when no package name exists and no task was launched.
                Toast.makeText(context, errorNeverboard, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            // Builds one item per tool from the list held in the first state, with grid keys and
            // content that receives the view model and the two other states.
            case 22: {
                //invoke 22
                final StateHolder2 isEnabled = (MutableState) this.captured1;
                final ConnectionStatusViewModel isConnected = (ConnectionStatusViewModel) this.captured2;
                final MutableState mode = (MutableState) this.captured3;
                final StateHolder2 onToolClick = (StateHolder2) this.captured4;
                final LazyListScope scope = (LazyListScope) arg1;
                final List tools = (List)isEnabled.getValue();
                final ProotToolHandler keySelector = new ProotToolHandler((byte) 21);
                final int count = tools.size();
                final GridKeyLambda key2 = new GridKeyLambda(keySelector, tools, (byte) 1);
                final ListGetAction spanPolicy = new ListGetAction((byte) 23, tools);
                final ComposableContentLambda contentNullp = new ComposableContentLambda(tools, isConnected, mode, onToolClick, (byte) 5);
                final ComposableLambda contentLambda = new ComposableLambdaImpl(802480018, true, contentNullp);
                ((LazyListScope) scope).items(count, key2, spanPolicy, contentLambda);
                return Unit.INSTANCE;
            }
            // For a non-null URI, launches a task on the view model's scope that works with the
            // URI and uses the toast-or-link action to report.
            case 23: {
                //invoke 23
                final SettingsViewModel viewModel = (SettingsViewModel) this.captured1;
                final Context context = (Context) this.captured2;
                final String title = (String) this.captured3;
                final String message_this = (String) this.captured4;
                final Uri uri = (Uri) arg1;
                if (uri != null) {
                    final ToastOrLinkAction show = new ToastOrLinkAction(context, title, message_this, (byte) 1);
                    Coroutines.launch(ViewModelScope.of(viewModel),
                            null,
                            null,
                            new MultiStepContinuation(show, viewModel, uri, null, (byte) 14)
                            , 3);
                }
                return Unit.INSTANCE;
            }
            // Logs an SSH auth banner and, when it contains sensitive text, gives the session more
            // time before it times out.
            case 24: {
                //invoke 24
                final ConnectionUri uri = (ConnectionUri) this.captured1;
                final PlainProtocolHandler postMessage = (PlainProtocolHandler) this.captured2;
                final Session existingSession = (Session) this.captured3;
                final CodePromptState timeroutExtended = (CodePromptState) this.captured4;
                final String banner = (String) arg1;
                banner.getClass();
                Log.i("SshClient", "SSH auth banner (" + EgressFormat.hashWithSuffix(uri.host, Integer.valueOf(uri.port)) + "): " + banner);
                final ConnectionLog otelLogger = postMessage.connectionLog;
                if (otelLogger != null) {
                    otelLogger.log(1, "[haven/auth-banner] " + banner);
                }
                // Sensitive text in the banner suggests a prompt may need the user, hence the
                // longer timeout below.
                final List sensitive = SensitiveTextDetector.detect(banner);
                if (!sensitive.isEmpty()) {
                    try {
                        final int current = existingSession.getTimeout();
                        // Only a positive timeout under 300000 ms is raised; 30000 becomes 300000,
                        // while 0 and values already at or above the limit stay as they are.
                        if (current >= 1 && current < 300000) {
                            existingSession.setTimeout(300000);
                            timeroutExtended.value = true;
                        }
                    } catch (final Throwable unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            // Passes the view, the three terminal states and the argument to TerminalKt.L and
            // returns what it returns.
            case 25: {
                //invoke 25
                final View nativeView = (View) this.captured1;
                final MutableState tabId = (MutableState) this.captured2;
                final MutableState clientHint = (MutableState) this.captured3;
                final MutableState physicalTerminalInfo = (MutableState) this.captured4;
                final ColorState colorState = (ColorState) arg1;
                return TerminalKt.L(nativeView, tabId, clientHint, physicalTerminalInfo, colorState);
            }
            // Stores a new selection controller in the state, the per-session map and the session
            // store's entry for that session.
            case 26: {
                //invoke 26
                final MapHolder selectionControllers = (MapHolder) this.captured1;
                final SessionEntry session = (SessionEntry) this.captured2;
                final TerminalViewModel viewModel = (TerminalViewModel) this.captured3;
                final MutableState selectionController = (MutableState) this.captured4;
                final SelectionController controller = (SelectionController) arg1;
                controller.getClass();
                selectionController.setValue(controller);
                final String sessionId = session.id;
                selectionControllers.put(sessionId, controller);
                final TerminalSessionStore store = viewModel.terminalStates;

                store.getClass();
                sessionId.getClass();

                // The sessions flow holds an immutable map, so each update builds a new map and
                // publishes it by compareAndSet.
                final MutableStateFlow _sessions = store.sessions;
                // retry until the map is swapped without a concurrent update in between
                while (true) {
                    final Object oldState = _sessions.getValue();
                    final Map<String, TerminalTab> oldMap = (Map<String, TerminalTab>) oldState;
                    final TerminalTab entry = oldMap.get(sessionId);
                    Map<String, TerminalTab> newState = oldMap;
                    // With no entry for the session the old map is reused unchanged, so the
                    // compareAndSet still succeeds and ends the loop.
                    if (entry != null) {
                        final TerminalTab copy = TerminalTab.copy(entry, null, controller, null, null, null, null, null, null, null, null, null,
                                null, null, 8189);
                        // An empty map cannot contain the entry, so this singleton branch is never
                        // taken once an entry was found; non-empty maps are copied into a new
                        // LinkedHashMap.
                        if (oldMap.isEmpty()) {
                            newState = Collections.singletonMap(sessionId, copy);
                            newState.getClass();
                        } else {
                            newState = new LinkedHashMap<>(oldMap);
                            newState.put(sessionId, copy);
                        }
                    }
                    if (_sessions.compareAndSet(oldState, newState)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            // Completes a pending camera permission request once the permission result arrives.
            case 27: {
                //invoke 27
                final PendingPermissionRequest pendingCameraPermissionState = (PendingPermissionRequest) this.captured1;
                final ActionCallbacks actionSink = (ActionCallbacks) this.captured2;
                final Context context = (Context) this.captured3;
                final String msgPermissionDenied = (String) this.captured4;
                final boolean wasAlreadyGranted = ((Boolean) arg1).booleanValue();
                final ScreenLocalFunction noop = new ScreenLocalFunction(context, (byte) 0);
                final ReceiverCallback launch =
                        new ReceiverCallback(1, actionSink, ActionCallbacks.class, "launch", "launch(Ljava/lang/Object;)V", 0, (byte) 12);
                final DeniedToastLambda deniedToast = new DeniedToastLambda(context, msgPermissionDenied, (byte) 0);
                PendingPermissionRequest granted = pendingCameraPermissionState;
                final boolean pending = granted.pending;
                final Object action = granted.action;
                // The pending flag and action are cleared before the result is checked, so a
                // denied result drops the request instead of keeping it for later.
                granted.pending = false;
                granted.action = null;
                // The stored action runs only when permission was granted and a request was
                // actually pending.
                if (wasAlreadyGranted) {
                    if (pending) {
                        granted.run(action, noop, launch, deniedToast);
                    }
                }
                return Unit.INSTANCE;
            }
            // Covers every caseId not listed above and replaces the incoming status with an error
            // status built from the captured versions, the device label and the exception message.
            default: {
                //invoke default
                final String systemAssetVersion = (String) this.captured1;
                final UsbDevice2 monitor = (UsbDevice2) this.captured2;
                final String outVersion = (String) this.captured3;
                final Throwable e = (Exception) this.captured4;
                ((SyncStatus) arg1).getClass();
                return new SyncStatus(
                        ConnectionState5.ERROR,
                        systemAssetVersion,
                        monitor.label,
                        outVersion,
                        null,
                        null,
                        null,
                        0,
                        null,
                        e.getMessage(),
                        false,
                        null,
                        3568
                );
            }
        }
    }

    /**
     * General constructor: the four values go to the captured slots in order, and caseId chooses
     * how invoke reads them.
     */
    public StateLambda(Object arg1, Object arg2, Object arg3, Object arg4, byte caseId) {
        this.caseId = caseId;
        this.captured1 = arg1;
        this.captured2 = arg2;
        this.captured3 = arg3;
        this.captured4 = arg4;

    }

    /**
     * Fixed to case 10: the callback goes to captured3 and the original to captured1, matching the
     * slots case 10 reads.
     */
    public StateLambda(Function1 arg1, ResultCallback arg2, Set arg3, SetupItem arg4) {
        this.caseId = 10;
        this.captured3 = arg1;
        this.captured1 = arg2;
        this.captured2 = arg3;
        this.captured4 = arg4;
    }
}
