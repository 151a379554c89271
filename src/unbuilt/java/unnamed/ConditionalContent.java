/*
 * Composable lambda where kind decides how the expanded flag is shown. Kind 0 renders one of two
 * string resources as text, and kind 1 draws an icon with a label, both chosen by expanded. Every
 * other kind hands the flag to ExpandButtons. All branches share the Compose skip check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ConditionalContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set once in the constructor, so a given instance always takes the same branch of invoke.
     */
    public final byte kind;

    /**
     * Chosen at construction. A new value needs a new instance, which Compose sees as a changed
     * lambda.
     */
    public final boolean expanded;

    public ConditionalContent(byte kind, boolean expanded) {
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        boolean expanded = this.expanded;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean z2 = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z2, i)) {
                    // Only the textWithModifier call chosen by expanded is evaluated. Each call
                    // carries its own pair of integer arguments, so switching expanded swaps both
                    // the resource and that pair.
                    TextComposable.render(expanded ? CodeHelpers.textWithModifier(composerImpl, -2072684372, 2131822524, composerImpl, false) : CodeHelpers.textWithModifier(composerImpl, -2072549429, 2131822523, composerImpl, false), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z3, i2)) {
                    // FlowConverter.expandedIcon is used when expanded is true, and b20.A
                    // otherwise.
                    ImageVector imageVector = expanded ? FlowConverter.expandedIcon() : b20.A();
                    int i3;
                    int i4;
                    // The icon and the label are chosen from the same flag, so they always stay in
                    // step.
                    if (expanded) {
                        i3 = -2072520627;
                        i4 = 2131822310;
                    } else {
                        i3 = -2072518997;
                        i4 = 2131822311;
                    }
                    // The label is resolved just like in kind 0, from the pair chosen above, and
                    // is then drawn with the icon.
                    DividerComponent.drawTextLabel(imageVector, CodeHelpers.textWithModifier(composerImpl2, i3, i4, composerImpl2, false), null, 0L, composerImpl2, 0, 12);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i5 = intValue3 & 1;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(z4, i5)) {
                    // expanded is passed straight through, and 3072 is the fixed change-flag
                    // argument.
                    ExpandButtons.INSTANCE.render(expanded, null, composerImpl3, 3072);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
