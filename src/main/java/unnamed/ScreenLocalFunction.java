package unnamed;

import android.content.Context;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference whose receiver depends on classId: a Context for 0 and 1, a text input node
 * otherwise.
 * Partial: kinds 0 and 1 (the terminal screen's camera output URI, its ScanUriFactory); kind 2, over
 * the waiting text input node copy, waits with the first commit's whole class in src/unbuilt.
 */
public final class ScreenLocalFunction extends FunctionReferenceImpl implements ResultCallback3 {
    public final byte classId;
    public final Object receiver;

    public ScreenLocalFunction(Context context, byte b) {
        super(1, ReferenceOwner.class, "createCameraOutputUri", "TerminalScreen$createCameraOutputUri(Landroid/content/Context;Lsh/haven/feature/terminal/TerminalViewModel$ScanMode;)Landroid/net/Uri;", 0);
        this.classId = b;
        this.receiver = context;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        byte b = this.classId;
        Object obj2 = this.receiver;
        switch (b) {
            case 0:
                ScanMode scanMode = (ScanMode) obj;
                return TerminalScreenUtils.createCameraOutputUri((Context) obj2, scanMode);
            // Same as case 0; both create a camera output URI for the scan mode.
            case 1:
                ScanMode scanMode2 = (ScanMode) obj;
                return TerminalScreenUtils.createCameraOutputUri((Context) obj2, scanMode2);
            default:
                throw new IllegalStateException("ScreenLocalFunction kind " + b + " is not in the build");
        }
    }
}
