package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** An icon that ComposableBlock draws beside its text (content). */
public class TextBlockSpec {
    public final ImageVector content;

    public TextBlockSpec(ImageVector content) {
        this.content = content;
    }
}
