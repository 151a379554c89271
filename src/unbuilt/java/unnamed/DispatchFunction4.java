/*
 * Composable two-argument callback that draws a titled row from the stored title, value and
 * callback. Kind 0 draws a form item and any other kind draws a settings item; both then return
 * unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction4 implements Function2 {
    public final byte kind;
    public final String key;
    public final String value;
    public final ResultCallback3 callback;

    public DispatchFunction4(String title, String value, ResultCallback3 onDismiss, int i10, byte kind) {
        this.kind = kind;
        this.key = title;
        this.value = value;
        this.callback = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte b = this.kind;
        UnitHolder unitHolderINSTANCE = UnitHolder.INSTANCE;
        ResultCallback3 resultCallback3 = this.callback;
        String str = this.value;
        String str2 = this.key;
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        switch (b) {
            case 0:
                ConnectionFormKt.FormItem(str2, str, resultCallback3, composer, AnimationDefaults.changedFlags(1));
                break;
            default:
                UiUtils.SettingsItem(str2, str, resultCallback3, composer, AnimationDefaults.changedFlags(1));
                break;
        }
        return unitHolderINSTANCE;
    }
}
