/*
 * Deferred call to ComposeNetworkUi.FontFamilySection with arguments captured at construction. The
 * constructor stores its first nineteen arguments, and invoke passes them back in that same
 * constructor order, followed by the Composer it receives and a flag value it computes, then
 * returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 implements Function2 {
    /**
     * Holds the float constructor argument, passed on ninth to FontFamilySection.
     */
    public final float $changed;
    public final ResultCallback3 $content;
    public final ResultCallback3 $leadingContent;
    public final List $items;
    public final String $label;
    public final ListEvent $verticalAlignment;
    public final boolean $vertical;
    public final DetailEvent $horizontalAlignment;
    public final StateEvent $verticalItemSpacing;
    public final int $contentType;
    public final ResultCallback3 $header;
    public final ValueProducer $leadingContentType;
    public final ResultCallback3 $trailingContent;
    public final ResultCallback3 $startContent;
    public final ResultCallback3 $endContent;
    public final ResultCallback3 $topContent;
    public final ResultCallback3 $bottomContent;
    public final ResultCallback3 $span;
    public final ConfigHolder2 scope;

    /**
     * Fields are declared in a different order from the parameters, so keep invoke's argument list
     * in the parameter order, not the field order.
     */
    public ComposeLambda4(ConfigHolder2 configHolder2, String str, List list, ListEvent listEvent, boolean z, DetailEvent detailEvent, StateEvent stateEvent, int i, float f, ResultCallback3 resultCallback3, ResultCallback3 resultCallback32, ValueProducer valueProducer, ResultCallback3 resultCallback33, ResultCallback3 resultCallback34, ResultCallback3 resultCallback35, ResultCallback3 resultCallback36, ResultCallback3 resultCallback37, ResultCallback3 resultCallback38, ResultCallback3 resultCallback39, int i2) {
        this.scope = configHolder2;
        this.$label = str;
        this.$items = list;
        this.$verticalAlignment = listEvent;
        this.$vertical = z;
        this.$horizontalAlignment = detailEvent;
        this.$verticalItemSpacing = stateEvent;
        this.$contentType = i;
        this.$changed = f;
        this.$content = resultCallback3;
        this.$header = resultCallback32;
        this.$leadingContentType = valueProducer;
        this.$leadingContent = resultCallback33;
        this.$trailingContent = resultCallback34;
        this.$startContent = resultCallback35;
        this.$endContent = resultCallback36;
        this.$topContent = resultCallback37;
        this.$bottomContent = resultCallback38;
        this.$span = resultCallback39;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and null-checked above; the flags passed on always
        // come from updateChangedFlags(1), whatever value arrived.
        int changedFlags = AnimationDefaults.updateChangedFlags(1);
        ComposeNetworkUi.FontFamilySection(this.scope, this.$label, this.$items, this.$verticalAlignment, this.$vertical, this.$horizontalAlignment, this.$verticalItemSpacing, this.$contentType, this.$changed, this.$content, this.$header, this.$leadingContentType, this.$leadingContent, this.$trailingContent, this.$startContent, this.$endContent, this.$topContent, this.$bottomContent, this.$span, composer, changedFlags);
        return UnitHolder.INSTANCE;
    }
}
