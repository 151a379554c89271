/*
 * Restart lambda for MaterialUiKt.ProgressLabel: it captures the label's five values and its
 * changed flags, and each invoke with a Composer calls the label again with those values and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupCommandLambda implements Function2 {
    public final String subtitle;
    /**
     * Changed flags from the first call, reused on each restart.
     */
    public final int changed;
    public final float prefixWidth;
    public final Function1 messageContent;
    public final String title;
    public final ValueProducer onRetry;

    public SetupCommandLambda(float f, String title, String subtitle, Function1 messageContent, ValueProducer onRetry, int i) {
        this.prefixWidth = f;
        this.title = title;
        this.subtitle = subtitle;
        this.messageContent = messageContent;
        this.onRetry = onRetry;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 is ORed in before the flags are normalized, and Compose reads that bit as a
        // request to force the restarted call.
        int i = AnimationDefaults.updateChangedFlags(this.changed | 1);
        MaterialUiKt.ProgressLabel(
                this.prefixWidth,
                this.title,
                this.subtitle,
                this.messageContent,
                this.onRetry,
                (Composer) p1,
                i);
        return Unit.INSTANCE;
    }
}
