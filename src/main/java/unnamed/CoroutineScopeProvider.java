package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The code's names for a ViewModel's coroutine scope (androidx.lifecycle viewModelScope): it is
 * cancelled when the ViewModel is cleared.
 */
public final class CoroutineScopeProvider implements CoroutineScope {
    /** The scope an instance stands for (ScopeUtils.scopeOf hands one out). */
    private CoroutineScope scope;

    private CoroutineScopeProvider() {
    }

    public CoroutineScopeProvider(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static ModelScope scopeOf(ViewModel viewModel) {
        return new ModelScope(ViewModelKt.getViewModelScope(viewModel));
    }

    public static ModelScope scopeFor(ViewModel viewModel) {
        return new ModelScope(ViewModelKt.getViewModelScope(viewModel));
    }

    public static CoroutineScope t(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Writes one ADB pairing packet: version 1, the type byte, the payload length as a big-endian
     * int, then the payload.
     */
    public static void writePacket(java.io.DataOutputStream out, byte type, byte[] payload) throws java.io.IOException {
        out.writeByte(1);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    /**
     * Reads one ADB pairing packet of the expected type and returns its payload.
     */
    public static byte[] readPacket(java.io.DataInputStream in, byte expectedType) throws java.io.IOException {
        int version = in.readUnsignedByte();
        int type = in.readUnsignedByte();
        int length = in.readInt();
        if (version != 1) {
            throw new java.io.IOException("Unsupported pairing packet version " + version);
        }
        if (type != (expectedType & 0xff)) {
            throw new java.io.IOException("Unexpected pairing packet type " + type + ", expected " + expectedType);
        }
        if (length <= 0 || length > 16384) {
            throw new java.io.IOException("Bad pairing packet length " + length);
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        return payload;
    }

    /** foundation's Modifier.background(color, shape), as the terminal content paints its pane. */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return DrawModifiers.background(modifier, color, shape);
    }

    /** The filter field's clear button icon (ComposeContentLambda8 kind 11). */
    public static final kotlin.jvm.functions.Function2 GREETING = ConnectionListSlotsKt.clearFilterIcon;

    /** The quick-connect field's Connect button icon (ProfileSaveAction kind 1). */
    public static final kotlin.jvm.functions.Function2 saveButtonContent = ConnectionListSlotsKt.quickConnectIcon;

    /** The listing message's action button label (ThemedContentRenderer kind 19): Retry. */
    public static final kotlin.jvm.functions.Function3 scopeLambdaB = ListingViews.RETRY_LABEL;
}
