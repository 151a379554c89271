package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import sh.haven.core.wayland.WaylandBridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Several two-argument callbacks share one class, picked by kind. Only the default kind sends key
 * events. Kinds 0-5 (Compose layout/list and node-tree callbacks) wait in the first commit's whole
 * class in src/unbuilt (README "What stays out").
 * Kind 6: the node update ViewUtilsKt.emitUnit applies, the no-op node action
 * (CallbackDefaults.NOOP_ACTION of the whole class: Compose's ComposeUiNode
 * ApplyOnDeactivatedNodeAssertion, as NodeReconciler.reconcile runs it) run on the node.
 */
public final class WaylandKeySender implements Function2 {
    public final byte kind;
    public WaylandKeySender(byte kind) { this.kind = kind; }
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 6:
                Function1<Object, ?> noopAction = (Function1<Object, ?>) (Function1<?, ?>) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                noopAction.invoke(o);
                return UnitHolder.INSTANCE;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                throw new IllegalStateException("WaylandKeySender kind " + this.kind + " is not in the build");
            default:
                int keyCode = ((Integer) o2).intValue();
                int lx = mapAndroidKeyCode(keyCode);
                // Codes with no mapping return -1 and send nothing.
                if (lx > 0) {
                    WaylandBridge bridge = WaylandBridge.INSTANCE;
                    // A press (1) is always followed by a release (0), so each key is one complete
                    // tap.
                    bridge.nativeSendKey(lx, 1);
                    bridge.nativeSendKey(lx, 0);
                }
                return UnitHolder.INSTANCE;
        }
    }

    // Translates a key code into the code sent to the bridge, or -1 when there is none.
    private static int mapAndroidKeyCode(int i) {
        // Codes 5 to 14 use fixed table entries.
        if (i == 5) {
            return 103;
        }
        if (i == 6) {
            return 108;
        }
        if (i == 7) {
            return 105;
        }
        if (i == 8) {
            return 106;
        }
        if (i == 11) {
            return 102;
        }
        if (i == 12) {
            return 107;
        }
        if (i == 13) {
            return 104;
        }
        if (i == 14) {
            return 109;
        }
        if (i == 10) {
            return 111;
        }
        if (i == 9) {
            return 110;
        }
        // Codes 257 to 268 are mapped by arithmetic. 257 to 266 subtract 198 (257 gives 59); 267
        // and 268 subtract 180 (267 gives 87).
        if (i < 257 || i >= 269) {
            return -1;
        }
        return i - 256 <= 10 ? i - 198 : i - 180;
    }
}

