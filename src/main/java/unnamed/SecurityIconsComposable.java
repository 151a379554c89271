/*
 * Composable content lambda with three layouts chosen by mode, all driven by the held set. Modes 0
 * and 1 walk a fixed key list, home/end keys or arrow and page keys, drawing each key's icon when
 * the set contains it and a placeholder label otherwise. Any other mode draws a biometric icon
 * only when the set contains BIOMETRIC_PROTECTED. Every mode first asks the composer whether it
 * must run, and otherwise skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Set;
import kotlin.Unit;

public final class SecurityIconsComposable implements Function2 {
    public final byte mode;
    public final Set protections;

    public SecurityIconsComposable(Set protections, byte mode) {
        this.mode = mode;
        this.protections = protections;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Set set = this.protections;
        Composer composer = (Composer) obj;
        // The second argument is the composition's changed-flag word, and its low bits feed
        // shouldExecute.
        int intValue = ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composer2 = (Composer) composer;
                // When this is false, skipToGroupEnd keeps the previous output instead of drawing
                // again.
                if (composer2.shouldExecute(changed, skipFlag)) {
                    // Known keys get their icon, the rest a placeholder
                    for (KeyItem keyItem : ExtraKeys.homeEndKeys) {
                        if (set.contains(keyItem)) {
                            // The two branches open groups with different keys, so a key that
                            // switches between present and missing has its slot content replaced
                            // rather than reused from the other branch.
                            composer2.startReplaceGroup(-1141785197);
                            ExtraKeys.keyIcon(keyItem, composer2, 0);
                        } else {
                            composer2.startReplaceGroup(-1141784406);
                            ExtraKeys.helperLabel(SizeConvertKt.missingHomeEndKey, composer2, 6);
                        }
                        // Closes whichever group the branch opened, and every start needs this
                        // matching end.
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composer3 = (Composer) composer;
                if (composer3.shouldExecute(changed, skipFlag)) {
                    for (KeyItem keyItem2 : ExtraKeys.arrowPageKeys) {
                        if (set.contains(keyItem2)) {
                            // Uses its own pair of keys, distinct from mode 0's, so the two lists
                            // keep separate groups.
                            composer3.startReplaceGroup(-54415844);
                            ExtraKeys.keyIcon(keyItem2, composer3, 0);
                        } else {
                            composer3.startReplaceGroup(-54415053);
                            ExtraKeys.helperLabel(SizeConvertKt.missingArrowPageKey, composer3, 6);
                        }
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composer4 = (Composer) composer;
                if (composer4.shouldExecute(changed, skipFlag)) {
                    if (set.contains(KeyProtectionLevel.BIOMETRIC_PROTECTED)) {
                        composer4.startReplaceGroup(-367727419);
                        DividerComponent.icon(ContextUtils.biometricIcon(), null, null, 0L, composer4, 48, 12);
                        composer4.endReplaceGroup();
                    } else {
                        // An empty group with its own key stands in when the icon is absent.
                        composer4.startReplaceGroup(-367624592);
                        composer4.endReplaceGroup();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
