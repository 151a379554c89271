package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

// Lists each option as a menu item, marking the default and the selected one
public final class OptionListLambda implements TriFunction {
    public final List options;
    public final int selectedOption;
    public final ResultCallback3 onSelect;
    public final ResultCallback3 onDismiss;
    public final int labelResId;
    public final int descResId;

    public OptionListLambda(List options, int selectedOption, ResultCallback3 onSelect, ResultCallback3 onDismiss, int labelResId, int descResId) {
        this.options = options;
        this.selectedOption = selectedOption;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.labelResId = labelResId;
        this.descResId = descResId;
    }

    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object composer, Object ckey) {
        TextModifierDefaults $this$AnimatedVisibility_n_local = (TextModifierDefaults) $this$AnimatedVisibility;
        Composer composer_local = (Composer) composer;
        int ckey_local = (Integer) ckey;
        $this$AnimatedVisibility_n_local.getClass();
        // Only bits 0 and 4 count. changed is false just when bit 4 is set and bit 0 clear, so
        // ckey 16 gives false and 17 gives true.
        boolean changed = (ckey_local & 0x11) != 16;
        Composer composerImpl = (Composer) composer_local;
        if (composerImpl.shouldExecute(changed, ckey_local & 1)) {
            // Every element must be a Number, or the loop throws ClassCastException.
            for (Number element$iv : (List<Number>) this.options) {
                int aspect = element$iv.intValue();
                // Option 1000 is labelled default. An option can carry both the suffix and the
                // check mark.
                String defaultSuffix = aspect == 1000 ? "  (default)" : "";
                String selectedMark = aspect == this.selectedOption ? "  \u2713" : "";
                ComposableBlock label = CoroutineLauncher.composableLambda(806549833, new AspectRatioLabel(aspect, this.labelResId, defaultSuffix, this.descResId, selectedMark), composerImpl);
                // Reuse the remembered click handler unless its inputs changed
                boolean invalid = composerImpl.changed(onSelect) | composerImpl.changed(aspect);
                // Plain | rather than || keeps every changed() call running on each pass, so none
                // is skipped.
                invalid = invalid | composerImpl.changed(onDismiss);
                Object onClick = composerImpl.rememberedValue();
                // EMPTY means nothing was remembered yet, as on the first pass, so a handler must
                // be built.
                if (invalid || onClick == SlotMarkers.EMPTY) {
                    onClick = new TaskRunnable2((byte) 7, aspect, onSelect, onDismiss);
                    composerImpl.updateRememberedValue(onClick);
                }
                ComposeWidgets.optionItem(label, (SimpleCallback) onClick, null, null, null, false, null, null, composerImpl, 6, 508);
            }
        } else {
            // Nothing relevant changed, so the previously emitted items are kept.
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
