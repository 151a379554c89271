/*
 * Wraps a call to ArrayUtils.renderItems as a two-argument composable lambda. invoke takes the
 * Composer and an int, then renders the captured cards, state and four click callbacks with
 * changed flags from AnimationDefaults.updateChangedFlags(1). Both kind branches make the
 * identical call, so kind does not change the output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairActionHandler implements Function2 {
    public final List $cards;
    public final CardListState $state;
    public final ResultCallback3 $onEditClick;
    public final ResultCallback3 $onCardClick;
    public final ValueProducer $onPrivacyClick;
    public final ValueProducer $onSettingsClick;

    /**
     * kind comes from the last constructor argument; the callbacks are stored in order: edit,
     * card, privacy, settings.
     */
    public PairActionHandler(List list, CardListState cardListState, ResultCallback3 resultCallback3, ResultCallback3 resultCallback32, ValueProducer valueProducer, ValueProducer valueProducer2, int i, byte b) {
        this.kind = b;
        this.$cards = list;
        this.$state = cardListState;
        this.$onEditClick = resultCallback3;
        this.$onCardClick = resultCallback32;
        this.$onPrivacyClick = valueProducer;
        this.$onSettingsClick = valueProducer2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = AnimationDefaults.updateChangedFlags(1);
                ArrayUtils.renderItems(this.$cards, this.$state, this.$onEditClick, this.$onCardClick, this.$onPrivacyClick, this.$onSettingsClick, composer, updateChangedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = AnimationDefaults.updateChangedFlags(1);
                ArrayUtils.renderItems(this.$cards, this.$state, this.$onEditClick, this.$onCardClick, this.$onPrivacyClick, this.$onSettingsClick, composer2, updateChangedFlags2);
                return unit;
        }
    }

    public final byte kind;
}
