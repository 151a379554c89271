package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.NetworkCapabilities;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose body is picked by kind and applied to the captured target. Each kind
 * casts target and argument to fixed types, so pairing a kind with the wrong objects fails with
 * ClassCastException when invoked.
 * Partial: kinds 11 (a network's transport test), 20 (the map entry of one pending request) and 22
 * (text put on the clipboard); the first commit's whole class, whose other kinds wait on names
 * built nowhere yet, waits in src/unbuilt.
 */
public final class DispatchFunction2 implements Function1 {
    public final byte kind;
    public final Object target;

    // Runs the lambda body selected by kind against the captured target.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 11:
                return Boolean.valueOf(((NetworkCapabilities) target).hasTransport(((Integer) obj).intValue()));
            case 20:
                // Identity comparison: only the exact PendingRequest instance matches, not an
                // equal one.
                return Boolean.valueOf(((Map.Entry) obj).getValue() == ((PendingRequest) target));
            case 22:
                ClipboardManager clipboardManager = (ClipboardManager) target;
                String text = (String) obj;
                text.getClass();
                clipboardManager.setPrimaryClip(ClipData.newPlainText("terminal", text));
                return unit;
            default:
                throw new IllegalStateException("DispatchFunction2 kind " + this.kind + " is not in the build");
        }
    }

    /**
     * kind selects the case in invoke, and target must have the type that case casts it to.
     */
    public DispatchFunction2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
