/*
 * A composable body that draws one piece of text from a shared LabelInfo. It follows the
 * composer's skip protocol: each invocation reads the change flags and then either emits the text
 * or skips to the end of its group when nothing changed. Both branches read the label when they
 * run rather than at construction, so a LabelInfo swapped into a new instance shows on the next
 * composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Variant 0 renders the title. Any other variant renders the subtitle in the monospace family,
 * on one line.
 */
public final class ScreenContentLambda implements Function2 {
    public final byte variant;
    public final LabelInfo labels;

    public ScreenContentLambda(LabelInfo labels, byte variant) {
        this.variant = variant;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.variant;
        Unit unit = Unit.INSTANCE;
        // fallback is always false, so shouldRun is true exactly when the low two bits of the
        // flags are not 2.
        boolean fallback = false;
        LabelInfo info = this.labels;
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Example: changed = 2 gives shouldRun false and forceFlag 0, so shouldExecute may
                // skip. changed = 3 gives shouldRun true and forceFlag 1, so the text is emitted.
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    TextComposables.text(info.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // Skipping keeps the text emitted earlier and keeps the composer's group
                    // structure balanced when nothing new is emitted.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    String subtitle = info.subtitle;
                    // The caption style is read from the typography composition local on every
                    // run, so a theme change reaches this text at the next recomposition.
                    TextStyle style = ThemeInfo.of(composerImpl, PremiumPreview.typographyLocal).captionStyle;
                    // Unlike the title branch, this call passes a font weight and the caption
                    // style along with its line settings. The trailing integers are the composer's
                    // flag words for those arguments.
                    TextComposables.text(subtitle, null, 0L, 0L, null, FontWeightValues.emphasized, 0L, null, null, 0L, 2, false, 1, 0, style, composerImpl, 0, 24960, 110462);
                } else {
                    // Same skip path as the title branch, keeping the subtitle emitted earlier.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
