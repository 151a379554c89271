package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor, the layout node factory, under its shrunk name (X). */
public final class r34 {
    public static final Function0<ComposeUiNode> X = ComposeUiNode.Companion.getConstructor();

    private r34() {
    }
}
