/*
 * Composable content lambda that either provides a long value around a nested content lambda or
 * draws a tinted icon, depending on kind. Kinds 0 and 1 combine arg with TintLocals.current
 * through CodeHelpers.wrapLong and pass the result and content to
 * VncIconsAndUtils.ProvideCompositionValue. Kind 2 and all other kinds call
 * HavenShellUtils.renderTintedIcon with arg and content. Every kind skips its work when the
 * composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ChoiceLambda implements Function2 {

    /**
     * Long value handed to either CodeHelpers.wrapLong or renderTintedIcon.
     */
    public final long arg;
    /**
     * Nested Function2 passed on to ProvideCompositionValue or renderTintedIcon.
     */
    public final Function2 content;
    public final byte kind;

    public ChoiceLambda(long j, Function2 desktopToolHandler, byte b) {
        this.kind = b;
        this.arg = j;
        this.content = desktopToolHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Function2 desktopToolHandler = this.content;
        long j = this.arg;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Flags whose low two bits equal 2 make changed false, so shouldExecute may allow
                // a skip to the group end.
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Kind 1 below repeats this branch exactly.
                    VncIconsAndUtils.ProvideCompositionValue(CodeHelpers.wrapLong(j, TintLocals.current), desktopToolHandler, composerImpl, 8);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changed2, intValue2 & 1)) {
                    VncIconsAndUtils.ProvideCompositionValue(CodeHelpers.wrapLong(j, TintLocals.current), desktopToolHandler, composerImpl2, 8);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                boolean changed3 = (intValue3 & 3) != 2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(changed3, intValue3 & 1)) {
                    // Kind 2 and the default branch make the same call, so any kind other than 0
                    // and 1 renders the icon.
                    HavenShellUtils.renderTintedIcon(j, desktopToolHandler, composerImpl3, 0);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                boolean changed4 = (intValue4 & 3) != 2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(changed4, intValue4 & 1)) {
                    HavenShellUtils.renderTintedIcon(j, desktopToolHandler, composerImpl4, 0);
                    break;
                } else {
                    composerImpl4.skipToGroupEnd();
                    break;
                }
        }
        // Every branch breaks out of the switch, so the unit value is returned in all cases.
        return unitHolder;
    }
}
