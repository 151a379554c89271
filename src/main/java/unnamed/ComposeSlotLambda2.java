/*
 * Composable callback that takes a Composer and an Integer and renders ConsentSheetHost for the
 * captured InjectionLauncher with changed flags built from 1, then returns the shared Unit-like
 * holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda2 implements Function2 {
    public final byte classId;
    public final InjectionLauncher content;

    public ComposeSlotLambda2(InjectionLauncher injectionLauncher, int i, byte b) {
        this.classId = b;
        this.content = injectionLauncher;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        InjectionLauncher injectionLauncher = this.content;
        // The Integer argument is only null-checked on the next line; its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call, so classId does not change what is rendered.
        switch (b) {
            case 0:
                VncIconsAndUtils.ConsentSheetHost(injectionLauncher, composer, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
            default:
                VncIconsAndUtils.ConsentSheetHost(injectionLauncher, composer, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
        }
    }
}
