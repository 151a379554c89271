package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import android.text.format.DateUtils;
import kotlin.jvm.functions.Function2;

/**
 * Three text pieces for one install log item. kind 0 is the title, 1 is the details, and any other
 * kind is the status row.
 */
public final class NotificationLambda implements Function2 {
    public final byte kind;
    public final ProotInstallLogItem item;

    public NotificationLambda(ProotInstallLogItem prootInstallLogItem, byte b) {
        this.kind = b;
        this.item = prootInstallLogItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ProotInstallLogItem prootInstallLogItem = this.item;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // For example, a distroId "x" and a phase "y" give the title "x · y".
                    TextComposable.text(Strings.concat(prootInstallLogItem.distroId, " · ", prootInstallLogItem.phase), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, ThemeAccess.textStyles).titleStyle, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // With a one-minute minimum resolution, anything under a minute old reads as
                    // zero minutes rather than seconds.
                    String relativeTime = DateUtils.getRelativeTimeSpanString(prootInstallLogItem.timestamp, System.currentTimeMillis(), 60000L).toString();
                    Number number = prootInstallLogItem.exitCode;
                    // For example, exit code 1 gives "5 minutes ago · exit 1". A null exit code
                    // leaves only the time, and a non-null message goes on a new line.
                    StringBuilder builder = Concat.builderOf(relativeTime, number != null ? Strings.concatNumber(" · exit ", number.intValue()) : "");
                    String str = prootInstallLogItem.message;
                    if (str != null) {
                        builder.append("\n");
                        builder.append(str);
                    }
                    String sb = builder.toString();
                    TextComposable.text(sb, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl2, ThemeAccess.textStyles).bodyStyle, composerImpl2, 0, 0, 131070);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    boolean z = prootInstallLogItem.ok;
                    ImageVector icon = z ? ColorFactory.successIcon() : ColorFactory.errorIcon();
                    String textWithModifier = CodeHelpers.textWithModifier(composerImpl3, z ? 1820570812 : 1820572101, z ? 2131820990 : 2131822312, composerImpl3, false);
                    long j;
                    // Each branch opens its own replace group, so when ok changes, slots from the
                    // other branch are not reused. Only the failure branch reads
                    // LocalContentColor.
                    if (z) {
                        composerImpl3.startReplaceGroup(1820575179);
                        composerImpl3.endReplaceGroup();
                        j = ColorFactory.color(4283215696L);
                    } else {
                        composerImpl3.startReplaceGroup(1820576735);
                        j = ColorValue.of(composerImpl3, LocalContentColor.current).contentColor;
                        composerImpl3.endReplaceGroup();
                    }
                    TextLabelComponents.iconWithLabel(icon, textWithModifier, DimensionUtils.size(ComposeUnits.base, 20.0f), j, composerImpl3, 384, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
