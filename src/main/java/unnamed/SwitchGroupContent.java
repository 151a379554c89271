package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A drop-down menu's content over six flags and the menu's expanded flag, by kind; kind 0 is the
 * drop-down field's (SettingsScreenContent kind 1): one check item a flag, a tap flipping it while
 * the menu stays open. The first commit's class is in no file, nor are its items' labels (plain
 * labels of their place).
 */
public final class SwitchGroupContent implements TriFunction {
    private static final int[] LABELS = {R.string.dropdown_option_1, R.string.dropdown_option_2, R.string.dropdown_option_3,
            R.string.dropdown_option_4, R.string.dropdown_option_5, R.string.dropdown_option_6};

    public final MutableState[] options;
    public final MutableState expanded;
    public final byte kind;

    public SwitchGroupContent(MutableState first, MutableState second, MutableState third, MutableState fourth, MutableState fifth,
            MutableState sixth, MutableState expanded, byte kind) {
        this.options = new MutableState[] {first, second, third, fourth, fifth, sixth};
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            for (int i = 0; i < options.length; i++) {
                MutableState option = options[i];
                boolean checked = Boolean.TRUE.equals(option.getValue());
                DropdownParts.checkItem(LABELS[i], checked, () -> {
                    option.setValue(!Boolean.TRUE.equals(option.getValue()));
                    return Unit.INSTANCE;
                }, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
