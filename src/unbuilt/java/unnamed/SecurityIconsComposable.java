package unnamed;

import java.util.Set;
import kotlin.Unit;

/**
 * Mode 0 draws the home/end key row and mode 1 the arrow/page row. Any other mode draws only a
 * biometric icon when that protection is present.
 */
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
        int intValue = ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                // changed is false only when the low two bits are exactly 2, for example 2 or 6.
                // shouldExecute then decides with bit 0 whether the body may be skipped.
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(skipFlag, changed)) {
                    // Known keys get their icon, the rest a placeholder
                    for (KeyItem keyItem : ExtraKeys.homeEndKeys) {
                        if (set.contains(keyItem)) {
                            // Each branch opens a replace group under its own fixed key and closes
                            // it afterwards, so an icon and a placeholder in the same slot stay
                            // distinct groups.
                            composer2.startReplaceGroup(-1141785197);
                            ExtraKeys.keyIcon(keyItem, composer2, 0);
                        } else {
                            composer2.startReplaceGroup(-1141784406);
                            ExtraKeys.helperLabel(SizeConvertKt.missingHomeEndKey, composer2, 6);
                        }
                        composer2.end(false);
                    }
                } else {
                    // A skipped body must still move the composer past this group.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer2 composer3 = (Composer2) composer;
                if (composer3.shouldExecute(skipFlag, changed)) {
                    // Icons appear in the order of arrowPageKeys, with a placeholder in place of
                    // each key missing from the set.
                    for (KeyItem keyItem2 : ExtraKeys.arrowPageKeys) {
                        if (set.contains(keyItem2)) {
                            composer3.startReplaceGroup(-54415844);
                            ExtraKeys.keyIcon(keyItem2, composer3, 0);
                        } else {
                            composer3.startReplaceGroup(-54415053);
                            ExtraKeys.helperLabel(SizeConvertKt.missingArrowPageKey, composer3, 6);
                        }
                        composer3.end(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer2 composer4 = (Composer2) composer;
                if (composer4.shouldExecute(skipFlag, changed)) {
                    if (set.contains(KeyProtectionLevel.BIOMETRIC_PROTECTED)) {
                        composer4.startReplaceGroup(-367727419);
                        DividerComponent.icon(ContextUtils.biometricIcon(), null, null, 0L, composer4, 48, 12);
                        composer4.end(false);
                    } else {
                        // An empty group is still opened and closed, so both branches leave the
                        // same group structure.
                        composer4.startReplaceGroup(-367624592);
                        composer4.end(false);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
