/*
 * Bundles up to four captured values with a kind byte and, when produce() is called, runs the
 * action that kind selects, casting the four slots to that action's types. Most branches return
 * the shared unit value; case 17 returns a Boolean, case 22 returns its delegate's result, and
 * case 6 returns null for an unrecognised result type. Some branches cooperate through view-model
 * state: case 9 posts a distro selection to selectionFlow, and case 6 consumes that result and
 * clears the flow. Every constructor must place values in the slots the matching branch reads,
 * because nothing checks kind and slot types against each other.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.talrelix.terminal.ImageAsset;
import org.talrelix.terminal.ImageSource;
import org.talrelix.terminal.InlineImageProtocol;

import sh.haven.core.local.proot.Arch;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.runtime.MutableFloatState;

/**
 * Implements ValueProducer so one instance can serve as a no-argument callback; all behaviour
 * depends on the kind byte fixed at construction.
 */
public final class ActionTask2 implements ValueProducer {
   /**
    * Selects the branch in produce(); the generic constructor accepts any byte, and values outside
    * 0 to 28 fall to the default branch.
    */
   public final byte kind;
   /**
    * The four slots are untyped and mean different things per kind; a mismatch with the kind only
    * shows up as a ClassCastException when produce() runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fixes kind 19 and stores onModeChanged in the second slot and mode in the third, which is the
    * order case 19 reads them back in, not the parameter order.
    */
   public ActionTask2(PreviewState state, PreviewMode mode, ValueProducer onModeChanged, MutableState lastMode) {
      this.kind = 19;
      this.first = state;
      this.third = mode;
      this.second = onModeChanged;
      this.fourth = lastMode;
   }

