package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Node steps under the names the service list (SettingsScreenContent3 variant 3) calls. */
public final class NodeSteps {
    private NodeSteps() {
    }

    /** A spacer of height, then the string resource id. */
    public static String spacedString(float height, int id, Composer spacerComposer, Composer composer, Modifier modifier) {
        return ComposeSnippets.spacedString(height, id, spacerComposer, composer, modifier);
    }

    /** Sets the row's materialized modifier on its node and gives back RowScope's weight(weight, fill). */
    public static WeightModifier setModifierWithWeight(Composer composer, Modifier modifier, NodeSetter setter, float weight, boolean fill) {
        ComposeSetter.emitValue(composer, setter, modifier);
        return new WeightModifier(weight, fill);
    }
}
