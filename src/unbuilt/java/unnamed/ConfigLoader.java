/*
 * Packs many unrelated three-argument callbacks into one class: the constructor fixes a kind byte
 * and a captured target, and invoke switches on the kind, casts the three arguments and runs that
 * body against the target. The composable-content kinds read a Composer from the second argument
 * and a flags int from the third, work out a dirty bit, and either emit text or skip the group.
 * The byte-writer kinds take an array, offset and length, null-check them and forward them to a
 * sink unless it is closed. Two modifier kinds build remembered state in a fixed order and return
 * an extended Modifier.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.talrelix.terminal.TerminalEmulatorImpl;
import org.talrelix.terminal.TerminalKt;

import sh.haven.rdp.RdpClient;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

/**
 * Implementing ComposeFunction lets one instance go wherever a three-argument callback is
 * expected. Kinds 0 to 28 have their own bodies except 20, which has no case and falls to default.
 */
public final class ConfigLoader implements ComposeFunction {
    // Selects which of the lambda bodies below this instance runs
    public final byte kind;

    // The value captured by the selected lambda body
    public final Object target;

    /**
     * Every cast assumes the caller passes the types its kind expects. A mismatch throws
     * ClassCastException, and unboxing a null Integer throws NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Only case 11 assigns size, the bit it ORs into the flags.
        int size;
        int selector = this.kind;
        // Only case 5 changes and returns this; it starts true so that an accepted edit reports
        // true.
        boolean shouldExecute = true;
        // Shared by the composable kinds: it stays false only when their flag test finds nothing
        // to do, which lets shouldExecute skip the group.
        boolean dirty = false;
        switch (selector) {
            case 0:
                // Builds rather than runs a ComposeLambda7 of kind 2 from the third argument, the
                // target factory and the first argument as the request.
                return new ComposeLambda7(third, (ChannelFactory) this.target, (ChannelRequest) first, (byte) 2);
            case 1:
                ((MultiCaseFunction) this.target).invoke((Throwable) first);
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                // With flags 16, 16 & 17 is 16 and dirty stays false; with 0 or 17 the result
                // differs from 16 and dirty becomes true. Bit 0 goes to shouldExecute separately.
                if ((intValue & 17) != 16) {
                    dirty = true;
                }
                // When shouldExecute is false the body is skipped with skipToGroupEnd, so the
                // composer's group still ends where it opened.
                if (composer.shouldExecute(dirty, intValue & 1)) {
                    ContentSpec contentSpec = (ContentSpec) this.target;
                    int groupKey;
                    int textRes;
                    // A CompactContent target picks the update prompt and its group key. Any other
                    // ContentSpec, and also null because instanceof is false for it, picks the
                    // empty-connections text.
                    if (contentSpec instanceof CompactContent) {
                        groupKey = 725270390;
                        textRes = R.string.update_app_prompt;
                    } else {
                        groupKey = 725355795;
                        textRes = R.string.empty_connections;
                    }
                    String textWithModifier = GroupedText.textWithModifier(composer, groupKey, textRes, composer, false);
                    Text.render(textWithModifier, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) second;
                int intValue2 = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                if ((intValue2 & 17) != 16) {
                    dirty = true;
                }
                if (composer2.shouldExecute(dirty, intValue2 & 1)) {
                    // Draws a 16dp icon, then a 6dp spacer, then the version label with the
                    // target's value as its only format argument.
                    DividerComponent.drawTextLabel(EnumSetUtil.createIcon(), null, SizeModifiers.dp(Modifier.Companion, 16.0f), 0L, composer2, 432, 8);
                    DividerCompose.spacer(composer2, SizeModifiers.dpSpacing(Modifier.Companion, 6.0f));
                    Text.render(StringResources.formatString(R.string.version_label, new Object[]{((LabelHolder) this.target).value}, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ((ConnectionsViewModel) this.target).handleResult((String) second, (String) first, ((Boolean) third).booleanValue());
                return Unit.INSTANCE;
            case 5:
                AutofillNode autofillNode = (AutofillNode) this.target;
                int intValue3 = ((Integer) first).intValue();
                int intValue4 = ((Integer) second).intValue();
                boolean booleanValue = ((Boolean) third).booleanValue();
                if (!booleanValue) {
                    // When the third argument is false, both offsets are first mapped through
                    // pointerState.toTextOffset; when it is true they are used as given.
                    intValue3 = autofillNode.pointerState.toTextOffset(intValue3);
                }
                if (!booleanValue) {
                    intValue4 = autofillNode.pointerState.toTextOffset(intValue4);
                }
                // A node that is not editable returns false and makes no edit.
                if (!autofillNode.isEditable) {
                    shouldExecute = false;
                } else if (intValue3 == (int) (autofillNode.textValue.selection >> 32) && intValue4 == (int) (autofillNode.textValue.selection & 0xffffffffL)) {
                    shouldExecute = false;
                } else if (Math.min(intValue3, intValue4) < 0 || Math.max(intValue3, intValue4) > autofillNode.textValue.text.text.length()) {
                    autofillNode.scrollState.setSelecting(false);
                    autofillNode.scrollState.setSelection(SelectionMode2.None);
                    shouldExecute = false;
                } else {
                    // A non-empty range from mapped offsets locks the scroll state. A collapsed
                    // range, or offsets used as given, end selecting instead.
                    if (!booleanValue && intValue3 != intValue4) {
                        autofillNode.scrollState.setLocked(true);
                    } else {
                        autofillNode.scrollState.setSelecting(false);
                        autofillNode.scrollState.setSelection(SelectionMode2.None);
                    }
                    // Reports the new range to onEdit as a fresh EditableText over the same text,
                    // passing start and end in the order received.
                    autofillNode.layoutNode.onEdit.invoke(new EditableText(autofillNode.textValue.text, RangeUtils.create(intValue3, intValue4), null));
                }
                return Boolean.valueOf(shouldExecute);
            case 6:
                RdpSessionHolder rdpSessionHolder = (RdpSessionHolder) this.target;
                double doubleValue = ((Double) first).doubleValue();
                double doubleValue2 = ((Double) second).doubleValue();
                int intValue5 = ((Integer) third).intValue();
                // Drops the pointer event while the holder is closing, before it is connected, or
                // when it has no client.
                if (!rdpSessionHolder.closing && rdpSessionHolder.connected) {
                    RdpClient client = rdpSessionHolder.client;
                    if (client != null) {
                        client.sendLocation(doubleValue, doubleValue2, intValue5);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ChannelStream channelStream = (ChannelStream) this.target;
                byte[] bArr = (byte[]) first;
                Integer num = (Integer) second;
                // The getClass calls are null checks: each throws NullPointerException on a null
                // argument before anything is written.
                num.getClass();
                Integer num2 = (Integer) third;
                num2.getClass();
                bArr.getClass();
                // Bytes that arrive after the stream is marked closed are silently dropped.
                if (!channelStream.closed) {
                    channelStream.sink.write(bArr, num, num2);
                }
                return Unit.INSTANCE;
            case 8:
                ArrayList arrayList = (ArrayList) this.target;
                Composer composer3 = (Composer) second;
                int intValue6 = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                if ((intValue6 & 17) != 16) {
                    dirty = true;
                }
                if (composer3.shouldExecute(dirty, intValue6 & 1)) {
                    // The count is read from the captured list at render time, so a list of 3
                    // formats selected_count with 3.
                    Text.render(StringResources.formatString(R.string.selected_count, new Object[]{Integer.valueOf(arrayList.size())}, composer3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                PasswordEntry passwordEntry = (PasswordEntry) this.target;
                Composer composer4 = (Composer) second;
                int intValue7 = ((Integer) third).intValue();
                ((WeightModifierFactory) first).getClass();
                if ((intValue7 & 17) != 16) {
                    dirty = true;
                }
                if (composer4.shouldExecute(dirty, intValue7 & 1)) {
                    // Renders one menu item per entry, ordered by FieldComparators kind 29.
                    // sortedWith returns a new list, so entries itself is not reordered.
                    Iterator it = CollectionsKt.sortedWith((Iterable) passwordEntry.entries, new FieldComparators((byte) 29)).iterator();
                    while (it.hasNext()) {
                        KeyScreensKt.KeyTypeMenuItem((KeyProtectionLevel) it.next(), composer4, 0);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                MoshSession moshSession = (MoshSession) this.target;
                byte[] bArr2 = (byte[]) first;
                Integer num3 = (Integer) second;
                num3.getClass();
                Integer num4 = (Integer) third;
                num4.getClass();
                bArr2.getClass();
                // As in kind 7, a closed session drops the bytes.
                if (!moshSession.closed) {
                    moshSession.sessionParams.write(bArr2, num3, num4);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer5 = (Composer) second;
                int intValue8 = ((Integer) third).intValue();
                // If bits 1 and 2 (mask 6) are both clear, the composer is asked whether first
                // changed, through changedInstance when bit 3 (value 8) is set. Then 4 (changed)
                // or 2 (unchanged) is ORed in.
                if ((intValue8 & 6) == 0) {
                    if ((intValue8 & 8) == 0 ? composer5.changed(first) : composer5.changedInstance(first)) {
                        size = 4;
                    } else {
                        size = 2;
                    }
                    intValue8 |= size;
                }
                // For example, flags 16 with an unchanged first become 18, and 18 & 19 is 18, so
                // dirty stays false; flags 0 with a changed first become 4, so dirty becomes true.
                if ((intValue8 & 19) != 18) {
                    dirty = true;
                }
                if (composer5.shouldExecute(dirty, intValue8 & 1)) {
                    // Records the target against the current recompose scope, with first as the
                    // value.
                    composer5.recordUsed((ResultHolder) this.target, composer5.getRecomposeScope(), first, false);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Mutex2 mutex = (Mutex2) this.target;
                // The recorded owner is cleared through the updater before release(null) runs. The
                // two-argument constructor always builds this kind.
                Mutex2.ownerUpdater.set(mutex, null);
                mutex.release(null);
                return Unit.INSTANCE;
            case 13:
                Composer composer6 = (Composer) second;
                int intValue9 = ((Integer) third).intValue();
                ((Modifier) first).getClass();
                if ((intValue9 & 6) == 0) {
                    // Same change test as kind 11, but always through changed.
                    intValue9 |= composer6.changed(first) ? 4 : 2;
                }
                if ((intValue9 & 19) != 18) {
                    dirty = true;
                }
                if (composer6.shouldExecute(dirty, intValue9 & 1)) {
                    // Shifting the flags left by 3 and masking with 112 moves bits 1 to 3 into
                    // bits 4 to 6, so flags 4 become 32.
                    ArrayUtils.render((ModifierSwitch) this.target, (Modifier) first, composer6, (intValue9 << 3) & 112);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer7 = (Composer) second;
                int intValue10 = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                if ((intValue10 & 17) != 16) {
                    dirty = true;
                }
                if (composer7.shouldExecute(dirty, intValue10 & 1)) {
                    int groupKey2;
                    int textRes2;
                    // Only the Error state picks disconnected_now; every other state, null
                    // included, picks disconnected.
                    if (((ConnectionState8) this.target) == ConnectionState8.Error) {
                        groupKey2 = 1743986229;
                        textRes2 = R.string.disconnected_now;
                    } else {
                        groupKey2 = 1743987734;
                        textRes2 = R.string.disconnected;
                    }
                    String textWithModifier2 = GroupedText.textWithModifier(composer7, groupKey2, textRes2, composer7, false);
                    Text.render(textWithModifier2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer8 = (Composer) second;
                int intValue11 = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                if ((intValue11 & 17) != 16) {
                    dirty = true;
                }
                if (composer8.shouldExecute(dirty, intValue11 & 1)) {
                    Integer code = ((ErrorMessage) this.target).code;
                    // A null code throws NullPointerException here, before any text is rendered.
                    code.getClass();
                    Text.render(StringResources.getStringResource(composer8, code), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Modifier modifierChain = (Modifier) first;
                Composer composer9 = (Composer) second;
                ((Integer) third).getClass();
                // Opens a replaceable group that endReplaceableGroup closes. The three
                // rememberedValue reads must come in this order on every composition, because the
                // composer hands out remembered slots in sequence.
                composer9.startReplaceableGroup(-1914520728);
                Density density = (Density) composer9.consume(CompositionLocals.LocalDensity);
                Object rememberedValue = composer9.rememberedValue();
                Object empty = Composables.Empty;
                // The ColorState holder is created only when the slot still holds
                // Composables.Empty, that is on first composition, and is reused afterwards.
                if (rememberedValue == empty) {
                    rememberedValue = MutableStateFactory.mutableStateOf(new ColorState(0L));
                    composer9.updateRememberedValue(rememberedValue);
                }
                MutableState mutableState2 = (MutableState) rememberedValue;
                boolean changed = composer9.changedInstance(this.target);
                Object rememberedValue2 = composer9.rememberedValue();
                // The action is rebuilt whenever the target instance changes, so it never keeps an
                // old Session2. It shares the mutable state with the density updater.
                if (changed || rememberedValue2 == empty) {
                    rememberedValue2 = new ActionDispatcher7((Session2) this.target, mutableState2, (byte) 28);
                    composer9.updateRememberedValue(rememberedValue2);
                }
                ValueProducer action = (ValueProducer) rememberedValue2;
                boolean changed2 = composer9.changed(density);
                Object rememberedValue3 = composer9.rememberedValue();
                // The density updater is rebuilt whenever the LocalDensity value changes.
                if (changed2 || rememberedValue3 == empty) {
                    rememberedValue3 = new DensityUpdater(density, mutableState2, (byte) 0);
                    composer9.updateRememberedValue(rememberedValue3);
                }
                ComposeFunction1 function1 = (ComposeFunction1) rememberedValue3;
                ComposeHook hook = ComposeHooks.INSTANCE;
                // Appends a ComposeLambda of kind 21 holding the updater and the action to the
                // incoming modifier, and returns the extended chain as the result.
                Modifier close = CloseUtils.then(modifierChain, new ComposeLambda((byte) 21, function1, action));
                composer9.endReplaceableGroup();
                return close;
            case 17:
                ((ShutdownHook) this.target).dispose();
                return Unit.INSTANCE;
            case 18:
                byte[] bArr3 = (byte[]) first;
                int intValue13 = ((Integer) second).intValue();
                int intValue14 = ((Integer) third).intValue();
                bArr3.getClass();
                // Iterating a CopyOnWriteArrayList walks a snapshot. Removing a failed socket
                // inside the loop therefore does not disturb the loop, and the remaining clients
                // still get the bytes.
                CopyOnWriteArrayList copyOnWriteArrayList = ((LoopbackServer) this.target).clients;
                Iterator it2 = copyOnWriteArrayList.iterator();
                it2.getClass();
                while (it2.hasNext()) {
                    Socket socket = (Socket) it2.next();
                    try {
                        // Each write is flushed at once. An IOException from one client removes
                        // and closes only that socket.
                        OutputStream outputStream = socket.getOutputStream();
                        outputStream.write(bArr3, intValue13, intValue14);
                        outputStream.flush();
                    } catch (IOException unused) {
                        socket.getClass();
                        copyOnWriteArrayList.remove(socket);
                        // Errors from closing a dead socket are ignored so the broadcast goes on.
                        try {
                            socket.close();
                        } catch (Throwable th) {
                        }
                    }
                }
                return Unit.INSTANCE;
            case 19:
                MeasureScope measureScope = (MeasureScope) first;
                // Measures the single child with the packed constraints and lays it out at exactly
                // its measured size.
                Placeable placeable = ((LayoutMeasurable) second).measure(((Constraints) third).packed);
                SliderState sliderState = (SliderState) this.target;
                boolean vertical = sliderState.orientation == Orientation.Vertical;
                // When Dp.equalsValue reports its two NaN arguments equal, the offset is half the
                // width for a vertical slider or half the height otherwise. A vertical child 40
                // wide gives 20; otherwise toRoundedPx(NaN) is used.
                int offset = Dp.equalsValue(Float.NaN, Float.NaN) ? vertical ? placeable.width / 2 : placeable.height / 2 : measureScope.toRoundedPx(Float.NaN);
                // Publishes the offset as the only alignment entry, keyed by
                // StepSliderLayout.sliderState, and places the child with ButtonContent kind 11.
                return measureScope.layout(placeable.width, placeable.height, Collections.singletonMap(StepSliderLayout.sliderState, Integer.valueOf(offset)), new ButtonContent(placeable, (byte) 11));
            case 21:
                Composer composer10 = (Composer) second;
                int intValue17 = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                if ((intValue17 & 17) != 16) {
                    dirty = true;
                }
                if (composer10.shouldExecute(dirty, intValue17 & 1)) {
                    ResolvedProvisioner resolvedProvisioner = (ResolvedProvisioner) this.target;
                    // Joins the provisioner and endpoint names with a spaced dash, as in "a — b".
                    // It renders them with a modifier, which is why the flag and mask arguments
                    // differ from the other Text.render calls.
                    String joined = StringFormat.join(resolvedProvisioner.provisioner.name, " — ", resolvedProvisioner.endpoints.name);
                    Text.render(joined, SizeModifiers.of(Modifier.Companion, 1.0f), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 48, 0, 262140);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                // Returns the call's own result instead of Unit.
                return TerminalEmulatorImpl.i0((TerminalEmulatorImpl) this.target, (String) first, (Integer) second, (Integer) third);
            case 23:
                ComposeFunction composeFunction = (ComposeFunction) this.target;
                return TerminalKt.m(composeFunction, (Float) first, (Float) second, (Float) third);
            case 24:
                Composer composer11 = (Composer) second;
                int intValue18 = ((Integer) third).intValue();
                ((ColumnScope) first).getClass();
                if ((intValue18 & 17) != 16) {
                    dirty = true;
                }
                if (composer11.shouldExecute(dirty, intValue18 & 1)) {
                    ResolvedConnection resolvedConnection = (ResolvedConnection) this.target;
                    int groupKey3;
                    int textRes3;
                    // update true picks connect_update; false picks connect_full.
                    if (resolvedConnection.update) {
                        groupKey3 = -195004627;
                        textRes3 = R.string.connect_update;
                    } else {
                        groupKey3 = -195002025;
                        textRes3 = R.string.connect_full;
                    }
                    String textWithModifier3 = GroupedText.textWithModifier(composer11, groupKey3, textRes3, composer11, false);
                    Text.render(textWithModifier3, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ComposeLambda7 composeLambda7 = (ComposeLambda7) this.target;
                byte[] bArr5 = (byte[]) first;
                Integer num7 = (Integer) second;
                num7.getClass();
                Integer num8 = (Integer) third;
                num8.getClass();
                bArr5.getClass();
                // Forwards the checked array, offset and length unchanged.
                composeLambda7.invoke(bArr5, num7, num8);
                return Unit.INSTANCE;
            case 26:
                // Kinds 26, 27 and 28 run the same body: they unbox the offset and length and
                // write to the DecodeFunction target.
                DecodeFunction decodeFunction = (DecodeFunction) this.target;
                byte[] bArr6 = (byte[]) first;
                Integer num9 = (Integer) second;
                num9.getClass();
                Integer num10 = (Integer) third;
                num10.getClass();
                bArr6.getClass();
                decodeFunction.write(bArr6, (int) num9.intValue(), (int) num10.intValue());
                return Unit.INSTANCE;
            case 27:
                DecodeFunction decodeFunction2 = (DecodeFunction) this.target;
                byte[] bArr7 = (byte[]) first;
                Integer num11 = (Integer) second;
                num11.getClass();
                Integer num12 = (Integer) third;
                num12.getClass();
                bArr7.getClass();
                decodeFunction2.write(bArr7, (int) num11.intValue(), (int) num12.intValue());
                return Unit.INSTANCE;
            case 28:
                DecodeFunction decodeFunction3 = (DecodeFunction) this.target;
                byte[] bArr8 = (byte[]) first;
                Integer num13 = (Integer) second;
                num13.getClass();
                Integer num14 = (Integer) third;
                num14.getClass();
                bArr8.getClass();
                decodeFunction3.write(bArr8, (int) num13.intValue(), (int) num14.intValue());
                return Unit.INSTANCE;
            default:
                // Every kind without its own case, 20 and any value above 28 among them, runs this
                // body. It mirrors kind 16, with a TextFieldSelectionManager target, TaskDispatch
                // kind 4 and DensityUpdater kind 2.
                Modifier modifierChain2 = (Modifier) first;
                Composer composer12 = (Composer) second;
                ((Integer) third).getClass();
                composer12.startReplaceableGroup(1980580247);
                Density density2 = (Density) composer12.consume(CompositionLocals.LocalDensity);
                Object rememberedValue4 = composer12.rememberedValue();
                Object empty2 = Composables.Empty;
                if (rememberedValue4 == empty2) {
                    rememberedValue4 = MutableStateFactory.mutableStateOf(new ColorState(0L));
                    composer12.updateRememberedValue(rememberedValue4);
                }
                MutableState mutableState3 = (MutableState) rememberedValue4;
                boolean changed3 = composer12.changedInstance(this.target);
                Object rememberedValue5 = composer12.rememberedValue();
                if (changed3 || rememberedValue5 == empty2) {
                    rememberedValue5 = new TaskDispatch((TextFieldSelectionManager) this.target, mutableState3, (byte) 4);
                    composer12.updateRememberedValue(rememberedValue5);
                }
                ValueProducer action2 = (ValueProducer) rememberedValue5;
                boolean changed4 = composer12.changed(density2);
                Object rememberedValue6 = composer12.rememberedValue();
                if (changed4 || rememberedValue6 == empty2) {
                    rememberedValue6 = new DensityUpdater(density2, mutableState3, (byte) 2);
                    composer12.updateRememberedValue(rememberedValue6);
                }
                ComposeFunction1 function12 = (ComposeFunction1) rememberedValue6;
                ComposeHook hook2 = ComposeHooks.INSTANCE;
                Modifier close2 = CloseUtils.then(modifierChain2, new ComposeLambda((byte) 21, function12, action2));
                composer12.endReplaceableGroup();
                return close2;
        }
    }

    /**
     * The kind is stored unchecked, so a kind with no case shows only at invoke time, when it
     * falls to default.
     */
    public ConfigLoader(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Always selects kind 12 around the given mutex; the delegate argument is not stored.
     */
    public ConfigLoader(Mutex2 mutex2, ContinuationDelegate continuationDelegate) {
        this.kind = (byte) 12;
        this.target = mutex2;
    }
}
