/*
 * Restartable call for an info card: it captures the card's four strings, content producer,
 * changed flags and a mode byte, then on invoke re-renders the card with bit 0 ORed into the
 * stored flags, checking the incoming int only for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ConfigComposable implements Function2 {
    public final ValueProducer content;
    public final short flags;
    public final byte mode;
    public final String message;
    public final String subtitle;
    public final String tag;
    public final String title;

    public ConfigComposable(String str, String str2, String str3, String str4, ValueProducer valueProducer, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.tag = str4;
        this.content = valueProducer;
        // Narrowed to short and byte, so higher bits of the passed ints are dropped.
        this.flags = (short) i;
        this.mode = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MailScreensKt.InfoCard(this.title, this.subtitle, this.message, this.tag, this.content, composer, AnimationDefaults.updateChangedFlags(this.flags | 1), this.mode);
        return UnitHolder.INSTANCE;
    }
}
