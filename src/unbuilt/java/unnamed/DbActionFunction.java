/*
 * Dispatches on kind, with branches only for 16 and 25: 16 passes param and a Map.Entry arg to
 * DesktopManager.applyToEntry, 25 passes param and a MirrorSource arg to
 * MirrorCatalog.applyToSource, and each returns the callee's result.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Map;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.proot.MirrorCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DbActionFunction implements Function1 {
    public final byte kind;
    public final String param;

    public DbActionFunction(String param, byte kind) {
        this.kind = kind;
        this.param = param;
    }

    @Override
    public final Object invoke(Object arg) {
        // Callees may throw checked exceptions that are not declared here
        try {
            byte kind = this.kind;
            Object result = null;
            Object captured = this.param;
            switch (kind) {
                case 16:
                    return DesktopManager.applyToEntry((String) captured, (Map.Entry) arg);
                case 25:
                    return MirrorCatalog.applyToSource((String) captured, (MirrorSource) arg);
            }
        } catch (Throwable thrown) {
            // Any throwable from either call, including a ClassCastException from a mismatched
            // arg, is rethrown as the same object without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The middle argument is ignored, so this builds the same object as the two-argument
     * constructor.
     */
    public DbActionFunction(String param, Object ignored, byte kind) {
        this.kind = kind;
        this.param = param;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