   @Override
   public final Object produce() {
      byte kind = this.kind;
      switch(kind) {
      case 0:
         ((LayoutMeasurer)this.first).measure((ValueProducer)this.second, (Dimension)this.third, (DirectionMode)this.fourth);
         return UnitHolder.INSTANCE;
      case 1: {
         ResultCallback3 onReport = (ResultCallback3)this.first;
         List entries = (List)this.second;
         Context context = (Context)this.third;
         String toastText = (String)this.fourth;
         Object versionResult;
         // Any exception from the package lookup is caught and wrapped, so a failed lookup becomes
         // the unknown version instead of aborting the report.
         try {
            versionResult = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
         } catch (Throwable t) {
            versionResult = new Failure(t);
         }

         String versionName = (String)(versionResult instanceof Failure ? null : versionResult);
         // A failed lookup or a null versionName both produce a header that begins with Haven
         // unknown.
         String version = versionName == null ? "unknown" : versionName;
         String manufacturer = Build.MANUFACTURER;
         String model = Build.MODEL;
         String release = Build.VERSION.RELEASE;
         int sdk = Build.VERSION.SDK_INT;
         // The header reads Haven, the version, a dash, manufacturer and model, then the Android
         // release and the API level in parentheses; with SDK_INT 34 it ends in (API 34).
         StringBuilder builder = Concat.begin("Haven ", version, " — ", manufacturer, " ");
         Concat.append(builder, model, ", Android ", release, " (API ");
         String header = HashUtils.appendInt(builder, sdk, ")");
         // Entries are rendered through the QueryDispatcher transform and separated by blank
         // lines; another blank line then joins the header to this body.
         String body = CollectionUtils.joinToString(entries, "\n\n", null, null, new QueryDispatcher((byte)28), 30);
         onReport.invoke((new StringBuilder(header)).append("\n\n").append(body).toString());
         // The toast shows only after onReport returns, so an exception thrown from onReport skips
         // it.
         Toast.makeText(context, toastText, 0).show();
         return UnitHolder.INSTANCE;
      }
      case 2: {
         ResultCallback3 onUri = (ResultCallback3)this.first;
         Context context = (Context)this.second;
         String toastText = (String)this.third;
         ClipboardManager clipboard = (ClipboardManager)this.fourth;
         Object uriResult;
         try {
            // A null clipboard manager passes a null clip, and any throw while reading the clip is
            // caught, so both cases end in the toast branch.
            uriResult = ClipboardUris.firstUri(clipboard != null ? clipboard.getPrimaryClip() : null);
         } catch (Throwable t) {
            uriResult = new Failure(t);
         }

         Uri uri = (Uri)(uriResult instanceof Failure ? null : uriResult);
         if (uri != null) {
            onUri.invoke(uri);
         } else {
            Toast.makeText(context, toastText, 0).show();
         }

         return UnitHolder.INSTANCE;
      }
      case 3: {
         List items = (List)this.first;
         ResultCallback3 onCommand = (ResultCallback3)this.second;
         ResultCallback3 onSend = (ResultCallback3)this.third;
         MutableState input = (MutableState)this.fourth;
         List commands = SlashCommandParser.COMMANDS;
         ParsedCommand command = SlashCommandParser.parse((String)input.getValue());
         // A parsed slash command is dispatched only when items is empty; if any items are
         // present, even valid command text is sent as plain input.
         if (command != null && items.isEmpty()) {
            onCommand.invoke(command);
         } else {
            onSend.invoke((String)input.getValue());
         }

         // The input is cleared on both paths, after the callback has read it.
         input.setValue("");
         return UnitHolder.INSTANCE;
      }
      case 4: {
         TunnelSettingsViewModel viewModel = (TunnelSettingsViewModel)this.first;
         ValueHolder5 hostState = (MutableState)this.second;
         ValueHolder5 idState = (MutableState)this.third;
         ValueHolder5 secretState = (MutableState)this.fourth;
         String host = StringUtils.trim((String)hostState.getValue()).toString();
         String id = StringUtils.trim((String)idState.getValue()).toString();
         String secret = StringUtils.trim((String)secretState.getValue()).toString();
         // These getClass calls only force a NullPointerException on a null value; they have no
         // other effect.
         host.getClass();
         id.getClass();
         secret.getClass();
         String hostname = StringUtils.trimTrailingChar(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.trim(host).toString(), "https://"), "http://"), '/');
         int length = hostname.length();
         ValueStateFlow results = viewModel.errorFlow;
         // An empty hostname posts a FailureResult2 to errorFlow and launches no test.
         if (length == 0) {
            FailureResult2 failure = new FailureResult2("Hostname required to test the Cloudflare Tunnel connection");
            results.getClass();
            results.updateState(null, failure);
         } else {
            // Success is posted before the test coroutine starts, so any earlier failure is
            // replaced while the test runs.
            Success success = Success.INSTANCE;
            results.getClass();
            results.updateState(null, success);
            CoroutineLauncher.launch$default(CoroutineScopeProvider.scopeFor(viewModel), null, null, new CloudflareTunnelTest(hostname, id, viewModel, secret, null), 3);
         }

         return UnitHolder.INSTANCE;
      }
      case 5: {
         String protocol = (String)this.first;
         MutableState protocolState = (MutableState)this.second;
         MutableState expandedState = (MutableState)this.third;
         MutableState portState = (MutableState)this.fourth;
         protocolState.setValue(protocol);
         expandedState.setValue(Boolean.FALSE);
         // default port for the chosen protocol
         String port;
         // This is how Java dispatches on strings: the hash picks a case and equals confirms it,
         // so a string that merely shares a hash falls back to port 22.
         switch(protocol.hashCode()) {
         case -1957250062:
            if (protocol.equals("OPENAI")) {
               // OPENAI clears the port instead of setting a number.
               port = "";
            } else {
               port = "22";
            }
            break;
         case 2223:
            // ET and the default both map to 22, so the equals result makes no difference here.
            protocol.equals("ET");
            port = "22";
            break;
         case 80990:
            if (protocol.equals("RDP")) {
               port = "3389";
            } else {
               port = "22";
            }
            break;
         case 82216:
            if (protocol.equals("SMB")) {
               port = "445";
            } else {
               port = "22";
            }
            break;
         case 85131:
            if (protocol.equals("VNC")) {
               port = "5900";
            } else {
               port = "22";
            }
            break;
         case 67908925:
            if (protocol.equals("GLKVM")) {
               port = "443";
            } else {
               port = "22";
            }
            break;
         case 79107822:
            if (protocol.equals("SPICE")) {
               port = "5900";
            } else {
               port = "22";
            }
            break;
         default:
            port = "22";
         }

         // only replace a port the user has not customised
         if (Objects2.areEqual((String)portState.getValue(), "") || Objects2.areEqual((String)portState.getValue(), "22") || Objects2.areEqual((String)portState.getValue(), "5900") || Objects2.areEqual((String)portState.getValue(), "3389") || Objects2.areEqual((String)portState.getValue(), "445") || Objects2.areEqual((String)portState.getValue(), "2022") || Objects2.areEqual((String)portState.getValue(), "443") || Objects2.areEqual((String)portState.getValue(), "80")) {
            portState.setValue(port);
         }

         return UnitHolder.INSTANCE;
      }
      case 6: {
         LoadResult result = (LoadResult)this.first;
         ResultCallback3 onError = (ResultCallback3)this.second;
         Function2 onSelected = (Function2)this.third;
         DesktopViewModel viewModel = (DesktopViewModel)this.fourth;
         // DistroError forwards its value to onError and DistroSelection forwards distro and arch.
         // Any other LoadResult fails through Unreachable and returns null without clearing the
         // flow.
         if (result instanceof DistroError) {
            onError.invoke(((DistroError)result).value);
         } else {
            if (!(result instanceof DistroSelection)) {
               Unreachable.fail();
               return null;
            }

            DistroSelection selection = (DistroSelection)result;
            onSelected.invoke(selection.distro, selection.arch);
         }

         // Resetting selectionFlow to null marks the result as handled, so the same selection is
         // not delivered again.
         viewModel.selectionFlow.setValue(null);
         return UnitHolder.INSTANCE;
      }
      case 7: {
         String distroId = (String)this.first;
         ActionCallbacks callbacks = (ActionCallbacks)this.second;
         MutableState expandedState = (MutableState)this.third;
         MutableState selectedState = (MutableState)this.fourth;
         // Closes the menu first, then records the id and requests the archive named after it: an
         // id x becomes x-rootfs.tar.gz.
         DeviceSettingsScreens.setBooleanState(expandedState, false);
         selectedState.setValue(distroId);
         callbacks.onSelected(distroId + "-rootfs.tar.gz");
         return UnitHolder.INSTANCE;
      }
      case 8: {
         Distro distro = (Distro)this.first;
         ActionCallbacks callbacks = (ActionCallbacks)this.second;
         MutableState expandedState = (MutableState)this.third;
         MutableState selectedState = (MutableState)this.fourth;
         // Same as case 7, except the id comes from Distro.getId(), which is read once for the
         // state and once for the file name.
         DeviceSettingsScreens.setBooleanState(expandedState, false);
         selectedState.setValue(distro.getId());
         callbacks.onSelected(distro.getId() + "-rootfs.tar.gz");
         return UnitHolder.INSTANCE;
      }
      case 9: {
         DesktopViewModel viewModel = (DesktopViewModel)this.first;
         Distro distro = (Distro)this.second;
         Arch arch = (Arch)this.third;
         MutableState dialogState = (MutableState)this.fourth;
         // These getClass calls act as null checks and throw before anything is posted.
         distro.getClass();
         arch.getClass();
         ValueStateFlow selectionFlow = viewModel.selectionFlow;
         DistroSelection selection = new DistroSelection(distro, arch);
         selectionFlow.getClass();
         // The posted DistroSelection is what case 6 later consumes and resets to null; the dialog
         // is closed right after posting.
         selectionFlow.updateState(null, selection);
         DeviceSettingsScreens.setBooleanState(dialogState, false);
         return UnitHolder.INSTANCE;
      }
      case 10: {
         ResultCallback3 onChange = (ResultCallback3)this.first;
         DesktopSetupDraft draft = (DesktopSetupDraft)this.second;
         String value = (String)this.third;
         MutableState expandedState = (MutableState)this.fourth;
         // copy$default follows Kotlin's mask convention, where each set bit keeps that
         // parameter's current value. 13 is binary 1101, so only the second parameter is replaced,
         // here with value.
         onChange.invoke(DesktopSetupDraft.copy$default(draft, null, value, null, null, 13));
         expandedState.setValue(Boolean.FALSE);
         return UnitHolder.INSTANCE;
      }
      case 11: {
         ResultCallback3 onChange = (ResultCallback3)this.first;
         PackageSetup setup = (PackageSetup)this.second;
         PackageFamily family = (PackageFamily)this.third;
         MutableState expandedState = (MutableState)this.fourth;
         // Mask 7 is binary 0111, which keeps the first three parameters and replaces only the
         // fourth with family.
         onChange.invoke(PackageSetup.copy$default(setup, null, null, null, family, 7));
         expandedState.setValue(Boolean.FALSE);
         return UnitHolder.INSTANCE;
      }
      case 12: {
         ResultCallback3 onChange = (ResultCallback3)this.first;
         ProotRoutingConfig config = (ProotRoutingConfig)this.second;
         TunnelConfig tunnel = (TunnelConfig)this.third;
         MutableState expandedState = (MutableState)this.fourth;
         // Mask 61 is binary 111101: every parameter keeps its value except the second, which
         // takes the tunnel's id.
         onChange.invoke(ProotRoutingConfig.copy$default(config, null, tunnel.id, null, null, false, false, 61));
         expandedState.setValue(Boolean.FALSE);
         return UnitHolder.INSTANCE;
      }
      case 13: {
         ResultCallback3 onChange = (ResultCallback3)this.first;
         ProotRoutingConfig config = (ProotRoutingConfig)this.second;
         ProxyType proxyType = (ProxyType)this.third;
         MutableState expandedState = (MutableState)this.fourth;
         // Mask 62 is binary 111110: only the first parameter changes, to proxyType.
         onChange.invoke(ProotRoutingConfig.copy$default(config, proxyType, null, null, null, false, false, 62));
         expandedState.setValue(Boolean.FALSE);
         return UnitHolder.INSTANCE;
      }
      case 14: {
         AtomicBoolean closed = (AtomicBoolean)this.first;
         Set sockets = (Set)this.second;
         Thread acceptThread = (Thread)this.third;
         ServerSocket server = (ServerSocket)this.fourth;
         // compareAndSet lets exactly one caller run the shutdown; later or concurrent calls see
         // true and do nothing.
         if (closed.compareAndSet(false, true)) {
            try {
               // The server socket is closed first, so no new connections are accepted while the
               // tracked sockets are being closed.
               server.close();
            } catch (Throwable ignored) {
               // best effort
            }

            sockets.getClass();
            // Under the set's own monitor, sockets are closed while iterating over a copied list,
            // and the set is cleared only after all of them have been tried.
            synchronized(sockets) {
               for (Socket socket : (List<Socket>)CollectionUtils.toList((Iterable)sockets)) {
                  try {
                     socket.close();
                  } catch (Throwable ignored) {
                     // best effort
                  }
               }

               sockets.clear();
            }

            // The accept thread is interrupted only after the server and client sockets are
            // closed.
            acceptThread.interrupt();
         }

         return UnitHolder.INSTANCE;
      }
      case 15: {
         DesktopViewModel viewModel = (DesktopViewModel)this.first;
         FlowState connectedState = (FlowState)this.second;
         String sessionId = (String)this.third;
         String name = (String)this.fourth;
         // Acts only if some session's name equals name; an empty collection or no match returns
         // without touching any state.
         Iterable sessions = (Iterable)viewModel.sessions.getValue();
         if (!(sessions instanceof Collection) || !((Collection)sessions).isEmpty()) {
            Iterator iterator = sessions.iterator();

            // The loop ends either by returning when the iterator is exhausted or by finding a
            // match, which falls through to the disconnect steps below.
            do {
               if (!iterator.hasNext()) {
                  return UnitHolder.INSTANCE;
               }
            } while(!Objects2.areEqual(((ProtocolType2)iterator.next()).getName(), name));

            Boolean connected = Boolean.FALSE;
            ValueStateFlow flow = (ValueStateFlow)connectedState;
            flow.getClass();
            // The session is marked disconnected and DISCONNECTED is recorded in telemetry even
            // when sessionId is null; only the coroutine launch requires a non-null id.
            flow.updateState(null, connected);
            viewModel.telemetry.record(sessionId, SessionStatus.DISCONNECTED, null);
            if (sessionId != null) {
               LaunchScope scope = CoroutineScopeProvider.scopeFor(viewModel);
               // The coroutine runs on the default dispatcher rather than the scope's own
               // dispatcher.
               CoroutineLauncher.launch$default(scope, Dispatchers2.defaultDispatcher, null, new OpenRemoteDesktopContinuation(viewModel, sessionId, null, (byte)0), 2);
            }
         }

         return UnitHolder.INSTANCE;
      }
      case 16: {
         Composer composer = (Composer)this.first;
         PackBuilder builder = (PackBuilder)this.second;
         ComposerScope scope = (ComposerScope)this.third;
         PendingQueue pending = (PendingQueue)this.fourth;
         PackedWriter writer = composer.writer;
         // Each piece of writer and composer state swapped below is restored in its own finally
         // block, innermost first, so an exception in applyChanges still leaves both as they were.
         PackBuilder previousBuilder = writer.builder;

         try {
            writer.builder = builder;
            ComposerScope savedCurrent = composer.current;
            int[] savedOffsets = composer.savedOffsets;
            SavedStack savedStack = composer.savedStack;
            composer.savedOffsets = null;
            composer.savedStack = null;

            try {
               composer.current = scope;
               boolean wasActive = writer.active;

               try {
                  // The writer is inactive only for the duration of applyChanges, which receives
                  // the pending anchor, group index and slot index.
                  writer.active = false;
                  composer.applyChanges(pending.anchor, pending.groupIndex, pending.slotIndex, true);
               } finally {
                  writer.active = wasActive;
               }
            } finally {
               composer.current = savedCurrent;
               composer.savedOffsets = savedOffsets;
               composer.savedStack = savedStack;
            }
         } finally {
            writer.builder = previousBuilder;
         }

         return UnitHolder.INSTANCE;
      }
      case 17: {
         ValueHolder5 selection = (ValueHolder5)this.first;
         ValueHolder5 firstFlag = (MutableState)this.second;
         ValueHolder5 secondFlag = (MutableState)this.third;
         ValueHolder5 thirdFlag = (MutableState)this.fourth;
         boolean active;
         // The result is true when the selection set is non-empty or any of the three flags is
         // set; only an empty set with all flags false yields false.
         if (((Collection)(Set)selection.getValue()).isEmpty() && !((Boolean)firstFlag.getValue()).booleanValue() && !((Boolean)secondFlag.getValue()).booleanValue() && !((Boolean)thirdFlag.getValue()).booleanValue()) {
            active = false;
         } else {
            active = true;
         }

         // Unlike most branches, this one returns a boxed Boolean instead of unit.
         return active;
      }
      case 18: {
         List screens = (List)this.first;
         Screen screen = (Screen)this.second;
         IntSource index = (IntSource)this.third;
         ConnectionsViewModel2 viewModel = (ConnectionsViewModel2)this.fourth;
         // The screen is saved only when the index is negative and the screen is in the list;
         // otherwise nothing changes.
         if (((ParcelableMutableInt)index).getValue() < 0 && screens.contains(screen)) {
            viewModel.saveSelectedScreen(screen);
         }

         return UnitHolder.INSTANCE;
      }
      case 19: {
         PreviewState state = (PreviewState)this.first;
         PreviewMode mode = (PreviewMode)this.third;
         ValueProducer onModeChanged = (ValueProducer)this.second;
         MutableState lastMode = (MutableState)this.fourth;
         // onModeChanged runs only for a Preview state whose mode differs from the last recorded
         // mode. lastMode is updated on every call, so a repeated mode triggers nothing.
         if (state instanceof Preview && mode != (PreviewMode)lastMode.getValue()) {
            onModeChanged.produce();
         }

         lastMode.setValue(mode);
         return UnitHolder.INSTANCE;
      }
      case 20: {
         ValueHolder5 modeState = (MutableState)this.first;
         MutableState narrowCorners = (MutableState)this.second;
         MutableState wideCorners = (MutableState)this.third;
         ConnectionWrapper connection = (ConnectionWrapper)this.fourth;
         // Ordinals 1 and 3 replace a corner list, ordinal 2 resets the float state to zero, and
         // any other ordinal does nothing.
         int ordinal = ((PreviewMode)modeState.getValue()).ordinal();
         // corner points are packed as (x bits << 32 | y bits)
         if (ordinal == 1) {
            // Masking the y bits with 0xffffffffL stops sign extension from overwriting x. Ordinal
            // 1 stores (0.1,0.1), (0.9,0.1), (0.1,0.9) and (0.9,0.9), each inset 10% from the
            // edges.
            wideCorners.setValue(AndroidHelpers.listOfAll(new Offset[]{
               new Offset((long)Float.floatToRawIntBits(0.1F) << 32 | Float.floatToRawIntBits(0.1F) & 0xffffffffL),
               new Offset((long)Float.floatToRawIntBits(0.9F) << 32 | Float.floatToRawIntBits(0.1F) & 0xffffffffL),
               new Offset((long)Float.floatToRawIntBits(0.1F) << 32 | Float.floatToRawIntBits(0.9F) & 0xffffffffL),
               new Offset((long)Float.floatToRawIntBits(0.9F) << 32 | Float.floatToRawIntBits(0.9F) & 0xffffffffL)}));
         } else if (ordinal == 2) {
            ((MutableFloatState)connection).setValue(0.0F);
         } else if (ordinal == 3) {
            // Same packing with a 5% inset, (0.05,0.05), (0.95,0.05), (0.05,0.95) and (0.95,0.95),
            // stored in narrowCorners.
            narrowCorners.setValue(AndroidHelpers.listOfAll(new Offset[]{
               new Offset((long)Float.floatToRawIntBits(0.05F) << 32 | Float.floatToRawIntBits(0.05F) & 0xffffffffL),
               new Offset((long)Float.floatToRawIntBits(0.95F) << 32 | Float.floatToRawIntBits(0.05F) & 0xffffffffL),
               new Offset((long)Float.floatToRawIntBits(0.05F) << 32 | Float.floatToRawIntBits(0.95F) & 0xffffffffL),
               new Offset((long)Float.floatToRawIntBits(0.95F) << 32 | Float.floatToRawIntBits(0.95F) & 0xffffffffL)}));
         }

         return UnitHolder.INSTANCE;
      }
      case 21: {
         Float start = (Float)this.first;
         AnimatedRange range = (AnimatedRange)this.second;
         Float end = (Float)this.third;
         RangeAnimationSpec spec = (RangeAnimationSpec)this.fourth;
         // Float.equals compares bit patterns, so NaN matches NaN while 0.0 differs from -0.0.
         // Only a changed bound rebuilds the flow, clears dirty and marks the range ready.
         if (!start.equals(range.startValue) || !end.equals(range.endValue)) {
            range.startValue = start;
            range.endValue = end;
            range.flow = new Flow(spec, DispatcherKey.KEY, start, end, null);
            range.holder.state.setValue(Boolean.TRUE);
            range.dirty = false;
            range.ready = true;
         }

         return UnitHolder.INSTANCE;
      }
      case 22:
         // Returns the protocol's result directly rather than unit.
         return InlineImageProtocol.f((InlineImageProtocol)this.first, (ImageAsset)this.second, (ValueHolder7)this.third, (ImageSource)this.fourth);
      case 23: {
         SnapshotList responsesState = (SnapshotList)this.first;
         Function2 onSubmitWithRemember = (Function2)this.second;
         ResultCallback3 onSubmit = (ResultCallback3)this.third;
         ValueHolder5 rememberState = (MutableState)this.fourth;
         responsesState.getClass();
         KeyCollection responses = ActionRunner2.snapshotOf(responsesState).responses;
         // Only the lengths of the responses are collected for the log line, so the log never
         // contains the response text itself.
         ArrayList lengths = new ArrayList(CollectionExtensions.sizeOrDefault(responses, 10));
         Iterator iterator = responses.listIterator(0);

         while(iterator.hasNext()) {
            lengths.add(((String)iterator.next()).length());
         }

         boolean remember = ((Boolean)rememberState.getValue()).booleanValue();
         Log.d("HavenKI", "Dialog: submit tapped, responses=" + lengths + " remember=" + remember);
         // A fresh snapshot is taken for submission. When onSubmitWithRemember is non-null it
         // takes precedence over onSubmit and also receives the remember flag.
         ResponseSet submitted = ActionRunner2.snapshotOf(responsesState).responses;
         if (onSubmitWithRemember != null) {
            boolean rememberValue = ((Boolean)rememberState.getValue()).booleanValue();
            onSubmitWithRemember.invoke(submitted, rememberValue);
         } else {
            onSubmit.invoke(submitted);
         }

         return UnitHolder.INSTANCE;
      }
      case 24: {
         MacroPreset preset = (MacroPreset)this.first;
         MutableState labelState = (MutableState)this.second;
         MutableState sendState = (MutableState)this.third;
         MutableState expandedState = (MutableState)this.fourth;
         labelState.setValue(preset.label);
         // The send text is stored after passing through escapeControlChars, not as the raw preset
         // value.
         sendState.setValue(ExtraKeys.escapeControlChars(preset.send));
         expandedState.setValue(Boolean.FALSE);
         return UnitHolder.INSTANCE;
      }
      case 25: {
         TextSink sink = (TextSink)this.first;
         AgeIdentity identity = (AgeIdentity)this.second;
         Context context = (Context)this.third;
         String toastText = (String)this.fourth;
         // Submits the identity's text to the sink, then shows the confirmation toast.
         sink.submit(new AnnotatedText(identity.text));
         Toast.makeText(context, toastText, 0).show();
         return UnitHolder.INSTANCE;
      }
      case 26: {
         ResultCallback3 onPick = (ResultCallback3)this.first;
         OrderMode current = (OrderMode)this.second;
         OrderMode picked = (OrderMode)this.third;
         MutableState expandedState = (MutableState)this.fourth;
         current.getClass();
         OrderMode chosen;
         // Picking the mode that is already current calls resolve() on it instead of passing the
         // same value again; any other pick is used unchanged.
         if (current == picked) {
            chosen = current.resolve();
         } else {
            chosen = picked;
         }

         onPick.invoke(chosen);
         expandedState.setValue(Boolean.FALSE);
         return UnitHolder.INSTANCE;
      }
      case 27: {
         Context context = (Context)this.first;
         KeyManagerViewModel viewModel = (KeyManagerViewModel)this.second;
         ValueStateFlow messages = viewModel.selectedState;
         String emptyMessage = (String)this.third;
         ((MutableState)this.fourth).setValue(Boolean.FALSE);
         Object service = context.getSystemService("clipboard");
         // getClass throws if the clipboard service is null.
         service.getClass();
         ClipData clip = ((ClipboardManager)service).getPrimaryClip();
         String text;
         ClipData.Item item;
         CharSequence chars;
         // Only the first clip item's text is used; a missing clip, item or text counts as no
         // text.
         if (clip != null && (item = clip.getItemAt(0)) != null && (chars = item.getText()) != null) {
            text = chars.toString();
         } else {
            text = null;
         }

         // Null or blank text posts emptyMessage and unparseable text posts a fixed error; only a
         // parsed config launches the background job.
         if (text != null && !StringUtils.isBlank(text)) {
            OtpConfig config = ThemeIcons.parseOtpConfig(text);
            if (config == null) {
               messages.getClass();
               messages.updateState(null, "Not a valid otpauth:// URI or base32 secret");
            } else {
               CoroutineLauncher.launch$default(CoroutineScopeProvider.scopeFor(viewModel), null, null, new AppBackgroundJob(viewModel, config, null, (byte)29), 3);
            }
         } else {
            emptyMessage.getClass();
            messages.getClass();
            messages.updateState(null, emptyMessage);
         }

         return UnitHolder.INSTANCE;
      }
      case 28: {
         KeyManagerViewModel viewModel = (KeyManagerViewModel)this.first;
         Set selection = (Set)this.second;
         MutableState firstState = (MutableState)this.third;
         MutableState secondState = (MutableState)this.fourth;
         // Both states are cleared before the coroutine is launched with the selection set.
         firstState.setValue(null);
         secondState.setValue(null);
         CoroutineLauncher.launch$default(CoroutineScopeProvider.scopeFor(viewModel), null, null, new SuspendBlock3(selection, viewModel, null, (byte)28), 3);
         return UnitHolder.INSTANCE;
      }
      default: {
         TextSink sink = (TextSink)this.first;
         Context context = (Context)this.second;
         String toastText = (String)this.third;
         ValueHolder5 textState = (ValueHolder5)this.fourth;
         // Kind 29 and any other unmatched byte land here: the branch submits the text state's
         // current value and shows the toast.
         sink.submit(new AnnotatedText((String)textState.getValue()));
         Toast.makeText(context, toastText, 0).show();
         return UnitHolder.INSTANCE;
      }
      }
   }

   /**
    * Stores the slots exactly as given; the caller must use the order in which that kind's branch
    * casts them.
    */
   public ActionTask2(Object first, Object second, Object third, Object fourth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind 14 and stores the closed flag, socket set, accept thread and server in the order
    * case 14 reads them; owner is not stored.
    */
   public ActionTask2(AtomicBoolean closed, DesktopViewModel owner, Set sockets, Thread acceptThread, ServerSocket server) {
      this.kind = 14;
      this.first = closed;
      this.second = sockets;
      this.third = acceptThread;
      this.fourth = server;
   }
}
