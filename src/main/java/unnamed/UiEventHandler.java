package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind picks the branch, and with it the types of first and second and the meaning of flag. The
 * two constructors differ only in parameter order.
 * Partial: kind 1, an RDP tab's remote-clipboard listener (first the tab id, flag whether the
 * clipboard is shared, second the tab's remote-clipboard flow; RdpSession hands it the server's
 * text through RemoteClipboardCallback). Kinds 0 and 2-5 (a prompt's answer, a terminal key with
 * paste, a pager's and a clickable's semantics) wait with the first commit's whole class in
 * src/unbuilt; nothing in the build makes them.
 */
public final class UiEventHandler implements Function1 {
    public final byte kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public UiEventHandler(Object first, boolean flag, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                String source = (String) this.first;
                MutableStateFlow sink = (MutableStateFlow) this.second;
                String clip = (String) obj;
                Log.d("DesktopViewModel", "RDP clipboard (" + source + "): " + clip.length() + " chars");
                // Applied only when flag is set, and an empty clip never replaces the current
                // value.
                if (this.flag && clip.length() > 0) {
                    sink.setValue(clip);
                }
                return unit;
            default:
                throw new IllegalStateException("UiEventHandler kind " + this.kind + " is not in the build");
        }
    }

    public UiEventHandler(boolean flag, Object first, Object second, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
