/*
 * Supplies composable content for a CallPolicyItem as a two-argument function of a Composer and an
 * int of change flags. Variant 0 shows the item's name as text. Any other variant shows a string
 * chosen by the item's policy ordinal, prefixed with the item's note when that note is not blank.
 * Both branches skip to the group end when shouldExecute returns false, and both return
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DescriptionContentLambda implements Function2 {
    public final byte variant;
    public final CallPolicyItem info;

    public DescriptionContentLambda(CallPolicyItem item, byte b) {
        this.variant = b;
        this.info = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        CallPolicyItem item = this.info;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The flags may be any Number, because only intValue is read; a null argument
                // throws NullPointerException.
                int flags = ((Number) obj2).intValue();
                // z is true unless the low two flag bits equal 2. For example, flags 6 (binary
                // 110) leaves z false, while flags 5 (binary 101) sets it true; the lowest bit is
                // passed as the second argument.
                if ((flags & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, flags & 1)) {
                    MaterialTextCalls.text(item.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                Composer composerImpl2 = (Composer) composer;
                // Applies the same test as variant 0, written inline.
                if (composerImpl2.shouldExecute((flags & 3) == 2 ? false : true, flags & 1)) {
                    CallPolicy callPolicy = item.policy;
                    String str = item.note;
                    // Only ordinals 0, 1 and 2 have a string; any other ordinal throws the
                    // exception returned by HashUtils.unexpectedBranch.
                    int ordinal = callPolicy.ordinal();
                    String string;
                    if (ordinal == 0) {
                        string = CodeHelpers.groupString(composerImpl2, -89708489, 2131822479, composerImpl2, false);
                    } else if (ordinal == 1) {
                        string = CodeHelpers.groupString(composerImpl2, -89713450, 2131822480, composerImpl2, false);
                    } else if (ordinal == 2) {
                        string = CodeHelpers.groupString(composerImpl2, -89718948, 2131822478, composerImpl2, false);
                    } else {
                        throw HashUtils.unexpectedBranch(composerImpl2, -89722622, false);
                    }
                    // The note, when present, goes on its own line above the policy label.
                    if (!StringUtils.isBlank(str)) {
                        string = Strings.concat(str, "\n", string);
                    }
                    // Shown with the same fixed argument list as the name in variant 0; only the
                    // string differs.
                    MaterialTextCalls.text(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
