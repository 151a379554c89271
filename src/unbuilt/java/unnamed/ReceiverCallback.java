/*
 * Lets one class stand for many one-argument function references, each bound to a receiver. The
 * constructors choose a method name and JVM signature by kind and pass them, with the receiver and
 * its class, to FunctionReferenceImpl. invoke switches on the same kind, casts the argument and
 * the receiver, and does that reference's work. Most branches return Unit. Kind 22 returns whether
 * a key was handled, kind 25 returns what the loader gives, kind 26 returns a USB device or null,
 * and the default returns a loaded certificate or null. Many branches start a coroutine in the
 * receiver's view-model scope, so invoke returns before that work runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.io.File;
import java.util.Collection;
import java.util.List;

import sh.haven.et.transport.EtTransport;
import sh.haven.mosh.transport.MoshTransport;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

public final class ReceiverCallback extends FunctionReferenceImpl implements ResultCallback3 {
    /**
     * Set once by each constructor. It must fit the receiver, because invoke casts this.receiver
     * by kind, and a wrong pairing throws ClassCastException.
     */
    public final byte kind;

    public ReceiverCallback(SettingsViewModel settingsViewModel, byte kind) {
        // The name and signature switches share their cases. For kind 9 the pair is
        // setSessionCommandOverride with (Ljava/lang/String;)V, meaning a String argument and a
        // void result. Every kind outside 4 to 9 gets the setImeFlagNoSuggestions pair, which
        // takes a boolean (Z).
        super(1, settingsViewModel, SettingsViewModel.class, switch (kind) {
            case 4 -> "setImeFlagVisiblePassword";
            case 5 -> "setImeFlagAutoCorrect";
            case 6 -> "setImeFlagFullEditor";
            case 7 -> "setImeFlagNoExtractUi";
            case 8 -> "setImeFlagNoPersonalizedLearning";
            case 9 -> "setSessionCommandOverride";
            default -> "setImeFlagNoSuggestions";
        }, switch (kind) {
            case 4 -> "setImeFlagVisiblePassword(Z)V";
            case 5 -> "setImeFlagAutoCorrect(Z)V";
            case 6 -> "setImeFlagFullEditor(Z)V";
            case 7 -> "setImeFlagNoExtractUi(Z)V";
            case 8 -> "setImeFlagNoPersonalizedLearning(Z)V";
            case 9 -> "setSessionCommandOverride(Ljava/lang/String;)V";
            default -> "setImeFlagNoSuggestions(Z)V";
        }, 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 8 all unbox a Boolean, so a null argument throws NullPointerException
                // here. Each then launches a job on the settings view model with the flag and its
                // own trailing byte; kind 2 uses ImeFlagLauncher instead of ImeFlagUpdater.
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                // getClass is called only for its null check, so a null receiver fails here before
                // anything is launched.
                settingsViewModel.getClass();
                // launch$default returns at once, and the flag change happens later in the view
                // model's scope, which is cancelled when that view model is cleared.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 18), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 23), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagLauncher(settingsViewModel, bl, null, (byte) 12), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 15), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 16), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 11), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 12), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 13), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                boolean bl = (Boolean)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ImeFlagUpdater(settingsViewModel, bl, null, (byte) 14), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                String string = (String)object;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.receiver;
                settingsViewModel.getClass();
                // Kind 9 takes a String, matching the signature its constructor gives, and hands
                // it to a RemoteOperationCoroutine.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new RemoteOperationCoroutine(settingsViewModel, string, null, (byte) 5), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                String string = (String)object;
                ((SftpViewModel)this.receiver).pathState.setValue(string);
                return Unit.INSTANCE;
            }
            case 11: {
                String string = (String)object;
                string.getClass();
                SftpViewModel sftpViewModel = (SftpViewModel)this.receiver;
                sftpViewModel.getClass();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(sftpViewModel), null, null, new SftpViewModelCoroutine(sftpViewModel, string, null, (byte) 2), 3);
                return Unit.INSTANCE;
            }
            case 12: {
                Uri uri = (Uri)object;
                // Kinds 12 and 13 take the same Uri path; kind 14 calls the handleUri overload
                // that takes a String.
                uri.getClass();
                ((ActionCallbacks)this.receiver).handleUri(uri);
                return Unit.INSTANCE;
            }
            case 13: {
                Uri uri = (Uri)object;
                uri.getClass();
                ((ActionCallbacks)this.receiver).handleUri(uri);
                return Unit.INSTANCE;
            }
            case 14: {
                String string = (String)object;
                string.getClass();
                ((ActionCallbacks)this.receiver).handleUri(string);
                return Unit.INSTANCE;
            }
            case 15: {
                byte[] byArray = (byte[])object;
                // Kinds 15 to 17 null-check the bytes and call the receiver's write directly,
                // without a coroutine.
                byArray.getClass();
                ((BtSerialSession)this.receiver).write(byArray);
                return Unit.INSTANCE;
            }
            case 16: {
                byte[] byArray = (byte[])object;
                byArray.getClass();
                ((ClipboardSink2)this.receiver).write(byArray);
                return Unit.INSTANCE;
            }
            case 17: {
                byte[] byArray = (byte[])object;
                byArray.getClass();
                ((UsbSerialSession)this.receiver).write(byArray);
                return Unit.INSTANCE;
            }
            case 18: {
                byte[] byArray = (byte[])object;
                byArray.getClass();
                MoshSession moshSession = (MoshSession)this.receiver;
                // Input is dropped without error once the session is closed or while it has no
                // transport.
                if (moshSession.closed) return Unit.INSTANCE;
                MoshTransport moshTransport = moshSession.transport;
                if (moshTransport == null) return Unit.INSTANCE;
                moshTransport.sendInput(byArray);
                return Unit.INSTANCE;
            }
            case 19: {
                byte[] byArray = (byte[])object;
                byArray.getClass();
                ChannelStream channelStream = (ChannelStream)this.receiver;
                // Same guard as kind 18, applied to a channel stream and its transport.
                if (channelStream.closed) return Unit.INSTANCE;
                EtTransport etTransport = channelStream.transport;
                if (etTransport == null) return Unit.INSTANCE;
                etTransport.sendInput(byArray);
                return Unit.INSTANCE;
            }
            case 20: {
                // The Offset arrives as its packed long, and that long is passed unchanged to both
                // the position provider and the coroutine.
                long l = ((Offset)object).packedValue;
                PopupAnchor popupAnchor = (PopupAnchor)this.receiver;
                popupAnchor.getClass();
                ForwardRule forwardRule = (ForwardRule)CommonUtils.readModifierLocal(popupAnchor, ForwardRuleKey.key);
                // With no ForwardRule provided through the modifier local, nothing is launched.
                if (forwardRule == null) return Unit.INSTANCE;
                PopupPositionProvider2 popupPositionProvider2 = new PopupPositionProvider2(popupAnchor, l);
                CoroutineScope coroutineScope = popupAnchor.getCoroutineScope();
                BuildersKt.launch$default(coroutineScope, null, null, new EndpointConnectCoroutine(popupAnchor, l, forwardRule, popupPositionProvider2, null), 3);
                return Unit.INSTANCE;
            }
            case 21: {
                ResultCallback3 resultCallback3 = (ResultCallback3)object;
                ((ListenerHolder)this.receiver).listeners.register(resultCallback3);
                return Unit.INSTANCE;
            }
            case 22: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) object).getNativeKeyEvent();
                KeyEventHandler3 keyEventHandler3 = (KeyEventHandler3)this.receiver;
                ComposingText composingText = keyEventHandler3.composing;
                boolean bl = keyEventHandler3.enabled;
                boolean handled = false;
                CommitTextCommand commitTextCommand;
                // Only a key press (action 0 is KeyEvent.ACTION_DOWN) with a non-control character
                // becomes text. Keys with no character report 0, which counts as a control
                // character, so they, releases and control keys go to the key-binding check
                // instead.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyEventHandler3.deadKeyState;
                    deadKeyState.getClass();
                    int n = keyEvent.getUnicodeChar();
                    Integer n2;
                    // The high bit is KeyCharacterMap.COMBINING_ACCENT, and masking with
                    // Integer.MAX_VALUE keeps the accent code alone. No text is produced for this
                    // key.
                    if ((n & Integer.MIN_VALUE) != 0) {
                        // a combining accent is remembered and applied to the next key
                        deadKeyState.pendingDeadKey = n & Integer.MAX_VALUE;
                        n2 = null;
                    } else {
                        Integer pendingDeadKey = deadKeyState.pendingDeadKey;
                        if (pendingDeadKey != null) {
                            deadKeyState.pendingDeadKey = null;
                            // Example: a pending acute accent followed by e gives é. If the accent
                            // does not combine with the key, getDeadChar returns 0 and the plain
                            // key is committed; the accent is lost because pendingDeadKey was
                            // already cleared.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadKey, n);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            n2 = combined != null ? combined.intValue() : n;
                        } else {
                            n2 = n;
                        }
                    }
                    if (n2 != null) {
                        n = n2.intValue();
                        // toChars yields two chars for a code point above U+FFFF, so the committed
                        // text can be a surrogate pair.
                        String text = String.valueOf(Character.toChars(n));
                        commitTextCommand = new CommitTextCommand(text, 1);
                    } else {
                        commitTextCommand = null;
                    }
                } else {
                    commitTextCommand = null;
                }
                if (commitTextCommand != null) {
                    // Committing also resets the composing text. When input is disabled, a
                    // produced character is not committed, and because of the else-if the bindings
                    // are not tried either, so the result stays false.
                    if (bl) {
                        keyEventHandler3.dispatch(AndroidHelpers.listOf(commitTextCommand));
                        composingText.text = null;
                        handled = true;
                    }
                } else if (ColorFactory.keyKind(keyEvent) == 2) {
                    // Only keys of kind 2 are looked up in the bindings. A binding whose items
                    // flag is set runs only while input is enabled.
                    StateHolder4 stateHolder4 = ActionRunner2.keyBindings.find(keyEvent);
                    if (stateHolder4 != null && (!stateHolder4.items || bl)) {
                        BooleanRef booleanRef = new BooleanRef();
                        // Starts true, so the key counts as handled unless the dispatched action
                        // sets it false.
                        booleanRef.element = true;
                        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(stateHolder4, keyEventHandler3, booleanRef, (byte) 25);
                        EditableText currentLine;
                        TextEditSession textEditSession = new TextEditSession(currentLine = keyEventHandler3.currentLine, keyEventHandler3.selection, keyEventHandler3.host.snapshot(), composingText);
                        lambdaDispatcher.invoke(textEditSession);
                        // onUpdate receives a copy of the line only when either of the edit
                        // session's two ranges differs from the line's stored values, so an action
                        // that changes nothing sends no update.
                        if (!SelectionEquality.sameRange(textEditSession.composingRange, currentLine.selection) || !Objects2.equalsValue(textEditSession.cursorRange, currentLine.annotated)) {
                            keyEventHandler3.onUpdate.invoke(currentLine.copy(textEditSession.cursorRange, textEditSession.composingRange));
                        }
                        // The key state is marked dirty whenever a binding ran, whether or not the
                        // line changed.
                        keyEventHandler3.keyState.dirty = true;
                        handled = booleanRef.element;
                    }
                }
                // Returned as a boxed Boolean, unlike the Unit of most kinds.
                return handled;
            }
            case 23: {
                String string = (String)object;
                string.getClass();
                VpnProfileEditor vpnProfileEditor = (VpnProfileEditor)this.receiver;
                vpnProfileEditor.getClass();
                // The id string is null-checked before the tunnel job is created with it.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(vpnProfileEditor), null, null, new TunnelConnectJob(vpnProfileEditor, string, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case 25: {
                File file = (File)object;
                file.getClass();
                // The loader's result goes back to the caller as is.
                return ((FileLoader)this.receiver).load(file);
            }
            case 26: {
                String string = (String)object;
                string.getClass();
                TerminalRegistry terminalRegistry = (TerminalRegistry)this.receiver;
                terminalRegistry.getClass();
                // expects "vendorId:productId" in hex
                List list = TextUtils2.split(string, new String[]{":"}, 0, 6);
                Pair2 pair;
                Integer vendorId;
                Integer productId;
                if (list.size() >= 2 && (vendorId = IntParsing.toIntOrNull(16, (String)list.get(0))) != null
                        && (productId = IntParsing.toIntOrNull(16, (String)list.get(1))) != null) {
                    pair = new Pair2(vendorId, productId);
                } else {
                    pair = null;
                }
                if (pair == null) return null;
                int n = ((Number)pair.first).intValue();
                int n3 = ((Number)pair.second).intValue();
                // "usb" is Context.USB_SERVICE. The first attached device that matches both ids is
                // returned, and null if none does.
                Object systemService = terminalRegistry.context.getSystemService("usb");
                systemService.getClass();
                Collection<UsbDevice> devices = ((UsbManager)systemService).getDeviceList().values();
                devices.getClass();
                for (UsbDevice device : devices) {
                    if (device.getVendorId() == n && device.getProductId() == n3) {
                        return device;
                    }
                }
                return null;
            }
            default: {
                // Every kind without its own case ends here and loads a certificate named by the
                // string, using the settings store's context.
                String string = (String)object;
                string.getClass();
                AppSettingsStore appSettingsStore = (AppSettingsStore)this.receiver;
                List knownKeys = AppSettingsStore.knownKeys;
                appSettingsStore.getClass();
                Object result = null;
                try {
                    result = CertificateStore.$$INSTANCE.load(appSettingsStore.context, string);
                } catch (Exception exception) {
                    // a failed load yields null
                }
                return result;
            }
        }
    }

    /**
     * Passes every field to FunctionReferenceImpl unchanged, for callers that supply their own
     * name, signature and flags.
     */
    public ReceiverCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public ReceiverCallback(SftpViewModel sftpViewModel, byte kind) {
        // Kind 11 is named deleteSyncProfile; every other kind, 10 included, gets the
        // setActiveSavedSyncProfileId name and signature.
        super(1, sftpViewModel, SftpViewModel.class, switch (kind) {
            case 11 -> "deleteSyncProfile";
            default -> "setActiveSavedSyncProfileId";
        }, switch (kind) {
            case 11 -> "deleteSyncProfile(Ljava/lang/String;)V";
            default -> "setActiveSavedSyncProfileId(Ljava/lang/String;)V";
        }, 0);
        this.kind = kind;
    }
}
