package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One function object standing in for many small lambdas, chosen by the type byte fixed at
 * construction. This part holds cases 23 to 26, the layout node setters (ComposeKeys'
 * layoutAlignStart, layoutAlignCenter, layoutAlignEnd and layoutAlignStretch); NodeSetter,
 * ComposePreviewContent, LayoutAlign and NodeUpdater are the other names the inlined layouts give them.
 */
public final class ComposeKey implements Function2, NodeSetter, ComposePreviewContent, LayoutAlign, NodeUpdater {
    public final byte type;

    public ComposeKey(byte b) {
        type = b;
    }

    /**
     * Case 23 sets the node's modifier, 24 its composition locals, 25 its measure policy, and 26
     * (and any other type) its composite key hash.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeUiNode node = (ComposeUiNode) obj;
        switch (this.type) {
            case 23:
                node.setModifier((Modifier) obj2);
                break;
            case 24:
                node.setCompositionLocalMap((CompositionLocalMap) obj2);
                break;
            case 25:
                node.setMeasurePolicy((MeasurePolicy) obj2);
                break;
            default:
                node.setCompositeKeyHash(((Integer) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
