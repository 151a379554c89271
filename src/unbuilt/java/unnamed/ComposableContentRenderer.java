/*
 * Compose adapter that unpacks six untyped arguments plus a composer and a changed-flags integer.
 * It works out which arguments changed, then either calls ContentRenderer.render with the flags
 * reordered to that method's parameter order or skips the group.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.io.Serializable;

public final class ComposableContentRenderer implements ComposeRendererFunction {
    @Override
    public final Object handle(
            Object modifierArg,
            Object labelArg,
            Object enabledArg,
            Object contentArg,
            Object onActionArg,
            Object themeStateArg,
            Object composerArg,
            Serializable changedArg) {
        int dirty;
        Modifier modifier = (Modifier) modifierArg;
        String label = (String) labelArg;
        boolean enabled = ((Boolean) enabledArg).booleanValue();
        ContentSpec content = (ContentSpec) contentArg;
        TriFunction onAction = (TriFunction) onActionArg;
        ValueProducer themeState = (ValueProducer) themeStateArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        Composer composerImpl = (Composer) composer;
        // Each argument owns a three-bit slot starting at bit 1. Only when the caller left a slot
        // at zero does this code ask the composer, writing 4 for changed or 2 for unchanged,
        // shifted into that slot, so a changed label gives 32.
        if ((intValue & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | intValue;
        } else {
            dirty = intValue;
        }
        if ((intValue & 48) == 0) {
            dirty |= composerImpl.changed(label) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            dirty |= composerImpl.changed(content) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 16384 : 8192;
        }
        if ((intValue & 196608) == 0) {
            dirty |= composerImpl.changedInstance(themeState) ? 131072 : 65536;
        }
        // parametersChanged is false only when the masked flags equal 599186 exactly, and
        // shouldExecute also receives bit 0.
        boolean parametersChanged = (599187 & dirty) != 599186;
        if (composerImpl.shouldExecute(parametersChanged, dirty & 1)) {
            // render takes label, enabled and content first, so their slots shift down three bits
            // into the first three slots, modifier moves up nine bits into the fourth, and
            // onAction and themeState stay in place; a label flag of 32 arrives as 4.
            ContentRenderer.render(
                    label,
                    enabled,
                    content,
                    modifier,
                    onAction,
                    themeState,
                    composerImpl,
                    ((dirty >> 3) & 1022)
                            | ((dirty << 9) & 7168)
                            | (57344 & dirty)
                            | (dirty & 458752));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
