/*
 * Dispatches invoke on the type byte to one of several one-argument bodies: AutoInterface and byte
 * helpers, resource closing and release, a transition offset update, a leanback-dependent touch
 * target, a writeTo call and name reads. Any type with no case here, 3 to 5 and 10 to 12 included,
 * falls into default, which casts to WriteTarget and returns Unit. Throwables are rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.channels.Channel;
import network.reticulum.channel.Envelope;
import network.reticulum.common.ByteUtilsKt;
import network.reticulum.interfaces.auto.AutoInterface;
import network.reticulum.interfaces.ble.BLEInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.TextLayoutResult;

public final class TypedLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final byte type;

    public TypedLambda(byte b) { this.type = b; }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    return AutoInterface.d((String) obj);
                case 1:
                    return AutoInterface.f((String) obj);
                case 2:
                    return AutoInterface.h((String) obj);
                case 6:
                    ResourceUtils.close((Resource) obj);
                    return Unit.INSTANCE;
                case 7:
                    ((Resource) obj).release();
                    return Unit.INSTANCE;
                case 8:
                    Transition transition = (Transition) obj;
                    // X comes from the high 32 bits of the packed value, e.g. 0x0000000500000007
                    // gives 5; Y is always set to 0.
                    transition.set(ClickableFactory.X_OFFSET, (int) (transition.getValues().getPacked() >> 32));
                    transition.set(ClickableFactory.Y_OFFSET, 0.0F);
                    return Unit.INSTANCE;
                case 9:
                    return ((ValueHolder) obj).value.toString();
                case 13:
                    ((ContentDrawScopeWrapper) obj).drawContent2();
                    return Unit.INSTANCE;
                case 14:
                    LayoutNode layoutNode = (LayoutNode) obj;
                    return Unit.INSTANCE;
                case 15:
                    LayoutNode layoutNode2 = (LayoutNode) obj;
                    return Unit.INSTANCE;
                case 16:
                    // Reads the Context provided for LocalContext through the passed composer.
                    Object obj2 = LocalReader.read((Composer) obj, LocalContext.key);
                    // Devices without the leanback feature get NO_OP_TARGET; devices with it get
                    // LEANBACK_TARGET.
                    if (!((Context) obj2).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        return BaseMouseTouchGestureInfo.NO_OP_TARGET;
                    }
                    return TouchPanningDetector.LEANBACK_TARGET;
                case 17:
                    WriteTargets.writeTo((WriteTarget) obj, 0);
                    return Unit.INSTANCE;
                case 18:
                    return ByteUtilsKt.a((Byte) obj);
                case 21:
                    Envelope envelope = (Envelope) obj;
                    return Channel.g(envelope);
                case 24:
                    return ((Named) obj).name;
                case 26:
                    return ((Bookmark) obj).name;
                // Any other value, negative ones too, only needs a WriteTarget argument; a
                // different type throws ClassCastException.
                default:
                    WriteTarget writeTarget = (WriteTarget) obj;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so the original throwable escapes exactly as it was
        // thrown.
        throw (T) thrown;
    }
}
