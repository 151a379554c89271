package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import android.view.View;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 and 1 call KeyboardBar, and any other kind calls keyboardRows. All kinds pass identical
 * arguments.
 */
public final class ContentLambda4 implements Function2 {
    public final byte kind;
    public final ConfigHolder2 config;
    public final ValueProducer producer;
    public final View view;
    public final StateEvent stateEvent;
    public final FocusRequester viewModel;
    public final boolean fifthOption;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;

    /**
     * The boolean parameters are stored in a different order from the fields. z5 becomes
     * fifthOption and is passed after producer.
     */
    public ContentLambda4(ConfigHolder2 configHolder2, FocusRequester dialogViewModel, boolean z, boolean z2, boolean z3, boolean z4, View view, ValueProducer valueProducer, boolean z5, StateEvent stateEvent, int changed, byte b) {
        this.kind = b;
        this.config = configHolder2;
        this.viewModel = dialogViewModel;
        this.firstOption = z;
        this.secondOption = z2;
        this.thirdOption = z3;
        this.fourthOption = z4;
        this.view = view;
        this.producer = valueProducer;
        this.fifthOption = z5;
        this.stateEvent = stateEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 0:
                // obj2, the caller's flags, is ignored. The same value, updateChangedFlags(1), is
                // passed on every call.
                ExtraKeys.KeyboardBar(this.config, this.viewModel, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.view, this.producer, this.fifthOption, this.stateEvent, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
            case 1:
                ExtraKeys.KeyboardBar(this.config, this.viewModel, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.view, this.producer, this.fifthOption, this.stateEvent, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
            case 2:
                ExtraKeys.keyboardRows(this.config, this.viewModel, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.view, this.producer, this.fifthOption, this.stateEvent, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
            default:
                ExtraKeys.keyboardRows(this.config, this.viewModel, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.view, this.producer, this.fifthOption, this.stateEvent, (Composer) obj, AnimationDefaults.updateChangedFlags(1));
                return unitHolder;
        }
    }
}
