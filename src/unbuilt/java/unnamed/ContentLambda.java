/*
 * Composable body that shows its content with a timed, styled effect. When the composer says to
 * run, it wraps alpha and the inner content in a ContentBody lambda and passes that lambda, the
 * duration and the text style to MathUtils.render; otherwise it skips the whole group.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final long durationMillis;
    public final TextStyle spec;
    public final float alpha;
    public final Function2 content;

    public ContentLambda(long j, TextStyle fontFamily2, float alpha, Function2 content) {
        this.durationMillis = j;
        this.spec = fontFamily2;
        this.alpha = alpha;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // the low bits of the flags tell whether the content must be rendered again
        boolean z = (intValue & 3) != 2;
        // Changed flags of 6 give 6 & 3 == 2, so z is false and bit 0 is 0; flags of 3 give z true
        // and bit 0 as 1.
        if (composer.shouldExecute(z, intValue & 1)) {
            ComposableLambda rememberComposableLambda = CoroutineLauncher.composableLambda(-1767363041, new ContentBody(this.alpha, this.content), composer);
            MathUtils.render(this.durationMillis, this.spec, rememberComposableLambda, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
