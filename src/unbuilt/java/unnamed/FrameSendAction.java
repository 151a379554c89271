/*
 * A two-argument callback whose kind byte picks one of eight behaviours, with its seven fields
 * reused as untyped slots whose meaning depends on the kind. Kinds 0 to 6 treat the first argument
 * as a Compose Composer and call one composable again with the stored arguments. Kind 7, and any
 * other kind, builds a packet from a status code and a byte array, then either queues it under a
 * lock while a ready flag is false or writes it to the channel. Each constructor fixes the slot
 * layout that the matching case of invoke casts back.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.io.DataOutputStream;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class FrameSendAction implements Function2 {
    /**
     * Fixed by each typed constructor (0, 1, 3, 4, 6, 7); the general constructor takes it as its
     * last argument, and only that constructor can produce kinds 2 and 5.
     */
    public final byte kind;
    /**
     * Like the five other Object slots, it holds a different argument per kind, and invoke must
     * cast it back to the type its kind's constructor stored.
     */
    public final Object onCancel;
    /**
     * For kinds 0 to 6, the caller's flags, passed on with bit 0 set; for the frame kind, the
     * header byte, whose bit 0x80 decides whether a payload is sent.
     */
    public final int flags;
    public final boolean checked;
    public final Object friendlyName;
    public final Object onApply;
    public final Object tooltip;
    public final Object pendingProv;

    /**
     * lock guards readyFlag and pendingFrames: the ready test and the queueing happen under it
     * together, and the write to out happens after it is released.
     */
    public FrameSendAction(int i, boolean z, Object lock, ReadyFlag readyFlag, ArrayList pendingFrames, Object channel, DataOutputStream out) {
        this.kind = (byte) 7;
        this.flags = i;
        this.checked = z;
        this.onCancel = lock;
        this.friendlyName = readyFlag;
        this.tooltip = pendingFrames;
        this.onApply = channel;
        this.pendingProv = out;
    }

    public FrameSendAction(ChunkReader chunkReader, ImeState availableProvider, CoroutineScope provider, boolean z, StateHolder recency, ComposableContent composableLambda, int i) {
        this.kind = (byte) 0;
        this.onCancel = chunkReader;
        this.checked = z;
        this.friendlyName = availableProvider;
        this.tooltip = provider;
        this.onApply = recency;
        this.pendingProv = composableLambda;
        this.flags = i;
    }

    public FrameSendAction(Object obj, boolean z, Object obj2, Object obj3, Callable2 callable2, Object obj4, int i, byte b) {
        this.kind = b;
        this.onCancel = obj;
        this.checked = z;
        this.friendlyName = obj2;
        this.tooltip = obj3;
        this.onApply = callable2;
        this.pendingProv = obj4;
        this.flags = i;
    }

    /**
     * The second content goes to onApply and the first to pendingProv; case 4 passes pendingProv
     * before onApply, restoring the order.
     */
    public FrameSendAction(Modifier composeModifier, SliderValueState sliderState, boolean z, MutableInteractionSource flowCollector4, ComposableContent composableLambda, ComposableContent composableLambda2, int i) {
        this.kind = (byte) 4;
        this.onCancel = composeModifier;
        this.friendlyName = sliderState;
        this.checked = z;
        this.tooltip = flowCollector4;
        this.pendingProv = composableLambda;
        this.onApply = composableLambda2;
        this.flags = i;
    }

    public FrameSendAction(Modifier composeModifier, ValueProducer valueProducer, boolean z, ScrollState3 scrollState3, BoxSpec boxSpec, Function2 desktopToolHandler, int i) {
        this.kind = (byte) 3;
        this.onCancel = composeModifier;
        this.friendlyName = valueProducer;
        this.checked = z;
        this.tooltip = scrollState3;
        this.onApply = boxSpec;
        this.pendingProv = desktopToolHandler;
        this.flags = i;
    }

    /**
     * The arguments land in slots out of their order, composableLambda in pendingProv and
     * composeModifier in tooltip; case 6 of invoke reads the same slots back, so both must change
     * together.
     */
    public FrameSendAction(ChunkReader chunkReader, ComposableContent composableLambda, ImeState composableLambdaMissingPage, Modifier composeModifier, boolean z, ComposableContent composableLambda2, int i) {
        this.kind = (byte) 6;
        this.onCancel = chunkReader;
        this.pendingProv = composableLambda;
        this.friendlyName = composableLambdaMissingPage;
        this.tooltip = composeModifier;
        this.checked = z;
        this.onApply = composableLambda2;
        this.flags = i;
    }

    public FrameSendAction(boolean z, TriState animatedVisibilityState, Modifier radioGroupComposeModifier, PanelState radioGroupBodyTextStyle, ListState radioGroupColorPalette, ListState radioGroupLiftedVisibility, int i) {
        this.kind = (byte) 1;
        this.checked = z;
        this.onCancel = animatedVisibilityState;
        this.friendlyName = radioGroupComposeModifier;
        this.tooltip = radioGroupBodyTextStyle;
        this.onApply = radioGroupColorPalette;
        this.pendingProv = radioGroupLiftedVisibility;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 6 ignore the second argument; each casts the slots back, calls its
            // composable with the Composer and passes flags with bit 0 forced on through
            // RecomposeFlags.update, so a stored 6 becomes 7.
            case 0: {
                ChunkReader chunkReader = (ChunkReader) this.onCancel;
                ImeState imeState = (ImeState) this.friendlyName;
                CoroutineScope scope = (CoroutineScope) this.tooltip;
                boolean z = this.checked;
                StateHolder state = (StateHolder) this.onApply;
                ComposableContent content = (ComposableContent) this.pendingProv;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ChunkReaderViews.render(chunkReader, imeState, scope, z, state, content, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            case 1: {
                boolean z = this.checked;
                TriState triState = (TriState) this.onCancel;
                Modifier modifier = (Modifier) this.friendlyName;
                PanelState panelState = (PanelState) this.tooltip;
                ListState listState = (ListState) this.onApply;
                ListState listState2 = (ListState) this.pendingProv;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                RadioGroupViews.radioGroup(z, triState, modifier, panelState, listState, listState2, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            case 2: {
                String text = (String) this.onCancel;
                boolean z = this.checked;
                LabelColors colors = (LabelColors) this.friendlyName;
                Modifier modifier = (Modifier) this.tooltip;
                TriFunction triFunction = (TriFunction) this.onApply;
                ValueProducer valueProducer = (ValueProducer) this.pendingProv;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                LabelViews.label(text, z, colors, modifier, triFunction, valueProducer, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.onCancel;
                ValueProducer valueProducer = (ValueProducer) this.friendlyName;
                boolean z = this.checked;
                ScrollState3 scrollState = (ScrollState3) this.tooltip;
                BoxSpec boxSpec = (BoxSpec) this.onApply;
                Function2 handler = (Function2) this.pendingProv;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ScrollBoxViews.scrollBox(modifier, valueProducer, z, scrollState, boxSpec, handler, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.onCancel;
                SliderValueState sliderState = (SliderValueState) this.friendlyName;
                boolean z = this.checked;
                MutableInteractionSource collector = (MutableInteractionSource) this.tooltip;
                ComposableContent content = (ComposableContent) this.pendingProv;
                ComposableContent content2 = (ComposableContent) this.onApply;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                SliderViews.slider(modifier, sliderState, z, collector, content, content2, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            case 5: {
                ValueHolder6 holder = (ValueHolder6) this.onCancel;
                boolean z = this.checked;
                ValueProducer valueProducer = (ValueProducer) this.friendlyName;
                ValueProducer valueProducer2 = (ValueProducer) this.tooltip;
                ValueProducer valueProducer3 = (ValueProducer) this.onApply;
                Modifier modifier = (Modifier) this.pendingProv;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ActionRowViews.actionRow(holder, z, valueProducer, valueProducer2, valueProducer3, modifier, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            case 6: {
                ChunkReader chunkReader = (ChunkReader) this.onCancel;
                ComposableContent content = (ComposableContent) this.pendingProv;
                ImeState imeState = (ImeState) this.friendlyName;
                Modifier modifier = (Modifier) this.tooltip;
                boolean z = this.checked;
                ComposableContent content2 = (ComposableContent) this.onApply;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ImePanelViews.imePanel(chunkReader, content, imeState, modifier, z, content2, composer, RecomposeFlags.update(flags | 1));
                return UnitHolder.INSTANCE;
            }
            // Reached by kind 7 and by any kind outside 0 to 6; the first argument must be an
            // Integer code and the second a non-null byte array.
            default: {
                UnitHolder unit = UnitHolder.INSTANCE;
                int header = this.flags;
                boolean flag = this.checked;
                Object lock = this.onCancel;
                ReadyFlag readyFlag = (ReadyFlag) this.friendlyName;
                ArrayList pendingFrames = (ArrayList) this.tooltip;
                Object channel = this.onApply;
                DataOutputStream out = (DataOutputStream) this.pendingProv;
                int code = (Integer) obj;
                byte[] payload = (byte[]) obj2;
                int length = payload.length;
                int hasPayload;
                // The payload is kept only when the header has 0x80 and the code is 0. Example:
                // header 0x80, code 0 and five bytes give length 5 and a nine-byte frame; header
                // 0x80 and code 2 give length 0 and a four-byte frame; header 0, code 0 and five
                // bytes send no payload but keep 5 in the length field.
                if ((header & 0x80) != 0) {
                    hasPayload = 1;
                } else {
                    hasPayload = 0;
                }
                if (hasPayload == 0 || code != 0) {
                    payload = new byte[0];
                }
                if (hasPayload != 0) {
                    length = payload.length;
                } else if (code != 0) {
                    length = 0;
                }
                // Frame layout: header byte, code byte, 16-bit length, then the payload
                byte[] frame = new byte[payload.length + 4];
                frame[0] = (byte) header;
                frame[1] = (byte) code;
                // Only the low 16 bits of the length are written, so 70000 would be stored as 4464
                // while all payload bytes are still copied.
                PacketCodec.putUInt16(2, 0xffff & length, frame);
                if (payload.length != 0) {
                    System.arraycopy(payload, 0, frame, 4, payload.length);
                }
                // encodeFrame wraps the frame with the stored checked flag, and its result is what
                // gets queued or written.
                byte[] packet = PacketCodec.encodeFrame(0L, 102, flag, frame);
                // Queue the packet while the channel is not ready yet
                synchronized (lock) {
                    // While not ready, the packet joins pendingFrames in arrival order and is not
                    // written here.
                    if (!readyFlag.ready) {
                        pendingFrames.add(packet);
                        return unit;
                    }
                }
                try {
                    // A failed write is swallowed and the call still returns Unit, so the caller
                    // cannot tell a sent packet from a lost one.
                    FrameWriter.write(channel, out, packet);
                } catch (Throwable ignored) {
                }
                return unit;
            }
        }
    }
}
